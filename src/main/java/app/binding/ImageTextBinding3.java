/*
 * A concrete ArticleCardBinding for a linear layout holding an image and two text views, with no
 * variables or bound expressions. The constructor maps four views into the parent's fields. It
 * then schedules one pass of executeBindings, which only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextBinding3 extends ArticleCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts three view ids into slots 1 to 3; the root layout occupies slot 0 and needs no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public ImageTextBinding3(DataBindingComponent binding, View linearLayout) {
        this(binding, linearLayout, mapBindings(binding, linearLayout, 4,
                sIncludes, sViewsWithIds));
    }
    public ImageTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slot 0 to LinearLayout, slots 2 and 3 to TextView and slot 1 to ImageView, in the
        // order ArticleCardBinding's constructor takes them. If an id points at another view type,
        // this line throws ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[1]);
        this.container.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only dirty bit used, and no setter sets it again.
            this.mDirtyFlags = 1;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call reports false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no field change can arrive and false is returned.
        switch (localFieldId) {
        }
        return false;
    }
    static {
    	sViewsWithIds.put(2131362796, 1);
    	sViewsWithIds.put(2131362793, 2);
    	sViewsWithIds.put(2131362795, 3);
    }

}
