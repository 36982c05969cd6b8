/*
 * Builds a collapsing header from a toolbar, a disaster bar and a news flash bar.
 * CustomAppBarLayout measures its own height as the sum of those parts (zero while a video plays
 * full screen) and saves the full-screen flag and toolbar height across recreation. Its Behavior
 * binds to the header's child views the first time CoordinatorLayout calls layoutDependsOn and
 * registers itself as their listener. It then turns their state changes and nested flings into
 * requests on a ScrollGuard, which resizes the areas and shifts the header offset one step per
 * Choreographer frame. Touch dragging, onNestedScroll and onStopNestedScroll do nothing, so only
 * pre-scroll and fling move the header, and MyScrollingViewBehavior sizes the scrolling content
 * against the reduced scroll range.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.views.ExpandableAreaView;

import androidx.core.view.ViewCompat;

import java.util.List;

import jp.or.evnedor.news.R;

/**
 * Child view references are looked up in onAttachedToWindow and exposed to the nested Behavior
 * through the static accessors below, which reach the private getters and setters.
 */
public class CustomAppBarLayout extends AppBarLayout {
	public Toolbar toolbar;
	public DisasterBarView disasterBar;
	public NewsFlashView newsFlashView;
	public LinearLayout contentLayout;
	/**
	 * Height produced by the last onMeasure; the old value is compared with the new one to decide
	 * whether the measure-height listener fires.
	 */
	public int fixedMeasuredHeight = 0;
	/**
	 * Toolbar height captured on the first measure, saved and restored with instance state; 0
	 * means not yet captured.
	 */
	public int toolbarHeight = 0;
	/**
	 * While true, onMeasure gives the whole header a height of 0.
	 */
	public boolean videoPlayerFullScreen = false;
	public OnMeasureHeightChangeListener measureHeightListener;
	public FullScreenChangeListener fullScreenListener;

	/**
	 * Base scroll range minus the disaster bar's current fixed and resizable heights when the bar
	 * is not GONE, e.g. range 300 with 40 fixed and 60 resizable gives 200; used by
	 * MyScrollingViewBehavior and by ScrollGuard's offset clamp.
	 */
	public int getTotalScrollRangeExt() {
		int totalScrollRange = super.getTotalScrollRange();
		if (disasterBar.getVisibility() != GONE) {
			totalScrollRange -= (disasterBar.getCurrentFixedAreaHeight()
					+ disasterBar.getCurrentResizableAreaHeight());
		}
		return totalScrollRange;
	}

	public CustomAppBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override public void onAttachedToWindow() {
		super.onAttachedToWindow();

		// onMeasure throws if the disaster bar, toolbar or news flash bar is missing, so the
		// layout must contain these ids.
		disasterBar = findViewById(R.id.disaster_bar);
		toolbar = findViewById(R.id.toolbar);
		newsFlashView = findViewById(R.id.news_flash_bar);
		contentLayout = findViewById(R.id.app_bar_fix_height);

		// 保存済みのToolbarの高さを反映
		if (toolbarHeight != 0 && toolbarHeight != toolbar.getMeasuredHeight()) {
			// Reapplies a toolbar height restored from saved state when it differs from what the
			// toolbar last measured.
			ViewGroup.LayoutParams lp = toolbar.getLayoutParams();
			lp.height = toolbarHeight;
			toolbar.setLayoutParams(lp);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Measures the header itself instead of trusting the base calculation: disaster part plus
	 * toolbar height plus the news flash's opened maximum, or 0 in full screen. For example, an
	 * expanded disaster bar with 40 fixed, toolbar 56 and news flash 48 gives 144. That value
	 * becomes contentLayout's height and the height passed to super, and the measured height is
	 * forced to it.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = 0;

		// Kept so the listener gets both old and new heights.
		int preHeight = fixedMeasuredHeight;

		if (disasterBar == null || toolbar == null || newsFlashView == null) {
			throw new NullPointerException("Bad Layout!!");
		} else {
			// disasterBar , newsFlashViewの高さを確定させる為
			if (disasterBar.getMeasuredHeight() == 0) {
				// While the disaster bar has never been measured its sizes are unknown, so it and
				// the news flash bar are measured once here before their heights are read.
				measureChild(disasterBar, widthMeasureSpec, heightMeasureSpec);
				measureChild(newsFlashView, widthMeasureSpec, heightMeasureSpec);
			}

			// AppBarの高さをリセットしたくないので自分で測る。
			int dingSize = 0;
			int toolBarSize = 0;
			int newsFlashSize = 0;
			// A GONE disaster bar adds nothing; when it is not expanded the opened maximum is
			// used, so the header keeps room for it when it opens.
			if (disasterBar.getVisibility() != GONE) {
				if (disasterBar.isExpanded()) {
					dingSize = disasterBar.getFixedAreaHeight();
				} else {
					// 強制最小化するのでOpen時の最大値を使う
					dingSize = disasterBar.getOpenedMaxAreaSizeForFullScreenHeader();
				}
			}

			// Saved only once, so later measures use the same toolbar height even if the toolbar's
			// own measurement changes.
			if (toolbarHeight == 0) {
				// 初回実行時にToolBarの高さを保存しておく
				toolbarHeight = toolbar.getMeasuredHeight();
			}
			if (videoPlayerFullScreen) {
				// FullScreenModeではAppBarの高さを0にする
				height = 0;
			} else {
				// ToolBar、災害バー、速報の高さを合算したものをAppbarの高さとする。
				if (toolbar.getVisibility() != View.GONE) {
					toolBarSize = toolbarHeight;
				}
				height = dingSize + toolBarSize;
				// The news flash always contributes its opened maximum, whatever its current size.
				newsFlashSize = newsFlashView.getOpenedMaxAreaSize();
				height += newsFlashSize;
			}

			fixedMeasuredHeight = height;
			// The cast requires contentLayout's parent to give it LinearLayout parameters.
			LinearLayout.LayoutParams cl = (LinearLayout.LayoutParams)contentLayout.getLayoutParams();
			cl.height = fixedMeasuredHeight;
			contentLayout.setLayoutParams(cl);
		}

		// 親の自動計算された高さはすてて自前の計算済み
		// heightにする
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
				fixedMeasuredHeight, MeasureSpec.getMode(heightMeasureSpec)));

		// Overrides whatever super computed so the header is exactly fixedMeasuredHeight tall,
		// regardless of the spec mode.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), fixedMeasuredHeight);

