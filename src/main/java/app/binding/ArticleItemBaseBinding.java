/*
 * Holds the views of a news item row together with the NewsItemViewModel it shows, and leaves
 * setItem to concrete subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.NewsItemViewModel;

public abstract class ArticleItemBaseBinding extends ViewDataBinding {

    public final TextView dateText;
    /**
     * Not final, unlike the views, so setItem can replace it after inflation.
     */
    public NewsItemViewModel item;
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final ImageView videoIcon;
    public final TextView titleText;

    /**
     * Only stores the view references; the base ViewDataBinding receives the component, the root
     * and localFieldCount.
     */
    public ArticleItemBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView dateText, ConstraintLayout rootLayout, ImageView iconImage, ImageView videoIcon, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.videoIcon = videoIcon;
        this.titleText = titleText;
    }

    public abstract void setItem(NewsItemViewModel item);

}
