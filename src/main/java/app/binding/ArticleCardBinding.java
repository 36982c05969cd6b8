package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an article card with a container, date, title and image, each stored once from
 * the constructor arguments.
 */
public abstract class ArticleCardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;

    public ArticleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 LinearLayout container, TextView dateView, TextView titleView,
                                 ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.dateView = dateView;
        this.titleView = titleView;
        this.imageView = imageView;
    }
}
