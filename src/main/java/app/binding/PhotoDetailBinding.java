/*
 * Binds a tropical cyclone view model to a layout with four text views and a zoomable forecast
 * image. setModel registers the model as observable local field 0. Each property change
 * notification sets its own dirty bit, from 0x2 to 0x100; bit 0x1 means the whole model changed,
 * and bit 0x200 comes from invalidateAll. executeBindings snapshots and clears the flags, reads
 * only the values whose masks match, then writes only the views whose masks match, so a wind speed
 * change does not reload the image. A null model leaves null text and default image arguments.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.BindingAdapters;
import app.viewmodel.DisasterTyphoonViewModel;
import jp.or.evnedor.news.views.custom.ZoomImageView;

public class PhotoDetailBinding extends ZoomImageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362865, 6);
        viewsWithIds.put(2131362871, 7);
        viewsWithIds.put(2131362858, 8);
        viewsWithIds.put(2131362875, 9);
        viewsWithIds.put(2131362861, 10);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x200.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout root;

    public PhotoDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: indexes 0 to 10 of the bindings array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    public PhotoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field slot for the observed model. The ten views follow the superclass parameter
        // order, so each cast must match its position.
        super(bindingComponent, root, 1
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ZoomImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            );
        // Kept in its own field because the super call receives only the inner views.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.pressureText.setTag(null);
        this.updatedText.setTag(null);
        this.forecastImage.setTag(null);
        this.centerText.setTag(null);
        this.windSpeedText.setTag(null);
        setRootTag(root);
        // Sets 0x200, so the first pass reads and writes all five bound views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is in every view mask (0x241, 0x301, 0x21f, 0x221, 0x281), so a full
            // invalidate refreshes everything.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 30 is the id that setModel announces. Other ids return false.
        if (30 == variableId) {
            setModel((DisasterTyphoonViewModel.TropicalCycloneViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model registered in setModel.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DisasterTyphoonViewModel.TropicalCycloneViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property change id to one dirty bit. Id 0 maps to 0x1, and ids 11, 16, 23, 15, 24,
     * 3, 39 and 4 map to 0x2 through 0x100 in that order. An unknown id returns false and sets
     * nothing.
     */
    public final boolean onChangeModel(DisasterTyphoonViewModel.TropicalCycloneViewModel model, int fieldId) {
        // Bit 0x1 is in every view mask, so a change reported with field id 0 rewrites all five
        // views.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // Field 11, and fields 16, 23 and 15 below, set bits that only the image mask 0x21f
            // contains.
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 24) {
            // Bit 0x20 appears only in centerText's mask 0x221.
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // Bit 0x40 appears only in pressureText's mask 0x241.
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 39) {
            // Bit 0x80 appears only in windSpeedText's mask 0x281.
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // Bit 0x100 appears only in updatedText's mask 0x301.
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock. Changes that arrive while views are being
        // written set bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults reach the views whenever model is null or a value's mask does not match.
        int androidxDatabindingViewDataBindingSafeUnboxModelImageResource = 0;

        boolean androidxDatabindingViewDataBindingSafeUnboxModelHasImage = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelPlaceholder = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelImageUrl = null;
        java.lang.String modelTimeJavaLangStringR0ModelSource = null;
        java.lang.String modelWindSpeedJavaLangStringM = null;
        java.lang.String modelAtmosphericPressureJavaLangString = null;
        DisasterTyphoonViewModel.TropicalCycloneViewModel model = this.model;
        java.lang.String modelCenterPositionJavaLangString = null;

        // 0x3ff is the union of all ten bits. If none of them is set, nothing is read or written.
        if ((dirtyFlags & 0x3ffL) != 0) {

                // Example: a change to field 16 sets 0x4. Since 0x4 & 0x21f is nonzero, the four
                // image values are read again. 0x4 & 0x301, 0x281, 0x241 and 0x221 are all zero,
                // so the text views keep their text.
                if ((dirtyFlags & 0x21fL) != 0) {

                        if (model != null) {
                            // read model.imageResource
                            androidxDatabindingViewDataBindingSafeUnboxModelImageResource = model.getErrorImageResourceId();
                            // read model.hasImage
                            androidxDatabindingViewDataBindingSafeUnboxModelHasImage = model.isVisible();
                            // read model.placeholder
                            androidxDatabindingViewDataBindingSafeUnboxModelPlaceholder = model.getPlaceHolderImageResourceId();
                            // read model.imageUrl
                            androidxDatabindingViewDataBindingSafeUnboxModelImageUrl = model.getForecastAfter5DaysImageUrl();
                        }
                }
                if ((dirtyFlags & 0x301L) != 0) {

                        if (model != null) {
                            // read model.time
                            modelTimeJavaLangStringR0ModelSource = model.getCourse();
                        }
                }
                if ((dirtyFlags & 0x281L) != 0) {

                        if (model != null) {
                            // read model.windSpeed
                            modelWindSpeedJavaLangStringM = model.getWindSpeed();
                        }
                }
                if ((dirtyFlags & 0x241L) != 0) {

                        if (model != null) {
                            // read model.atmosphericPressure
                            modelAtmosphericPressureJavaLangString = model.getAtmosphericPressure();
                        }
                }
                if ((dirtyFlags & 0x221L) != 0) {

                        if (model != null) {
                            // read model.centerPosition
                            modelCenterPositionJavaLangString = model.getPosition();
                        }
                }
        }
        // Each write uses the same mask as its read, so a view only receives a value computed in
        // this pass.
        if ((dirtyFlags & 0x241L) != 0) {

            TextViewBindingAdapter.setText(this.pressureText, modelAtmosphericPressureJavaLangString);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.updatedText, modelTimeJavaLangStringR0ModelSource);
        }
        if ((dirtyFlags & 0x21fL) != 0) {

            // The four image arguments share one mask, so a change to any of them reloads the
            // image with the full set.
            BindingAdapters.loadZoomImage(this.forecastImage, androidxDatabindingViewDataBindingSafeUnboxModelImageUrl, androidxDatabindingViewDataBindingSafeUnboxModelPlaceholder, androidxDatabindingViewDataBindingSafeUnboxModelImageResource, androidxDatabindingViewDataBindingSafeUnboxModelHasImage);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            TextViewBindingAdapter.setText(this.centerText, modelCenterPositionJavaLangString);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            TextViewBindingAdapter.setText(this.windSpeedText, modelWindSpeedJavaLangStringM);
        }
    }

    @Override
    public void setModel(@Nullable DisasterTyphoonViewModel.TropicalCycloneViewModel Model) {
        // Registers first, so property changes of the new model reach onFieldChange. null removes
        // the observer from the previous model.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 is in every view mask, so a new model rewrites all five views.
            dirtyFlags |= 0x1L;
        }
        // Announces the change under id 30, the id that setVariable accepts.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
}
