/*
 * Binds a FrameLayout container that includes the view_tutorial layout as a nested PagerBinding,
 * and drives that child's bindings from this one. The static table tells mapBindings to place the
 * included binding in slot 1, under the root in slot 0. The child is observed as local field 0, so
 * a whole-object change reaches onFieldChange and sets bit 0x1. invalidateAll, hasPendingBindings
 * and executeBindings each pass through to the child as well.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.R;

@SuppressWarnings("unchecked")
public class FragmentTutorialBinding extends ContainerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Include entry for root slot 0: layout name view_tutorial, binding slot 1, resource
        // R.layout.view_tutorial.
        sIncludes.setIncludes(
                0,
                new String[]{"view_tutorial"},
                new int[]{1},
                new int[]{R.layout.view_tutorial});
        sViewsWithIds = null;
    }

    public FragmentTutorialBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentTutorialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            , (PagerBinding) bindings[1]
            );
        this.container.setTag(null);
        // Registers the child as contained by this binding, so its rebinds run through this one.
        setContainedBinding(this.tutorial);
        setRootTag(root);
        invalidateAll();
    }
    // bit 0x1: included tutorial binding changed, bit 0x2: full rebind pending
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding sets no views itself; its pass only runs the child's pending bindings.
        ViewDataBinding.executeBindingsOn(tutorial);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (tutorial.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        tutorial.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTutorialChanged((PagerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onTutorialChanged(PagerBinding TutorialObj, int fieldId) {
        // field id 0 stands for a change of the whole object
        switch (fieldId) {
            // Field id 0 marks the child dirty and returns true; any other field id is reported as
            // not handled.
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

}
