/*
 * Binds a DisasterViewCallback to a layout with a TagsView, an image, texts, a button and a
 * barrier, built on TagsBinding2. The constructor maps seven slots, creates tagListener from this
 * binding and invalidates, so the first executeBindings attaches that listener to tagsView.
 * onTagClick, the TagClickListener callback, reads the current viewModel and passes the tag's
 * index to onPageChanged. setViewModel stores the model and raises dirty bit 1, which
 * executeBindings does not test, so replacing the model changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.disaster.ui.DisasterViewCallback;
import app.tags.TagClickAdapter;
import app.util.BindingAdapters;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.views.custom.TagsView;

public class TagsBinding3 extends TagsBinding2 implements TagClickAdapter.TagClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids fill slots 2 to 6; slot 0 is the root ConstraintLayout, and slot 1, the TagsView,
     * has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; only bit 2 leads to work in
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    /**
     * Built once in the constructor and reused on every full rebind, so replacing the view model
     * needs no new listener.
     */
    public final TagsView.OnTagClickListener tagListener;

    public TagsBinding3(DataBindingComponent binding, View linearLayout) {
        this(binding, linearLayout, mapBindings(binding, linearLayout, 7,
                sIncludes, sViewsWithIds));
    }
    public TagsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the ConstraintLayout, 3 the ImageView, 1 the TagsView, 6 and 4 TextViews, 2
        // the Barrier and 5 the Button, in TagsBinding2's argument order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[3], (TagsView) bindings[1], (TextView) bindings[6], (Barrier) bindings[2], (TextView) bindings[4], (Button) bindings[5]);
        this.container.setTag(null);
        this.tagsView.setTag(null);
        setRootTag(root);
        // Created after setRootTag and before invalidateAll; executeBindings reads it, so it has
        // to exist before the first rebind.
        this.tagListener = new TagClickAdapter(this, 1);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

            // For example, after setViewModel the flags are 1 and 1 & 2 = 0, so the listener is
            // not set again; after invalidateAll they are 2 and it is.
            if ((dirtyFlags & 2L) != 0L) {
            BindingAdapters.setTagsClickListener(this.tagsView, this.tagListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        // Id 12 is the only accepted variable; the cast throws ClassCastException on another type.
        if (12 == variableId) {
            setViewModel((DisasterViewCallback) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, because the view model is not observed, so this always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }
    static {
    	sViewsWithIds.put(2131362055, 2);
    	sViewsWithIds.put(2131362052, 3);
    	sViewsWithIds.put(R.id.count, 4);
    	sViewsWithIds.put(2131362320, 5);
    	sViewsWithIds.put(R.id.detailButton, 6);
    }
	@Override
	public final void onTagClick(final int index, final TagsView.TagsParam tag) {
        // Reads the field at click time, so clicks use whichever model was set last; a null model
        // or a null tag makes the click do nothing.
        final DisasterViewCallback viewModel = this.viewModel;
		if (viewModel != null) {
			if (tag != null)  {
				tag.getIndex();
				// The page passed on is the tag's own index.
				viewModel.onPageChanged(tag.getIndex());
			}
		}
	}
    @Override
    public void setViewModel(DisasterViewCallback viewModel) {
        // There is no updateRegistration call, so the model is not observed and its own changes do
        // not mark this binding dirty.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Notifies property 12 and schedules a rebind, even though no view depends on the model.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

}
