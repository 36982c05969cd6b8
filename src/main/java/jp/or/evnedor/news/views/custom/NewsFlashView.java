/*
 * Draws a ticker of icon-plus-text items that scrolls left, and also serves as a height-adjustable
 * area driven through the ExpandableAreaView methods. startMarquee stores the item list and starts
 * a MarqueeThread, which moves marqueeX left each frame, posts redraws and advances currentIndex
 * once the current item has scrolled out. onDraw paints items from currentIndex onward while they
 * fit. The item list and the thread reference are guarded by lock, and the thread and the UI
 * thread share the position fields. Height is tracked as openedHeight, taken at the first measure,
 * and currentHeight, applied through layout params.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import jp.or.evnedor.news.R;
import app.views.ExpandableAreaView;

public class NewsFlashView extends View implements ExpandableAreaView {
    public static final String TAG = "NewsFlashView";
    /**
     * Gap in pixels. It is used as the starting marqueeX and added between drawn items.
     */
    public final int spacing = getResources().getDimensionPixelSize(2131165994);
    /**
     * Guards items and marqueeThread between the UI thread and the marquee thread.
     */
    public final Object lock = new Object();

    public interface OnStateChangeListener {
        void onStateChanged(NewsFlashView onDisasterBar, boolean isVisible);
    }

    public static class MarqueeItem {
        public final int iconType;
        public final String text;
        public MarqueeItem(int iconType, String text) {
            this.iconType = iconType;
            this.text = text;
        }
    }

    public List<MarqueeItem> items;
    public int currentIndex = 0;
    public float marqueeX;
    public Paint textPaint;
    public Paint bitmapPaint;
    public Paint.FontMetrics fontMetrics;
    /**
     * Milliseconds the marquee thread sleeps between animation steps.
     */
    public int frameDelay = 16; // 60fps
    /**
     * Set in measureHeight so that the text line sits centred vertically in the measured height.
     */
    public int verticalOffset = 0;
    /**
     * The font's top metric truncated to an int. It is negative, so -ascent is the height above
     * the baseline.
     */
    public int ascent;
    public int iconMargin = 0;

    public int textMoveSpeed;
    /**
     * Counts item exits. The thread ends when this reaches repeatLimit, unless repeatLimit is -1.
     */
    public int scrolledDistance;
    public int repeatLimit;

    public MarqueeThread marqueeThread = null;

    public Bitmap firstIcon;
    public Bitmap secondIcon;
    public float firstIconWidth = 0;
    public float secondIconWidth = 0;

    /**
     * True only while hideTemporarily has forced the view to GONE. restoreVisibility and
     * setVisibility check it to undo that hide.
     */
    public boolean hiddenTemporarily = false;
    /**
     * Captured on a measure pass while it is still 0 and treated as the fully open height. While
     * it is 0, onDraw draws nothing and canExpand returns false.
     */
    public int openedHeight = 0;
    public int currentHeight = 0;

    public OnStateChangeListener stateChangeListener;

    /**
     * A height requested by setCurrentHeight before the view is measured. onMeasure applies and
     * clears it, and setVisibility(GONE) drops it.
     */
    public Integer pendingHeight;

    /**
     * Decodes and caches an icon on first use, scaled so its height equals the text line height
     * (bottom - top of the font metrics). For example, a 48 px bitmap with a 24 px line gives a
     * scale of 0.5. Type 1 selects the first icon and every other value selects the second.
     */
    public final Bitmap getIconBitmap(int type) {
        if (type == 1) {
            if (firstIcon == null) {
                Paint.FontMetrics fontMetricsTmp = textPaint.getFontMetrics();
                Bitmap tmpBitmap = BitmapFactory.decodeResource(getResources(), 2131231106);
                int tmpBitmapWidth = tmpBitmap.getWidth();
                int tmpBitmapHeight = tmpBitmap.getHeight();
                float scaleRate = (-fontMetricsTmp.top + fontMetricsTmp.bottom) / tmpBitmapHeight;
                Matrix matrix = new Matrix();
                matrix.postScale(scaleRate, scaleRate);
                firstIcon = Bitmap.createBitmap(tmpBitmap, 0, 0, tmpBitmapWidth, tmpBitmapHeight, matrix, true);
            }
            return firstIcon;
        }

        if (secondIcon == null) {
            Paint.FontMetrics fontMetricsTmp = textPaint.getFontMetrics();
            Bitmap tmpBitmap = BitmapFactory.decodeResource(getResources(), 2131231103);
            int tmpBitmapWidth = tmpBitmap.getWidth();
            int tmpBitmapHeight = tmpBitmap.getHeight();
            float scaleRate = (-fontMetricsTmp.top + fontMetricsTmp.bottom) / tmpBitmapHeight;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleRate, scaleRate);
            secondIcon = Bitmap.createBitmap(tmpBitmap, 0, 0, tmpBitmapWidth, tmpBitmapHeight, matrix, true);
        }
        return secondIcon;
    }

    /**
     * Returns 0 for an index outside the list or for an icon type other than 1 or 2. Otherwise it
     * returns the cached scaled icon width, computing it on first use. Only the list read happens
     * under lock, and the bitmap work runs outside it.
     */
    public final float getItemIconWidth(int index) {
        int marqueeIconType = 0;
        synchronized (lock) {
            if (items == null || items.size() <= 0 || items.size() <= index) {
                return 0;
            }
            marqueeIconType = items.get(index).iconType;
        }

        float iconWidth = 0;

        switch (marqueeIconType) {
            case 1:
                if (firstIconWidth != 0) {
                    iconWidth = firstIconWidth;
                } else {
                    iconWidth = firstIconWidth = getIconBitmap(marqueeIconType).getWidth();
                }
                break;
            case 2:
                if (secondIconWidth != 0) {
                    iconWidth = secondIconWidth;
                } else {
                    iconWidth = secondIconWidth = getIconBitmap(marqueeIconType).getWidth();
                }
                break;
        }

        return iconWidth;
    }

    /**
     * Returns the negative full width of an item (text + icon + margin), which is the marqueeX at
     * which that item has left the left edge. For example, text 120, icon 24 and margin 5 give
     * -149.
     */
    public final int computeItemX(int index) {
        return -(measureItemText(index) + (int) getItemIconWidth(index) + iconMargin);
    }

    /**
     * Returns the text width rounded up, or 0 when there is no item at that index.
     */
    public final int measureItemText(int index) {
        synchronized (lock) {
            if (items != null && items.size() > 0 && items.size() > index) {
                return (int) Math.ceil(textPaint.measureText(items.get(index).text));
            }
        }

        return 0;
    }

    private int getCurrentLastX() {
        return computeItemX(currentIndex);
    }

    private int getCurrentNewsWidth() {
        return measureItemText(currentIndex);
    }

    /**
     * Items start spacing pixels in from the left edge, both at the start and after the marquee
     * wraps back to the first item.
     */
    private float getMarqueeStartX() {
        return spacing;
    }

    /**
     * Reads the MarqueeView attributes by index: text size (5), text colour (3), background (0),
     * repeat limit (2, default 1), speed (4, default 60) and icon margin (1, default 5). initPaint
     * must run first, because these setters write into textPaint.
     */
    public NewsFlashView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaint();

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MarqueeView);
        int textSize = array.getDimensionPixelOffset(5, 0);

        // A size of 0 or less keeps the 16 px default from initPaint.
        if (textSize > 0) {
            setTextSize(textSize);
        }

        if (array.hasValue(3)) {
            setTextColor(array.getColor(3, 0));
        }

        if (array.hasValue(0)) {
            setBackgroundColor(array.getColor(0, -1));
        }

        setRepeatLimit(array.getInteger(2, 1));
        setTextMoveSpeed(array.getDimensionPixelOffset(4, 60));
        setIconMargin(array.getDimensionPixelOffset(1, 5));

        array.recycle();
    }

    public final void initPaint() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(16.0f);
        textPaint.setColor(-1);
        fontMetrics = textPaint.getFontMetrics();
        textMoveSpeed = 60;
        scrolledDistance = 0;
        frameDelay = 16;
        setRepeatLimit(1);
        setPadding(0, 0, 0, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first measure fixes openedHeight and currentHeight. On later passes, a pendingHeight
        // left by setCurrentHeight is applied through the layout params and then cleared, which
        // requests another layout.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        if (openedHeight == 0) {
            openedHeight = getMeasuredHeight();
            currentHeight = openedHeight;
        }
        if ((pendingHeight != null) && (currentHeight != 0)) {
            if (currentHeight != pendingHeight) {
                currentHeight = pendingHeight;
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = currentHeight;
                setLayoutParams(params);
            }
            pendingHeight = null;
        }
    }

    /**
     * The natural height is the font line height (bottom - top). EXACTLY keeps the given size,
     * AT_MOST caps the natural height, and UNSPECIFIED uses it as is. verticalOffset centres the
     * line in the result; for example, 40 px given with a 24 px line gives an offset of 8.
     */
    public final int measureHeight(int measureSpec) {
        int measureSpecMode = MeasureSpec.getMode(measureSpec);
        int measureSpecSize = MeasureSpec.getSize(measureSpec);
        int result = measureSpecSize;

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        ascent = (int) fm.top;

        if (measureSpecMode == MeasureSpec.EXACTLY) {
            verticalOffset = (int) (measureSpecSize - (-fm.top + fm.bottom)) / 2;
        } else {
            result = (int) (-ascent + fm.bottom);

            if (measureSpecMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, measureSpecSize);
            }
            verticalOffset = (int) (result - (-fm.top + fm.bottom)) / 2;
        }

        return result;
    }

    /**
     * Unless the width is exact, it fits only the current item's text plus horizontal padding,
     * capped under AT_MOST. Icon widths are not counted.
     */
    public final int measureWidth(int measureSpec) {
        int measureSpecMode = MeasureSpec.getMode(measureSpec);
        int measureSpecSize = MeasureSpec.getSize(measureSpec);
        if (measureSpecMode == MeasureSpec.EXACTLY) {
            return measureSpecSize;
        }

        int result = getCurrentNewsWidth() + getPaddingLeft() + getPaddingRight();
        if (measureSpecMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, measureSpecSize);
        }

        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (openedHeight == 0) {
            return;
        }

        // A local reference, so that a resetMarquee that sets the field to null during drawing
        // does not affect this loop.
        List<MarqueeItem> items = this.items;
        if (items == null || items.size() <= 0) {
            return;
        }

        int i = currentIndex;
        int doneWidth = 0;
        // The remaining width starts as the view width minus marqueeX. marqueeX goes negative
        // while scrolling, so this grows as the first item slides off.
        float canvasWidth = getWidth() - marqueeX;
        // Half the height removed by collapsing. It is subtracted from y so the text rises as the
        // view shrinks.
        int heightDiff = (openedHeight - currentHeight) / 2;
        while (i < items.size()) {
            drawItem(i, items.get(i), canvas, heightDiff, doneWidth);

            float needWidth = measureItemText(i) +
                    getPaddingLeft() +
                    getItemIconWidth(i) + iconMargin;
            // Drawing stops at the first item that would not fit in the remaining width. Each item
            // that fits shifts the next one right by its width plus spacing.
            if (canvasWidth > needWidth) {
                doneWidth += spacing + needWidth;
                canvasWidth -= needWidth;
                i++;
            } else {
                // もう表示できない
                break;
            }
        }
    }

    public void drawItem(int index, MarqueeItem item, Canvas canvas, int heightDiff, int doneWidth) {
        int type = item.iconType;
        String text = item.text;

        float x = getPaddingLeft() + marqueeX + doneWidth;
        // y is the baseline: the centring offset, plus the distance from the top to the baseline,
        // minus the collapse shift.
        float y = verticalOffset - ascent - heightDiff;

        canvas.drawText(text, x + getItemIconWidth(index) + iconMargin, y, textPaint);
        // The icon's top is placed at the font's top line, so its scaled height covers the whole
        // text line.
        canvas.drawBitmap(getIconBitmap(type), x, y + fontMetrics.top, bitmapPaint);
    }

    /**
     * bitmapPaint is created only here, copied from textPaint with bitmap filtering. requestLayout
     * is needed because the line height changes.
     */
    public void setTextSize(int size) {
        textPaint.setTextSize((float) size);
        fontMetrics = textPaint.getFontMetrics();
        bitmapPaint = new Paint(textPaint);
        bitmapPaint.setFilterBitmap(true);
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        fontMetrics = textPaint.getFontMetrics();
        invalidate();
    }

    public void setTextMoveSpeed(int speed) {
        // A speed of 0 or less falls back to 60 px per second.
        textMoveSpeed = speed <= 0 ? 60 : speed;
    }

    public void setRepeatLimit(int limit) {
        // Accepts a positive count, or -1 for endless scrolling. 0 and other negative values
        // become 1.
        repeatLimit = limit > 0 || limit == -1 ? limit : 1;
    }

    public void setIconMargin(int margin) {
        this.iconMargin = margin;
    }

    public void setOnDisasterBarStateChangeListener(OnStateChangeListener listener) {
        stateChangeListener = listener;
    }

    @Override
    public void onDetachedFromWindow() {
        stopMarquee();
        super.onDetachedFromWindow();
    }

    /**
     * Starts a thread only when items exist and none is running. Unlike startMarquee, it keeps the
     * current index and position.
     */
    public void ensureMarqueeRunning() {
        synchronized (lock) {
            if (items != null && items.size() > 0) {
                if (marqueeThread == null) {
                    marqueeThread = new MarqueeThread();
                    marqueeThread.start();
                }
            }
        }
    }

    /**
     * Calls super.setVisibility to bypass this class's override, so no listener is notified. The
     * flag records that the hide should be undone later.
     */
    public void hideTemporarily() {
        if (getVisibility() == View.GONE) {
            return;
        }

        hiddenTemporarily = true;
        super.setVisibility(View.GONE);
    }

    public void restoreVisibility() {
        if (!hiddenTemporarily) {
            return;
        }

        hiddenTemporarily = false;
        super.setVisibility(View.VISIBLE);
    }

    public void startMarquee(List<MarqueeItem> itms) {
        startMarqueeAt(itms, 0, getMarqueeStartX());
    }

    /**
     * A null or empty list is ignored, and any running marquee keeps going. Otherwise resetMarquee
     * stops the old thread, then the new list, the start index (0 if out of range) and the
     * position are set, and a new thread starts.
     */
    public void startMarqueeAt(List<MarqueeItem> itms, int startIndex, float startX) {
        if (itms == null || itms.size() <= 0) {
            return;
        }
        resetMarquee();
        synchronized (lock) {
            items = itms;
            if (itms.size() > startIndex) {
                currentIndex = startIndex;
            } else {
                currentIndex = 0;
            }
            marqueeX = startX;
            marqueeThread = new MarqueeThread();
            marqueeThread.start();
        }
    }

    /**
     * Only signals the thread. The interrupt ends a sleep early, and the thread exits at its next
     * check of stopRequested.
     */
    public void stopMarquee() {
        synchronized (lock) {
            if (marqueeThread != null) {
                marqueeThread.requestStop();
                marqueeThread = null;
            }
        }
    }

    /**
     * Clears items, so ensureMarqueeRunning does nothing until a new list is started.
     */
    public void resetMarquee() {
        stopMarquee();
        currentIndex = 0;
        marqueeX = getMarqueeStartX();
        scrolledDistance = 0;
        synchronized (lock) {
            items = null;
        }
    }

    @Override
    public int getCurrentFixedAreaHeight() {
        return 0;
    }

    @Override
    public int getCurrentResizableAreaHeight() {
        // Reports currentHeight while the view is visible or temporarily hidden, and 0 otherwise.
        return isCollapsed()? currentHeight: 0;
    }

    @Override
    public int getFixedAreaHeight() {
        return 0;
    }

    @Override
    public int getOpenedMaxAreaSize() {
        // Returns 0 while GONE, and otherwise the height captured at the first measure.
        return (getVisibility() == View.GONE)? 0: openedHeight;
    }

    @Override
    public int getOpenedResizableAreaHeight() {
        return getOpenedMaxAreaSize();
    }

    public float getRemnantOfMovablePercentage() {
        // The fraction of the open height that is shown; for example, 12 of 48 px gives 0.25. It
        // returns 0 while GONE.
        return (getVisibility() == View.GONE) ? 0 : (float)currentHeight / openedHeight;
    }

    @Override
    public boolean canCollapse(int i) {
        return false;
    }

    /**
     * A positive expandHeight shrinks this view and a negative one grows it. The change is applied
     * right away rather than only tested.
     */
    @Override
    public boolean canExpand(int expandHeight) {
        if (openedHeight == 0 || getVisibility() != View.VISIBLE) {
            return false;
        }
        return adjustHeight(expandHeight);
    }

    @Override
    public boolean isAnimating() {
        return true;
    }

    @Override
    public boolean isCollapsed() {
        return (getVisibility() == View.VISIBLE || hiddenTemporarily);
    }

    @Override
    public boolean isExpanded() {
        return (getCurrentResizableAreaHeight() <= 0);
    }

    @Override
    public boolean isFullyOpened() {
        return true;
    }

    /**
     * Maps INVISIBLE to GONE and calls super directly, which skips the listener and the height
     * restore done in setVisibility.
     */
    @Override
    public void setFixedVisibility(int visibility) {
        super.setVisibility(visibility == View.INVISIBLE ? View.GONE : visibility);
    }

    /**
     * A positive expandHeight shrinks the view toward 0, and zero or a negative value grows it
     * toward openedHeight. It returns false when the view is already at that limit. For example,
     * currentHeight 48 with 20 gives 28; then -40 gives 68, clamped to an openedHeight of 48.
     */
    public final boolean adjustHeight(int expandHeight) {
        int adjustValue;
        if (expandHeight > 0) {
            if (currentHeight > 0) {
                // まだ閉じきっていない
                adjustValue = currentHeight - expandHeight;
                if (adjustValue < 0) {
                    adjustValue = 0;
                }
            }
            else {
                // すでに閉じられてる
                return false;
            }
        }
        else {
            if (currentHeight < openedHeight) {
                // まだ開いていない
                adjustValue = currentHeight - expandHeight;
                if (adjustValue > openedHeight) {
                    adjustValue = openedHeight;
                }
            }
            else {
                return false;
            }
        }

        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = adjustValue;
        setLayoutParams(params);
        currentHeight = adjustValue;
        return true;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState state = new SavedState(superState);
        // Only the current height is saved, and it is 0 when the view is GONE and not temporarily
        // hidden.
        state.savedHeight = getCurrentResizableAreaHeight();
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state == null || !(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // If the view has not been measured yet, the height is deferred to onMeasure.
        setCurrentHeight(ss.savedHeight);
    }

    /**
     * Unlike adjustHeight, the height is not clamped to openedHeight.
     */
    public final void setCurrentHeight(int height) {
        if (getMeasuredHeight() == 0) {
            // 計測前なので onMeasure で反映する
            pendingHeight = height;
            return;
        }

        if (currentHeight != height) {
            currentHeight = height;
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = height;
            setLayoutParams(params);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == View.INVISIBLE) {
            visibility = View.GONE;
        }
        if (visibility == View.GONE) {
            pendingHeight = null; // 消えるので高さ設定は不要
        }

        if (hiddenTemporarily || getVisibility() != visibility) {
            if (stateChangeListener != null) {
                stateChangeListener.onStateChanged(this, (visibility == View.VISIBLE));
            } else {
                if (visibility == View.VISIBLE && openedHeight != 0 && openedHeight != currentHeight) {
                    // Growing by the full open height clamps to openedHeight, so this restores the
                    // fully open size.
                    adjustHeight(-openedHeight);
                }

                if (hiddenTemporarily) {
                    restoreVisibility();
                }

                super.setVisibility(visibility);
            }
        }
    }


    /**
     * Writes the saved height after the superclass state. The parcel constructor reads fields in
     * that same order.
     */
    public static class SavedState extends BaseSavedState {
        public int savedHeight;
        public SavedState(Parcelable superState) {
            super(superState);
        }
        public SavedState(Parcel in) {
            super(in);
            savedHeight = in.readInt();
        }
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(savedHeight);
        }
        public static final Parcelable.Creator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source, ClassLoader loader) {
                return new SavedState(source);
            }
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * Runs the animation off the UI thread and repaints through postInvalidate. Each outer pass
     * takes the current item's exit position and the item count under lock, and pauses 2 s
     * whenever the first item is current. It then steps marqueeX left until the item has left the
     * view, advances currentIndex (wrapping to 0) and shifts marqueeX for the next item.
     */
    public class MarqueeThread extends Thread {
        public boolean stopRequested = false;

        public void requestStop() {
            // Paired with an interrupt, so a sleeping thread wakes without waiting out its sleep.
            stopRequested = true;
            this.interrupt();
        }
        @Override
        public void run() {
            // With -1 the loop repeats forever. Otherwise it ends after repeatLimit item exits;
            // for example, a limit of 1 ends once the first item leaves.
            while ((scrolledDistance < repeatLimit || repeatLimit == -1) && !stopRequested) {
                int maxScrollX;
                int itemCount;
                synchronized (lock) {
                    if (items == null || items.size() == 0) {
                        // A reset that cleared items ends the thread.
                        return;
                    }
                    maxScrollX = getCurrentLastX();
                    itemCount = items.size();
                }

                if (currentIndex == 0) {
                    postInvalidate();
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException ie) {
                        // 停止要求はループ条件で確認する
                    }
                }

                while (true) {
                    if (marqueeX <= maxScrollX) {
                        // 現在の項目が左端から出きったら次の項目へ進める
                        ++scrolledDistance;
                        ++currentIndex;
                        if (currentIndex >= itemCount) {
                            currentIndex = 0;
                        }
                    } else if (!stopRequested) {
                        // For example, a speed of 60 and a 16 ms frame move the text 0.96 px per
                        // step.
                        marqueeX -= (float)textMoveSpeed * frameDelay / 1000.0F;
                        postInvalidate();

                        try {
                            Thread.sleep((long)frameDelay);
                        } catch (InterruptedException ie) {
                            // 停止要求は次の判定で確認する
                        }

                        if (!stopRequested) {
                            continue;
                        }
                    }

                    if (!stopRequested) {
                        if (currentIndex == 0) {
                            // After the last item, the marquee restarts from the left inset, and
                            // the next pass pauses again on item 0.
                            marqueeX = getMarqueeStartX();
                            break;
                        }
                        // computeItemX is negative, so this adds the previous item's full width
                        // plus spacing to marqueeX. The next item then continues from about where
                        // it was drawn.
                        marqueeX -= computeItemX(currentIndex - 1) - spacing;
                    }
                    break;
                }
            }
        }
    }
}