		// Fires only when the computed height actually changed, after the new dimension is set.
		if(preHeight!=fixedMeasuredHeight&&this.measureHeightListener!=null){
			this.measureHeightListener.onMeasureHeightChanged(preHeight, fixedMeasuredHeight);
		}
	}

	/**
	 * Persists the full-screen flag and toolbar height; fields are written and read in the same
	 * order, flag first as 1 or 0.
	 */
	public static class LayoutSavedState extends BaseSavedState {
		public boolean fullScreen;
		public int toolbarHeight;

		public LayoutSavedState(Parcelable superState) {
			super(superState);
		}

		public LayoutSavedState(Parcel source) {
			this(source, null);
		}

		public LayoutSavedState(Parcel source, ClassLoader loader) {
			super(source);
			fullScreen = source.readInt() == 1;
			toolbarHeight = source.readInt();
		}

		@Override public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(fullScreen ? 1 : 0);
			dest.writeInt(toolbarHeight);
		}

		public static final Creator<LayoutSavedState> CREATOR = new ClassLoaderCreator<LayoutSavedState>() {
			@Override public LayoutSavedState createFromParcel(Parcel source, ClassLoader loader) {
				return new LayoutSavedState(source, loader);
			}

			@Override public LayoutSavedState createFromParcel(Parcel source) {
				return new LayoutSavedState(source);
			}

			@Override public LayoutSavedState[] newArray(int size) {
				return new LayoutSavedState[size];
			}
		};
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		LayoutSavedState ss = new LayoutSavedState(superState);
		ss.fullScreen = videoPlayerFullScreen;
		ss.toolbarHeight = toolbarHeight;

		return ss;
	}

	/**
	 * State not created by onSaveInstanceState goes to super unchanged; a restored full-screen
	 * flag is set directly, without notifying the full-screen listener.
	 */
	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (state == null || !(state instanceof LayoutSavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}

		LayoutSavedState ss = (LayoutSavedState)state;
		super.onRestoreInstanceState(ss.getSuperState());
		videoPlayerFullScreen = ss.fullScreen;
		toolbarHeight = ss.toolbarHeight;
	}

	/**
	 * Ignores a repeated value; otherwise records the mode and tells the listener, and the zero
	 * header height takes effect at the next onMeasure.
	 */
	public void setVideoPlayerFullScreenMode(boolean fullScreen) {
		if (videoPlayerFullScreen == fullScreen) {
			return;
		}

		videoPlayerFullScreen = fullScreen;
		if (fullScreenListener != null) {
			fullScreenListener.onFullScreenChanged(fullScreen);
		}
	}

	/**
	 * Single listener; a later call replaces the earlier one.
	 */
	private void setOnMeasureHeightChangeListener(OnMeasureHeightChangeListener listener) {
		measureHeightListener = listener;
	}

	/**
	 * When the header is already full screen, the new listener is told once, on the next layout
	 * change that still finds full screen, after which the layout listener removes itself.
	 */
	private void setOnVideoPlayerFullScreenChangeListener(FullScreenChangeListener listener) {
		fullScreenListener = listener;

		// Setter実行時、すでにFullScreenに遷移中なら呼び出し先のスクロール連携の準備が整っていないので
		// レイアウト変更(OnLayoutChange)を待ってから呼び出す。
		if (videoPlayerFullScreen) {
			addOnLayoutChangeListener(new OnLayoutChangeListener() {
				@Override public void onLayoutChange(
						View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
						int oldRight, int oldBottom) {

					// If full screen has ended by then, the layout listener stays registered and
					// checks again on later layout changes.
					if (isVideoPlayerFullScreen(CustomAppBarLayout.this)) {
						getFullScreenListener(CustomAppBarLayout.this).onFullScreenChanged(true);
						CustomAppBarLayout.this.removeOnLayoutChangeListener(this);
					}
				}
			});
		}
	}

	private DisasterBarView getDisasterBarView() {
		return disasterBar;
	}

	private NewsFlashView getNewsFlashView() {
		return newsFlashView;
	}

	private Toolbar getToolbar() {
		return toolbar;
	}

	/**
	 * Returns a new Behavior on each call; a Behavior only binds to its views once layoutDependsOn
	 * runs.
	 */
	@Override public CoordinatorLayout.Behavior<AppBarLayout> getBehavior() {
		return new Behavior();
	}

	/**
	 * Static accessors give the nested Behavior access to the header's private getters.
	 */
	public static DisasterBarView getDisasterBarOf(CustomAppBarLayout appBar) {
		return appBar.getDisasterBarView();
	}

	public static NewsFlashView getNewsFlashOf(CustomAppBarLayout appBar) {
		return appBar.getNewsFlashView();
	}

	public static Toolbar getToolbarOf(CustomAppBarLayout appBar) {
		return appBar.getToolbar();
	}

	public static FullScreenChangeListener getFullScreenListener(CustomAppBarLayout appBar) {
		return appBar.fullScreenListener;
	}

	public static boolean isVideoPlayerFullScreen(CustomAppBarLayout appBar) {
		return appBar.videoPlayerFullScreen;
	}

	public static void setFullScreenListener(CustomAppBarLayout appBar, FullScreenChangeListener listener) {
		appBar.setOnVideoPlayerFullScreenChangeListener(listener);
	}

	public static void setMeasureHeightListener(CustomAppBarLayout appBar, OnMeasureHeightChangeListener listener){
		appBar.setOnMeasureHeightChangeListener(listener);
	}

	public interface FullScreenChangeListener {
		void onFullScreenChanged(boolean fullScreen);
	}
	
	public interface OnMeasureHeightChangeListener {
		void onMeasureHeightChanged(int oldHeight, int newHeight);
	}

	/**
	 * Owns the header's scrolling: it clamps offsets against the news flash, handles pre-scroll
	 * and fling by hand, and routes view state changes into ScrollGuard requests.
	 */
	public static class Behavior extends AppBarLayout.Behavior implements
			NewsFlashView.OnStateChangeListener,
			DisasterBarView.OnDisasterBarStateChangeListener,
			FullScreenChangeListener {

		/**
		 * Offset remembered on entering full screen and restored on leaving it; 0 is treated as
		 * nothing remembered.
		 */
		public int offsetBeforeHide = 0;
		/** Whether full screen hid a shown disaster bar, which leaving it shows again. */
		public boolean disasterBarShownBeforeHide = false;

		/**
		 * News flash change received during full screen: 3 for expanded, 4 for collapsed, 0 for
		 * none.
		 */
		public int pendingStatus = 0;

		/**
		 * AppBarのオフセットを指定量だけスクロールさせる（0を上限とする）
		 * @param offset スクロール量
		 */
		public final void scrollByOffset(int offset) {
			// A positive amount moves the header up; the result is never above 0, e.g. from offset
			// -10, scrollByOffset(-30) gives min(20, 0) = 0.
			setTopAndBottomOffset(Math.min(getTopAndBottomOffset() - offset, 0));
		}

		/**
		 * Created in layoutDependsOn; the other handlers assume it exists.
		 */
		public ScrollGuard guard;
		public CoordinatorLayout coordinatorLayout;
		public CustomAppBarLayout appBarLayout;
		public DisasterBarView disasterBar;
		public NewsFlashView newsFlashView;
		public Toolbar toolbar;

		/**
		 * Last pre-scroll dy, used to drop a fling that runs opposite to it.
		 */
		public int lastDy = 0;

		/**
		 * Set when the disaster bar becomes visible during full screen; leaving full screen then
		 * expands it.
		 */
		public boolean disasterHidePending = false;
		/**
		 * Left empty so the base behavior does no work when a nested scroll ends.
		 */
		@Override
		public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
				View target, int flags){
			// override->nop

		}

		/**
		 * While the news flash is visible, the part of it that is not yet open keeps the header
		 * pushed up.
		 */
		@Override
		public boolean setTopAndBottomOffset(int offset) {
			// 速報エリアが開ききっていない分はスクロールさせない
			if (newsFlashView != null && newsFlashView.getVisibility() == View.VISIBLE) {
				// max is 0 or negative, e.g. opened maximum 48 with current 20 gives -28, so a
				// requested offset of 0 becomes -28.
				int max = newsFlashView.getCurrentResizableAreaHeight()
						- newsFlashView.getOpenedMaxAreaSize();
				if (max < offset) {
					offset = max;
				}
			}

			return super.setTopAndBottomOffset(offset);
		}

		/**
		 * Binds lazily on the first call that finds a reference missing. appBarLayout must be
		 * assigned before ScrollGuard is built, because its constructor registers a listener on
		 * it.
		 */
		@Override
		public boolean layoutDependsOn(CoordinatorLayout parent, AppBarLayout child, View directTargetChild) {
			if (child instanceof CustomAppBarLayout) {
				if (disasterBar == null || toolbar == null || newsFlashView == null) {
					appBarLayout = (CustomAppBarLayout)child;
					coordinatorLayout = parent;
					toolbar = CustomAppBarLayout.getToolbarOf(appBarLayout);
					disasterBar = CustomAppBarLayout.getDisasterBarOf(appBarLayout);
					newsFlashView = CustomAppBarLayout.getNewsFlashOf(appBarLayout);

					CustomAppBarLayout.setFullScreenListener(appBarLayout, this);
					disasterBar.setOnDisasterBarStateChangeListener(this);
					newsFlashView.setOnDisasterBarStateChangeListener(this);

					// ScrollGuard is an inner class and reads this Behavior's toolbar,
					// disasterBar, newsFlashView and appBarLayout fields.
					guard = new ScrollGuard(appBarLayout.getContext(), disasterBar, newsFlashView);
				}
			}
			return super.layoutDependsOn(parent, child, directTargetChild);
		}

		/**
		 * Returning false here and in onTouchEvent means touches on the header itself never drag
		 * it.
		 */
		@Override
		public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child,
				MotionEvent ev){
			return false;
		}

		public final boolean canExpandNewsFlash(NewsFlashView newsFlashView, int dy) {
			return newsFlashView.canExpand(dy);
		}

		/**
		 * Passes dy to canExpand only when dy is nonzero and the news flash has an opened size;
		 * otherwise false.
		 */
		public final boolean resizeNewsFlashBar(NewsFlashView newsFlashView, int dy) {
			boolean ret = false;
			if (dy != 0 && newsFlashView.getOpenedMaxAreaSize() > 0) {
				ret = canExpandNewsFlash(newsFlashView, dy);
			}
			return ret;
		}

		@Override
		public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {

			return false;
		}

		/**
		 * Frame-driven animator. request records a kind per target and posts frameCallback,
		 * advance applies one step per frame and reposts this object until nothing is left, and
		 * reset finishes every recorded change at once. Two callback objects are used:
		 * frameCallback for the first frame, this for the rest, and reset removes both.
		 */
		public final class ScrollGuard implements Choreographer.FrameCallback {
			public final String TAG = ScrollGuard.class.getSimpleName();

			public final ExpandableAreaView disasterArea;
			public final ExpandableAreaView newsFlashArea;
			/**
			 * The step is 8 dp per frame, converted to pixels, e.g. 16 px at density 2.0.
			 */
			public final int defaultStep = 8;

			/**
			 * 1フレームあたりの変化量(px)
			 */
			public final int stepPx;

			public final Choreographer choreographer = Choreographer.getInstance();

			/**
			 * STATE_RUNNING from an accepted request until advance or reset sets it back to
			 * STATE_IDLE.
			 */
			public int state = STATE_IDLE;
			private static final int STATE_IDLE = 0;
			private static final int STATE_RUNNING = 1;

			/**
			 * Current request kind per target; 0 means none, otherwise one of the REQ_ANIM_SHOW to
			 * REQ_COLAPSED values.
			 */
			public int disasterKind = 0;
			public int newsFlashKind = 0;
			public int toolbarKind = 0;

			// 要求対象（ビットフラグ）
			private static final int REQ_PRE_FLING = 0x000001;
			/**
			 * Target bits: 1 disaster bar, 2 news flash, 4 toolbar; flings pass 6 for news flash
			 * plus toolbar.
			 */
			private static final int REQ_FLING = 0x000002;
			private static final int REQ_PRE_LINE = 0x000004;

			// 要求種別
			private static final int REQ_ANIM_SHOW = 0x000001;
			/**
			 * Kinds are plain values 1 to 4, not bit flags; request ignores anything outside that
			 * range.
			 */
			private static final int REQ_ANIM_HIDE = 0x000002;
			private static final int REQ_EXPANDED = 0x000003;
			private static final int REQ_COLAPSED = 0x000004;

			/** trueの間はステップ適用を保留し、リセットを遅延させる */
			public boolean delayed = false;

			/**
			 * True only for a hide fling, which makes advance move the toolbar before the areas.
			 */
			public boolean fling = false;

			/**
			 * Runs only the first frame after a request; later frames use the ScrollGuard itself
			 * as the callback.
			 */
			public Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
				@Override public void doFrame(long frameTimeNanos) {
					advance();
				}
			};

			/**
			 * リセットを遅延実行するためのHandler
			 */
			public Handler hndAnim = new Handler();
			/**
			 * Reruns scheduleCheck, so polling continues every 100 ms while delayed stays true.
			 */
			public DelayedCheckRunnable delayedRunnable = new DelayedCheckRunnable();
			public class DelayedCheckRunnable implements Runnable {
				@Override
				public void run() {
					scheduleCheck();
				}
			}

			/**
			 * While delayed is set, checks again after 100 ms; once cleared, reset completes the
			 * pending changes at once. Removing the pending runnable first keeps a single poll
			 * queued.
			 */
			public void scheduleCheck() {
				hndAnim.removeCallbacks(delayedRunnable);
				if (delayed) {
					hndAnim.postDelayed(delayedRunnable, 100);
				} else {
					reset();
				}

			}

			/**
			 * Needs the Behavior's appBarLayout already set and replaces any measure-height
			 * listener on it.
			 */
			public ScrollGuard(Context context, ExpandableAreaView disaster, ExpandableAreaView newsFlash) {
				disasterArea = disaster;
				newsFlashArea = newsFlash;
				stepPx = (int)TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, defaultStep,
						context.getResources().getDisplayMetrics());

				// AppBarの高さ変化に追従してオフセットを補正する
				setMeasureHeightListener(appBarLayout, new OnMeasureHeightChangeListener() {
					// A taller header releases steps held by delayed, which request sets after
					// making room for an expanding area.
					public void onMeasureHeightChanged(int oldHeight,int newHeight){
						if(oldHeight<newHeight){
							delayed = false;
						}
						
						// スクロール範囲外になったオフセットを範囲内に戻す
						int range = -appBarLayout.getTotalScrollRangeExt() ;
						int offset = getTopAndBottomOffset();

						if (range > offset) {
							setTopAndBottomOffset(range);
						}
					}
				});

			}

			/**
			 * 1ステップ分だけ指定種別の変化を適用し、続きがあるかを返す。
			 *
			 * @param areaView 対象のView
			 * @param kind 要求種別
			 */
			public final boolean canApply(ExpandableAreaView areaView, int kind) {
				return applyStep(areaView, kind, false);
			}

			/**
			 * Applies one step, or the whole change when applyAll is true, and returns whether
			 * more steps remain. Negative sizes passed to canExpand and canCollapse are used for
			 * opening and positive for closing, the same sign as scroll dy. While delayed is set
			 * nothing is applied and true is returned, so the animation waits.
			 */
			public final boolean applyStep(ExpandableAreaView areaView, int kind, boolean applyAll) {
				int dy = 0;
				boolean canApply = true;

				if (delayed) {
					return true;
				}

				switch (kind) {
					// Opens the resizable part by at most stepPx, e.g. opened 60 and current 50
					// with a 16 px step gives dy -10; the header then moves down by the same
					// amount.
					case REQ_ANIM_SHOW:
						if (areaView.getCurrentResizableAreaHeight() != areaView.getOpenedResizableAreaHeight()) {
							if (areaView instanceof DisasterBarView
									&& disasterBar.isExpanded()) {
								// With the disaster bar expanded the header is first moved up by
								// the bar's opened resizable height.
								scrollByOffset(disasterBar.getOpenedResizableAreaHeight());
							}
							if (applyAll) {
								canApply = false;
								dy = -(areaView.getOpenedResizableAreaHeight() - areaView.getCurrentResizableAreaHeight());
							} else {
								dy = -stepPx;
								if (dy < -(areaView.getOpenedResizableAreaHeight() - areaView.getCurrentResizableAreaHeight())) {
									dy = -(areaView.getOpenedResizableAreaHeight() - areaView.getCurrentResizableAreaHeight());
								}
							}
							areaView.canExpand(dy);
						} else {
							canApply = false;
						}
						break;

					// Ends at once when the area reports expanded; in step mode it otherwise keeps
					// returning true, and only applyAll ends it.
					case REQ_ANIM_HIDE:
						if (areaView.isExpanded()) {
							canApply = false;
						} else {
							int resize;
							int lastStep;
							if (applyAll) {
								resize = areaView.getCurrentResizableAreaHeight();
								lastStep = 0;
								canApply = false;
							} else {
								// Closes by stepPx, or by what is left when less remains; lastStep
								// then records that final amount.
								resize = stepPx;
								if (resize > areaView.getCurrentResizableAreaHeight()) {
									resize = areaView.getCurrentResizableAreaHeight();
									lastStep = resize;
								} else {
									lastStep = 0;
								}
							}
							areaView.canExpand(resize);
							if (areaView instanceof DisasterBarView
									&& disasterBar.isExpanded()) {
								// For an expanded disaster bar the header moves down by the opened
								// height less the final step; otherwise it moves up by the amount
								// closed.
								scrollByOffset(-disasterBar.getOpenedResizableAreaHeight() + lastStep);
							} else {
								dy = resize;
							}
						}
						break;

					// Opens the fixed part first, stepPx at a time, and only once it is fully
					// open, or in applyAll mode, opens the resizable part through REQ_ANIM_SHOW.
					case REQ_EXPANDED:
						if (areaView.getCurrentFixedAreaHeight() == areaView.getFixedAreaHeight()) {
							dy = 0;
						} else {
							if (applyAll) {
								dy = -(areaView.getFixedAreaHeight() - areaView.getCurrentFixedAreaHeight());
							} else {
								dy = -stepPx;
								if (dy < -(areaView.getFixedAreaHeight() - areaView.getCurrentFixedAreaHeight())) {
									dy = -(areaView.getFixedAreaHeight() - areaView.getCurrentFixedAreaHeight());
								}
							}
							areaView.canCollapse(dy);
						}
						// 固定部分が開ききったらリサイズ部分を開く
						if ((dy == 0 || applyAll)
								&& (!areaView.isFullyOpened() || !applyStep(areaView, REQ_ANIM_SHOW, applyAll))) {
							// The step is done when the area is not fully opened or the resizable
							// part has nothing left to show.
							canApply = false;
						}
						break;

					// Closes the resizable part, then spends the rest of the step on the fixed
					// part, e.g. step 16 with 10 px hidden leaves 6 px to close from the fixed
					// part.
					case REQ_COLAPSED: {
						// リサイズ部分を閉じ、残りのステップで固定部分を閉じる
						int beforeHeight = areaView.getCurrentResizableAreaHeight();
						int hidden = applyStep(areaView, REQ_ANIM_HIDE, applyAll)
								? beforeHeight - areaView.getCurrentResizableAreaHeight() : 0;
						// hidden counts only when the hide step reports more to do; otherwise the
						// whole step goes to the fixed part.
						int remain = stepPx - hidden;
						if (remain > 0) {
							if (areaView.getCurrentFixedAreaHeight() <= 0) {
								canApply = false;
							} else {
								dy = areaView.getCurrentFixedAreaHeight();
								if (applyAll) {
									canApply = false;
								} else if (remain > dy) {
									dy = areaView.getCurrentFixedAreaHeight();
								} else {
									dy = remain;
								}
								areaView.canCollapse(dy);
							}
						} else {
							// When the resizable part used the whole step, remain is 0 and nothing
							// more moves.
							dy = remain;
						}
						break;
					}

					default:
						canApply = false;
						break;
				} // <- switch

				// The header moves once per step by the accumulated dy.
				if (dy != 0) { // skip 0
					scrollByOffset(dy);
				}

				return canApply;
			}

			/**
			 * request followed by scheduleCheck: unless request set delayed, reset runs right away
			 * and the change completes without frame steps.
			 */
			public void requestAnimation(int targetView, int animKind) {
				request(targetView, animKind);
				scheduleCheck();
			}

			public int getState() {
				return state;
			}

			/**
			 * Limits a toolbar step so the header does not move past the toolbar height plus any
			 * unopened part of a collapsed news flash.
			 */
			public final int clampStep(int dy) {
				int result;
				int diff = 0;
				// Example with toolbar 56, no news flash gap and header Y -40: dy 16 gives 56 +
				// (-40) = 16; at Y -50 it gives 6; at Y -56 it gives 0.
				if (dy > 0) {
					if (newsFlashArea.isCollapsed()
							&& newsFlashView.getCurrentResizableAreaHeight() != newsFlashView.getOpenedMaxAreaSize())
					{
						diff = newsFlashView.getOpenedMaxAreaSize()
								- newsFlashView.getCurrentResizableAreaHeight();
					}
					if (-appBarLayout.getY() + dy - diff
									>= toolbar.getHeight()) {
						if (-appBarLayout.getY() - diff
								< toolbar.getHeight()) {
							// ToolBarがかくれていないので最終補正
							result = (int)(toolbar.getHeight() + appBarLayout.getY() + diff);
						} else {
							result = 0;
						}
					} else {
						result = dy;
					}
				} else {
					// A downward step is passed through unchanged until the header is back at Y 0,
					// then it is 0.
					if (appBarLayout.getY() >= 0) {
						result = 0;
					} else {
						result = dy;
					}
				}

				return result;
			}

			/**
			 * Also clears fling.
			 */
			public final void setState(int state) {
				setStateAndFling(state, false);
			}

			public final void setStateAndFling(int state, boolean fling) {
				this.state = state;
				this.fling = fling;
			}

			/**
			 * Accepts kind 1 to 4 for each flagged target and starts frame stepping when any
			 * target accepts. A target refuses a new expand or collapse while one is running on
			 * it, and refuses show or hide while its area is not collapsed.
			 */
			public void request(int targetView, int kind) {
				boolean result = false;
				boolean apply = true;
				if (0 < kind && kind < 5) {
					if( ( targetView & REQ_PRE_FLING) == REQ_PRE_FLING) {
						if ((disasterKind == REQ_EXPANDED ||
								disasterKind == REQ_COLAPSED) &&
								(kind == REQ_EXPANDED || kind == REQ_COLAPSED)) {

							// 展開・格納の実行中は新たな展開・格納を受け付けない
							apply &= false;
						} else if ((kind == REQ_ANIM_SHOW || kind == REQ_ANIM_HIDE)
								&& !disasterArea.isCollapsed()) {

							apply &= false;
						} else if (kind == REQ_EXPANDED) {
							// Makes the fixed part visible, sets both parts to their
							// closing-direction full sizes and moves the header up by the fixed
							// height. It then sets delayed, so steps wait until the header has
							// been measured taller.
							disasterArea.setFixedVisibility(View.VISIBLE);
							disasterArea.canCollapse(disasterArea.getFixedAreaHeight());
							disasterArea.canExpand(disasterArea.getOpenedResizableAreaHeight());
							setTopAndBottomOffset(getTopAndBottomOffset() - disasterArea.getFixedAreaHeight());
							delayed = true;
						}

						if (apply) {
							result = true;
							disasterKind = kind;
						}
					}
					// Resets the flag so the news flash decision does not depend on the disaster
					// bar's.
					apply = true;
					if ((targetView & REQ_FLING) == REQ_FLING) {
						if ((newsFlashKind == REQ_EXPANDED ||
								newsFlashKind == REQ_COLAPSED) &&
								(kind == REQ_EXPANDED || kind == REQ_COLAPSED)) {

							apply &= false;
						} else if ((kind == REQ_ANIM_SHOW || kind == REQ_ANIM_HIDE)
								&& !newsFlashArea.isCollapsed()) {

							apply &= false;
						} else if (kind == REQ_EXPANDED) {
							newsFlashArea.setFixedVisibility(View.VISIBLE);
							delayed = true;
							newsFlashArea.canCollapse(newsFlashArea.getFixedAreaHeight());
							newsFlashArea.canExpand(newsFlashArea.getOpenedResizableAreaHeight());
							// Here the header moves up by the whole opened news flash size rather
							// than the fixed height alone.
							setTopAndBottomOffset(getTopAndBottomOffset() - newsFlashArea.getOpenedMaxAreaSize());
						}

						if (apply) {
							result = true;
							newsFlashKind = kind;
						}
					}
					// The toolbar target takes only show or hide and never refuses.
					if ((targetView & REQ_PRE_LINE) == REQ_PRE_LINE) {
						if (kind == REQ_ANIM_SHOW || kind == REQ_ANIM_HIDE) {
							result = true;
							toolbarKind = kind;
						}
					}

					if (result) {
						// fling is true only for target 6 with hide; the ScrollGuard callback is
						// removed so the first frame runs through frameCallback.
						setStateAndFling(STATE_RUNNING, targetView == 6 && kind == REQ_ANIM_HIDE);
						choreographer.removeFrameCallback(this);
						choreographer.postFrameCallback(frameCallback);
					}
				}
			}

			/**
			 * Runs only from scheduleCheck once delayed is false, so applyStep does not wait here.
			 * After completing every recorded kind it clears all kinds and returns to idle.
			 */
			public void reset() {
				choreographer.removeFrameCallback(frameCallback);
				choreographer.removeFrameCallback(this);
				if (STATE_IDLE != state) {
					if (disasterKind != 0) {
						applyStep(disasterArea, disasterKind, true);
						if (disasterKind == REQ_COLAPSED) {
							// A finished collapse moves the header down by the resizable gap and
							// takes the fixed part out of the layout.
							scrollByOffset(-(disasterBar.getOpenedResizableAreaHeight() - disasterBar.getCurrentResizableAreaHeight()));
							disasterBar.setFixedVisibility(View.GONE);
						}
					}

					if (newsFlashKind != 0) {
						applyStep(newsFlashArea, newsFlashKind, true);
						if (newsFlashKind == REQ_COLAPSED) {
							scrollByOffset(-newsFlashArea.getOpenedMaxAreaSize());
							newsFlashArea.setFixedVisibility(View.GONE);
						}
					}

					if (toolbarKind != 0) {
						int diff = 0;
						// The toolbar is moved by its full height, clamped like a single step: up
						// for hide, down otherwise.
						diff = clampStep(toolbarKind == REQ_ANIM_HIDE ? toolbar.getHeight() : -toolbar.getHeight());
						if(diff!=0){
							scrollByOffset(diff);
						}
					}
				}

				disasterKind = 0;
				newsFlashKind = 0;
				toolbarKind = 0;
				setState(STATE_IDLE);
			}

			/**
			 * Runs once per frame while running and reposts itself until neither the areas nor the
			 * toolbar have work left.
			 */
			public final void advance() {
				boolean next = false;
				if (state == STATE_RUNNING) {
					choreographer.removeFrameCallback(this);
					// A hide fling moves the toolbar first and the areas afterwards; other
					// requests do the areas first.
					if (fling) {
						if (applyToolbar()) {
							next = true;
						} else {
							next = applyAreas();
						}
					} else {
						if (applyAreas()) {
							next = true;
						} else {
							next = applyToolbar();
						}
					}

					if (!next || state == STATE_IDLE) {
						setState(STATE_IDLE);
					} else {
						choreographer.postFrameCallback(this);
					}
				}
			}

			/**
			 * Steps both areas and reports whether more frames are needed. When the news flash has
			 * nothing left, the disaster bar gets a second step in the same frame, and a finished
			 * area has its kind cleared.
			 */
			public final boolean applyAreas() {
				boolean disasterNext = canApply(disasterArea, disasterKind);
				boolean newsFlashNext = canApply(newsFlashArea, newsFlashKind);
				boolean next = true;
				boolean disasterRetry;
				if (!newsFlashNext) {
					if (canApply(disasterArea, disasterKind)) {
						disasterRetry = true;
					} else {
						// A finished disaster collapse moves the header down by the fixed height
						// and removes the fixed part from the layout.
						if (disasterKind == REQ_COLAPSED) {
							scrollByOffset(-(disasterArea.getFixedAreaHeight()));
							disasterArea.setFixedVisibility(View.GONE);
						}
						if (disasterKind != 0) {
							disasterKind = 0;
						}
						disasterRetry = false;
					}
				} else {
					disasterRetry = false;
				}
				// Steps the news flash again; a false result means it is finished.
				if (!canApply(newsFlashArea, newsFlashKind)) {
					if (newsFlashKind == REQ_COLAPSED) {
						newsFlashArea.setFixedVisibility(View.GONE);
						int diff = 0;
						// The toolbar moves by its full height: up when the toolbar kind is hide,
						// down otherwise, including when there is no toolbar request.
						diff = clampStep(toolbarKind == REQ_ANIM_HIDE ? toolbar.getHeight() : -toolbar.getHeight());
						if(diff!=0){
							scrollByOffset(diff);
						}
					}
					if (newsFlashKind != 0) {
						newsFlashKind = 0;
					}
					// next stays true unless both areas report finished, where the disaster retry
					// result decides.
					if (!disasterNext) {
						next = disasterRetry;
					}
				}

				return next;
			}

			/**
			 * Moves the toolbar by one clamped step per frame and clears its kind once the clamp
			 * yields 0; kind 0 returns false.
			 */
			public final boolean applyToolbar() {
				boolean next = false;

				if (toolbarKind == REQ_ANIM_HIDE || toolbarKind == REQ_ANIM_SHOW) {
					int diff = 0;
					diff = clampStep(toolbarKind == REQ_ANIM_HIDE ? stepPx : -stepPx);
					if(diff!=0){
						scrollByOffset(diff);
						next = true;
					}
					else if (toolbarKind != 0) {
						toolbarKind = 0;
					}
				}

				return next;
			}

			/**
			 * Frames after the first arrive here because advance posts this object.
			 */
			@Override
			public void doFrame(long frameTimeNanos) {
				advance();
			}
		}

		/**
		 * pendingOffset is written before offset and read in the same order.
		 */
		public static class BehaviorSavedState extends View.BaseSavedState {
			public int offset;

			public int pendingOffset;

			public static final  Creator<BehaviorSavedState> CREATOR = new ClassLoaderCreator<BehaviorSavedState>() {
				@Override public BehaviorSavedState createFromParcel(Parcel source, ClassLoader loader) {
					return new BehaviorSavedState(source, loader);
				}

				@Override public BehaviorSavedState createFromParcel(Parcel source) {
					return new BehaviorSavedState(source);
				}

				@Override public BehaviorSavedState[] newArray(int size) {
					return new BehaviorSavedState[size];
				}
			};

			public BehaviorSavedState(Parcelable source) {
				super(source);
			}

			public BehaviorSavedState(Parcel source) {
				this(source, null);
			}

			public BehaviorSavedState(Parcel source, ClassLoader loader) {
				super(source);
				pendingOffset = source.readInt();
				offset = source.readInt();
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				super.writeToParcel(dest, flags);
				dest.writeInt(pendingOffset);
				dest.writeInt(offset);
			}

		}

		@Override
		public void onRestoreInstanceState(CoordinatorLayout coordinatorLayout, AppBarLayout child, Parcelable state){
			if(state instanceof BehaviorSavedState){
				BehaviorSavedState ss = (BehaviorSavedState) state;

				// A nonzero pendingOffset was saved during full screen, so it is kept for
				// onFullScreenChanged to apply instead of being applied now.
				if(ss.pendingOffset==0){
					setTopAndBottomOffset(ss.offset);
				}else{
					// フルスクリーン中に保存されたオフセットは解除時に反映する
					offsetBeforeHide = ss.pendingOffset;
				}
			}else{
				super.onRestoreInstanceState(coordinatorLayout, child, state);
			}
			
		}
		
		
		@Override
		public Parcelable onSaveInstanceState( CoordinatorLayout parent, AppBarLayout abl){
			// Built on EMPTY_STATE, so none of the base behavior's saved state is kept.
			BehaviorSavedState ss = new BehaviorSavedState(View.BaseSavedState.EMPTY_STATE);

			if(offsetBeforeHide==0){
				ss.offset = getTopAndBottomOffset();
			}else{
				ss.pendingOffset=offsetBeforeHide;
			}

			return ss;
		}
		
		
		/**
		 * Left empty so unconsumed scroll never moves the header.
		 */
		@Override
		public void onNestedScroll( CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed){
			// override->nop
		}

		@Override
		public boolean onNestedFling(CoordinatorLayout parent, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
			boolean ret = false;

			// 直前のスクロールと逆向きのフリングは処理しない
			if (lastDy == 0 || Math.signum(lastDy) == Math.signum(velocityY)) {
				// Cleared so each pre-scroll direction filters at most one fling; e.g. lastDy 12
				// with velocity -3000 has opposite signs and is ignored.
				lastDy = 0;
				if (ScrollGuard.STATE_IDLE==guard.getState()) {
					// Negative velocity shows the news flash and toolbar, anything else hides
					// them; the fling counts as consumed only when ScrollGuard was idle and took
					// the request.
					if (0 > velocityY) {
						guard.request(6, ScrollGuard.REQ_ANIM_SHOW);
					} else {
						guard.request(6, ScrollGuard.REQ_ANIM_HIDE);
					}
					ret = true;
				}
			}

			return ret;
		}

		/**
		 * Records dy for fling filtering and, while ScrollGuard is idle, adjusts dy so the header
		 * stops at set points before passing it to the base pre-scroll.
		 */
		@Override
		public void onNestedPreScroll( CoordinatorLayout parent, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type){
			lastDy = dy;

			if (dy == 0) {
				return;
			}

			// アニメーション実行中はスクロールを処理しない
			if (ScrollGuard.STATE_IDLE == guard.getState()) {
				// isAdj marks a dy that was trimmed or accepted here; an unmarked upward dy is
				// dropped when the disaster bar is visible and either area is expanded.
				int dyAdj = 0;
				boolean isAdj = false;
				NewsFlashView v = newsFlashView;
				// Upward scroll: dyAdj is the unopened part of a visible news flash, which moves
				// the point where the toolbar counts as hidden.
				if (dy > 0) {
					if (v.getVisibility() != View.GONE
							&& v.getCurrentResizableAreaHeight()
							!= v.getOpenedMaxAreaSize()) {
						dyAdj = v.getOpenedMaxAreaSize()
								- v.getCurrentResizableAreaHeight();
					}

					// Example: toolbar 56, Y -40, dyAdj 0, dy 30 gives 70 >= 56 and 40 < 56, so dy
					// is cut to 16 to stop exactly when the toolbar is hidden.
					if (-child.getY() + dy - dyAdj
							>= toolbar.getHeight()) {
						if (-child.getY() - dyAdj
								< toolbar.getHeight()) {
							// ToolBarがかくれていないので最終補正
							dy = (int)(toolbar.getHeight() + child.getY() + dyAdj);
							isAdj = true;
						} else {
							// Once the toolbar is hidden, scrolling first shrinks the news flash;
							// when it resizes, dy is capped at its previous height.
							int beforeVal = v.getCurrentResizableAreaHeight();
							if (resizeNewsFlashBar(v, dy)) {
								// 速報の最小化完了時の補正
								dy = Math.min(beforeVal, dy);
								isAdj = true;
							} else if (disasterBar.getVisibility() == View.VISIBLE
									|| v.getVisibility() != View.VISIBLE) {
								// 災害バー表示中または速報非表示の場合は補正しない
							} else if (-child.getY() + dy
									>= toolbar.getHeight()
									+ v.getHeight()) {
								// Stops the header where the toolbar and the news flash are both
								// hidden; past that point dy is left as is.
								if (-child.getY()
										< toolbar.getHeight()
										+ v.getHeight()) {
									dy = (int)(toolbar.getHeight() + v.getHeight() + child.getY());
									isAdj = true;
								}
							} else {
								// Still between the toolbar and news flash limits, so dy is used
								// unchanged.
								isAdj = true;
							}
						}
					} else {
						// ToolBarがかくれていない
						isAdj = true;
					}
				}
				else {
					// Downward scroll grows the news flash and invalidates the parent before the
					// base behavior moves the header.
					resizeNewsFlashBar(v, dy);

					parent.invalidate();
				}
				// The base pre-scroll is skipped only for an unadjusted upward dy while the
				// disaster bar is visible and either area is expanded.
				if (dy > 0 && disasterBar.getVisibility() == View.VISIBLE &&
						(disasterBar.isExpanded() || newsFlashView.isExpanded())
						&& !isAdj) {
					// 展開中はAppBarをスクロールさせない
				}
				else {
					super.onNestedPreScroll( parent, child, target, dx, dy, consumed, type);
				}
			}

		}

		/**
		 * 災害BAR状態変化通知
		 * @param barView 災害バー
		 * @param collapsed 状態
		 */
		@Override
		public void onCollapsedChanged(DisasterBarView barView, boolean collapsed) {
			// A collapsed bar triggers show on the disaster target only, otherwise hide, both
			// stepped frame by frame.
			if (collapsed) {
				guard.request(1 , ScrollGuard.REQ_ANIM_SHOW);
			} else {
				guard.request(1 , ScrollGuard.REQ_ANIM_HIDE);
			}
		}

		/**
		 * Entering full screen keeps an already remembered offset, puts the header at 0 and hides
		 * every part. Leaving restores the parts and offset, then replays held changes through
		 * requestAnimation, which completes them at once unless an expand is delayed.
		 */
		@Override
		public void onFullScreenChanged(boolean fullScreen) {
			if(fullScreen) {
				// Only the first entry records the offset, so repeated calls keep the original
				// position.
				if (offsetBeforeHide == 0) {
					offsetBeforeHide = getTopAndBottomOffset();
				}

				setTopAndBottomOffset(0);
				pendingStatus = 0;
				toolbar.setVisibility(View.GONE);
				// Remembered before hide so leaving full screen shows the disaster bar only if it
				// was shown before.
				disasterBarShownBeforeHide = disasterBar.getVisibility() != View.GONE;
				disasterBar.hide();
				newsFlashView.hideTemporarily();
			}else{
				toolbar.setVisibility(View.VISIBLE);
				if (disasterBarShownBeforeHide) {
					disasterBar.show();
				}
				newsFlashView.restoreVisibility();
				// Restored offset is capped at 0 and then cleared so the next entry records
				// afresh.
				if(offsetBeforeHide!=0){
					setTopAndBottomOffset(Math.min(offsetBeforeHide,0));
					offsetBeforeHide = 0;
				}
				// フルスクリーン中に保留した速報の状態変化を反映する
				if (pendingStatus == 3) {
					// pendingStatus 3 expands the news flash and 4 collapses it.
					guard.requestAnimation(2 , ScrollGuard.REQ_EXPANDED);
					newsFlashView.ensureMarqueeRunning();
				} else if (pendingStatus == 4) {
					guard.requestAnimation(2, ScrollGuard.REQ_COLAPSED);
				}

				// A disaster bar that became visible during full screen is expanded now.
				if (disasterHidePending) {
					guard.requestAnimation(1, ScrollGuard.REQ_EXPANDED);
				}
			}
		}

		/**
		 * NewFlashView状態変化通知
		 * @param view 速報View
		 * @param expanded true:展開、false:格納
		 */
		@Override
		public void onStateChanged(NewsFlashView view, boolean expanded) {
			// During full screen only the latest change is kept; otherwise it is stepped on the
			// news flash target.
			if (CustomAppBarLayout.isVideoPlayerFullScreen(appBarLayout)) {
				// フルスクリーン中は解除時まで保留する
				pendingStatus = expanded ? 3 : 4;
			} else {
				if (expanded) {
					guard.request(2, ScrollGuard.REQ_EXPANDED);
				} else {
					guard.request(2, ScrollGuard.REQ_COLAPSED);
				}
			}

		}

		/**
		 * 災害Bar表示非表示切り替え通知
		 * @param view 災害バー
		 * @param visible true : 表示、false : 非表示
		 */
		@Override
		public void onVisibilityChanged(DisasterBarView view, boolean visible) {
			// During full screen, showing is deferred to the exit, while hiding collapses the bar
			// at once; outside full screen both are stepped frame by frame.
			disasterHidePending = false;
			if (CustomAppBarLayout.isVideoPlayerFullScreen(appBarLayout)) {
				if (visible) {
					// フルスクリーン解除時に展開する
					disasterHidePending = true;
				}
				else {
					disasterBar.setHiddenByFlag(visible);
					guard.requestAnimation(1, ScrollGuard.REQ_COLAPSED);
				}
			}
			else {
				if (visible) {
					guard.request(1, ScrollGuard.REQ_EXPANDED);
				}
				else	{
					guard.request(1, ScrollGuard.REQ_COLAPSED);
				}
			}
		}
	}

	/**
	 * Measures the scrolling content like the base ScrollingViewBehavior but from the custom
	 * scroll range: the height is parent height minus the header's measured height plus its range,
	 * e.g. 1000 - 144 + 56 = 912.
	 */
	public static class MyScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {
	public MyScrollingViewBehavior() {
		}
		

		public MyScrollingViewBehavior(Context context, AttributeSet attrs) {
			super(context, attrs);
			
		}

		@Override
		public boolean onMeasureChild(
				CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
			final int childLpHeight = child.getLayoutParams().height;
			// Fixed child heights, no dependencies or a header not yet laid out return false so
			// CoordinatorLayout measures the child normally.
			if ((childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
						 || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT)) {
				List<View> dependencies = parent.getDependencies(child);
				if (dependencies.isEmpty()) {
					// If we don't have any dependencies, return false to just layout the
					// child normally
					return false;
				}

				// Otherwise we find try to find the AppBarLayout dependency
				View appBarLayout = findAppBarLayout(dependencies);

				if (appBarLayout != null && ViewCompat.isLaidOut(appBarLayout)) {
					if (ViewCompat.getFitsSystemWindows(appBarLayout)) {
						//noinspection RestrictedApi
						child.setFitsSystemWindows(true);
					}

					// Now measure the scrolling view with the correct height
					final int availableHeight = MeasureSpec.getSize(parentHeightMeasureSpec);
					final int height;
					// A zero size in the parent spec falls back to the parent's current height.
					if (availableHeight == 0) {
						height = parent.getHeight();
					} else {
						height = availableHeight;
					}

					int verticalMax = height - appBarLayout.getMeasuredHeight() + getDependencyHeight(appBarLayout);

					// MATCH_PARENT gets exactly verticalMax, WRAP_CONTENT at most verticalMax.
					int spec = MeasureSpec.makeMeasureSpec(
							verticalMax,
							childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
									? MeasureSpec.EXACTLY
									: MeasureSpec.AT_MOST);

					parent.onMeasureChild(
							child, parentWidthMeasureSpec, widthUsed, spec, heightUsed);
					return true;
				}
			}

			return false;
		}
			


		/**
		 * Returns the first AppBarLayout among the dependencies, or null when none is one.
		 */
		public View findAppBarLayout(List<View> dependencies) {
			final int size = dependencies.size();
			for (int i = 0; i < size; i++) {
				View view = dependencies.get(i);
				if (view instanceof AppBarLayout) {
					return view;
				}
			}
			return null;
		}

		/**
		 * For a plain AppBarLayout this returns its measured height, which cancels the subtraction
		 * so the child gets the full available height.
		 */
		public int getDependencyHeight(View dependency) {
			if (dependency instanceof CustomAppBarLayout) {
				return ((CustomAppBarLayout)dependency).getTotalScrollRangeExt();
			} else {
				return dependency.getMeasuredHeight();
			}
		}
	}

}
