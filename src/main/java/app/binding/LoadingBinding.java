/*
 * An abstract base for a loading layout that keeps its RelativeLayout container, ProgressBar and
 * message TextView exactly as the subclass constructor passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageView;

    public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             RelativeLayout container, ProgressBar progressBar, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.messageView = messageView;
    }
}
