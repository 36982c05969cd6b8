/*
 * Abstract holder for a six-view layout: a ConstraintLayout, a title, three icons and a subtitle,
 * plus the FeatureArticleViewModel variable. A concrete subclass finds the views, passes them to
 * this constructor, and implements setModel to store the model and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.FeatureArticleViewModel;

public abstract class ForecastBaseBinding extends ViewDataBinding {
    // views
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final TextView subtitleText;

    // variables
    public FeatureArticleViewModel model;

    public ForecastBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , TextView titleText
            , ImageView firstIcon
            , ImageView secondIcon
            , ImageView thirdIcon
            , TextView subtitleText
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields a subclass may
        // register.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.subtitleText = subtitleText;
    }

    public abstract void setModel(FeatureArticleViewModel model);
}
