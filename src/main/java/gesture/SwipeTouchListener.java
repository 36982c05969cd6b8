/*
 * Detects a rightward fling that starts near the left edge and reports it through the abstract
 * onSwipe. Touch events go to a GestureDetector whose nested listener checks each fling against
 * thresholds scaled from the content width.
 */
package gesture;

import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.util.ScreenMetrics;

/**
 * 「右向きスワイプ」を検出するイベントリスナークラス
 *
 */
public abstract class SwipeTouchListener implements View.OnTouchListener  {
    public GestureDetector gestureDetector;

    public SwipeTouchListener(Context context) {

        int screenWidth = 0;
        // Other contexts keep a width of 0, so both thresholds fall back to 100.
        if (context instanceof Activity) {
            screenWidth = ScreenMetrics.Companion.getContentWidth((Activity) context);
        }
        gestureDetector = new GestureDetector(context, new SwipeGestureListener(screenWidth));
    }

    public GestureDetector getGestureDetector() {
        return gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public abstract void onSwipe();

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        public final float minFlingDistance;
        public final float edgeThreshold;

        public SwipeGestureListener(int screenWidth) {
            // With a width of 1080, a fling must exceed 324 pixels and start within 108 pixels of
            // the left edge.
            minFlingDistance = Math.max(100, 0.3f * screenWidth);
            edgeThreshold = Math.max(100, 0.1f * screenWidth);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event keeps the detector tracking the gesture so onFling is
            // delivered.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                // ダウンの位置とアップ位置から距離を計算
                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();

                // The fling must be mostly horizontal, long, faster than 100, rightward and start
                // at the edge.
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > minFlingDistance
                        && Math.abs(velocityX) > 100 && distanceX > 0 && e1.getX() <= edgeThreshold) {
                    SwipeTouchListener.this.onSwipe();
                }
                // Flings count as consumed even when no swipe fires.
                result = true;
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            return result;
        }
    }
}
