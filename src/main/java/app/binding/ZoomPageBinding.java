/*
 * Binds a zoomable typhoon image page to a TyphoonViewModel. setModel registers the model as local
 * field 0, so its property changes reach onFieldChange. onChangeViewModel turns each property id
 * into one dirty bit. executeBindings takes and clears the flags under the lock and rereads only
 * the getters whose masks overlap the set bits. It then updates the five captions, the selected
 * state of the three buttons, and the zoom image. Clicks on the three buttons go through
 * _internalCallbackOnClick back into the model's image button index.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.generated.callback.OnClickListener;
import app.util.BindingAdapters;
import app.viewmodel.DisasterTyphoonViewModel;
import jp.or.evnedor.news.views.custom.ZoomImageView;

public class ZoomPageBinding extends PhotoDetailBaseBinding implements OnClickListener.Listener  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 10 to 15 come from these ids; slots 0 to 9 are the tagged root, photo view, three
     * buttons and five captions, giving sixteen slots.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362865, 10);
        viewsWithIds.put(2131362863, 11);
        viewsWithIds.put(2131362871, 14);
        viewsWithIds.put(2131362858, 13);
        viewsWithIds.put(2131362875, 12);
        viewsWithIds.put(2131362861, 15);
    }
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;

    public ZoomPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    public ZoomPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because exactly one observable, the model, is registered
        // through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (Button) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (Button) bindings[2]
            , (TextView) bindings[11]
            , (Button) bindings[4]
            , (TextView) bindings[10]
            , (ZoomImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marking tags on the root and on every view this binding later writes to.
        this.rootLayout.setTag(null);
        this.caption1.setTag(null);
        this.actionButton1.setTag(null);
        this.caption2.setTag(null);
        this.actionButton2.setTag(null);
        this.actionButton3.setTag(null);
        this.photoView.setTag(null);
        this.caption4.setTag(null);
        this.caption5.setTag(null);
        this.caption3.setTag(null);
        setRootTag(root);
        // Each listener carries its source id; _internalCallbackOnClick switches on that id to
        // pick the index.
        clickListener3 = new OnClickListener(this, 3);
        clickListener1 = new OnClickListener(this, 1);
        clickListener2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2000 lies above all the per-property bits, and every mask in
                // executeBindings includes it, so invalidation refreshes every view and reattaches
                // the listeners.
                mDirtyFlags = 0x2000L;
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
    public void setModel(DisasterTyphoonViewModel.TyphoonViewModel Model) {
        // Registers the model as local field 0 before storing it, so property changes from the new
        // model arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 means the whole model changed, and every per-view mask includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 31 is accepted and routed to setModel; any other id returns false.
        if (31 == variableId) {
            setModel((DisasterTyphoonViewModel.TyphoonViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DisasterTyphoonViewModel.TyphoonViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to one bit: 0 to 0x1 for the whole model, then 11, 16, 23, 15, 6, 5,
     * 13, 19, 24, 3, 39 and 4 to 0x2 through 0x1000 in that order. Returning true requests a
     * rebind; unknown ids return false and set nothing.
     */
    public final boolean onChangeViewModel(DisasterTyphoonViewModel.TyphoonViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelSelectedImageUrl = null;
        boolean modelIsVisible = false;
        int modelErrorImageResourceId = 0;
        int modelPlaceHolderImageResourceId = 0;
        String modelAtmosphericPressure = null;
        String modelPosition = null;
        String modelName = null;
        boolean modelCourseSelected = false;
        boolean modelForecastSelected = false;
        String modelWindSpeed = null;
        boolean modelCurrentSelected = false;
        String modelCourse = null;
        DisasterTyphoonViewModel.TyphoonViewModel model = this.mModel;

        // Mask 0x3fff covers every bit from 0x1 to 0x2000, so the getters are skipped only when
        // nothing is dirty.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Mask 0x201f joins the bits for property ids 11, 16, 23 and 15 with the model and
            // invalidate bits, and all four image values are reread together because loadZoomImage
            // takes them in one call.
            if (((dirtyFlags & 0x201fL) != 0)) {
                    // With a null model the locals keep null, false and 0, and the views are then
                    // given these defaults.
                    if (model != null) {
                        modelSelectedImageUrl = model.getSelectedImageUrl();
                        modelIsVisible = model.isVisible();
                        modelErrorImageResourceId = model.getErrorImageResourceId();
                        modelPlaceHolderImageResourceId = model.getPlaceHolderImageResourceId();
                    }
            }
            if (((dirtyFlags & 0x2401L) != 0)) {
                    if (model != null) {
                        modelAtmosphericPressure = model.getAtmosphericPressure();
                    }
            }
            if (((dirtyFlags & 0x2201L) != 0)) {
                    if (model != null) {
                        modelPosition = model.getPosition();
                    }
            }
            if (((dirtyFlags & 0x2101L) != 0)) {
                    if (model != null) {
                        modelName = model.getName();
                    }
            }
            if (((dirtyFlags & 0x2041L) != 0)) {
                    if (model != null) {
                        modelCourseSelected = model.isCourseSelected();
                    }
            }
            if (((dirtyFlags & 0x2081L) != 0)) {
                    if (model != null) {
                        modelForecastSelected = model.isForecastSelected();
                    }
            }
            // For example, a change to property id 39 sets only 0x800, which overlaps 0x2801
            // alone, so only the wind speed is reread and written to caption3.
            if (((dirtyFlags & 0x2801L) != 0)) {
                    if (model != null) {
                        modelWindSpeed = model.getWindSpeed();
                    }
            }
            if (((dirtyFlags & 0x2021L) != 0)) {
                    if (model != null) {
                        modelCurrentSelected = model.isCurrentSelected();
                    }
            }
            if (((dirtyFlags & 0x3001L) != 0)) {
                    if (model != null) {
                        modelCourse = model.getCourse();
                    }
            }
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            TextViewBindingAdapter.setText(this.caption1, modelAtmosphericPressure);
        }
        // Listeners are attached only on full invalidation: actionButton1 gets source id 2 (index
        // 1), actionButton2 gets source id 1 (index 0), and actionButton3 gets source id 3 (index
        // 2).
        if ((dirtyFlags & 0x2000L) != 0) {
            this.actionButton1.setOnClickListener(clickListener2);
            this.actionButton2.setOnClickListener(clickListener1);
            this.actionButton3.setOnClickListener(clickListener3);
        }
        // actionButton1 shows course selection, actionButton2 current selection, and actionButton3
        // forecast selection, each driven by its own property bit.
        if ((dirtyFlags & 0x2041L) != 0) {
            BindingAdapters.setButtonSelected(this.actionButton1, modelCourseSelected);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.caption2, modelCourse);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            BindingAdapters.setButtonSelected(this.actionButton2, modelCurrentSelected);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            BindingAdapters.setButtonSelected(this.actionButton3, modelForecastSelected);
        }
        // Passes url, placeholder, error resource and visibility together, so a change to any one
        // of them reloads the image.
        if ((dirtyFlags & 0x201fL) != 0) {
            BindingAdapters.loadZoomImage(this.photoView, modelSelectedImageUrl, modelPlaceHolderImageResourceId, modelErrorImageResourceId, modelIsVisible);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            TextViewBindingAdapter.setText(this.caption4, modelName);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            TextViewBindingAdapter.setText(this.caption5, modelPosition);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            TextViewBindingAdapter.setText(this.caption3, modelWindSpeed);
        }
    }

    // Click ids 1, 2 and 3 select image buttons 0, 1 and 2
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                DisasterTyphoonViewModel.TyphoonViewModel model = this.mModel;
                // With no model set, the click is ignored in each case.
                if (model != null) {
                    model.setImageButtonIndex(0);
                }
                break;
            }
            case 2: {
                DisasterTyphoonViewModel.TyphoonViewModel model = this.mModel;
                if (model != null) {
                    model.setImageButtonIndex(1);
                }
                break;
            }
            case 3: {
                DisasterTyphoonViewModel.TyphoonViewModel model = this.mModel;
                if (model != null) {
                    model.setImageButtonIndex(2);
                }
                break;
            }
        }
    }
    // dirty flag; 0x2000L requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
