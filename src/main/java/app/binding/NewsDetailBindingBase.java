/*
 * An abstract base that holds the twelve views of a news detail screen. Each is assigned once from
 * the constructor, which a subclass such as NewsDetailBinding2 calls with views it has looked up
 * in its layout. It adds no binding logic of its own beyond passing _localFieldCount to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;
import jp.or.evnedor.news.views.custom.NewsDetailArticleView;
import jp.or.evnedor.news.views.custom.NewsDetailRelationView;
import jp.or.evnedor.news.views.custom.PlayerView;

public abstract class NewsDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final NewsDetailArticleView articleView;

    @NonNull
    public final TextView headlineView;

    @NonNull
    public final TextView summaryView;

    /**
     * In NewsDetailBinding2 this is the view registered under R.id.hero.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView sourceView;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final NewsDetailRelationView relationView;

    /**
     * Filled from the actioButton parameter. In NewsDetailBinding2 it is the R.id.linkButton view.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final View divider;

    @NonNull
    public final CustomSwipeToRefresh refreshLayout;

    /**
     * Callers must pass views in exactly this parameter order. Several parameters share a type
     * (four TextViews), so a swap would compile but wire the wrong view.
     */
    public NewsDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout container, NewsDetailArticleView articleView,
                                    TextView headlineView, TextView summaryView,
                                    NestedScrollView scrollView, TextView dateView,
                                    TextView sourceView, PlayerView playerView,
                                    NewsDetailRelationView relationView, Button actioButton,
                                    View divider, CustomSwipeToRefresh refreshLayout) {
        // _localFieldCount is the number of observable slots the subclass will register through
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.articleView = articleView;
        this.headlineView = headlineView;
        this.summaryView = summaryView;
        this.scrollView = scrollView;
        this.dateView = dateView;
        this.sourceView = sourceView;
        this.playerView = playerView;
        this.relationView = relationView;
        this.actionButton = actioButton;
        this.divider = divider;
        this.refreshLayout = refreshLayout;
    }
}
