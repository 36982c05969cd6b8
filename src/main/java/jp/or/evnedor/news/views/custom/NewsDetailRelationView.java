/*
 * Lists related news items as clickable data-bound rows with divider views between them. A tap on
 * any row is forwarded, with that row's view model, to the one registered OnRelationClickListener.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.binding.GuidelineBinding2;
import app.viewmodel.RelatedNewsViewModel;

public class NewsDetailRelationView extends LinearLayout {

    public interface OnRelationClickListener {
        void onRelationClick(RelatedNewsViewModel item);
    }

    public OnRelationClickListener listener;

    public NewsDetailRelationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearItems() {
        removeAllViews();
    }

    /**
     * This overloads View.setOnClickListener rather than overriding it, because the parameter type
     * differs. It only stores the relation listener, so clicks on the container itself are not
     * affected.
     */
    public void setOnClickListener(OnRelationClickListener listener) {
        this.listener = listener;
    }

    public void setItems(Context context, List<RelatedNewsViewModel> items) {
        clearItems();
        // A divider goes before the first item and after each item, so n items give n + 1
        // dividers, and an empty list still shows one divider.
        addView(getDivider());
        for (int i = 0; i < items.size(); i++) {
            RelatedNewsViewModel item = items.get(i);
            addItem(context, item);
            addView(getDivider());
        }
    }

    private View getDivider() {
        View v= new View(getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        v.setBackgroundResource(2131231116);
        return v;
    }

    private void onItemClick(RelatedNewsViewModel item, View v) {
        // Clicks that arrive before a listener is set are dropped.
        if (listener != null) {
            listener.onRelationClick(item);
        }
    }

    public final void addItem(Context context, RelatedNewsViewModel item) {
        // The row is inflated with no parent, so it gets default layout params when addView adds
        // it.
        GuidelineBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558538, null, false);
        binding.setData(item);
        binding.getRoot().setOnClickListener((v) -> {
            this.onItemClick(item, v);
        });
        // Pending bindings are flushed right away, so the row shows its data as soon as it is
        // added.
        binding.executePendingBindings();
        addView(binding.getRoot());
    }
}
