/*
 * A collapsible bar that shows a title with either up to three text rows (display type 0) or an
 * image loaded from a URL (display type 1), and shrinks or grows two regions in response to scroll
 * deltas. The fixed region (layoutFour) and the resizable region (frameTwo) each keep a current
 * height clamped between 0 and a maximum. canCollapse and canExpand pass a dy to adjustFixedArea
 * and adjustResizableArea, which resize the views and update the toggle icon or arrow. onMeasure
 * must run first, filling the per-mode maxima that updateViews reads. Saved state restores the
 * resizable height, deferred to onMeasure when the view is unmeasured.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.ItemLayoutBinding;
import app.divider.ResultCallback;
import app.viewmodel.DisasterDestination;
import app.views.ExpandableAreaView;

import com.squareup.picasso.Picasso;

import java.util.Arrays;

import jp.or.evnedor.news.R;

import app.event.DestinationSelectedEvent;
import app.event.EventBus2;

public class DisasterBarView extends LinearLayout implements ExpandableAreaView {
    /**
     * Measures a child with no size limit, so applyExpandedHeights gets a row's natural height
     * whatever the bar's current size.
     */
    public static final int UNSPECIFIED_MEASURE_SPEC = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    public final int itemSpacing = getResources().getDimensionPixelSize(R.dimen.item_spacing);
    /**
     * Full height of the resizable region for the current mode and row count; adjustResizableArea
     * grows resizableAreaHeight no further than this.
     */
    public int openedResizableHeight;
    /**
     * Current height of the fixed region (layoutFour), kept between 0 and fixedAreaMaxHeight;
     * fixedAreaMaxHeight stays 0 until the first onMeasure fills it, and that 0 is what sends
     * onMeasure into its first-pass branch.
     */
    public int fixedAreaHeight;
    public int fixedAreaMaxHeight;
    public int resizableAreaHeight = 0;
    /**
     * Whole opened height for the current mode; while it is 0, canExpand and canCollapse refuse
     * every delta.
     */
    public int openedMaxAreaSize = 0;
    /**
     * Header height added to the fixed height in image mode while some of the fixed region is
     * still shown; getCurrentFixedAreaHeight adds it in.
     */
    public int fixedExtraHeight = 0;
    public int headerHeight = 0;
    /**
     * Resizable height restored before the view was measured; onMeasure applies it once and sets
     * it back to null, and setVisibility(GONE) drops it.
     */
    public Integer pendingResizableHeight;
    /**
     * Set when the restored title text size differs from the current one; the next updateViews
     * that has measured maxima closes frameTwo to 0 and clears it.
     */
    public boolean resetResizable = false;
    public OnDisasterBarStateChangeListener stateListener;
    public float titleTextSize;

    /**
     * These arrays are indexed by mDisplayType, 0 for text and 1 for image:
     * resizableSubAreaHeights holds the full resizable height and maxAreaHeights the whole opened
     * height, while the saved copies hold restored values until onMeasure uses them.
     */
    public int[] resizableSubAreaHeights = new int[2];
    public int[] savedSubAreaHeights = new int[2];
    public int[] maxAreaHeights = new int[2];
    public int[] savedMaxAreaHeights = new int[2];
    public int savedOpenedResizableHeight = 0;

    /**
     * 0 when updateViews got no URL or an empty one (text rows), 1 for a non-empty URL (image); it
     * is also used as an array index, so only these two values work.
     */
    public int mDisplayType;

    /**
     * True after hide(); isCollapsed treats the bar as present while this is set, so heights are
     * still reported although the view is GONE.
     */
    public boolean mHiddenByFlag = false;

    public interface OnDisasterBarStateChangeListener {
        void onCollapsedChanged(final DisasterBarView view, final boolean willExpand);
        void onVisibilityChanged(final DisasterBarView view, final boolean willDisplay);
    }

    public ItemLayoutBinding binding;

    public final void initViews(final Context context) {
        // Inflated unattached and then added, so the binding root becomes this LinearLayout's
        // child.
        binding = ItemLayoutBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());

        binding.button.setOnClickListener(this::onHeaderClicked);

        // Text autosizing exists from API 26; older releases keep the layout's own sizes.
        if (Build.VERSION.SDK_INT >= 26) {
            binding.textTwo.setAutoSizeTextTypeUniformWithConfiguration(9, 18, 1, 1);
            binding.textOne.setAutoSizeTextTypeUniformWithConfiguration(1, 12, 1, 1);
        }
        // Read after the autosize setup; applySavedState compares a restored value with the
        // current size to detect a font change.
        titleTextSize = binding.textTwo.getTextSize();
    }

    /**
     * Passes isExpanded() as willExpand, so with the resizable region at height 0 the listener is
     * told true.
     */
    private void onHeaderClicked(final View v) {
        if (stateListener != null) {
            stateListener.onCollapsedChanged(this, isExpanded());
        }
    }

    /**
     * In image mode the root click lands here; if the resizable region is open (height above 0)
     * the listener is first told false, and the destination event is posted whether or not a
     * listener is set.
     */
    private void onDestinationClicked(final DisasterDestination dest, final View v) {
        if (stateListener != null && !isExpanded()) {
            stateListener.onCollapsedChanged(this, false);
        }
        EventBus2.getInstance().post(new DestinationSelectedEvent(dest));
    }

    /**
     * Root click in text mode with at least one row; same rule as onHeaderClicked.
     */
    private void onToggleClicked(final View v) {
        if (stateListener != null) {
            stateListener.onCollapsedChanged(this, isExpanded());
        }
    }

    @Override
    public int getCurrentFixedAreaHeight() {
        // Fixed height plus the image-mode header extra; 0 when the bar is GONE without the hide()
        // flag.
        return isCollapsed() ? fixedAreaHeight + fixedExtraHeight : 0;
    }

    @Override
    public int getCurrentResizableAreaHeight() {
        return isCollapsed() ? resizableAreaHeight : 0;
    }

    @Override
    public boolean isExpanded() {
        // True when the resizable region is at 0 height, and also when the bar is GONE without the
        // hide() flag.
        return getCurrentResizableAreaHeight() <= 0;
    }

    @Override
    public boolean isCollapsed() {
        // False only when the view is not VISIBLE and hide() has not set the flag.
        return getVisibility() == View.VISIBLE || mHiddenByFlag;
    }

    @Override
    public boolean canExpand(int dy) {
        if (openedMaxAreaSize == 0 || getVisibility() != View.VISIBLE) {
            return false;
        }
        return adjustResizableArea(dy);
    }

    @Override
    public boolean canCollapse(int dy) {
        if (openedMaxAreaSize == 0 || getVisibility() != View.VISIBLE) {
            return false;
        }
        return adjustFixedArea(dy);
    }

    @Override
    public int getFixedAreaHeight() {
        // Opened total minus the opened resizable part, e.g. 300 - 120 = 180; both terms are 0
        // when the bar is GONE without the hide() flag.
        return getOpenedMaxAreaSize() - getOpenedResizableAreaHeight();
    }

    @Override
    public int getOpenedResizableAreaHeight() {
        return isCollapsed() ? openedResizableHeight : 0;
    }

    @Override
    public int getOpenedMaxAreaSize() {
        return isCollapsed() ? openedMaxAreaSize : 0;
    }

    public int getOpenedMaxAreaSizeForFullScreenHeader() {
        // Unlike getOpenedMaxAreaSize, ignores the hide() flag and counts INVISIBLE as shown; only
        // GONE gives 0.
        return getVisibility() != View.GONE ? openedMaxAreaSize : 0;
    }

    @Override
    public boolean isFullyOpened() {
        // True in image mode.
        return mDisplayType == 1;
    }

    @Override
    public boolean isAnimating() {
        // True once the fixed region and any header extra are down to 0, or when the bar is GONE
        // without the hide() flag.
        return getCurrentFixedAreaHeight() <= 0;
    }

    public void setHiddenByFlag(boolean hidden) {
        // Sets the flag only; the visibility is left as it is, unlike hide() and show().
        this.mHiddenByFlag = hidden;
    }

    public float getRemnantOfMovablePercentage() {
        // A fraction from 0 to 1, not a percentage: 60 of an opened 120 gives 0.5.
        return isCollapsed() ? (float)resizableAreaHeight / (float)openedResizableHeight : 0;
    }

    /**
     * A positive dy shrinks the fixed region toward 0, a negative one grows it toward
     * fixedAreaMaxHeight; false means it was already at that bound. Example: height 40 with dy 15
     * gives 25; dy 50 gives -10, clamped to 0, and the header extra is dropped. Growing from 0
     * toward a max of 40 with dy -15 gives 15 and brings the header extra back in image mode. A dy
     * of 0 takes the growing branch, rewrites the same height and returns true unless already at
     * the max.
     */
    public final boolean adjustFixedArea(int dy) {
        int changedValue = fixedAreaHeight;
        if (dy > 0) {
            if (dy <= 0 || changedValue <= 0) {
                return false;
            }
            changedValue -= dy;
            if (changedValue < 0) {
                new StringBuilder().append("災害バーFixed Title＜補正＞：").append(changedValue).append("-> 0");
                changedValue = 0;
            }
            ViewGroup.LayoutParams layoutParams = binding.layoutFour.getLayoutParams();
            layoutParams.height = changedValue;
            binding.layoutFour.setLayoutParams(layoutParams);
            fixedAreaHeight = changedValue;
            // The header extra only counts while part of the fixed region is still shown.
            if (fixedAreaHeight == 0) {
                fixedExtraHeight = 0;
            }
            return true;
        }
        if (changedValue >= fixedAreaMaxHeight) {
            return false;
        }
        changedValue -= dy;
        if (changedValue > fixedAreaMaxHeight) {
            new StringBuilder().append("災害バーFixed title＜補正＞：").append(changedValue).append("-> ").append(fixedAreaMaxHeight);
            changedValue = fixedAreaMaxHeight;
        }
        ViewGroup.LayoutParams v2 = binding.layoutFour.getLayoutParams();
        v2.height = changedValue;
        binding.layoutFour.setLayoutParams(v2);
        fixedAreaHeight = changedValue;
        // Growing brings the header extra back in image mode.
        fixedExtraHeight = mDisplayType == 1 ? headerHeight : 0;
        return true;
    }

    /**
     * Same clamping as adjustFixedArea, applied to frameTwo between 0 and openedResizableHeight:
     * height 100 with dy 30 gives 70; height 70 with dy -50 gives 120, clamped to a bound of 100.
     * Image mode then switches the toggle button (open after shrinking, close after growing), and
     * text mode rotates the arrow to match the new height.
     */
    public final boolean adjustResizableArea(int dy) {
        int changedValue = resizableAreaHeight;
        if (dy > 0) {
            if (changedValue <= 0) {
                return false;
            }
            changedValue -= dy;
            if (changedValue < 0) {
                new StringBuilder().append("災害バー＜補正＞：").append(changedValue).append("-> 0");
                changedValue = 0;
            }
            ViewGroup.LayoutParams v2 = binding.frameTwo.getLayoutParams();
            v2.height = changedValue;
            binding.frameTwo.setLayoutParams(v2);
            resizableAreaHeight = changedValue;
            if (mDisplayType == 1) {
                updateToggleButton(false);
            } else {
                binding.imageOne.setRotation(computeArrowRotation());
            }
            return true;
        }
        if (changedValue >= openedResizableHeight) {
            return false;
        }
        changedValue -= dy;
        if (changedValue > openedResizableHeight) {
            new StringBuilder().append("災害バー＜補正＞：").append(changedValue).append("-> ").append(openedResizableHeight);
            changedValue = openedResizableHeight;
        }
        ViewGroup.LayoutParams v2 = binding.frameTwo.getLayoutParams();
        v2.height = changedValue;
        binding.frameTwo.setLayoutParams(v2);
        resizableAreaHeight = changedValue;
        if (mDisplayType == 1) {
            updateToggleButton(true);
        } else {
            binding.imageOne.setRotation(computeArrowRotation());
        }
        return true;
    }

    public final void updateToggleButton(boolean isPullUp) {
        // true selects the close icon and text, false the open ones.
        int src2 = isPullUp ? R.drawable.iconclose : R.drawable.iconopen;
        binding.button.setIconResource(src2);

        int nImageDrawable = isPullUp ? R.string.desc_close : R.string.desc_open;
        binding.button.setText(nImageDrawable);
    }

    public void show() {
        // Acts only when hide() set the flag, and calls super.setVisibility directly, so the
        // overridden setVisibility and its listener callback are skipped.
        if(mHiddenByFlag) {
            mHiddenByFlag = false;
            super.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        // Sets the flag and goes GONE without telling the listener; a bar that is already GONE
        // keeps its flag as it was.
        if(getVisibility() != View.GONE) {
            mHiddenByFlag = true;
            super.setVisibility(GONE);
        }
    }

    public final int computeArrowRotation() {
        // Maps the open fraction to degrees: height 0 gives 180, full height gives 0, half gives
        // 90. With both heights 0 the float division yields NaN, which casts to 0, so the result
        // is 180.
        return 180 - (int) ((float)resizableAreaHeight / (float)openedResizableHeight * 180f);
    }

    public DisasterBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void setInformation(String title, String[] args, String url, DisasterDestination dest, boolean isUpdated) {
        // Sets the title and then the body; opened heights are only recomputed if onMeasure has
        // already filled the maxima.
        new StringBuilder().append("setInformation hasImage:").append(!TextUtils.isEmpty(url)).append(" isUpdated:").append(isUpdated);
        setMainInformation(title);
        updateViews(args, url, dest, isUpdated);
    }

    private void setDestScreenEvent(final DisasterDestination dest) {
        // With a null dest the root keeps the listener updateViews set just before, which is null
        // in image mode.
        if (dest != null) {
            binding.getRoot().setOnClickListener(v -> onDestinationClicked(dest, v));
        }
    }

    /**
     * delta is the number of hidden text rows; each one takes its measured height plus itemSpacing
     * off the text-mode heights. Example: row 20, spacing 4 and two hidden rows give 48, so a full
     * resizable height of 100 opens to 52. Image mode takes the image-mode values whole and
     * ignores that amount.
     */
    private void applyExpandedHeights(int delta, boolean bImage, final Integer sNetworkImage) {
        binding.layoutSeven.measure(UNSPECIFIED_MEASURE_SPEC, UNSPECIFIED_MEASURE_SPEC);
        int n2 = delta * (binding.layoutSeven.getMeasuredHeight() + itemSpacing);
        openedResizableHeight = !bImage ? sNetworkImage - n2 : sNetworkImage;

        openedMaxAreaSize = bImage ? maxAreaHeights[1] : maxAreaHeights[0] - n2;
        fixedExtraHeight = bImage ? headerHeight : 0;
    }

    /**
     * Chooses the mode from url, fills the three text rows and sets which containers and click
     * listeners are active. Once onMeasure has filled both maxima, it also recomputes the opened
     * heights, and isUpdated resets the resizable region: fully open in image mode, closed in text
     * mode.
     */
    public final void updateViews(final String[] args, final String url, final DisasterDestination dest, boolean isUpdated) {
        mDisplayType = url != null && !url.isEmpty() ? 1 : 0;

        TextView[] tv_initialized = new TextView[3];
        tv_initialized[0] = binding.textThree;
        tv_initialized[1] = binding.textFour;
        tv_initialized[2] = binding.textFive;
        View[] v2 = new View[3];
        v2[0] = binding.layoutSeven;
        v2[1] = binding.layoutEight;
        v2[2] = binding.layoutNine;

        // number of lines shown, up to the last non-empty one (text mode only)
        int delta = 0;
        if(args != null) {
            // For {"a", "", "c"} delta is 3, with the empty middle row still shown; for {"a", "",
            // ""} it is 1; in image mode the loop never runs, delta stays 0 and every row is
            // cleared.
            for (int i = args.length - 1; i >= 0 && mDisplayType == 0; --i) {
                if (TextUtils.isEmpty(args[i])) continue;
                delta = i + 1;
                break;
            }
            for (int j = 0; j < 3; ++j) {
                if (j < delta) {
                    tv_initialized[j].setText(args[j]);
                    v2[j].setVisibility(VISIBLE);
                    continue;
                }
                tv_initialized[j].setText("");
                v2[j].setVisibility(GONE);
            }
        } else {
            for (int j = 0; j < 3; ++j) {
                tv_initialized[j].setText("");
                v2[j].setVisibility(GONE);
            }
            delta = 0;
        }

        // The frame only appears in text mode with at least one row.
        binding.frameOne.setVisibility(mDisplayType != 0 || delta == 0? View.GONE: View.VISIBLE);

        // Cleared first in image mode, so the destination listener that setDestScreenEvent sets
        // below is the one left in place.
        binding.getRoot().setOnClickListener(mDisplayType != 0 || delta == 0? null: this::onToggleClicked);

        if (mDisplayType != 0) {
            setDestScreenEvent(dest);
        }

        binding.layoutFive.setVisibility(mDisplayType != 0 ? View.VISIBLE: View.GONE);
        binding.layoutOne.setVisibility(mDisplayType != 0 ? View.VISIBLE: View.GONE);
        binding.button.setVisibility(mDisplayType != 0 ? View.VISIBLE: View.GONE);
        binding.layoutThree.setVisibility(mDisplayType != 0 ? View.VISIBLE: View.GONE);
        binding.layoutSix.setVisibility(mDisplayType == 0 ? View.VISIBLE: View.GONE);

        // Both maxima are 0 until the first onMeasure, so before that no heights are recomputed
        // here.
        if (maxAreaHeights[0] != 0 && maxAreaHeights[1] != 0) {
            // number of hidden lines
            final int _delta = 3 - delta;
            final boolean _hasImage = mDisplayType != 0;
            ResultCallback<Integer> applyExpandedHeights = o -> applyExpandedHeights(_delta, _hasImage, o);
            if (mDisplayType != 0) {
                applyExpandedHeights.onResult(resizableSubAreaHeights[1]);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)binding.imageTwo.getLayoutParams();
                // Loaded at the 16:9 height that onMeasure set on imageTwo; a width of 0 keeps the
                // image's aspect ratio.
                Picasso.get().load(url).placeholder(R.drawable.blankgreat).error(R.drawable.nowprint).resize(0, layoutParams.height).into(binding.imageTwo);
            } else {
                applyExpandedHeights.onResult(resizableSubAreaHeights[0]);
            }

            // Follows a text-size change found during restore: the resizable region starts closed.
            if(resetResizable) {
                resetResizable = false;
                resizableAreaHeight = 0;
                ViewGroup.LayoutParams layoutParams = binding.frameTwo.getLayoutParams();
                layoutParams.height = resizableAreaHeight;
                binding.frameTwo.setLayoutParams(layoutParams);
            }

            if (isUpdated) {
                // Image mode opens fully; text mode closes to 0, which puts the arrow at 180
                // degrees.
                int resizableAreaHeight = (mDisplayType == 1 ? openedResizableHeight : 0);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)binding.frameTwo.getLayoutParams();
                lp.height = resizableAreaHeight;
                binding.frameTwo.setLayoutParams(lp);
                this.resizableAreaHeight = resizableAreaHeight;

                if (mDisplayType == 1) {
                    updateToggleButton(true);
                } else {
                    this.binding.imageOne.setRotation(computeArrowRotation());
                }
            }

            requestLayout();

        }
        // Runs even before measurement, so the header extra follows the mode at once.
        fixedExtraHeight = mDisplayType == 1 ? headerHeight : 0;
    }

    private void setMainInformation(String title) {
        binding.textTwo.setText(title);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (fixedAreaMaxHeight == 0) {
            LinearLayout.LayoutParams mainLayoutParams = (LinearLayout.LayoutParams) binding.frameTwo.getLayoutParams();
            LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) binding.button.getLayoutParams();

            int marginBottom = mainLayoutParams.bottomMargin + buttonLayoutParams.bottomMargin;
            // Header height is the button's height plus the bottom margins of frameTwo and the
            // button.
            headerHeight = binding.button.getMeasuredHeight() + marginBottom;

            // 固定エリア
            int nMaxDisasterBarHeight = binding.layoutFour.getMeasuredHeight();

            // 可変エリア (高さ100%)
            int nMaxResizableSubAreaHeight = binding.frameFour.getMeasuredHeight();

            // テキスト表示モード
            maxAreaHeights[0] = nMaxDisasterBarHeight + nMaxResizableSubAreaHeight;
            resizableSubAreaHeights[0] = nMaxResizableSubAreaHeight;

            // イメージ表示モード(16:9)
            int nMaxResizableSubAreaHeightImage = binding.imageTwo.getMeasuredWidth() * 9 / 16;
            LinearLayout.LayoutParams v5 = (LinearLayout.LayoutParams) binding.imageTwo.getLayoutParams();
            v5.height = nMaxResizableSubAreaHeightImage;
            binding.imageTwo.setLayoutParams(v5);

            nMaxResizableSubAreaHeightImage += binding.frameThree.getMeasuredHeight();

            // Unlike text mode, the image-mode maximum includes the header height.
            maxAreaHeights[1] = nMaxDisasterBarHeight + nMaxResizableSubAreaHeightImage + headerHeight;

            // 可変エリア (高さ100%)
            resizableSubAreaHeights[1] = nMaxResizableSubAreaHeightImage;

            new StringBuilder().append("onMeasure TYPE_TEXT mMaxDisasterBarHeightOrg:").append(maxAreaHeights[0]).append(" mMaxResizableSubAreaHeightOrg:").append(resizableSubAreaHeights[0]);
            new StringBuilder().append("onMeasure TYPE_IMAGE mMaxDisasterBarHeightOrg:").append(maxAreaHeights[1]).append(" mMaxResizableSubAreaHeightOrg:").append(resizableSubAreaHeights[1]);

            fixedAreaMaxHeight = nMaxDisasterBarHeight;
            fixedAreaHeight = nMaxDisasterBarHeight;
        }
        if (pendingResizableHeight != null) {
            maxAreaHeights = Arrays.copyOf(savedMaxAreaHeights, 2);
            resizableSubAreaHeights = Arrays.copyOf(savedSubAreaHeights, 2);
            openedResizableHeight = savedOpenedResizableHeight;

            ViewGroup.LayoutParams layoutParams = binding.frameTwo.getLayoutParams();
            resizableAreaHeight = resizableAreaHeight != pendingResizableHeight ? pendingResizableHeight : resizableAreaHeight;
            layoutParams.height = resizableAreaHeight;
            binding.frameTwo.setLayoutParams(layoutParams);

            // Taken from the restored arrays for the current mode: the full sub-area height,
            // without the hidden-row reduction that applyExpandedHeights makes.
            openedResizableHeight = resizableSubAreaHeights[mDisplayType];
            openedMaxAreaSize = maxAreaHeights[mDisplayType];
            fixedExtraHeight = mDisplayType == 1 ? headerHeight : 0;

            binding.imageOne.setRotation(computeArrowRotation());

            // Cleared so the restore runs only once.
            pendingResizableHeight = null;
        }
    }

    @Override
    public void onRestoreInstanceState(final Parcelable savedInstanceState) {
        // Only states this class produced are unpacked; anything else, including null, goes to the
        // superclass unchanged.
        if (savedInstanceState == null || !(savedInstanceState instanceof DisasterBarSavedState)) {
            super.onRestoreInstanceState(savedInstanceState);
            return;
        }

        DisasterBarSavedState savedState = (DisasterBarSavedState) savedInstanceState;
        super.onRestoreInstanceState(savedState.getSuperState());

        applySavedState(savedState);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        DisasterBarSavedState savedState = new DisasterBarSavedState(superState);

        // The current resizable height, which is 0 when the bar is GONE without the hide() flag;
        // the arrays are stored as copies.
        savedState.resizableAreaHeight = getCurrentResizableAreaHeight();
        savedState.maxAreaHeights = Arrays.copyOf(maxAreaHeights, maxAreaHeights.length);
        savedState.subAreaHeights = Arrays.copyOf(resizableSubAreaHeights, resizableSubAreaHeights.length);
        savedState.openedResizableHeight = openedResizableHeight;
        savedState.titleTextSize = titleTextSize;
        savedState.displayType = mDisplayType;

        return savedState;
    }

    /**
     * Handles three cases. A changed title text size discards the saved heights and asks the next
     * updateViews to close the resizable region. An unmeasured view keeps the values for
     * onMeasure, and a measured view applies the saved height directly if it differs. The saved
     * display type is taken in every case.
     */
    public final void applySavedState(DisasterBarSavedState savedState) {
        titleTextSize = savedState.titleTextSize;
        mDisplayType = savedState.displayType;

        if (titleTextSize != binding.textTwo.getTextSize()) {
            titleTextSize = binding.textTwo.getTextSize();
            resetResizable = true;
        } else if (getMeasuredHeight() == 0) {
            this.pendingResizableHeight = savedState.resizableAreaHeight;
            int[] arr = savedState.maxAreaHeights;
            savedMaxAreaHeights = Arrays.copyOf(arr, arr.length);
            arr = savedState.subAreaHeights;
            savedSubAreaHeights = Arrays.copyOf(arr, arr.length);
            savedOpenedResizableHeight = savedState.openedResizableHeight;
        } else if (resizableAreaHeight != savedState.resizableAreaHeight) {
            resizableAreaHeight = savedState.resizableAreaHeight;
            ViewGroup.LayoutParams param = this.binding.frameTwo.getLayoutParams();
            param.height = savedState.resizableAreaHeight;
            binding.frameTwo.setLayoutParams(param);
        }
    }

    /**
     * Fields are written and read in one fixed order: int, two int arrays, int, int, float;
     * changing one side alone shifts every later value.
     */
    public static class DisasterBarSavedState extends BaseSavedState {
        /* サブ領域の可変部の現在の高さ。 */
        public int resizableAreaHeight;
        public int[] maxAreaHeights = new int[2];
        public int[] subAreaHeights = new int[2];
        public int openedResizableHeight;
        public int displayType;
        public float titleTextSize;

        public DisasterBarSavedState(Parcelable superState) {
            super(superState);
        }

        /*パーセルのプロパティを初期化し、データを読み込みます。*/
        public DisasterBarSavedState(Parcel in, ClassLoader loader) {
            super(in);
            resizableAreaHeight = in.readInt();
            // readIntArray needs the written length to match this array's length; both sides use
            // arrays of 2.
            in.readIntArray(maxAreaHeights);
            in.readIntArray(subAreaHeights);
            openedResizableHeight = in.readInt();
            displayType = in.readInt();
            titleTextSize = in.readFloat();
        }

        public DisasterBarSavedState(Parcel in) {
            this(in, null);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(resizableAreaHeight);
            out.writeIntArray(maxAreaHeights);
            out.writeIntArray(subAreaHeights);
            out.writeInt(openedResizableHeight);
            out.writeInt(displayType);
            out.writeFloat(titleTextSize);
        }

        /**
         * Both overloads build the state the same way.
         */
        public static final Parcelable.Creator<DisasterBarSavedState> CREATOR = new ClassLoaderCreator<DisasterBarSavedState>() {
            @Override
            public DisasterBarSavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new DisasterBarSavedState(in, loader);
            }

            @Override public DisasterBarSavedState createFromParcel(Parcel in) {
                return new DisasterBarSavedState(in);
            }

            @Override public DisasterBarSavedState[] newArray(int size) {
                return new DisasterBarSavedState[size];
            }
        };
    }

    @Override
    public void setFixedVisibility(final int visibility) {
        // Maps INVISIBLE to GONE and sets the visibility directly, skipping the listener, the
        // hide() flag and the pending-height reset.
        super.setVisibility(visibility != View.INVISIBLE ? visibility : View.GONE);
    }

    @Override
    public void setVisibility(int visibility) {
        // INVISIBLE is treated as GONE. With a listener, the listener gets the request and the
        // visibility is left alone here; without one, show() clears the flag before the requested
        // value is applied. Example: after hide(), setVisibility(GONE) with no listener makes the
        // view VISIBLE in show(), then GONE, with the flag now false.
        if (visibility == View.INVISIBLE) {
            visibility = View.GONE;
        }
        if (visibility == View.GONE) {
            // A bar going GONE drops any restored height still waiting for onMeasure.
            pendingResizableHeight = null;
        }
        // The hide() flag forces a pass even when the visibility already matches.
        if (mHiddenByFlag || getVisibility() != visibility) {
            if (stateListener != null) {
                stateListener.onVisibilityChanged(this, visibility == View.VISIBLE);
            } else {
                if (mHiddenByFlag) {
                    show();
                }
                super.setVisibility(visibility);
            }
        }
    }

    public void setOnDisasterBarStateChangeListener(final OnDisasterBarStateChangeListener listener) {
        this.stateListener = listener;
    }
}
