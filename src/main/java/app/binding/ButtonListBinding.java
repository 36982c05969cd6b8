/*
 * An abstract binding that holds a button, an image, a linear layout and four text views of one
 * layout. It also holds the DisasterViewCallback item, which a subclass binds through setItem. The
 * constructor only stores the views it is given, so the subclass decides which inflated view goes
 * into each field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.disaster.ui.DisasterViewCallback;

public abstract class ButtonListBinding extends ViewDataBinding {
    public final Button button;

    public final ImageView image;

    public final LinearLayout layout;

    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    public final TextView text4;

    public DisasterViewCallback item;

    /**
     * The arguments come in a different order from the fields: button, layout, text1, image, then
     * text2 to text4. Swapping two TextViews still compiles.
     */
    public ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, LinearLayout layout, TextView text1, ImageView image, TextView text2, TextView text3, TextView text4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.layout = layout;
        this.text1 = text1;
        this.image = image;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        
    }
    
    public abstract void setItem(DisasterViewCallback item);
}
