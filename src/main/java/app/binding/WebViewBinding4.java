/*
 * Maps a RelativeLayout screen into the fields of its superclass, binding no data; the screen
 * holds a toolbar, a pull-to-refresh layout, a web view, two image views and a frame layout. The
 * constructor gets seven slots from mapBindings, six by id and the root by tag. It keeps the root
 * in its own field, clears the root's tag and requests one pass. executeBindings only clears
 * dirtyFlags, and setVariable and onFieldChange accept nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;
import jp.or.evnedor.news.views.custom.CustomWebView;

public class WebViewBinding4 extends DownpoursFragment  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Ids fill slots 1 to 6. The id that ListScreenBinding looks up for its toolbar fills slot
        // 1 here, and that slot is passed on as a Toolbar.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362815, 1);
        viewsWithIds.put(2131362696, 2);
        viewsWithIds.put(2131362928, 3);
        viewsWithIds.put(2131361951, 4);
        viewsWithIds.put(2131361950, 5);
        viewsWithIds.put(2131362884, 6);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout root;

    public WebViewBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six id lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    public WebViewBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order. Slots 5 and 4 come
        // first, and the web view from slot 3 comes last but one.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (CustomSwipeToRefresh) bindings[2]
            , (Toolbar) bindings[1]
            , (FrameLayout) bindings[6]
            , (CustomWebView) bindings[3]
            );
        // Kept in its own field because the super call receives only the six inner views.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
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
            // Bit 0x1 keeps hasPendingBindings true until executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the flags is the whole pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
