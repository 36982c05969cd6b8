/*
 * Abstract holder for a scrollable layout. Sixteen final fields keep its views: several are typed
 * as other binding classes from this package, and the rest are custom tag and recommendation
 * views, a NestedScrollView, a button, layouts, and plain text and image views. A
 * DisasterViewCallback variable is also held. The constructor only stores what a concrete subclass
 * has found in the inflated layout, and nothing here reads the fields afterward.
 */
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

public abstract class HomeBaseBinding extends ViewDataBinding {
    // views
    public final TagsBinding2 headerView;
    public final ButtonListBinding mainWeatherView;
    public final TagCardBinding secondaryView;
    public final TagsBinding5 tertiaryView;
    public final LinearLayout bottomLayout;
    public final HeatstrokeItem detailBlock;
    public final TextView titleText;
    public final ButtonPanelBaseBinding trailingView;
    public final TextView subtitleText;
    public final Button actionButton;
    public final LinearLayout footerLayout;
    public final ImageView imageView;
    public final TagsView tagsView;
    public final NestedScrollView scrollView;
    public final RecommendsView recommendsView;
    public final DisasterButtonsBinding footerView;

    // variables
    public DisasterViewCallback model;

    public HomeBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TagsBinding2 headerView
            , ButtonListBinding mainWeatherView
            , TagCardBinding secondaryView
            , TagsBinding5 tertiaryView
            , LinearLayout bottomLayout
            , HeatstrokeItem detailBlock
            , TextView titleText
            , ButtonPanelBaseBinding trailingView
            , TextView subtitleText
            , Button actionButton
            , LinearLayout footerLayout
            , ImageView imageView
            , TagsView tagsView
            , NestedScrollView scrollView
            , RecommendsView recommendsView
            , DisasterButtonsBinding footerView
    ) {
        // Every field is final and assigned once here, so each one refers to the same object for
        // the binding's lifetime.
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.mainWeatherView = mainWeatherView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.bottomLayout = bottomLayout;
        this.detailBlock = detailBlock;
        this.titleText = titleText;
        this.trailingView = trailingView;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.footerLayout = footerLayout;
        this.imageView = imageView;
        this.tagsView = tagsView;
        this.scrollView = scrollView;
        this.recommendsView = recommendsView;
        this.footerView = footerView;
    }

    /**
     * Each concrete subclass decides how a new callback is stored and applied to the views.
     */
    public abstract void setModel(DisasterViewCallback model);
}
