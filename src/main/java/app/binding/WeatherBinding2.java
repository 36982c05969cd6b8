/*
 * Binds a weather screen with a forecast area title, the area's parent as subtitle, a map showing
 * the area and its children, two selectable buttons and an included date row. A WeatherViewModel2
 * is observed as local field 2, and a WeatherMapPresenter receives the two button clicks. During a
 * bind, the forecast node and its parent are registered as local fields 1 and 0, so property
 * changes on any of the three objects OR bits into mDirtyFlags. executeBindings takes a snapshot
 * of those bits, clears them, and re-reads and re-applies only the values whose masks match.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.generated.callback.OnClickListener;
import app.home.WeatherMapPresenter;
import app.util.BindingAdapters;
import app.viewmodel.CategoryNode;
import app.viewmodel.WeatherArea;
import app.viewmodel.WeatherViewModel2;
import app.viewmodel.WeekdayInfo;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.views.custom.ArrowView;
import jp.or.evnedor.news.views.custom.WeatherMapView;

public class WeatherBinding2 extends WeatherBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots: the root scroll view at 0, tagged views at 1 to 7, the included
        // date row at 8, and two views found by id at 9 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The date row layout is included inside the view at slot 1, and its binding lands in slot
        // 8.
        sIncludes.setIncludes(1,
            new String[]{"view_weather_national_date"},
            new int[]{8},
            new int[]{R.layout.view_weather_national_date});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weather_map_view, 9);
        sViewsWithIds.put(R.id.bottom_divider, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ThreeTextModelBinding mboundView8;
    // listeners
    public final View.OnClickListener prevClickListener;
    public final View.OnClickListener nextClickListener;

    public WeatherBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public WeatherBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three observed local fields are 0 for the forecast parent, 1 for the forecast node
        // and 2 for the view model, matching the cases of onFieldChange. The cast order must match
        // the slot numbers.
        super(bindingComponent, root, 3
            , (TextView) bindings[4]
            , (View) bindings[10]
            , (NestedScrollView) bindings[0]
            , (ArrowView) bindings[9]
            , (TextView) bindings[3]
            , (Group) bindings[2]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (WeatherMapView) bindings[5]
            );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.mboundView8 = (ThreeTextModelBinding) bindings[8];
        // Marking the date row as contained lets its rebind run from this binding's
        // executeBindings.
        this.setContainedBinding(mboundView8);
        this.scrollView.setTag(null);
        this.subtitleText.setTag(null);
        this.group.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.mapView.setTag(null);
        this.setRootTag(root);
        // listeners
        this.prevClickListener = new OnClickListener(this, 1);
        this.nextClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 is part of every mask in executeBindings, so a full rebind recomputes
                // and applies every value and also attaches the listeners.
                mDirtyFlags = 0x400L;
        }
        // The included date row is invalidated too, so it redraws fully in the same pass.
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no bits of its own set, pending work in the included row still counts as
        // pending.
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 25 sets the presenter and id 33 sets the view model; any other id returns false.
        if (25 == variableId) {
            setWeatherData((WeatherMapPresenter) variable);
            return true;
        }
        if (33 == variableId) {
            setViewModel((WeatherViewModel2) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the updateRegistration calls: 0 for the forecast parent, 1 for
        // the forecast node, 2 for the view model.
        switch (localFieldId) {
        case 0 :
            return onChangeForecastItem((CategoryNode) object, fieldId);
        case 1 :
            return onChangeForecast((CategoryNode) object, fieldId);
        case 2 :
            return onChangeWeatherData((WeatherViewModel2) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole object
    public final boolean onChangeForecastItem(CategoryNode ForecastItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            // Property 38 on the parent node sets 0x10, which only the 0x417 mask among the apply
            // masks contains, so only the subtitle is recomputed.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeForecast(CategoryNode Forecast, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 38) {
            // Property 38 on the forecast node sets 0x20, which lies in the 0x426 mask only, so
            // just the title is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 37) {
            // Property 37 sets 0x40, which lies in the 0x446 mask only, so just the map's children
            // are refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWeatherData(WeatherViewModel2 WeatherData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            // Property 21 reuses the forecast-node bit 0x2. The forecast node is re-read and
            // re-registered, and the title, subtitle, group visibility, map area and map children
            // are all recomputed.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    // The three remaining properties each drive one view. Property 27 sets 0x80
                    // (mask 0x484, first button selection), property 28 sets 0x100 (mask 0x504,
                    // second button) and property 8 sets 0x200 (mask 0x604, the date row model).
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setWeatherData(@Nullable WeatherMapPresenter WeatherData) {
        // The presenter is not observed. Bit 0x8 is absent from the 0x7f7 mask, so setting it
        // alone runs only the date row's pending work, and clicks pick up the new presenter
        // directly.
        this.weatherData = WeatherData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable WeatherViewModel2 ViewModel) {
        // Registering the model as field 2 routes its property changes to onChangeWeatherData and
        // releases any model previously held in that slot.
        updateRegistration(2, ViewModel);
        this.data = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every value mask, so a new model recomputes everything except the
            // listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeatherViewModel2 viewModel = this.data;
        boolean forecastGroupVisible = false;
        boolean viewModelIsToday;
        WeekdayInfo viewModelDayInfo;
        List<CategoryNode> forecastChildren;
        boolean viewModelIsTomorrow;
        String forecastParentName;
        String forecastName;
        CategoryNode forecast;
        // The 0x7f7 mask contains every bit except 0x8. Example: after setWeatherData alone,
        // dirtyFlags is 0x8, so no value is read or applied here.
        if ((dirtyFlags & 0x7f7L) != 0) {
            // Each value is read only when its own mask matches. Otherwise it keeps a default of
            // false or null, which is never applied, because the apply step below checks the same
            // mask.
            viewModelIsToday = (dirtyFlags & 0x484L) != 0 && viewModel != null ? viewModel.isToday() : false;
            viewModelDayInfo = (dirtyFlags & 0x604L) != 0 && viewModel != null ? viewModel.getDayInfo() : null;
            if ((dirtyFlags & 0x477L) != 0) {
                if (viewModel != null) {
                    // read viewModel.forecast
                    forecast = viewModel.getForecastArea();
                } else {
                    forecast = null;
                }
                // Re-registering the current forecast node as field 1 moves the observer onto a
                // new node, or drops it when the node is null.
                updateRegistration(1, forecast);
                if ((dirtyFlags & 0x417L) != 0) {
                    CategoryNode forecastParent;
                    if (forecast != null) {
                        // read viewModel.forecast.parent
                        forecastParent = forecast.getParent();
                    } else {
                        forecastParent = null;
                    }
                    // The parent is registered the same way as field 0, so property changes on it
                    // reach onChangeForecastItem.
                    updateRegistration(0, forecastParent);
                    WeatherArea forecastParentItem;
                    if (forecastParent != null) {
                        // read viewModel.forecast.parent.item
                        forecastParentItem = forecastParent.getItem();
                    } else {
                        forecastParentItem = null;
                    }
                    if (forecastParentItem != null) {
                        // The parent's display name is requested with true and the node's own name
                        // with false; both calls need the root view's context.
                        forecastParentName = forecastParentItem.getDisplayName(getRoot().getContext(), true);
                    } else {
                        forecastParentName = null;
                    }
                } else {
                    forecastParentName = null;
                }
                if ((dirtyFlags & 0x426L) != 0) {
                    WeatherArea forecastItem;
                    if (forecast != null) {
                        // read viewModel.forecast.item
                        forecastItem = forecast.getItem();
                    } else {
                        forecastItem = null;
                    }
                    if (forecastItem != null) {
                        forecastName = forecastItem.getDisplayName(getRoot().getContext(), false);
                    } else {
                        forecastName = null;
                    }
                } else {
                    forecastName = null;
                }
                // Group visibility follows whether the node has a parent. With no node the value
                // is false, and setVisibleOrGone hides the group.
                if ((dirtyFlags & 0x406L) != 0 && forecast != null) {
                    forecastGroupVisible = forecast.hasParent();
                } else {
                    forecastGroupVisible = false;
                }
                if ((dirtyFlags & 0x446L) != 0 && forecast != null) {
                    // read viewModel.forecast.children
                    forecastChildren = forecast.getChildren();
                } else {
                    forecastChildren = null;
                }
            } else {
                // When the 0x477 mask does not match, these defaults go unused. Every later use
                // checks a mask that lies inside 0x477, and no registration changes in that case.
                forecastName = null;
                forecastParentName = null;
                forecastGroupVisible = false;
                forecastChildren = null;
                forecast = null;
            }
            if ((dirtyFlags & 0x504L) != 0 && viewModel != null) {
                viewModelIsTomorrow = viewModel.isTomorrow();
            } else {
                viewModelIsTomorrow = false;
            }
        } else {
            viewModelIsTomorrow = false;
            viewModelIsToday = false;
            viewModelDayInfo = null;
            forecastParentName = null;
            forecast = null;
            forecastName = null;
            forecastChildren = null;
        }
        if ((dirtyFlags & 0x426L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, forecastName);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.mboundView8.setModel(viewModelDayInfo);
        }
        if ((dirtyFlags & 0x417L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, forecastParentName);
        }
        if ((dirtyFlags & 0x406L) != 0) {
            BindingAdapters.setVisibleOrGone(this.group, forecastGroupVisible);
            // The map receives the forecast node itself, under the same mask that governs the
            // group.
            BindingAdapters.setWeatherArea(this.mapView, forecast);
        }
        // The listeners are attached only on a full rebind; they read the presenter at the moment
        // of the click.
        if ((dirtyFlags & 0x400L) != 0) {
            this.firstButton.setOnClickListener(this.prevClickListener);
            this.secondButton.setOnClickListener(this.nextClickListener);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            BindingAdapters.setButtonSelected(this.firstButton, viewModelIsToday);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            BindingAdapters.setButtonSelected(this.secondButton, viewModelIsTomorrow);
        }
        if ((dirtyFlags & 0x446L) != 0) {
            BindingAdapters.setWeatherData(this.mapView, forecastChildren);
        }
        // Runs the date row's pending work last, after it may have received a new day model above.
        ViewDataBinding.executeBindingsOn(mboundView8);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source 1 (firstButton) calls showWeatherMap and source 2 (secondButton) calls
        // hideWeatherMap. With no presenter set, a click does nothing.
        switch(sourceId) {
            case 1: {
                boolean weatherDataJavaLangObjectNull = false;
                WeatherMapPresenter weatherData = this.weatherData;
                weatherDataJavaLangObjectNull = (weatherData) != (null);
                if (weatherDataJavaLangObjectNull) {
                    weatherData.showWeatherMap();
                }
                break;
            }
            case 2: {
                WeatherMapPresenter weatherData = this.weatherData;
                boolean weatherDataJavaLangObjectNull = false;
                weatherDataJavaLangObjectNull = (weatherData) != (null);
                if (weatherDataJavaLangObjectNull) {
                    weatherData.hideWeatherMap();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 forecast parent, 0x2 forecast, 0x4 view model, 0x8 weather data,
    // 0x10-0x200 single properties, 0x400 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
