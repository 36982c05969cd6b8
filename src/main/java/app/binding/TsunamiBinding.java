/*
 * Abstract holder for a scrolling detail layout with twenty view references. They are four
 * TsunamiInfoView panels, four buttons, five LinearLayouts, three TextViews, a MultiLineTableView,
 * an image, a divider and a NestedScrollView. The only variable is a
 * TsunamiDetailFragment.TsunamiActionListener, and how setModel stores it and connects it to these
 * views is left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.disaster.ui.TsunamiDetailFragment;
import jp.or.evnedor.news.views.custom.MultiLineTableView;
import jp.or.evnedor.news.views.custom.TsunamiInfoView;

public abstract class TsunamiBinding extends ViewDataBinding {

    // views
    public final TsunamiInfoView tsunamiFirst;
    public final TsunamiInfoView tsunamiSecond;
    public final TsunamiInfoView tsunamiThird;
    public final NestedScrollView scrollView;
    public final TsunamiInfoView tsunamiFourth;
    public final Button firstButton;
    public final Button secondButton;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final Button thirdButton;
    public final ImageView imageView;
    public final View divider;
    public final LinearLayout fourthLayout;
    public final TextView titleText;
    public final Button fourthButton;
    public final MultiLineTableView tableView;
    public final LinearLayout fifthLayout;
    public final TextView firstText;
    public final TextView secondText;
    // variables
    public TsunamiDetailFragment.TsunamiActionListener mModel;

    /**
     * The twenty views arrive in this parameter order and are stored unchanged, so a subclass must
     * pass each from its matching slot; localFieldCount goes to the base.
     */
    public TsunamiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TsunamiInfoView tsunamiFirst
        , TsunamiInfoView tsunamiSecond
        , TsunamiInfoView tsunamiThird
        , NestedScrollView scrollView
        , TsunamiInfoView tsunamiFourth
        , Button firstButton
        , Button secondButton
        , LinearLayout firstLayout
        , LinearLayout secondLayout
        , LinearLayout thirdLayout
        , Button thirdButton
        , ImageView imageView
        , View divider
        , LinearLayout fourthLayout
        , TextView titleText
        , Button fourthButton
        , MultiLineTableView tableView
        , LinearLayout fifthLayout
        , TextView firstText
        , TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tsunamiFirst = tsunamiFirst;
        this.tsunamiSecond = tsunamiSecond;
        this.tsunamiThird = tsunamiThird;
        this.scrollView = scrollView;
        this.tsunamiFourth = tsunamiFourth;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.thirdButton = thirdButton;
        this.imageView = imageView;
        this.divider = divider;
        this.fourthLayout = fourthLayout;
        this.titleText = titleText;
        this.fourthButton = fourthButton;
        this.tableView = tableView;
        this.fifthLayout = fifthLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setModel(TsunamiDetailFragment.TsunamiActionListener Model);

}
