package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.f_2;

import jp.or.evnedor.news.R$styleable;

import r7.d7_2;

public class NormalButtonView extends LinearLayout {
    public NormalButtonView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Inflates the layout with attachToRoot false and then adds the root view, so the binding's
     * root becomes this view's only child.
     */
    public final void init(final Context context, final AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // normal button layout
        binding = (d7_2) f_2.h(inflater, 2131558589, this, false);
        addView(binding.x());
        // Without attributes the image and label keep the layout's defaults.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R$styleable.NormalButtonView);
            // Style attribute indexes follow the declared styleable order: 0 image, 1 text, 2
            // image padding.
            int imageSrc = typedArray.getResourceId(0, 0);
            int imagePadding = typedArray.getDimensionPixelOffset(2, 0);
            binding.G.setImageResource(imageSrc);
            // Padding goes only on the right, separating the image from the label.
            binding.G.setPadding(0, 0, imagePadding, 0);
            binding.F.setText(typedArray.getText(1));
            // The TypedArray must be recycled after the last read and must not be used afterwards.
            typedArray.recycle();
        }
    }

    public d7_2 binding;
}
