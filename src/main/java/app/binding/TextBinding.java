/*
 * Abstract binding base holding one TextView and an HourlyWeatherItem variable that subclasses
 * assign through setData.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.HourlyWeatherItem;

public abstract class TextBinding extends ViewDataBinding {
    public final TextView textView;
    /**
     * Holds the last item passed to setData. SpannedTextBinding2 reads it in executeBindings.
     */
    public HourlyWeatherItem data;

    public TextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public abstract void setData(HourlyWeatherItem data);
}
