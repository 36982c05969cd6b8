/*
 * Fills a LinearLayout row from a NewsSectionViewModel: a thumbnail, an icon, title and subtitle
 * texts, and a date/link text. Clicks on the date view go to an ActionListener. setArticle sets
 * bit 1, setViewModel sets bit 2 and invalidateAll sets bit 4. When bit 2 or bit 4 is set (mask
 * 0x6), executeBindings reads all twelve view-model values and applies text, visibility and image
 * loading. The click listener is attached only on bit 4. Bit 1 by itself causes no view work,
 * because the listener is read when the click happens. No fields are observed, so changes inside
 * the view model appear only when setViewModel is called again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.BindingAdapters;
import app.viewmodel.NewsSectionViewModel;
import jp.or.evnedor.news.views.custom.NewsDetailArticleView;

public class ArticleItemBinding extends NewsDetailBinding implements app.generated.callback.OnClickListener.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewIds = null;
    /**
     * A single listener with source id 1, created once in the constructor. Clicks are forwarded to
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public ArticleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots (root plus five children). sViewIds is null, so every view is found through
        // its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }

    public ArticleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[5], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        thumbnail.setTag(null);
        icon.setTag(null);
        title.setTag(null);
        subtitle.setTag(null);
        date.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first executeBindings (bit 4) already has a
        // listener to attach to the date view.
        mCallback1 = new app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 attaches the click listener. Because 4 & 0x6 is also nonzero, all view values
            // refresh as well.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 12 carries the click listener and id 33 the view model. Any other id is rejected with
        // false.
        if (12 == variableId) {
            setArticle((NewsDetailArticleView.ActionListener) variable);
            return true;
        }
        if (33 == variableId) {
            setViewModel((NewsSectionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setArticle(@Nullable NewsDetailArticleView.ActionListener Article) {
        // Bit 1 has no branch in executeBindings. A new listener still takes effect because
        // _internalCallbackOnClick reads this.article on each click.
        this.article = Article;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable NewsSectionViewModel ViewModel) {
        // There is no updateRegistration here, so property changes inside the view model do not
        // trigger a rebind.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelImageAboveText = false;
        int viewModelImageResId = 0;
        String viewModelLinkName = null;
        String viewModelImage = null;
        boolean viewModelVisible = false;
        boolean viewModelSubTitleOnly = false;
        int viewModelLinkResId = 0;
        boolean viewModelImageBelowText = false;
        boolean viewModelTextOnly = false;
        String viewModelSubTitle = null;
        boolean viewModelHasLink = false;
        String viewModelText = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NewsSectionViewModel ViewModel = viewModel;
        // Example: after only setViewModel the flags are 2. Since 2 & 0x6 = 2, all values are read
        // and applied, and since 2 & 0x4 = 0, the click listener is not set again.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null view model every view receives false, null or 0 from the defaults
            // declared above.
            if (ViewModel != null) {
                viewModelImageAboveText = ViewModel.isImageAboveText();
                viewModelImageResId = ViewModel.getImageResId();
                viewModelLinkName = ViewModel.getLinkName();
                viewModelImage = ViewModel.getImage();
                viewModelVisible = ViewModel.isVisible();
                viewModelSubTitleOnly = ViewModel.isSubTitleOnly();
                viewModelLinkResId = ViewModel.getLinkResId();
                viewModelImageBelowText = ViewModel.isImageBelowText();
                viewModelTextOnly = ViewModel.isTextOnly();
                viewModelSubTitle = ViewModel.getSubTitle();
                viewModelHasLink = ViewModel.hasLink();
                viewModelText = ViewModel.getText();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisibleOrGone(this.thumbnail, viewModelImageAboveText);
            // The thumbnail and the icon get the same image, link resource, image resource and
            // visible arguments. Only their visibility flags differ: imageAboveText for one,
            // imageBelowText for the other.
            BindingAdapters.loadImageWithOptions(this.thumbnail, viewModelImage, viewModelLinkResId, viewModelImageResId, viewModelVisible);
            BindingAdapters.setVisibleOrGone(this.icon, viewModelImageBelowText);
            BindingAdapters.loadImageWithOptions(this.icon, viewModelImage, viewModelLinkResId, viewModelImageResId, viewModelVisible);
            TextViewBindingAdapter.setText(this.title, viewModelSubTitle);
            BindingAdapters.setVisibleOrGone(this.title, viewModelSubTitleOnly);
            TextViewBindingAdapter.setText(this.subtitle, viewModelText);
            BindingAdapters.setVisibleOrGone(this.subtitle, viewModelTextOnly);
            TextViewBindingAdapter.setText(this.date, viewModelLinkName);
            BindingAdapters.setVisibleOrGone(this.date, viewModelHasLink);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full invalidate. Since mCallback1 is final, attaching it once is
            // enough.
            this.date.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The field is copied to a local so the null check and the call see the same listener.
        // sourceId is ignored because 1 is the only source, and with no listener a click does
        // nothing.
        NewsDetailArticleView.ActionListener ArticleCallback = this.article;
        if (ArticleCallback != null) {
            ArticleCallback.onAction();
        }
    }
}
