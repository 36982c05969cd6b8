/*
 * Abstract holder for three TextViews plus a WeekdayInfo variable, mModel. How setModel stores the
 * value and fills the text views is left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.WeekdayInfo;

public abstract class ThreeTextModelBinding extends ViewDataBinding {

    // views
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    // variables
    public WeekdayInfo mModel;

    public ThreeTextModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , TextView secondText
        , TextView thirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * mModel stays null until a subclass implementation of this setter assigns it.
     */
    public abstract void setModel(WeekdayInfo Model);

}
