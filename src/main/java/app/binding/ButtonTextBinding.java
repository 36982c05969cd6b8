/*
 * Declares a layout with an action button and title and subtitle texts, plus a WeatherItemListener
 * slot that concrete subclasses fill through setStatus.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import weather.WeatherItemListener;

public abstract class ButtonTextBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView titleText;
    /**
     * Mutable, unlike the views, so setStatus can replace it after inflation.
     */
    public WeatherItemListener data;
    public final TextView subtitleText;

    public ButtonTextBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setStatus(WeatherItemListener listener);
}
