/*
 * An abstract binding that holds eight text views and a ConstraintLayout of one layout. It also
 * holds the WeatherCurrentSituationViewModel item, which a subclass binds through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.WeatherCurrentSituationViewModel;

public abstract class EightTextBinding extends ViewDataBinding {
    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    public final TextView text4;

    public final TextView text5;

    public final TextView text6;

    public final TextView text7;

    public final TextView text8;

    /**
     * Holds the ConstraintLayout passed by the subclass; ViewDataBinding's getRoot() returns the
     * _root view given to the constructor instead.
     */
    public final ConstraintLayout root;

    public WeatherCurrentSituationViewModel item;

    /**
     * The eight TextViews arrive in field order, text1 to text8, followed by the layout; swapping
     * any two still compiles.
     */
    public EightTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, TextView text7, TextView text8, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.root = root;
        
    }
    
    public abstract void setItem(WeatherCurrentSituationViewModel item);
}
