/*
 * Abstract data-binding holder that exposes the main screen's views: the app bar, coordinator,
 * toolbar, top and bottom banners, news flash, balloon, disaster bar, navigation and content
 * containers. A concrete subclass passes the inflated views to the constructor, which only stores
 * them in final fields for screen code to read.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.BalloonView;
import jp.or.evnedor.news.views.custom.BannerView;
import jp.or.evnedor.news.views.custom.CustomAppBarLayout;
import jp.or.evnedor.news.views.custom.CustomCoordinatorLayout;
import jp.or.evnedor.news.views.custom.DisasterBarView;
import jp.or.evnedor.news.views.custom.GlobalNavigationView;
import jp.or.evnedor.news.views.custom.NewsFlashView;

public abstract class MainScreenBinding extends ViewDataBinding {
    public final CustomAppBarLayout appBar;
    public final BalloonView balloon;
    public final BannerView bannerBottom;
    public final BannerView bannerTop;
    public final CustomCoordinatorLayout coordinator;
    public final LinearLayout contentRoot;
    public final DisasterBarView disasterBar;
    public final FrameLayout frameContent;
    public final NewsFlashView newsFlash;
    public final FrameLayout pageContainer;
    public final GlobalNavigationView navigation;
    public final Toolbar toolbar;

    /**
     * The int goes to ViewDataBinding as the local field count. Each view argument is stored by
     * position, not by its parameter name: in order, they fill appBar, contentRoot, frameContent,
     * disasterBar, navigation, balloon, newsFlash, bannerTop, bannerBottom, coordinator, toolbar
     * and pageContainer, and each argument's type matches its field. Callers must supply the views
     * in exactly that order.
     */
    public MainScreenBinding(Object _bindingComponent, View _root, int appBar, CustomAppBarLayout contentRoot, LinearLayout frameContent, FrameLayout disasterBar,
                             DisasterBarView navigation, GlobalNavigationView balloon, BalloonView newsFlash, NewsFlashView bannerTop, BannerView bannerBottom,
                             BannerView coordinator, CustomCoordinatorLayout toolbar, Toolbar pageContainer, FrameLayout _localFieldCount) {

        super(_bindingComponent, _root, appBar);
        this.appBar = contentRoot;
        this.contentRoot = frameContent;
        this.frameContent = disasterBar;
        this.disasterBar = navigation;
        this.navigation = balloon;
        this.balloon = newsFlash;
        this.newsFlash = bannerTop;
        this.bannerTop = bannerBottom;
        this.bannerBottom = coordinator;
        this.coordinator = toolbar;
        this.toolbar = pageContainer;
        this.pageContainer = _localFieldCount;
    }
}
