/*
 * Concrete data binding for a tags layout with a FrameLayout root, a refresh layout, three text
 * views and a TagsTableView. The short constructor maps the inflated tree into a six-slot array by
 * id; the long one casts those slots into the base class's parameters. Dirty flags track whether a
 * pass is pending. Because the binding has no variables or observed fields, executeBindings only
 * resets the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;
import jp.or.evnedor.news.views.custom.TagsTableView;

/**
 * Binding whose views, including the refresh layout and table, are only held; nothing is bound
 * from data.
 */
public class TagsBinding4 extends TagsBaseBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are found by id; slot 0 is the tagged root container.
        viewsWithIds.put(2131362696, 1);
        viewsWithIds.put(2131362358, 2);
        viewsWithIds.put(2131362359, 3);
        viewsWithIds.put(2131362357, 4);
        viewsWithIds.put(2131362360, 5);
    }

    public TagsBinding4(DataBindingComponent bindingComponent, View root) {
        // Size 6 covers the root in slot 0 and slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public TagsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match TagsBaseBinding's parameters. Slots 2 to 4 are text views,
        // slot 5 is the table, slot 0 is the root and slot 1 is the refresh layout. The local
        // field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TagsTableView) bindings[5]
            , (FrameLayout) bindings[0]
            , (CustomSwipeToRefresh) bindings[1]
            );
        // Clearing the root tag lets the layout be bound again.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag, 0x1, keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // The binding has no variables, so every id is refused with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here, so the pass just clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
