/*
 * isDivided decides whether a row gets a divider. That one answer sets the drawable's intrinsic
 * height as the row's bottom offset and also decides whether it is drawn there. The last row is
 * found through the RecyclerView state's item count. Rows without an adapter position get neither
 * gap nor divider, and neither does any row when the drawable is missing.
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
 * Draws the given divider drawable under each row of a list but the last one.
 */
public class HolderAwareDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public HolderAwareDividerDecoration(Context context, int drawableRes) {
        // ContextCompat may return null here; isDivided checks for that, so the decoration then
        // does nothing.
        divider = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isDivided(view, parent, state)) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isDivided(child, parent, state)) {
                // Starts below the child's bottom margin, which is where RecyclerView places the
                // inset reserved by getItemOffsets.
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + divider.getIntrinsicHeight());
                divider.draw(canvas);
            }
        }
    }

    private boolean isDivided(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Example: with 5 items, positions 0 to 3 get a divider and position 4 does not; with 1
        // item, no row gets one.
        return divider != null && position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1;
    }
}
