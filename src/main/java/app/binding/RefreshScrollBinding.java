/*
 * Binds a FrameLayout root whose six inner views are found by resource id and handed to
 * TagsBinding in that class's parameter order. There are no variables, so executeBindings only
 * clears the dirty bit that invalidateAll sets, and setVariable rejects every id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;
import jp.or.evnedor.news.views.custom.TagsTableView;

public class RefreshScrollBinding extends TagsBinding  {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        // Slots 1 to 6 follow the order of these puts; with the root in slot 0, mapBindings needs
        // 7 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tags_table, 1);
        viewsWithIds.put(R.id.scroll_view, 2);
        viewsWithIds.put(R.id.detail_text, 3);
        viewsWithIds.put(R.id.package_block, 4);
        viewsWithIds.put(R.id.image_view, 5);
        viewsWithIds.put(R.id.image_text, 6);
    }

    public final FrameLayout rootLayout;

    public RefreshScrollBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public RefreshScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are chosen by slot, not in order: slot 6 (image_text) comes first and slot 1
        // (tags_table) last, each cast to the type the superclass constructor declares.
        super(bindingComponent, root, 0
                , (TagsTableView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (NestedScrollView) bindings[2]
                , (CustomSwipeToRefresh) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Only the root's tag is cleared here; the views mapped by id are left as they are.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists, and it stays set until the scheduled rebind runs
            // executeBindings.
            this.dirtyFlags = 0x1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
