/*
 * An abstract binding that holds a guideline, four image views and two text views of one layout.
 * It also holds the NewsItemViewModel item, which a subclass binds through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.NewsItemViewModel;

public abstract class GuidelineImagesBinding extends ViewDataBinding {
    public final Guideline guideline;

    public final ImageView image1;

    public final ImageView image2;

    public final ImageView image3;

    public final ImageView image4;

    public final TextView text1;

    public final TextView text2;

    public NewsItemViewModel item;

    /**
     * The arguments are interleaved as guideline, image1, text1, image2, image3, text2, image4,
     * not in field order. Swapping views of the same type compiles without error.
     */
    public GuidelineImagesBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, ImageView image1, TextView text1, ImageView image2, ImageView image3, TextView text2, ImageView image4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.image1 = image1;
        this.text1 = text1;
        this.image2 = image2;
        this.image3 = image3;
        this.text2 = text2;
        this.image4 = image4;
        
    }
    
    public abstract void setItem(NewsItemViewModel item);
}
