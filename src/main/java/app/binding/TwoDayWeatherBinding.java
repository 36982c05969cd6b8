/*
 * Concrete binding that shows a WeatherViewModel through two included one-day weather layouts and
 * a divider. setItem stores the model and requests a rebind, and executeBindings then hands the
 * today and tomorrow forecasts to the two child bindings and runs their bindings. The children are
 * both contained bindings and the two observed local fields, so their changes also mark this
 * binding dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.viewmodel.DayWeatherViewModel;
import app.viewmodel.WeatherViewModel;

import jp.or.evnedor.news.R;

public class TwoDayWeatherBinding extends BaseLayoutBinding2 {
    /**
     * Four binding slots: inside slot 0, two includes of view_one_day_weather go to slots 1 and 2,
     * and the divider takes slot 3.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(4);
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    public final ConstraintLayout root;

    static {
        INCLUDES.setIncludes(0, new String[]{"view_one_day_weather", "view_one_day_weather"}, new int[]{1, 2}, new int[]{R.layout.view_one_day_weather, R.layout.view_one_day_weather});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.divider, 3);
    }

    public TwoDayWeatherBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    public TwoDayWeatherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, matching onFieldChange cases 0 and 1; slots 1 and 2 become
        // the child forecast bindings.
        super(bindingComponent, root, 2, (View) bindings[3], (ForecastBinding3) bindings[1], (ForecastBinding3) bindings[2]);
        this.dirtyFlags = -1;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Routes rebinds that the children request through this binding.
        setContainedBinding(this.leftInclude);
        setContainedBinding(this.rightInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 marks a full invalidation, bits 1 and 2 record child changes, and bit 4
            // records a new item. The children are invalidated too.
            this.dirtyFlags = 8;
        }
        this.leftInclude.invalidateAll();
        this.rightInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.leftInclude.hasPendingBindings()) {
            return true;
        } else {
            if (this.rightInclude.hasPendingBindings()) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is declined; a value for id 33 that is not a WeatherViewModel throws
        // ClassCastException.
        if (33 == variableId) {
            setItem((WeatherViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int variableId) {
        switch (localFieldId) {
            case 0:
                return onFirstDayChanged((ForecastBinding3) object, variableId);
            case 1:
                return onSecondDayChanged((ForecastBinding3) object, variableId);
            default:
                return false;
        }
    }

    public final boolean onFirstDayChanged(ForecastBinding3 ForecastBinding, int variableId) {
        // Only id 0, a change to the whole child, sets the dirty bit; ids for single properties
        // are ignored.
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onSecondDayChanged(ForecastBinding3 ForecastBinding, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setItem(WeatherViewModel Item) {
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        DayWeatherViewModel today;
        DayWeatherViewModel tomorrow;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock, so changes that arrive
            // during the pass set fresh bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WeatherViewModel itemData = this.item;
        // Mask 12 covers bits 4 and 8, so forecasts are reassigned only after setItem or
        // invalidateAll. With flags 4 and an item, today and tomorrow are passed on; flags 1 skips
        // this step; a null item sends null to both children.
        if (!((dirtyFlags & 12) == 0 || itemData == null)) {
            today = itemData.getToday();
            tomorrow = itemData.getTomorrow();
        } else {
            today = null;
            tomorrow = null;
        }
        if ((dirtyFlags & 12) != 0) {
            this.leftInclude.setForecast(today);
            this.rightInclude.setForecast(tomorrow);
        }
        executeBindingsOn(this.leftInclude);
        executeBindingsOn(this.rightInclude);
    }
}
