/*
 * Binds a WeatherViewModel's week forecast list to a WeeklyWeatherView inside a ConstraintLayout.
 * A title text view is found by resource id and handed to WeeklyWeatherBinding, but this class
 * never writes to it. setModel or invalidateAll sets a dirty bit and requests a rebind, and
 * executeBindings then passes the list to BindingAdapters.setWeeklyWeather. The model is not
 * registered as observable, so a change inside it shows only after another setModel or
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import jp.or.evnedor.news.R;
import app.util.BindingAdapters;
import app.viewmodel.WeatherViewModel;
import jp.or.evnedor.news.views.custom.WeeklyWeatherView;

public class WeeklyWeatherBinding2 extends WeeklyWeatherBinding  {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // title_text takes slot 2; slot 0 (the root) and slot 1 (the weather view) are found by
        // tag, giving 3 slots.
        viewsWithIds.put(R.id.title_text, 2);
    }

    public final ConstraintLayout rootLayout;
    public WeeklyWeatherBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public WeeklyWeatherBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (WeeklyWeatherView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.weatherView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WeatherViewModel model = this.mModel;
        List weatherModelWeekItem = null;
        // Either bit 0x1 (new model) or 0x2 (full refresh) reloads the list; a null model passes a
        // null list to the adapter.
        long modeValues = dirtyFlags & 0x3;
        if (modeValues != 0) {
            if (model != null) {
                weatherModelWeekItem = model.getWeekForecast();
            }
        }

        if ((dirtyFlags & 0x3) != 0) {
            BindingAdapters.setWeeklyWeather(this.weatherView, weatherModelWeekItem);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2;
        }
        this.requestRebind();
    }

    @Override
    public void setModel(WeatherViewModel model) {
        // The field is assigned before the bit is set under the lock, so an executeBindings that
        // sees bit 0x1 reads this model.
        this.mModel = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        // property id of the bound variable
        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 33 is the only variable; other ids return false.
        if (33 == variableId) {
            setModel((WeatherViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
