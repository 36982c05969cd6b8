/*
 * Connects a WeatherCarouselViewModel to a layout of navigation image views, three indicator
 * images, a pager and a button. Calls to setData and property changes on the model set bits in
 * mDirtyFlags. Later, executeBindings takes and clears those bits under a lock, calls only the
 * model getters whose bits are set, and pushes the results into the matching views. Clicks on
 * imageView1 and imageView2 come back through _internalCallbackOnClick, which calls previous or
 * next on the current model. Every access to mDirtyFlags is synchronized on this binding, while
 * view updates run outside the lock.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.or.evnedor.news.R;
import app.generated.callback.OnClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import app.util.BindingAdapters;
import app.viewmodel.WeatherCarouselViewModel;

public class ViewModelBinding extends PagerBinding implements OnClickListener.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bits of pending changes. 0x1 is the whole model (setData or field id 0), 0x2 to 0x40 are
     * single properties mapped in onChangeViewModel, and 0x80 is a full invalidation. The
     * constructor's invalidateAll replaces the initial -1 with 0x80.
     */
    public long mDirtyFlags = -1L;
    /**
     * Both callbacks are built once in the constructor with source ids 2 and 1, which
     * _internalCallbackOnClick maps to next and previous.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings gathers nine views from root into an array indexed by binding position, and the
     * three-argument constructor casts them into fields. With no included layouts and no extra id
     * views, both static tables are null.
     */
    public ViewModelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        android.view.View.OnClickListener itemClickListener;
        boolean currentItemEnabled;
        android.graphics.drawable.Drawable drawable;
        boolean hasNext;
        java.lang.String title;
        int pagerItem;
        View.OnClickListener clickListener;
        android.graphics.drawable.Drawable drawable1;
        android.graphics.drawable.Drawable drawable2;
        boolean hasPrevious;

        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a change flagged while the views
        // are updating sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WeatherCarouselViewModel viewModel = data;

        // These defaults are used when the model is null or its bit is clear: listeners and title
        // null, flags false, index 0.
        itemClickListener = null;
        clickListener = null;
        title = null;

        currentItemEnabled = false;
        drawable = null;
        hasNext = false;
        drawable1 = null;
        pagerItem = 0;
        hasPrevious = false;
        drawable2 = null;

        // 0xff covers every bit that can be set, so the model is not read when nothing is pending.
        // Each inner mask combines one property bit with 0x1 and 0x80, so a new model or a full
        // invalidation refreshes every value.
        if ((dirtyFlags & 0xffL) != 0L) {
            if ((dirtyFlags & 0x89L) != 0L) {
                if (viewModel != null) {
                    hasNext = viewModel.hasNext();
                }
            }

            if ((dirtyFlags & 0x91L) != 0L) {
                if (viewModel != null) {
                    clickListener = viewModel.getItemClickListener();
                }
            }

            if ((dirtyFlags & 0xc1L) != 0L) {
                if (viewModel != null) {
                    currentItemEnabled = viewModel.isCurrentItemEnabled();
                }
            }

            // The index (bit 0x2, field id 7) decides which of three images shows shape_dot; the
            // others get shape_dot_inactive. For example, index 1 puts shape_dot on imageView5 and
            // the inactive shape on imageView4 and imageView6. An index outside 0 to 2 leaves all
            // three inactive but is still passed to the pager. With a null model the index stays
            // 0, so imageView4 is the active one.
            if ((dirtyFlags & 0x83L) != 0) {
                if (viewModel != null) {
                    pagerItem = viewModel.getIndex();
                }
                boolean indexIsOne = pagerItem == 1;
                boolean indexIsZero = pagerItem == 0;
                boolean indexIsTwo = pagerItem == 2;
                if ((dirtyFlags & 0x83L) != 0) {
                    if (indexIsOne) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x83L) != 0) {
                    if (indexIsZero) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x83L) != 0) {
                    if (indexIsTwo) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // Each drawable is resolved against the context of the view it will be set on.
                android.content.Context contextA = imageView5.getContext();
                android.content.Context contextB = imageView4.getContext();
                android.content.Context contextC = imageView6.getContext();

                if (indexIsOne) {
                    drawable = AppCompatResources.getDrawable(contextA, R.drawable.shape_dot);
                } else {
                    drawable = AppCompatResources.getDrawable(contextA, R.drawable.shape_dot_inactive);
                }
                if (indexIsZero) {
                    drawable1 = AppCompatResources.getDrawable(contextB, R.drawable.shape_dot);
                } else {
                    drawable1 = AppCompatResources.getDrawable(contextB, R.drawable.shape_dot_inactive);
                }
                if (indexIsTwo) {
                    drawable2 = AppCompatResources.getDrawable(contextC, R.drawable.shape_dot);
                } else {
                    drawable2 = AppCompatResources.getDrawable(contextC, R.drawable.shape_dot_inactive);
                }
            }

            if ((dirtyFlags & 0x85L) != 0L) {
                if (viewModel != null) {
                    hasPrevious = viewModel.hasPrevious();
                }
            }

            // imageView3's listener comes from getClickListener and depends only on bits 0x1 and
            // 0x80. It is refreshed only when the model object is replaced or everything is
            // invalidated, never by a single property notification.
            if ((dirtyFlags & 0x81L) != 0L) {
                if (viewModel != null) {
                    itemClickListener = viewModel.getClickListener();
                }
            }

            if ((dirtyFlags & 0xa1L) != 0L) {
                if (viewModel != null) {
                    title = viewModel.getTitle();
                }
            }
        }
        // The click callbacks never change, so they are attached only on a full invalidation,
        // which the constructor requests.
        if ((dirtyFlags & 0x80L) != 0) {
            imageView1.setOnClickListener(mCallback1);
            imageView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            BindingAdapters.setVisibleOrInvisible(imageView1, hasPrevious);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            BindingAdapters.setVisibleOrInvisible(imageView2, hasNext);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            imageView3.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(imageView4, drawable1);
            ImageViewBindingAdapter.setImageDrawable(imageView5, drawable);
            ImageViewBindingAdapter.setImageDrawable(imageView6, drawable2);
            BindingAdapters.setPagerItem(pager, pagerItem);
        }
        // The button takes its listener from getItemClickListener (bit 0x10), its text from
        // getTitle (bit 0x20) and its visibility flag from isCurrentItemEnabled (bit 0x40).
        if ((dirtyFlags & 0x91L) != 0) {
            button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(button, title);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdapters.setVisibleOrInvisible(button, currentItemEnabled);
        }
    }


    /**
     * Any set bit counts as pending, including the 0x80 that invalidateAll leaves before the first
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the bits rather than adding to them; 0x80 alone is enough because every branch mask
     * in executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Only variable id 33 is accepted, the same id that setData announces through
     * notifyPropertyChanged. Any other id returns false, and an object that is not a
     * WeatherCarouselViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (33 == variableId) {
            setData((WeatherCarouselViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Local field 0 is the model that setData registers; it is the only slot, matching the field
     * count of 1 given to the superclass.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((WeatherCarouselViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit belonging to the view model property that changed.
    public final boolean onChangeViewModel(WeatherCarouselViewModel ViewModel, int fieldId) {
        // For example, a change to field id 20 sets 0x8, which reruns only the hasNext read and
        // imageView2's visibility. Unknown ids return false and set no bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * updateRegistration(0, data) moves the change observer from the old model to the new one, so
     * a replaced model no longer reaches onFieldChange. Bit 0x1 then reruns every model-dependent
     * branch on the next pass.
     */
    @Override
    public void setData(@Nullable WeatherCarouselViewModel data) {
        updateRegistration(0, data);
        this.data = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * data is read at click time, so a callback acts on the model current at that moment. With no
     * model a click does nothing, and source ids other than 1 and 2 are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        switch (sourceId) {
            case 1:
                {
                    WeatherCarouselViewModel ViewModelPrevious = data;
                    boolean viewModelNotNull = false;

                    viewModelNotNull = ViewModelPrevious != null;
                    if (viewModelNotNull) {
                        ViewModelPrevious.previous();
                    }
                    break;
                }
            case 2:
                {
                    WeatherCarouselViewModel ViewModelNext = data;
                    boolean viewModelNotNull = false;
                    viewModelNotNull = ViewModelNext != null;
                    if (viewModelNotNull) {
                        ViewModelNext.next();
                    }
                    break;
                }
        }
    }

    /**
     * Casts the mapped views into the order the superclass constructor takes them. Array slots
     * follow each view's binding position in the layout, so they differ from the argument order.
     * The 1 is the number of observable local fields.
     */
    public ViewModelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.Button) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
        // Clears the tags that mapBindings used to locate these views; setRootTag then ties this
        // binding to root.
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.imageView6.setTag(null);
        this.button.setTag(null);
        this.layout.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

}
