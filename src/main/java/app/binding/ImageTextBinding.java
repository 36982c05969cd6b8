/*
 * Holds the ImageView and TextView of a bound layout for subclasses; the int argument goes to
 * ViewDataBinding as its count of observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView text;

    public ImageTextBinding(Object _bindingComponent, View _root, int divider1, ImageView image, TextView text) {
        super(_bindingComponent, _root, divider1);
        this.image = image;
        this.text = text;
    }
}
