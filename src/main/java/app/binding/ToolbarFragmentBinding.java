/*
 * Holds a Toolbar and a FragmentContainerView for a layout with no bound variables; the
 * constructor takes the toolbar first and the container second and only keeps the references.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ToolbarFragmentBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;
    public final Toolbar toolbar;

    public ToolbarFragmentBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.fragmentContainer = fragmentContainer;
    }
}
