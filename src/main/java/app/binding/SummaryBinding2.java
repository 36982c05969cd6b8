/*
 * An abstract binding for the view_recommend_item layout. It exposes a guideline, title and date
 * texts, a ConstraintLayout and an image, and holds a bindable RecommendContentViewModel. A
 * concrete subclass supplies setItem, and the two static inflate methods build an instance from
 * the layout resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.RecommendContentViewModel;
import jp.or.evnedor.news.R;

public abstract class SummaryBinding2 extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final ImageView imageView;
    @Bindable
    public RecommendContentViewModel item;

    public SummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              Guideline guideline, TextView titleView, ConstraintLayout root,
                              TextView dateView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.titleView = titleView;
        this.root = root;
        this.dateView = dateView;
        this.imageView = imageView;
    }

    /**
     * Each concrete subclass decides how a new item is stored and how its views are refreshed.
     */
    public abstract void setItem(@Nullable RecommendContentViewModel Item);

    /**
     * For callers that have no custom DataBindingComponent.
     */
    public static SummaryBinding2 inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Pass the default component on to the four-argument overload.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static SummaryBinding2 inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent,
                                          @Nullable Object bindingComponent) {
        // The cast assumes the binding created for view_recommend_item is a SummaryBinding2
        // subclass. Any other binding type would throw ClassCastException.
        return (SummaryBinding2) inflateInternal(inflater, R.layout.view_recommend_item, parent, attachToParent, bindingComponent);
    }
}
