/*
 * An abstract binding that keeps eleven views of one layout, including three buttons, a
 * MultiLineTableView, a swipe refresh layout and a scroll container. It also holds an
 * EarthquakeActionListener item, which a subclass binds through setItem. The base class only
 * stores what the subclass passes.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.disaster.ui.EarthquakeDetailFragment.EarthquakeActionListener;
import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;
import jp.or.evnedor.news.views.custom.MultiLineTableView;

public abstract class RefreshTableBinding extends ViewDataBinding {
    public final Button button1;

    public final Button button2;

    public final Button button3;

    /**
     * Typed as a plain View, so any view class in the layout can fill it.
     */
    public final View divider;

    public final ImageView image;

    public final LinearLayout layout;

    public final CustomSwipeToRefresh refreshLayout;

    public final NestedScrollView scrollContainer;

    public final MultiLineTableView table;

    public final TextView text1;

    public final TextView text2;

    public EarthquakeActionListener item;

    /**
     * The eleven views arrive interleaved: button1, text1, layout, button2, image, table, button3,
     * divider, text2, scrollContainer, refreshLayout. Buttons or texts passed in the wrong place
     * still compile.
     */
    public RefreshTableBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button1, TextView text1, LinearLayout layout, Button button2, ImageView image, MultiLineTableView table, Button button3, View divider, TextView text2, NestedScrollView scrollContainer, CustomSwipeToRefresh refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button1 = button1;
        this.text1 = text1;
        this.layout = layout;
        this.button2 = button2;
        this.image = image;
        this.table = table;
        this.button3 = button3;
        this.divider = divider;
        this.text2 = text2;
        this.scrollContainer = scrollContainer;
        this.refreshLayout = refreshLayout;
        
    }
    
    public abstract void setItem(EarthquakeActionListener item);
}
