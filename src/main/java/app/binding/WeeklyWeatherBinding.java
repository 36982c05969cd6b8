/*
 * Abstract holder for a title TextView and a WeeklyWeatherView plus a WeatherViewModel variable.
 * How setModel stores the model and pushes it into the views is left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.WeatherViewModel;
import jp.or.evnedor.news.views.custom.WeeklyWeatherView;

public abstract class WeeklyWeatherBinding extends ViewDataBinding {

    // views
    public final TextView title;
    public final WeeklyWeatherView weatherView;
    // variables
    public WeatherViewModel mModel;

    public WeeklyWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , WeeklyWeatherView weatherView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.weatherView = weatherView;
    }

    public abstract void setModel(WeatherViewModel Model);

}
