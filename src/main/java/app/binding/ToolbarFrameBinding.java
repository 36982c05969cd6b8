/*
 * An abstract binding that keeps a toolbar and two frame layouts of one layout;
 * FrameToolbarBinding fills it from its mapped slots.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarFrameBinding extends ViewDataBinding {
    public final FrameLayout bottomFrame;

    public final FrameLayout frameContainer;

    public final Toolbar toolbar;

    /**
     * The argument order is bottomFrame, toolbar, frameContainer, which FrameToolbarBinding
     * follows with slots 2, 1 and 3.
     */
    public ToolbarFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bottomFrame, Toolbar toolbar, FrameLayout frameContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomFrame = bottomFrame;
        this.toolbar = toolbar;
        this.frameContainer = frameContainer;
        
    }
}
