/*
 * heightAt picks one bottom gap per row. getItemOffsets reserves that gap and onDraw paints it, so
 * the drawn band always fills exactly the reserved space. Both heights are fixed from the screen
 * density at construction. The paint colors come from two color resources.
 */
package app.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import jp.or.evnedor.news.R;

/**
 * Draws below each row of a list the divider its adapter asks for: a thin line (normal) or a
 * thicker band before a new section. Rows of an adapter that is no DividerAdapter get none.
 */
public class DualDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Implemented by adapters that say which rows get which divider.
     */
    public interface DividerAdapter {
        boolean isNormalDividerAt(int position);

        boolean isSectionDividerAt(int position);
    }

    private final Paint normalPaint = new Paint();
    private final Paint sectionPaint = new Paint();
    private final int normalHeight;
    private final int sectionHeight;

    public DualDividerDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // One dp in pixels. Example: density 2.625 rounds to 3 px. Math.max keeps the line at
        // least 1 px even where rounding would give 0, such as at density 0.4.
        normalHeight = Math.max(1, Math.round(density));
        // Eight dp in pixels; for example, density 3.0 gives 24 px.
        sectionHeight = Math.round(8 * density);
        normalPaint.setColor(ContextCompat.getColor(context, R.color.divider_normal));
        sectionPaint.setColor(ContextCompat.getColor(context, R.color.divider_section));
    }

    private int heightAt(RecyclerView parent, int position) {
        // Gives 0 when the adapter is not a DividerAdapter or the child has no adapter position,
        // so such rows get neither gap nor drawing.
        if (!(parent.getAdapter() instanceof DividerAdapter) || position == RecyclerView.NO_POSITION) {
            return 0;
        }
        DividerAdapter adapter = (DividerAdapter) parent.getAdapter();
        // Checked first, so a section divider wins when the adapter answers true to both
        // questions.
        if (adapter.isSectionDividerAt(position)) {
            return sectionHeight;
        }
        return adapter.isNormalDividerAt(position) ? normalHeight : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, heightAt(parent, parent.getChildAdapterPosition(view)));
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int height = heightAt(parent, parent.getChildAdapterPosition(child));
            if (height > 0) {
                // The band spans the list's width inside its horizontal padding, running from the
                // child's bottom down by height. The paint is chosen by comparing height with
                // sectionHeight.
                canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + height, height == sectionHeight ? sectionPaint : normalPaint);
            }
        }
    }
}
