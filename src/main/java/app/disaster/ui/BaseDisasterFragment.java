/*
 * Base page for one disaster category that keeps the page position, the category and the scroll
 * and list views of the page layout. Subclasses call bindViews from onCreateView and clearViews
 * from onDestroyView. Between those two calls viewCreated is true and the view fields are set, and
 * the subclass bind methods check isViewCreated before touching any view. When the category asks
 * for a scroll reset, bindViews waits for each found view's next layout pass. resetScroll then
 * moves both views to the top and clears the category's flag.
 */
package app.disaster.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.DisasterCategory;

public class BaseDisasterFragment extends Fragment {
    /**
     * These Bundle keys are shared by the subclass newInstance factories and their onCreate
     * methods, so a value must be read back under the same key and with the same type it was
     * stored with.
     */
    protected static final String PAGE_POSITION = "PagePosition";
    protected static final String CATEGORY = "DisasterCategory";
    protected static final String CAUTION_DATA = "CautionData";
    protected static final String TORNADO_DATA = "TornadoData";
    protected static final String CURRENT_AREA_DATA = "DisasterCurrentAreaData";
    public int position;
    public DisasterCategory category;
    public boolean viewCreated = false;
    public NestedScrollView scrollView;
    public RecyclerView recyclerView;

    public BaseDisasterFragment() {
    }

    public DisasterCategory getCategory() {
        return category;
    }

    /**
     * With a state bundle, the result comes only from that bundle, so a bundle without this key
     * gives null rather than the field's value.
     */
    public DisasterCategory readCategory(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return (DisasterCategory) savedInstanceState.getSerializable(CATEGORY);
        }
        return category;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Unlike readCategory, this falls back to the field when the key is absent. For example, a
     * bundle without "PagePosition" and a field value of 3 gives 3.
     */
    public int readPosition(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return savedInstanceState.getInt(PAGE_POSITION, position);
        } else {
            return position;
        }
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    /**
     * Does nothing when there is no category. Otherwise it resets every view that is present and
     * clears the category's flag, so later bindViews calls do not schedule another reset.
     */
    public void resetScroll() {
        if (category != null) {
            if (scrollView != null) {
                // スクロールビューにタッチダウンイベントを送る。
                MotionEvent motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0);
                scrollView.dispatchTouchEvent(motionEvent);

                // 縦スクロール位置を先頭に戻す。
                scrollView.post(this::resetHorizontalScroll);
            }
            // Jumps straight to item 0 with no animation.
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
            // The flag is cleared even when neither view exists.
            category.setResetScrollPosition(false);
        }
    }

    /**
     * Keeps the current horizontal offset and sets the vertical offset to 0, for example from (40,
     * 900) to (40, 0). It runs as a posted task after the touch event, and it returns if
     * clearViews ran before the task did.
     */
    private void resetHorizontalScroll() {
        if (scrollView == null) {
            return;
        }
        int x = scrollView.getScrollX();
        scrollView.scrollTo(x, 0);
    }

    /**
     * A layout may lack either view. findViewById then gives null and that view's reset listener
     * is not added.
     */
    public void bindViews(View view) {
        viewCreated = true;
        scrollView = view.findViewById(R.id.item_disaster_scrollview);
        recyclerView = view.findViewById(R.id.check_list);
        // スクロール位置のリセットが必要なカテゴリでは、レイアウト完了後にリセットする。
        if (category != null && category.isResetScrollPosition()) {
            if (scrollView != null) {
                // The listener removes itself on its first call so that it fires once. resetScroll
                // does not check the flag, so when both views exist each listener's call resets
                // both of them.
                scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // After clearViews the field is null, and the listener neither resets nor
                        // removes itself.
                        if (scrollView != null) {
                            scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            resetScroll();
                        }
                    }
                });
            }
            if (recyclerView != null) {
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (recyclerView != null) {
                            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            resetScroll();
                        }
                    }
                });
            }
        }
    }

    /**
     * After this call isViewCreated is false, so subclass bind methods return early instead of
     * touching views that are gone.
     */
    public void clearViews() {
        viewCreated = false;
        scrollView = null;
        recyclerView = null;
    }

}
