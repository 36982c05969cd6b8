/*
 * Shows one forecast entry from a WeatherForecastViewModel: an icon, a date title, a day label, a
 * value, a unit and a note. setSummary stores the model, sets dirty bit 0x1 and requests a rebind,
 * and invalidateAll sets bit 0x2. On either bit, executeBindings reads all six values and applies
 * them, passing the root view's Context to the four getters that take one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.or.evnedor.news.R;
import app.util.BindingAdapters;
import app.viewmodel.WeatherForecastViewModel;

public class SpannedTextBinding extends SummaryBinding {
  public static final IncludedLayouts sIncludes = null;

  /**
   * Only the space view has an id; slots 1 to 6 come from the views' binding tags, and slot 0 is
   * the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.space, 7);
  }
  // views
  public final ConstraintLayout root3;

  /**
   * Bit 0x1 marks a new summary and bit 0x2 an invalidateAll; -1 keeps everything pending until
   * the constructor sets 2.
   */
  public long mDirtyFlags = -1L;

  public SpannedTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The swap under the lock means a setSummary made during this pass leaves its bit set for the
    // next pass instead of being cleared.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence summaryTertiarySpanned = null;
    int summaryIconResId = 0;
    java.lang.CharSequence summaryWeatherText = null;
    // Read once into a local so every getter in this pass uses the same model.
    WeatherForecastViewModel summary = mSummary;
    java.lang.CharSequence summarySecondarySpanned = null;
    java.lang.CharSequence summaryDayLabelSpanned = null;
    java.lang.String summaryFormattedDate = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null summary leaves icon resource 0 and all five texts null, and those
                // defaults are still applied below.
                if (summary != null) {
                  // read summary.tertiarySpanned
                  summaryTertiarySpanned = summary.getTertiarySpanned(getRoot().getContext());
                  // read summary.iconResId
                  summaryIconResId = summary.getIconResId();
                  // read summary.weatherText
                  summaryWeatherText = summary.getWeatherText(getRoot().getContext());
                  // read summary.secondarySpanned
                  summarySecondarySpanned = summary.getSecondarySpanned(getRoot().getContext());
                  // read summary.dayLabelSpanned
                  summaryDayLabelSpanned = summary.getDayLabelSpanned(getRoot().getContext());
                  // read summary.formattedDate
                  summaryFormattedDate = summary.getFormattedDate();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.setImageRes(this.icon, summaryIconResId);
      TextViewBindingAdapter.setText(this.note, summaryTertiarySpanned);
      TextViewBindingAdapter.setText(this.subtitle, summaryDayLabelSpanned);
      TextViewBindingAdapter.setText(this.title, summaryFormattedDate);
      TextViewBindingAdapter.setText(this.unit, summarySecondarySpanned);
      TextViewBindingAdapter.setText(this.value, summaryWeatherText);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 33 is the only accepted variable id; the value is cast to WeatherForecastViewModel, so a
    // value of another type throws ClassCastException.
    if (33 == variableId) {
      setSummary((WeatherForecastViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setSummary(WeatherForecastViewModel Summary) {
    this.mSummary = Summary;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  public SpannedTextBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The space view in slot 7 is passed first; slots 1 to 6 fill the icon and the five text
    // views.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    // The root is kept in this class's own field, and clearing its tag and those of the six bound
    // children removes the layout's binding tags before setRootTag marks the root.
    this.root3 = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
    this.root3.setTag(null);
    this.icon.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.value.setTag(null);
    this.unit.setTag(null);
    this.note.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
