/*
 * CoordinatorLayout subclass usable from XML through the two-argument constructor; its
 * onStopNestedScroll override only forwards to the base implementation, so its behavior matches
 * the base class.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CustomCoordinatorLayout extends CoordinatorLayout {
    public CustomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStopNestedScroll(View child, int type) {
        super.onStopNestedScroll(child, type);
    }
}
