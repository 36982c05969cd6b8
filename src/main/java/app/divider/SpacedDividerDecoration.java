/*
 * Only pins OptionalLastDividerDecoration's drawLast to false; all measuring and drawing is
 * inherited from it.
 */
package app.divider;

import android.content.Context;

/**
 * A divider drawable between the rows of a vertical list, none after the last row.
 */
public class SpacedDividerDecoration extends OptionalLastDividerDecoration {
    public SpacedDividerDecoration(Context context, int dividerRes) {
        super(context, dividerRes, false);
    }
}
