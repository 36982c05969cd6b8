/*
 * Binds one FeatureTag to the primary button of a ButtonPairBinding: the name becomes the label
 * and the highlight flag drives the selected state. For a tag that is not highlighted, tapping the
 * button opens a feature page address built from the tag id through UrlLauncher.
 */
package adapters;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import jp.or.evnedor.news.models.news.FeatureTag;

import app.binding.ButtonPairBinding;
import app.util.UrlLauncher;

public final class FeatureTagViewHolder extends RecyclerView.ViewHolder {

    public final ButtonPairBinding binding;

    public FeatureTagViewHolder(ButtonPairBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * The view is used only to get a Context for UrlLauncher; the address is passed on unchanged.
     */
    public static final void openFeatureUrl(String url, View view) {
        UrlLauncher.openUrl(view.getContext(), url, null, false, true, Boolean.FALSE, true);
    }

    public final void bind(FeatureTag featureTag) {
        Button button = this.binding.primaryButton;
        button.setText(featureTag.getName());
        button.setSelected(featureTag.isHighlight());
        // Only non-highlighted tags get a click listener; a reused holder has the listener from
        // its earlier bind cleared.
        if (!featureTag.isHighlight()) {
            Object[] args = new Object[]{featureTag.getTagId()};
            // The tag id fills the single %s slot, so id "abc" yields an address ending in
            // "feature/abc.html"; it is built once per bind and captured by the listener.
            String url = String.format("https://www.broadcaster.example/news/feature/%s.html", Arrays.copyOf(args, args.length));
            button.setOnClickListener((View view) -> {
                openFeatureUrl(url, view);
            });
        } else {
            button.setOnClickListener(null);
        }

    }

}
