/*
 * Abstract binding base holding a ConstraintLayout, a TagsView and an ImageView. It also holds a
 * DisasterViewCallback variable that subclasses assign through setData.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.disaster.ui.DisasterViewCallback;
import jp.or.evnedor.news.views.custom.TagsView;

public abstract class TagsBinding5 extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final TagsView tagsView;
    public final ImageView imageView;
    /**
     * Holds the last callback passed to setData. TagsClickBinding reads it only when a tag is
     * clicked.
     */
    public DisasterViewCallback data;

    public TagsBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layout
        , TagsView tagsView
        , ImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.tagsView = tagsView;
        this.imageView = imageView;
    }
    /**
     * Subclasses implement this to store the callback and schedule a rebind.
     */
    public abstract void setData(DisasterViewCallback data);
}
