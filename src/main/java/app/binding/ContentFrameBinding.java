/*
 * Holds a FrameLayout and a nested PagerBinding for a layout with no bound variables; the
 * constructor only keeps the two references.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContentFrameBinding extends ViewDataBinding {
    public final PagerBinding contentPagerInclude;
    public final FrameLayout contentLayout;

    public ContentFrameBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout contentLayout, PagerBinding contentPagerInclude) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.contentPagerInclude = contentPagerInclude;
    }
}
