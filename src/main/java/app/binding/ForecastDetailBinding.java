/*
 * Fills a daily forecast layout from a DayWeatherViewModel. setForecast stores the model, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later reads every value from the model in
 * one pass and writes them into the views. Bit 0x2 marks a full invalidation, and either bit
 * triggers the same complete rebind. A null model leaves every value at 0 or null, so the text
 * views are given null rather than keeping their old values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;
import app.viewmodel.DayWeatherViewModel;

public class ForecastDetailBinding extends ForecastBinding3 {
  /**
   * There are no included layouts, so mapBindings has no child bindings to create.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // Views found by resource id fill slots 11 to 15. They are passed to the base class but
    // executeBindings never writes to them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362002, 11);
    sViewsWithIds.put(2131362763, 12);
    sViewsWithIds.put(2131362766, 13);
    sViewsWithIds.put(2131362764, 14);
    sViewsWithIds.put(2131362765, 15);
  }

  /**
   * The layout's outer view from slot 0. It is separate from the inherited root field, which holds
   * the inner constraint layout from slot 11.
   */
  public final ConstraintLayout root2;

  public ForecastDetailBinding(DataBindingComponent bindingComponent, View root) {
    // Sixteen slots: 0 is the outer root, 1 to 10 are the tagged views, and 11 to 15 are the views
    // found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public ForecastDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Field-to-slot mapping: icon 4, day 5, morning 6, afternoon 7, evening 8, night 9, dayTime
    // 10, precipitation 2, title 1, humidity 3. The views that receive no values come from slots
    // 11 to 15.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[11], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
    // Tags are cleared only on the views taken from slots 0 to 10, which are the ones that receive
    // values.
    this.icon.setTag(null);
    this.root2 = (ConstraintLayout) bindings[0];
    this.root2.setTag(null);
    this.day.setTag(null);
    this.morning.setTag(null);
    this.afternoon.setTag(null);
    this.evening.setTag(null);
    this.night.setTag(null);
    this.dayTime.setTag(null);
    this.precipitation.setTag(null);
    this.title.setTag(null);
    this.humidity.setTag(null);
    setRootTag(root);
    // The constructor ends with a full invalidation, so the first pass binds even before a
    // forecast is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full invalidation replaces the mask with 0x2.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable id 33 is the only one handled, and its value is cast to DayWeatherViewModel. Other
    // ids return false.
    if (33 == variableId) {
      setForecast((DayWeatherViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so field changes never
    // make this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Every value starts at 0 or null, so a null forecast still flows through the setters below.
    DayWeatherViewModel forecast = mForecast;
    int ForecastIconRes = 0;
    android.text.Spanned ForecastHighTemperatureTextGetRoot = null;
    int ForecastLabelRes = 0;
    android.text.Spanned ForecastLowTemperatureTextGetRoot = null;
    android.text.Spanned ForecastRainPercentTextGetRootContextHOURLY_12_18 = null;
    android.text.Spanned ForecastRainPercentTextGetRootContextHOURLY_6_12 = null;
    int ForecastBackgroundRes = 0;
    android.text.Spanned ForecastRainPercentTextGetRootContextHOURLY_0_6 = null;
    android.text.Spanned ForecastRainPercentTextGetRootContextHOURLY_18_24 = null;
    android.text.Spanned ForecastDateTextGetRootContext = null;
    int ForecastTitleRes = 0;
    int ForecastContentDescriptionRes = 0;

    // 0x3 covers both a new forecast (0x1) and a full invalidation (0x2). For example, after
    // setForecast the copied mask is 0x1, and 0x1 & 0x3 = 0x1, so all values are read.
    if ((dirtyFlags & 0x3L) != 0) {
      if (forecast != null) {
        // read forecast.labelRes
        ForecastLabelRes = forecast.getLabelRes();
        // read forecast.backgroundRes
        ForecastBackgroundRes = forecast.getBackgroundRes();
        // read forecast.getRainPercentText(getRoot().getContext(),RainHourRange.HOURLY_0_6)
        ForecastRainPercentTextGetRootContextHOURLY_0_6 = forecast.getRainPercentText(getRoot().getContext(), DayWeatherViewModel.RainHourRange.HOURLY_0_6);
        // read forecast.iconRes
        ForecastIconRes = forecast.getIconRes();
        // read forecast.getHighTemperatureText(getRoot().getContext())
        ForecastHighTemperatureTextGetRoot = forecast.getHighTemperatureText(getRoot().getContext());
        // read forecast.getRainPercentText(getRoot().getContext(),RainHourRange.HOURLY_6_12)
        ForecastRainPercentTextGetRootContextHOURLY_6_12 = forecast.getRainPercentText(getRoot().getContext(), DayWeatherViewModel.RainHourRange.HOURLY_6_12);
        // read forecast.getLowTemperatureText(getRoot().getContext())
        ForecastLowTemperatureTextGetRoot = forecast.getLowTemperatureText(getRoot().getContext());
        // read forecast.titleRes
        ForecastTitleRes = forecast.getTitleRes();
        // read forecast.contentDescriptionRes
        ForecastContentDescriptionRes = forecast.getTitleStyleRes();
        // read forecast.getRainPercentText(getRoot().getContext(),RainHourRange.HOURLY_12_18)
        ForecastRainPercentTextGetRootContextHOURLY_12_18 = forecast.getRainPercentText(getRoot().getContext(), DayWeatherViewModel.RainHourRange.HOURLY_12_18);
        // read forecast.getDateText(getRoot().getContext())
        ForecastDateTextGetRootContext = forecast.getDateText(getRoot().getContext());
        // read forecast.getRainPercentText(getRoot().getContext(),RainHourRange.HOURLY_18_24)
        ForecastRainPercentTextGetRootContextHOURLY_18_24 = forecast.getRainPercentText(getRoot().getContext(), DayWeatherViewModel.RainHourRange.HOURLY_18_24);
      }
    }
    // All reads finish before any view is written, and the writes use the same mask check.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setImageRes(this.icon, ForecastIconRes);
      // day gets the high temperature text and morning the low. afternoon, evening, night and
      // dayTime get the rain percentages for hours 0-6, 6-12, 12-18 and 18-24, in that order.
      // precipitation gets the date text.
      TextViewBindingAdapter.setText(this.day, ForecastHighTemperatureTextGetRoot);
      TextViewBindingAdapter.setText(this.morning, ForecastLowTemperatureTextGetRoot);
      TextViewBindingAdapter.setText(this.afternoon, ForecastRainPercentTextGetRootContextHOURLY_0_6);
      TextViewBindingAdapter.setText(this.evening, ForecastRainPercentTextGetRootContextHOURLY_6_12);
      TextViewBindingAdapter.setText(this.night, ForecastRainPercentTextGetRootContextHOURLY_12_18);
      TextViewBindingAdapter.setText(this.dayTime, ForecastRainPercentTextGetRootContextHOURLY_18_24);
      TextViewBindingAdapter.setText(this.precipitation, ForecastDateTextGetRootContext);
      // setText with an int is read as a string resource ID, so the 0 left by a null forecast
      // clears the text instead.
      if (ForecastTitleRes != 0) {
        this.title.setText(ForecastTitleRes);
      } else {
        this.title.setText(null);
      }
      // The title also takes its background and text style from the model, and the style comes
      // from getTitleStyleRes.
      BindingAdapters.setBackgroundRes(this.title, ForecastBackgroundRes);
      BindingAdapters.setTextStyle(this.title, ForecastContentDescriptionRes);
      // humidity shows the label string, with the same zero check as the title.
      if (ForecastLabelRes != 0) {
        this.humidity.setText(ForecastLabelRes);
      } else {
        this.humidity.setText(null);
      }
    }
  }
  @Override
  public void setForecast(@Nullable DayWeatherViewModel Forecast) {
    // The value is stored before the dirty bit is set, so the rebind reads the new value.
    // Notifying id 33 tells observers of this binding that the forecast changed.
    this.mForecast = Forecast;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
}
