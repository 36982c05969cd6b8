/*
 * An abstract binding for a tags card made of a ConstraintLayout container, an image, a TagsView,
 * a title, a Barrier, a count text and a "more" Button. Alongside the views it holds a bindable
 * DisasterViewCallback. Subclasses implement setViewModel to store that callback and update the
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.disaster.ui.DisasterViewCallback;
import jp.or.evnedor.news.views.custom.TagsView;

public abstract class TagsBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TagsView tagsView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView countView;

    @NonNull
    public final Button moreButton;

    @Bindable
    public DisasterViewCallback viewModel;

    public TagsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                           ConstraintLayout container, ImageView imageView,
                           TagsView tagsView, TextView titleView,
                           Barrier barrier, TextView countView,
                           Button moreButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.tagsView = tagsView;
        this.titleView = titleView;
        this.barrier = barrier;
        this.countView = countView;
        this.moreButton = moreButton;
    }

    /**
     * Left to the concrete binding for this layout.
     */
    public abstract void setViewModel(@Nullable DisasterViewCallback ViewModel);
}
