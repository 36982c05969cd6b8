/*
 * Abstract binding for an evacuation info layout with five TextViews and an EvacuationViewModel
 * handler, which a subclass sets through setHandler.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.DisasterEvacuationViewModel;

public abstract class TextInfoBinding extends ViewDataBinding {
    public DisasterEvacuationViewModel.EvacuationViewModel handler;
    public final TextView sourceText;
    public final TextView personText;
    public final TextView areaText;
    public final TextView individualReasonText;
    public final TextView familyText;

    public abstract void setHandler(DisasterEvacuationViewModel.EvacuationViewModel handler);

    /**
     * The text views are stored by position as areaText, familyText, individualReasonText,
     * personText, then sourceText; the int is the local field count.
     */
    public TextInfoBinding(Object _bindingComponent, View _root, int infoOne, TextView infoTwo, TextView infoThree, TextView infoFour, TextView infoFive,
                           TextView infoSix) {

        super(_bindingComponent, _root, infoOne);
        this.areaText = infoTwo;
        this.familyText = infoThree;
        this.individualReasonText = infoFour;
        this.personText = infoFive;
        this.sourceText = infoSix;
    }
}
