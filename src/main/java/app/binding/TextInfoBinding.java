package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.DisasterEvacuationViewModel;

/**
 * Binding for five text lines of an evacuation entry.
 */
public abstract class TextInfoBinding extends ViewDataBinding {
    public DisasterEvacuationViewModel.EvacuationViewModel handler;
    public final TextView textFive;
    public final TextView textFour;
    public final TextView textOne;
    public final TextView textThree;
    public final TextView textTwo;

    public abstract void setHandler(DisasterEvacuationViewModel.EvacuationViewModel handler);

    /**
     * infoOne is the local field count; infoTwo to infoSix fill textOne to textFive in order.
     */
    public TextInfoBinding(Object _bindingComponent, View _root, int infoOne, TextView infoTwo, TextView infoThree, TextView infoFour, TextView infoFive,
                           TextView infoSix) {

        super(_bindingComponent, _root, infoOne);
        this.textOne = infoTwo;
        this.textTwo = infoThree;
        this.textThree = infoFour;
        this.textFour = infoFive;
        this.textFive = infoSix;
    }
}
