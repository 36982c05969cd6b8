/*
 * ViewPager whose paging can be switched off with a flag, and which treats an
 * IllegalArgumentException from the base touch handling as an unhandled event.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean ignoreScrollHorizontally = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When the flag is set, the pager neither intercepts nor handles touches, so it cannot
        // swipe and touches go to children or parents.
        if (ignoreScrollHorizontally) {
            return false;
        }
        //Sometimes, an Exception is thrown here.
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            //Do nothing
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (ignoreScrollHorizontally) {
            return false;
        }
        try {
            // Same guard as for interception: a thrown IllegalArgumentException returns false,
            // reporting the event as not consumed.
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * 横スクロールを無視するか否かセットする。
     *
     * @param ignore <code>true</code>なら横スクロールは無視する。
     */
    public void setIgnoreScrollHorizontally(boolean ignore) {
        ignoreScrollHorizontally = ignore;
    }
}
