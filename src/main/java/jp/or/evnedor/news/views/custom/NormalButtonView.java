/*
 * Compound LinearLayout that inflates a button layout with an image and a text, then sets them
 * from XML attributes when attributes are given.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.binding.NormalButtonBinding;

import jp.or.evnedor.news.R;

public class NormalButtonView extends LinearLayout {
    public NormalButtonView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(final Context context, final AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // normal button layout
        binding = NormalButtonBinding.inflate(inflater, this, false);
        addView(binding.getRoot());
        // With no attributes the inflated layout keeps its own image, text and padding.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NormalButtonView);
            // Index 0 holds the image resource, index 1 the text and index 2 the padding; a
            // missing resource gives 0.
            int imageSrc = typedArray.getResourceId(0, 0);
            int imagePadding = typedArray.getDimensionPixelOffset(2, 0);
            binding.image.setImageResource(imageSrc);
            // Only the right side gets padding, which sets the gap between the image and the text.
            binding.image.setPadding(0, 0, imagePadding, 0);
            binding.text.setText(typedArray.getText(1));
            // Releases the TypedArray after the last read; it must not be used after this.
            typedArray.recycle();
        }
    }

    public NormalButtonBinding binding;
}
