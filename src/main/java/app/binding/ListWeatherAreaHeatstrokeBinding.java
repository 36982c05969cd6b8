/*
 * Binds a weather-area row made of a ConstraintLayout, an ImageView, a TagsView and a TextView,
 * and turns tag clicks into calls to a WeatherItemListener. The constructor maps four slots,
 * builds one TagClickAdapter with this object and id 1, and calls invalidateAll. The next
 * executeBindings registers that adapter on the TagsView through
 * BindingAdapters.setTagsClickListener. setHandler, reached directly or via setVariable with id
 * 12, stores the listener in mHandler. A tag click then goes from onTagClick to onTagClick1, which
 * calls onWebClick on the handler read at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.views.custom.TagsView;
import app.tags.TagClickAdapter;
import app.util.BindingAdapters;
import weather.WeatherItemListener;

@SuppressWarnings("unchecked")
public class ListWeatherAreaHeatstrokeBinding extends TaggedBinding implements TagClickAdapter.TagClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id: title takes slot 2 and date takes slot 3; slots 0 and 1 are the root
        // layout and the TagsView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.date, 3);
    }
    // listeners
    public final TagsView.OnTagClickListener tagClickListener;

    public ListWeatherAreaHeatstrokeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ListWeatherAreaHeatstrokeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, registered under the id title, is passed as the ImageView, and slot 3 (date) as
        // the TextView.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TagsView) bindings[1]
            , (TextView) bindings[3]
            );
        this.layout.setTag(null);
        this.tagsView.setTag(null);
        setRootTag(root);
        // listeners
        tagClickListener = new TagClickAdapter(this, 1);
        invalidateAll();
    }
    // bit 0x1: handler changed, bit 0x2: full rebind pending
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind registers the adapter; a handler change (0x1) needs no view work,
        // because onTagClick1 reads mHandler on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setTagsClickListener(this.tagsView, tagClickListener);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setHandler((WeatherItemListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private final void onTagClick1(int viewId, TagsView.TagsParam param) {
        // localize variables for thread safety
        boolean handlerJavaLangObjectNull = false;
        WeatherItemListener handler = this.mHandler;

        handlerJavaLangObjectNull = (handler) != (null);
        // The clicked tag's id and parameters are not read, so every tag leads to the same
        // onWebClick call; a null handler makes the click do nothing.
        if (handlerJavaLangObjectNull) {
            handler.onWebClick();
        }
    }
    @Override
    public void setHandler(WeatherItemListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void onTagClick(int _id, TagsView.TagsParam o) {
        onTagClick1(_id, o);
    }
}
