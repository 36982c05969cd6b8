/*
 * Connects a player screen layout to its parent binding. mapBindings fills nine slots, and slot 0
 * is the NestedScrollView root that the parent exposes as playerScroll. There are no variables or
 * observed fields. The bind cycle is only a dirty flag that invalidateAll sets to 1 and
 * executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.PlayerView;

public class PlayerScreenBinding extends PlayerPanelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Eight id entries fill slots 1 to 8. Slot 0, the scroll root, has no entry.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 keeps the binding pending from construction until the first pass.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362296, 1);
        sViewsWithIds.put(2131362924, 2);
        sViewsWithIds.put(2131362920, 3);
        sViewsWithIds.put(2131362525, 4);
        sViewsWithIds.put(2131362523, 5);
        sViewsWithIds.put(2131362381, 6);
        sViewsWithIds.put(2131362524, 7);
        sViewsWithIds.put(2131362522, 8);
    }

    public PlayerScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public PlayerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order. Slot 1 is the Group, slot 6 the PlayerView, slots 8, 5, 7
        // and 4 are plain Views, and slots 3 and 2 are the TextViews.
        super(bindingComponent, root, 0, (Group) bindings[1], (PlayerView) bindings[6], (NestedScrollView) bindings[0], (View) bindings[8], (View) bindings[5], (View) bindings[7], (View) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        // The root slot is stored only in the parent field, so its tag is cleared through
        // playerScroll.
        this.playerScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
