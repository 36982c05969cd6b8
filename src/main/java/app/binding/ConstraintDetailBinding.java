/*
 * Abstract base for a detail layout that holds seventeen view references and two
 * FeatureArticleViewModel variables. Subclasses map the inflated views into these fields through
 * the constructor. They also implement the two setters so that each model feeds its own group of
 * views. The fields never change after construction; only the two model variables are reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.FeatureArticleViewModel;

public abstract class ConstraintDetailBinding extends ViewDataBinding {

    // views
    public final Barrier barrier;
    public final Guideline guideline;
    public final ConstraintLayout cardLayout;
    public final ConstraintLayout detailLayout;
    public final TextView titleText;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final TextView subtitleText;
    public final ConstraintLayout contentLayout;
    public final TextView valueText;
    public final ImageView iconThird;
    public final ImageView iconFourth;
    public final TextView labelText;
    public final Guideline middleGuideline;
    public final ImageView iconFifth;
    public final Guideline bottomGuideline;
    public final ImageView iconSixth;
    // variables
    public FeatureArticleViewModel mFirstModel;
    public FeatureArticleViewModel mSecondModel;

    /**
     * _localFieldCount tells the base how many observable slots to allocate, and ForecastBinding
     * passes 2, one per model. Parameters are stored in the order given, so a subclass must pass
     * each view in its matching position.
     */
    public ConstraintDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier
        , Guideline guideline
        , ConstraintLayout cardLayout
        , ConstraintLayout detailLayout
        , TextView titleText
        , ImageView iconFirst
        , ImageView iconSecond
        , TextView subtitleText
        , ConstraintLayout contentLayout
        , TextView valueText
        , ImageView iconThird
        , ImageView iconFourth
        , TextView labelText
        , Guideline middleGuideline
        , ImageView iconFifth
        , Guideline bottomGuideline
        , ImageView iconSixth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.guideline = guideline;
        this.cardLayout = cardLayout;
        this.detailLayout = detailLayout;
        this.titleText = titleText;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.labelText = labelText;
        this.middleGuideline = middleGuideline;
        this.iconFifth = iconFifth;
        this.bottomGuideline = bottomGuideline;
        this.iconSixth = iconSixth;
    }

    /**
     * Left to subclasses, which store the model and request a rebind of the views that show it;
     * setSecondModel follows the same contract.
     */
    public abstract void setFirstModel(FeatureArticleViewModel FirstModel);

    public abstract void setSecondModel(FeatureArticleViewModel SecondModel);

}
