/*
 * Binds a disaster-area screen: a scroll view whose two linear layouts host seven included
 * sub-layouts, plus a close button. One DisasterViewCallback, set through setData, is pushed into
 * all seven included bindings by executeBindings, and a click on the close button calls onLoadMore
 * on it. Setters and change handlers OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings takes a snapshot of the bits, clears them, applies the work they select,
 * then runs each included binding's own pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.disaster.ui.DisasterViewCallback;
import app.generated.callback.OnClickListener;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.views.custom.RecommendsView;
import jp.or.evnedor.news.views.custom.TagsView;

public class DisasterAreaBinding extends MainBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The binding array has 18 slots, and the same count goes to mapBindings. Slot 0 is the
        // root, 1 and 2 are the host layouts, 3 is a tagged view, 4 to 10 are the includes and 11
        // to 17 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // These two layouts are included inside the view at slot 1 (topLayout), and their bindings
        // go to slots 9 and 10.
        sIncludes.setIncludes(1,
            new String[]{"view_disaster_area_earthquake", "view_disaster_area_national_info"},
            new int[]{9, 10},
            new int[]{R.layout.view_disaster_area_earthquake, R.layout.view_disaster_area_national_info});
        // These five layouts are included inside the view at slot 2 (bottomLayout), and their
        // bindings go to slots 4 to 8 in the order the names are listed.
        sIncludes.setIncludes(2,
            new String[]{"view_disaster_area_caution", "view_disaster_area_evacuation", "view_disaster_area_relative_information", "view_disaster_area_typhoon", "view_disaster_heatstroke"},
            new int[]{4, 5, 6, 7, 8},
            new int[]{R.layout.view_disaster_area_caution,
                R.layout.view_disaster_area_evacuation,
                R.layout.view_disaster_area_relative_information,
                R.layout.view_disaster_area_typhoon,
                R.layout.view_disaster_heatstroke});
        // These views are found by resource id, and each one lands in the slot given here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 11);
        sViewsWithIds.put(R.id.item_title, 12);
        sViewsWithIds.put(R.id.item_subtitle, 13);
        sViewsWithIds.put(R.id.close_button, 14);
        sViewsWithIds.put(R.id.show_more_button, 15);
        sViewsWithIds.put(R.id.categories_view, 16);
        sViewsWithIds.put(R.id.recommends_view, 17);
    }
    // views
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    // listeners
    public final View.OnClickListener clickListener;

    public DisasterAreaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 18-slot array, indexed as the static
        // tables set out. The next constructor then casts that array into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public DisasterAreaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observed local fields, one per included sub-layout, and it matches
        // cases 0 to 6 of onFieldChange. Each cast must agree with the slot layout of the static
        // tables, or a ClassCastException is thrown.
        super(bindingComponent, root, 7
            , (TagsBinding2) bindings[4]
            , (ButtonListBinding) bindings[9]
            , (TagCardBinding) bindings[5]
            , (TagsBinding5) bindings[8]
            , (LinearLayout) bindings[11]
            , (HeatstrokeItem) bindings[6]
            , (TextView) bindings[12]
            , (ButtonPanelBaseBinding) bindings[7]
            , (TextView) bindings[13]
            , (Button) bindings[3]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[15]
            , (TagsView) bindings[16]
            , (NestedScrollView) bindings[0]
            , (RecommendsView) bindings[17]
            , (DisasterButtonsBinding) bindings[10]
            );
        // Marks each included binding as contained in this one, so its rebinds run from this
        // binding's executeBindings instead of on their own.
        this.setContainedBinding(includeTitle);
        this.setContainedBinding(includeWeather);
        this.setContainedBinding(includeMovie);
        this.setContainedBinding(includeTagsBlock);
        this.setContainedBinding(includeShare);
        this.setContainedBinding(includeSummary);
        // mapBindings used tags to locate the bound views; those tags are cleared once the views
        // are captured.
        this.closeButton.setTag(null);
        this.topLayout = (LinearLayout) bindings[1];
        this.topLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[2];
        this.bottomLayout.setTag(null);
        this.scrollView.setTag(null);
        this.setContainedBinding(includeAd);
        this.setRootTag(root);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        // Runs last, so every field, the listener included, exists before the first full rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit alone rather than ORing it in. 0x200
                // lies inside the 0x280 mask, so a full rebind both re-pushes the callback to the
                // includes and re-attaches the click listener.
                mDirtyFlags = 0x200L;
        }
        // Each included binding is invalidated as well, so its own views are fully refreshed on
        // the next pass.
        includeTitle.invalidateAll();
        includeMovie.invalidateAll();
        includeShare.invalidateAll();
        includeSummary.invalidateAll();
        includeTagsBlock.invalidateAll();
        includeWeather.invalidateAll();
        includeAd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is waiting. Otherwise the included bindings are asked in
            // turn, and the first pending one ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        if (includeMovie.hasPendingBindings()) {
            return true;
        }
        if (includeShare.hasPendingBindings()) {
            return true;
        }
        if (includeSummary.hasPendingBindings()) {
            return true;
        }
        if (includeTagsBlock.hasPendingBindings()) {
            return true;
        }
        if (includeWeather.hasPendingBindings()) {
            return true;
        }
        if (includeAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 12 is accepted. Any other id returns false, so the caller knows this
        // layout does not own that variable.
        if (12 == variableId) {
            setData((DisasterViewCallback) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot under which the object was registered. Ids 0 to 6 go to the
        // matching handler; any other id returns false and requests no rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeEarthquakeItem((ButtonPanelBaseBinding) object, fieldId);
        case 1 :
            return onChangeNationalInfoItem((DisasterButtonsBinding) object, fieldId);
        case 2 :
            return onChangeCautionItem((TagsBinding2) object, fieldId);
        case 3 :
            return onChangeEvacuationItem((TagCardBinding) object, fieldId);
        case 4 :
            return onChangeRelativeItem((TagsBinding5) object, fieldId);
        case 5 :
            return onChangeTyphoonItem((ButtonListBinding) object, fieldId);
        case 6 :
            return onChangeHeatstrokeItem((HeatstrokeItem) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole object
    public final boolean onChangeCautionItem(TagsBinding2 CautionItem, int fieldId) {
        // Only a whole-object change sets a bit and returns true. A change to a single property
        // returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    // No step in executeBindings tests bits 0x1 to 0x40. Their only effect is to
                    // keep hasPendingBindings true until the next pass clears them.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTyphoonItem(ButtonListBinding TyphoonItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEvacuationItem(TagCardBinding EvacuationItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRelativeItem(TagsBinding5 RelativeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeatstrokeItem(HeatstrokeItem HeatstrokeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEarthquakeItem(ButtonPanelBaseBinding EarthquakeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNationalInfoItem(DisasterButtonsBinding NationalInfoItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable DisasterViewCallback Data) {
        // executeBindings reads this field whenever bit 0x80 is set, so it is stored before the
        // bit is raised.
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies property listeners with id 12, the same id that setVariable accepts.
        notifyPropertyChanged(12);
        // Example: calling setData on a clean binding leaves mDirtyFlags at 0x80. That value
        // passes the 0x280 mask, so all seven includes receive the callback, but it misses 0x200,
        // so the click listener is not re-attached.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock. A change that arrives during binding
            // therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps all seven includes on the same callback even if setData runs
        // meanwhile.
        DisasterViewCallback data = this.data;
        if ((dirtyFlags & 0x280L) != 0) {
            this.includeTitle.setViewModel(data);
            this.includeWeather.setItem(data);
            this.includeMovie.setHandler(data);
            this.includeTagsBlock.setData(data);
            this.includeShare.setModel(data);
            this.includeSummary.setModel(data);
            this.includeAd.setHandler(data);
        }
        // The listener is attached only on a full rebind. It reads the current callback when
        // clicked, so a later setData does not need to re-attach it.
        if ((dirtyFlags & 0x200L) != 0) {
            this.closeButton.setOnClickListener(this.clickListener);
        }
        // Runs each included binding's pending work here, after they may have received a new
        // callback above, so their views update in the same pass.
        ViewDataBinding.executeBindingsOn(includeTitle);
        ViewDataBinding.executeBindingsOn(includeMovie);
        ViewDataBinding.executeBindingsOn(includeShare);
        ViewDataBinding.executeBindingsOn(includeSummary);
        ViewDataBinding.executeBindingsOn(includeTagsBlock);
        ViewDataBinding.executeBindingsOn(includeWeather);
        ViewDataBinding.executeBindingsOn(includeAd);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        DisasterViewCallback data = this.data;
        boolean dataJavaLangObjectNull = false;
        // The flag is true only when a callback is present. A click with no callback set does
        // nothing.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            data.onLoadMore();
        }
    }
    // dirty flag: bits 0x1-0x40 included layouts, 0x80 data, 0x200 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
