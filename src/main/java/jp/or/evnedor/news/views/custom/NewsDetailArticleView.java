/*
 * Renders a news detail as a stack of data-bound section views, one per NewsDetailSection. Tapping
 * a section's link opens its URL in a browser through UrlLauncher.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.binding.NewsDetailBinding;
import app.util.UrlLauncher;
import app.viewmodel.NewsSectionViewModel;
import jp.or.evnedor.news.models.news.NewsDetailSection;

public class NewsDetailArticleView extends LinearLayout {

    public interface ActionListener {
        void onAction();
    }

    public static void openLink(Context context, NewsDetailSection data) {
        UrlLauncher.launchBrowser(context, data.getLinkUrl());
    }

    public NewsDetailArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearItems() {
        removeAllViews();
    }

    /**
     * Removes all current children before adding the new ones. An empty list leaves the view
     * empty, and a null list throws in the loop.
     */
    public void setSections(Context context, List<NewsDetailSection> sections) {
        clearItems();
        for (NewsDetailSection section : sections) {
            addSection(context, section);
        }
    }

    public final void addSection(Context context, NewsDetailSection data) {
        // The layout is inflated with this view as the parent for its layout params, but it is not
        // attached until the addView call at the end. The article callback captures this section's
        // data, so each section opens its own link.
        NewsDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558530, this, false);
        NewsSectionViewModel viewModel = new NewsSectionViewModel(data);
        binding.setViewModel(viewModel);
        binding.setArticle(() -> openLink(context, data));
        addView(binding.getRoot());
    }
}
