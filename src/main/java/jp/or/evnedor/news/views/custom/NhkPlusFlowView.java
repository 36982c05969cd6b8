/*
 * A LinearLayout whose children come from inflating a fixed layout resource into itself during
 * construction.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import jp.or.evnedor.news.R;

public class NhkPlusFlowView extends LinearLayout {

    public NhkPlusFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Each call attaches another copy of the layout's children to this view.
     */
    public final void init(Context context) {
        inflate(context, R.layout.view_nhk_plus_flow, this);
    }
}
