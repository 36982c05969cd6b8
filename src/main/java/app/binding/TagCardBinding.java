/*
 * Declares a card layout with an action button, an icon, title and subtitle texts, a TagsView and
 * a Guideline inside two ConstraintLayouts. It also holds a DisasterViewCallback that subclasses
 * set through setHandler. The constructor only stores the views, in the order they are given.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.disaster.ui.DisasterViewCallback;
import jp.or.evnedor.news.views.custom.TagsView;

public abstract class TagCardBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final ConstraintLayout innerLayout;
    /**
     * Mutable so setHandler can replace the callback after inflation, while the view references
     * stay final.
     */
    public DisasterViewCallback handler;
    public final TextView titleText;
    public final TagsView tagsView;
    public final TextView subtitleText;
    public final Guideline guideline;

    public TagCardBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, ConstraintLayout contentLayout, ImageView iconView, ConstraintLayout innerLayout, TextView titleText, TagsView tagsView, TextView subtitleText, Guideline guideline) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.innerLayout = innerLayout;
        this.titleText = titleText;
        this.tagsView = tagsView;
        this.subtitleText = subtitleText;
        this.guideline = guideline;

    }

    public abstract void setHandler(DisasterViewCallback handler);
}
