/*
 * Pull-to-refresh layout that stops claiming gestures that move sideways, and can stop claiming
 * any gesture at all, so horizontally scrolling children keep their touches. On its first measure
 * it restarts a refresh animation that is already in progress.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeToRefreshのカスタムView
 */
public class CustomSwipeToRefresh extends SwipeRefreshLayout {
    /**
     * Scaled touch slop in pixels: the horizontal drift allowed before a move stops being
     * intercepted.
     */
    public int touchSlop;
    public float downX;
    public boolean touchEventIgnore;
    public boolean measured = false;

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(touchEventIgnore) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = MotionEvent.obtain(event).getX();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Only X is compared. With a slop of 24, a down at x=100 and a move to x=130 differ by
            // 30, so the move is left to the child; at x=120 the base class decides.
            if (Math.abs(event.getX() - downX) > touchSlop) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!measured) {
            measured = true;
            // 初回のonMeasureで、更新中ならスワイプ更新のアニメーションを停止して再開する。
            new StringBuilder().append("CustomSwipeToRefresh#onMeasure = ").append(isRefreshing());
            if (isRefreshing()) {
                setRefreshing(false);
                setRefreshing(true);
            }
        }
    }

    public void setTouchEventIgnore(boolean ignore) {
        touchEventIgnore = ignore;
    }
}
