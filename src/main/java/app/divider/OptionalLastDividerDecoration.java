/*
 * hasDivider decides for each row. The same answer sets the bottom offset in getItemOffsets and
 * the drawing in onDraw, so reserved space and drawing always agree. The row count comes from the
 * adapter, not from the layout state. The horizontal bounds, inside the list's padding, are
 * computed once per onDraw pass.
 */
package app.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider drawable under each row of a vertical list. The last row gets one only when
 * drawLast is set.
 */
public class OptionalLastDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final boolean drawLast;

    /**
     * Defaults to no divider after the last row.
     */
    public OptionalLastDividerDecoration(Context context, int dividerRes) {
        this(context, dividerRes, false);
    }

    public OptionalLastDividerDecoration(Context context, int dividerRes, boolean drawLast) {
        this.divider = ContextCompat.getDrawable(context, dividerRes);
        this.drawLast = drawLast;
    }

    /**
     * Example: with 4 items and drawLast false, positions 0 to 2 get a divider. With drawLast
     * true, all four do. A row with NO_POSITION never does.
     */
    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION
                && (drawLast || position < parent.getAdapter().getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Rows without a divider get an explicit zero bottom offset.
        outRect.set(0, 0, 0, hasDivider(view, parent) ? divider.getIntrinsicHeight() : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                // The divider starts below the bottom margin, where the offset reserved in
                // getItemOffsets begins.
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
                divider.draw(canvas);
            }
        }
    }
}
