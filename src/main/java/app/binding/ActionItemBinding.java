/*
 * Abstract base for an action row binding. It keeps final references to a button, a barrier, an
 * icon, a label, a container and a spacer, all supplied by a subclass constructor. It also holds a
 * mutable listener slot that subclasses fill through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import weather.WeatherItemListener;

public abstract class ActionItemBinding extends ViewDataBinding {

    public final Button actionButton;
    public final Barrier barrier;
    public final ImageView icon;
    public final TextView label;
    /**
     * Not final, unlike the view references, so the listener can be replaced after construction by
     * a setViewModel implementation.
     */
    public WeatherItemListener viewModel;

    public final ConstraintLayout container;
    public final Space spacer;

    /**
     * Callers pass the views in the order barrier, spacer, icon, button, container, label. This is
     * not the order the fields are declared in.
     */
    public ActionItemBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier, Space spacer, ImageView icon, Button button, ConstraintLayout container, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.spacer = spacer;
        this.icon = icon;
        this.actionButton = button;
        this.container = container;
        this.label = label;
    }

    public abstract void setViewModel(WeatherItemListener WeatherItemListener);
}
