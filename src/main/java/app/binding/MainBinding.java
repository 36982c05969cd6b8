package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.disaster.ui.DisasterViewCallback;
import jp.or.evnedor.news.views.custom.RecommendsView;
import jp.or.evnedor.news.views.custom.TagsView;

/**
 * Base for the disaster detail screen; include fields hold nested bindings for included layouts,
 * not views.
 */
public abstract class MainBinding extends ViewDataBinding {
    public final TagsBinding2 includeTitle;
    public final ButtonListBinding includeWeather;
    public final TagCardBinding includeMovie;
    public final TagsBinding5 includeTagsBlock;
    public final LinearLayout summaryLayout;
    public final HeatstrokeItem includeShare;
    public final TextView titleText;
    public final ButtonPanelBaseBinding includeSummary;
    public final TextView subtitleText;
    public final Button closeButton;
    public final LinearLayout footerLayout;
    public final ImageView iconImage;
    public final TagsView tagsView;
    public final NestedScrollView scrollView;
    public final RecommendsView recommendsView;
    public final DisasterButtonsBinding includeAd;
    /**
     * Set by setData in the subclass; it may be null until bound.
     */
    public DisasterViewCallback data;

    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TagsBinding2 includeTitle
        , ButtonListBinding includeWeather
        , TagCardBinding includeMovie
        , TagsBinding5 includeTagsBlock
        , LinearLayout summaryLayout
        , HeatstrokeItem includeShare
        , TextView titleText
        , ButtonPanelBaseBinding includeSummary
        , TextView subtitleText
        , Button closeButton
        , LinearLayout footerLayout
        , ImageView iconImage
        , TagsView tagsView
        , NestedScrollView scrollView
        , RecommendsView recommendsView
        , DisasterButtonsBinding includeAd
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        this.includeWeather = includeWeather;
        this.includeMovie = includeMovie;
        this.includeTagsBlock = includeTagsBlock;
        this.summaryLayout = summaryLayout;
        this.includeShare = includeShare;
        this.titleText = titleText;
        this.includeSummary = includeSummary;
        this.subtitleText = subtitleText;
        this.closeButton = closeButton;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
        this.tagsView = tagsView;
        this.scrollView = scrollView;
        this.recommendsView = recommendsView;
        this.includeAd = includeAd;
    }
    public abstract void setData(DisasterViewCallback data);
}
