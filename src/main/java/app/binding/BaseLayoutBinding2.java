/*
 * Holds a content view and two included forecast sub-bindings, left and right. Declares setItem as
 * the hook through which a concrete subclass receives the nullable weather view model.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.WeatherViewModel;

public abstract class BaseLayoutBinding2 extends ViewDataBinding {

    @Nullable
    public WeatherViewModel item;
    @NonNull
    public final View contentView;
    @NonNull
    public final ForecastBinding3 leftInclude;
    @NonNull
    public final ForecastBinding3 rightInclude;
    // setters
    public abstract void setItem(@Nullable WeatherViewModel item);

    /**
     * The three views are assigned once here and never change. localFieldCount goes to
     * ViewDataBinding, which uses it to size the slots for observed fields.
     */
    public BaseLayoutBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull View contentView, @NonNull ForecastBinding3 leftInclude, @NonNull ForecastBinding3 rightInclude) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.leftInclude = leftInclude;
        this.rightInclude = rightInclude;
    }
}
