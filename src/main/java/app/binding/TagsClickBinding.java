/*
 * Binds a tag list to a DisasterViewCallback. A tag click listener is built once in the
 * constructor and installed on tagsView during the full-refresh pass. On a click, onTagClick reads
 * data at that moment and calls onRefreshEnd on it when it is not null. setData only stores the
 * callback and sets bit 0x1, which executeBindings does not test, so the listener is never
 * reinstalled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.disaster.ui.DisasterViewCallback;
import app.util.BindingAdapters;
import app.tags.TagClickAdapter;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.views.custom.TagsView;

public class TagsClickBinding extends TagsBinding5 implements TagClickAdapter.TagClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image view is found by id. The root layout and tagsView take slots 0 and 1
        // through their layout tags.
        sViewsWithIds.put(R.id.image_view, 2);
    }
    /**
     * Created once from this binding and callback id 1, and kept for the binding's lifetime.
     */
    public final TagsView.OnTagClickListener tagClickListener;

    public long mDirtyFlags = -1L;

    public TagsClickBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout, tagsView and the image view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TagsClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.or.evnedor.news.views.custom.TagsView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.layout.setTag(null);
        this.tagsView.setTag(null);
        setRootTag(root);
        // listeners
        tagClickListener = new TagClickAdapter(this, 1);
        // Comes after the listener is assigned, so the pass it schedules never installs a null
        // listener.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Tests only the full-refresh bit 0x2. The listener reads data on each click, so a new
        // callback does not require reinstalling it.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setTagsClickListener(this.tagsView, this.tagClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 matches the only test in executeBindings, so the first pass installs the
            // listener.
            mDirtyFlags = 0x2L;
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
        // Accepts only variable id 12 and casts the argument without a check.
        if (12 == variableId) {
            setData((DisasterViewCallback) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setData(DisasterViewCallback data) {
        // Stored without updateRegistration, so the callback itself is never observed for changes.
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable id 12 changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void onTagClick(int callbackArg_0, TagsView.TagsParam callbackArg_1) {
        // localize variables for thread safety
        DisasterViewCallback data = this.data;
        boolean dataJavaLangObjectNull = false;

        // A click that arrives before setData, or after data is set to null, does nothing. The
        // position and tag arguments are not used.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            data.onRefreshEnd();
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
