package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.R;
import app.util.BindingAdapters;
import app.viewmodel.WeatherViewModel;
import jp.or.evnedor.news.views.custom.WeeklyWeatherView;

/**
 * Binds the weekly forecast list of a WeatherViewModel into a WeeklyWeatherView. There are three
 * bindings: the root at index 0, the weather view at index 1 and the mapped title at index 2.
 */
public class WeeklyWeatherBinding2 extends WeeklyWeatherBinding  {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_text, 2);
    }

    public final ConstraintLayout rootLayout;
    public WeeklyWeatherBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.V(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public WeeklyWeatherBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title at index 2 comes before the weather view at index 1.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (WeeklyWeatherView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.weatherView.setTag(null);
        c0(root);
        S();
    }

    /**
     * Every bit is set until the constructor calls S() and sets it to 0x2.
     */
    public long dirtyFlags = -1;

    @Override
    public void H() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WeatherViewModel model = this.model;
        List weatherModelWeekItem = null;
        // Either flag, the model change (0x1) or the initial pass (0x2), makes the list be read
        // again.
        long modeValues = dirtyFlags & 0x3;
        if (modeValues != 0) {
            // With a null model, null is handed to setWeeklyWeather; the adapter decides what that
            // shows.
            if (model != null) {
                weatherModelWeekItem = model.getWeekForecast();
            }
        }

        if ((dirtyFlags & 0x3) != 0) {
            BindingAdapters.setWeeklyWeather(this.weatherView, weatherModelWeekItem);
        }
    }

    @Override
    public boolean Q() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void S() {
        synchronized (this) {
            this.dirtyFlags = 0x2;
        }
        this.a0();
    }

    @Override
    public void setModel(WeatherViewModel model) {
        // The model is stored but not observed, so changes inside it need another setModel call.
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        // property id of the bound variable
        this.A(33);
        super.a0();
    }

    @Override
    public boolean W(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
