/*
 * Builds a news detail screen rooted at a FrameLayout by mapping twelve child view ids to slots 1
 * to 12 and handing those views to NewsDetailBindingBase. It declares no variables and no bound
 * expressions. executeBindings therefore only clears the dirty flag, and invalidateAll only sets
 * it and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;
import jp.or.evnedor.news.views.custom.NewsDetailArticleView;
import jp.or.evnedor.news.views.custom.NewsDetailRelationView;
import jp.or.evnedor.news.views.custom.PlayerView;

public class NewsDetailBinding2 extends NewsDetailBindingBase {
    /**
     * Despite its name, this is the included-layouts argument to mapBindings. It is null because
     * no layouts are included.
     */
    public static final ViewDataBinding.IncludedLayouts sViewIds = null;
    /**
     * The map from view id to binding slot that mapBindings actually uses.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;

    static {
        // The twelve ids fill slots 1 to 12, and slot 0 is the root FrameLayout.
        sViewIdMap.put(R.id.refreshLayout, 1);
        sViewIdMap.put(R.id.hero, 2);
        sViewIdMap.put(R.id.playerView, 3);
        sViewIdMap.put(R.id.container, 4);
        sViewIdMap.put(R.id.sourceView, 5);
        sViewIdMap.put(R.id.dateView, 6);
        sViewIdMap.put(R.id.summaryView, 7);
        sViewIdMap.put(R.id.articleView, 8);
        sViewIdMap.put(R.id.linkButton, 9);
        sViewIdMap.put(R.id.divider, 10);
        sViewIdMap.put(R.id.headlineView, 11);
        sViewIdMap.put(R.id.relationView, 12);
    }

    public NewsDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 plus the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sViewIds, sViewIdMap));
    }

    public NewsDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The order follows the NewsDetailBindingBase parameters. The R.id.hero view (slot 2)
        // becomes scrollView, and the R.id.linkButton view (slot 9) becomes actionButton.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (NewsDetailArticleView) bindings[8], (TextView) bindings[11], (TextView) bindings[7], (NestedScrollView) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (PlayerView) bindings[3], (NewsDetailRelationView) bindings[12], (Button) bindings[9], (View) bindings[10], (CustomSwipeToRefresh) bindings[1]);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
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
            // Bit 1 is the only flag. It keeps hasPendingBindings true until the next
            // executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // There is nothing to push to the views. Clearing the flag is all that makes
        // hasPendingBindings return false afterwards.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
