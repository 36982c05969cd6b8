/*
 * Plays one weather video on a page, with a thumbnail, inline playback and a full-screen mode. The
 * arguments carry the position, category, video model and seek position, and setSeekPosition and
 * setVideoInfo write changes back into them so a recreated fragment resumes from the same place.
 * The SavedStateRegistry keeps the full-screen flag and the current URI. loadVideoUri is the main
 * path: a new URI leaves full screen and rebuilds the player through setupPlayer, which starts
 * playback at once only when resuming at a nonzero position. Full screen has two parts:
 * setFullScreen shows a ContentsTabFragment through the host's ItemListView, while stopRefresh and
 * exitFullScreen switch this page's own layout.
 */
package weather;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.savedstate.SavedStateRegistry;

import app.binding.PlayerPanelBinding;
import app.util.ScreenMetrics;
import app.viewmodel.WeatherVideoViewModel;
import app.views.ItemListView;
import app.views.RefreshableView;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.tracker.VideoTrackerInfo;
import jp.or.evnedor.news.models.weather.WeatherCategory;
import jp.or.evnedor.news.views.custom.PlayerView;

import news.ui.ContentsTabFragment;

public class WeatherVideoFragment extends BaseWeatherFragment
    implements RefreshableView, PlayerView.ControlListener, SavedStateRegistry.SavedStateProvider {

  public PlayerPanelBinding binding;
  public WeatherVideoViewModel videoInfo;
  public long seekPosition;
  public String currentUri;
  /**
   * Non-null while a full-screen ContentsTabFragment has been shown through the host and not yet
   * released.
   */
  public ContentsTabFragment fullScreenDialog;
  /**
   * Tracks this page's in-layout full-screen mode; it is saved and restored, unlike
   * fullScreenDialog.
   */
  public boolean isFullScreen;
  public ItemListView fullScreenView;

  public static final String TAG = "m";

  /**
   * When the dialog is being removed, this leaves player full-screen mode and drops the dialog
   * reference, so the next setFullScreen(true) creates a new dialog.
   */
  public ContentsTabFragment.PauseListener screenPauseCallback
      = new ContentsTabFragment.PauseListener() {
    @Override
    public void onRemovingChanged(boolean isRemovingFunc) {
      new StringBuilder().append("onScreenPause callback isRemoving: ").append(isRemovingFunc);
      if (binding.playerView.isFullScreen() && isRemovingFunc) {
        binding.playerView.setFullScreenMode(false);
      }

      if (isRemovingFunc && fullScreenDialog != null) {
        fullScreenDialog.setListener(null);
        fullScreenDialog = null;
      }
    }
  };

  public static WeatherVideoFragment newInstance(int position,
                                                 WeatherCategory category,
                                                 WeatherVideoViewModel info,
                                                 long seekPosition) {
    WeatherVideoFragment fragment = new WeatherVideoFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_PAGE_POSITION, position);
    args.putSerializable(ARG_CATEGORY, category);
    args.putSerializable(ARG_VIDEO_NAME, info);
    args.putLong(ARG_SEEK_POSITION, seekPosition);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The host activity must implement ItemListView, because setFullScreen shows and clears the
    // dialog through it.
    if (getActivity() instanceof ItemListView) {
      fullScreenView = (ItemListView) getActivity();
    } else {
      throw new RuntimeException("must implementation VideoFullScreenView");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final Bundle bundle = getArguments();
    if (bundle != null) {
      pagePosition = bundle.getInt(ARG_PAGE_POSITION);
      category = (WeatherCategory) bundle.getSerializable(ARG_CATEGORY);
      videoInfo = (WeatherVideoViewModel) bundle.getSerializable(ARG_VIDEO_NAME);
      // Falls back to 0 when the argument is missing.
      seekPosition = bundle.getLong(ARG_SEEK_POSITION, 0);
    }

    // Runs after the arguments are read, so the restored currentUri can be compared with the video
    // URL when onCreateView calls loadVideoUri.
    restoreState();
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                 final ViewGroup container,
                 Bundle savedInstanceState) {

    // Registered here and unregistered in onDestroyView, so state is saved only while a view
    // exists.
    getSavedStateRegistry().registerSavedStateProvider(getClass().getName(), this);

    // DataBindingのセットアップ。
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weather_video, container, false);

    // One-shot listener: after the first layout pass it removes itself and calls scrollToTop,
    // which also clears the category's reset flag.
    if (category.isResetScrollPosition()) {
      binding.playerScroll.getViewTreeObserver()
          .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                       @Override
                                       public void onGlobalLayout() {
                                         if (binding != null) {
                                           binding.playerScroll.getViewTreeObserver()
                                               .removeOnGlobalLayoutListener(this);

                                           scrollToTop();
                                         }
                                       }
                                     }
          );
    }

    // Controls stay hidden until updateClickListener finds a non-empty URI.
    binding.playerView.hideControlButtons();
    if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getImageUrl())) {
      binding.playerView.setupThumbnail(videoInfo.getImageUrl());
    }
    if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getVideoUrl())) {
      loadVideoUri(videoInfo.getVideoUrl());
    }
    // Reapplies the restored mode. If the URI changed, loadVideoUri has already called
    // exitFullScreen and cleared isFullScreen, so the page ends up out of full screen. With a
    // restored true and the same URI, stopRefresh runs instead.
    if (isFullScreen) {
      stopRefresh();
    } else {
      exitFullScreen();
    }
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {

    binding.playerView.releaseAndHide();
    binding.playerView.setClickListener(null);
    // 登録済みのレイアウトリスナーを実行させ、解除させる
    binding.playerView.getViewTreeObserver().dispatchOnGlobalLayout();
    binding.playerScroll.getViewTreeObserver().dispatchOnGlobalLayout();
    super.onDestroyView();
    // Mirrors the registration in onCreateView.
    getSavedStateRegistry().unregisterSavedStateProvider(getClass().getName());
    binding.unbind();
    // Cleared only after the layout listeners were dispatched above, because they remove
    // themselves only while binding is non-null.
    binding = null;
  }

  private void resetScrollPosition() {
    if (binding == null) {
      return;
    }
    binding.playerScroll.scrollTo(binding.playerScroll.getScrollX(), 0);
  }

  @Override
  public void scrollToTop() {
    if (category == null || binding == null) {
      return;
    }
    // Resets only the vertical offset, and does so on a later main-thread pass.
    binding.playerScroll.post(this::resetScrollPosition);

    category.setResetScrollPosition(false);
  }

  @Override
  public boolean onPlayPauseRequested(boolean shouldResume) {
    // Toggles playback. While playWhenReady is set it stops. Otherwise it first creates the player
    // if none is ready, then starts. It always reports the request as handled.
    if (binding.playerView.getPlayWhenReady()) {
      binding.playerView.stopPlayback();
    } else {
      if (!binding.playerView.isPlayerReady()) {
        startPlayback();
      }

      binding.playerView.startPlayback();
    }

    return true;
  }

  @Override
  public void onFullScreenChanged(boolean shouldOpen) {
    new StringBuilder().append("onClickFullScreen : ").append(shouldOpen);

    setFullScreen(shouldOpen);
  }

  /**
   * The parameter shadows the field, so this method leaves the isFullScreen field unchanged.
   * Opening creates the dialog only once and reattaches the callback. Closing detaches the
   * callback, drops the dialog and clears the host's items.
   */
  public final void setFullScreen(boolean isFullScreen) {
    if (isFullScreen) {
      if (fullScreenDialog == null) {
        fullScreenDialog = ContentsTabFragment.newInstance(-1, videoInfo.getVideoUrl());
        fullScreenView.showItem(fullScreenDialog);
      }
      fullScreenDialog.setListener(screenPauseCallback);
    } else {
      if (fullScreenDialog != null) {
        fullScreenDialog.setListener(null);
        fullScreenDialog = null;
      }
      fullScreenView.clearItems();
    }
  }

  public void restartPlayback() {
    if (binding == null) {
      return;
    }
    // Writes 0 to both the field and the arguments, so a recreated fragment also starts from the
    // beginning.
    seekPosition = 0;
    if (getArguments() != null) {
      getArguments().putLong(ARG_SEEK_POSITION, seekPosition);
    }
    // 再生中の場合には、シークする。
    if (binding.playerView.isPlayerReady()) {
      binding.playerView.seekTo(seekPosition);
    } else {
      // 再生中ではない場合は、プレイヤーを再生成
      setupPlayer();
    }
  }

  /**
   * Does nothing when the URI is empty, the binding is gone or a player is already ready.
   */
  public final void startPlayback() {
    if (TextUtils.isEmpty(currentUri)) {
      return;
    }
    if (binding != null && !binding.playerView.isPlayerReady()) {
      binding.playerView.playVideo(Uri.parse(currentUri),
          VideoTrackerInfo.createWeatherVideoTrackerInfo(videoInfo.getVideoId()));
    }
  }

  public final void restoreState() {
    // The restored bundle is handed out once per key.
    Bundle state = getSavedStateRegistry().consumeRestoredStateForKey(getClass().getName());
    if (state != null) {
      isFullScreen = state.getBoolean(BUNDLE_FULL_SCREEN_MODE);
      currentUri = (String) state.getSerializable(BUNDLE_CURRENT_URI);
    }
  }

  @Override
  public Bundle saveState() {
    final Bundle bundle = new Bundle();
    bundle.putBoolean(BUNDLE_FULL_SCREEN_MODE, isFullScreen);
    bundle.putSerializable(BUNDLE_CURRENT_URI, currentUri);

    return bundle;
  }

  /**
   * Any ready player is released first, so an empty URI leaves no player behind.
   */
  public final void setupPlayer() {
    if (binding.playerView.isPlayerReady()) {
      binding.playerView.release();
    }
    if (TextUtils.isEmpty(currentUri)) {
      return;
    }
    // ControlListenerの登録
    binding.playerView.setClickListener(this);
    // The seek position is handed to the player before playback starts.
    binding.playerView.setPrepareSeekPosition(seekPosition);
    // サムネイルの表示状態を初期化
    binding.playerView.setThumbnailVisibleWithAnimation(true, false);
    // クリックリスナの登録
    updateClickListener();

    // Auto-starts only when resuming. For example, a saved position of 12000 plays at once, while
    // 0 waits for the user.
    if (seekPosition != 0) {
      startPlayback();
    }
  }

  /**
   * On the next layout pass, sets the player height to the activity's content height and then
   * removes the listener; requestLayout makes sure that pass happens.
   */
  public final void adjustLayoutHeight() {
    if (binding != null) {
      binding.playerScroll.getViewTreeObserver()
          .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                       @Override
                                       public void onGlobalLayout() {
                                         if (binding != null) {
                                           ViewGroup.LayoutParams lp =
                                               binding.playerView.getLayoutParams();
                                           if (getActivity() != null) {
                                             lp.height = ScreenMetrics.Companion.getContentHeight(getActivity());
                                           }
                                           binding.playerView.setLayoutParams(lp);

                                           binding.playerScroll.getViewTreeObserver()
                                               .removeOnGlobalLayoutListener(this);
                                         }
                                       }
                                     }
          );
      binding.playerScroll.requestLayout();
    }
  }

  /**
   * On the next layout pass, fits the player height to its aspect ratio and removes the listener;
   * exitFullScreen uses this when returning to the inline layout.
   */
  public final void awaitPlayerLayout() {
    if (binding != null) {
      binding.playerView.getViewTreeObserver()
          .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                       @Override
                                       public void onGlobalLayout() {
                                         if (binding != null) {
                                           binding.playerView.adjustHeightToAspectRatio();
                                           binding.playerView.getViewTreeObserver()
                                               .removeOnGlobalLayoutListener(this);
                                         }
                                       }
                                     }
          );
    }
  }

  public final void setThumbnailVisible(boolean isVisible) {
    if (binding == null) {
      return;
    }
    // GONE also removes the group from layout, so the player can take the freed height.
    binding.playerGroup.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  /**
   * Every step needs a live binding, so before onCreateView or after onDestroyView this changes
   * nothing, not even isFullScreen.
   */
  @Override
  public void exitFullScreen() {
    if (binding != null) {
      setThumbnailVisible(true);
      awaitPlayerLayout();
      binding.playerView.setFullScreenMode(false);
      fullScreenDialog = null;
      isFullScreen = false;
    }
  }

  /**
   * Hides the group, stretches the player to the content height and sets player full-screen mode;
   * exitFullScreen reverses each step.
   */
  @Override
  public void stopRefresh() {
    if (binding != null) {
      setThumbnailVisible(false);
      adjustLayoutHeight();
      binding.playerView.setFullScreenMode(true);
      isFullScreen = true;
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    binding.playerView.setThumbnailVisibleWithAnimation(true, false);
    binding.playerView.setupMediaSession();
    // Rebinding reloads the current URI, and because onStop released the player, loadVideoUri can
    // rebuild it if it is not ready.
    bindVideoInfo();
  }

  @Override
  public void onStop() {
    super.onStop();

    binding.playerView.releaseMediaSession();
    binding.playerView.releaseAndHide();
    binding.playerView.setClickListener(null);
    // Stores the paused position in the field and the arguments, so the next setupPlayer resumes
    // there and auto-starts if it is nonzero.
    setSeekPosition(binding.playerView.getLastPausedPosition());
  }

  /**
   * Does the same as onStop apart from the media session, and does nothing when there is no view.
   */
  public void saveSeekPosition() {
    if (binding != null) {
      binding.playerView.releaseAndHide();
      setSeekPosition(binding.playerView.getLastPausedPosition());
      binding.playerView.setClickListener(null);
    }
  }

  /**
   * Controls and the click listener are enabled only when there is a URI to play.
   */
  public final void updateClickListener() {
    if (binding != null) {
      if (!TextUtils.isEmpty(currentUri)) {
        binding.playerView.showControlButtons();
        binding.playerView.setClickListener(this);
        binding.playerView.setThumbnailEnabled(true);
      } else {
        binding.playerView.hideControlButtons();
        binding.playerView.setClickListener(null);
      }
    }
  }

  // 再生する動画情報を設定
  public void setVideoInfo(WeatherVideoViewModel info) {
    // Replaces the argument so that a recreated fragment receives the newest video info.
    videoInfo = info;
    if (getArguments() != null) {
      Bundle bundle = getArguments();
      bundle.remove(ARG_VIDEO_NAME);
      bundle.putSerializable(ARG_VIDEO_NAME, info);
    }
    bindVideoInfo();
  }

  // ViewModelデータをBindingする
  public final void bindVideoInfo() {
    if (binding == null) {
      return;
    }
    String src = null;
    if (videoInfo != null) {
      binding.titleText.setText(videoInfo.getDate());
      if (!TextUtils.isEmpty(videoInfo.getImageUrl())) {
        binding.playerView.setupThumbnail(videoInfo.getImageUrl());
      }
      src = videoInfo.getVideoUrl();
    }
    if (!TextUtils.isEmpty(src)) {
      if (!src.equals(currentUri)) {
        setSeekPosition(0);
      }
      loadVideoUri(src);
    }
  }

  public long getSeekPosition() {
    return seekPosition;
  }

  // URL設定
  public final void loadVideoUri(String uri) {
    // Same URI: the player is rebuilt only if none is ready. New URI: it is stored, full screen is
    // left, and the player is always rebuilt.
    boolean startNew = true;
    if (currentUri != null && currentUri.equals(uri)) {
      startNew = false;
    } else {
      currentUri = uri;
      exitFullScreen();
    }
    if (startNew || !binding.playerView.isPlayerReady()) {
      setupPlayer();
    }
  }

  /**
   * Mirrors the value into the arguments when they exist.
   */
  public final void setSeekPosition(long position) {
    seekPosition = position;
    if (getArguments() != null) {
      getArguments().putLong(ARG_SEEK_POSITION, seekPosition);
    }
  }

  private static final String ARG_PAGE_POSITION = "PagePosition";
  private static final String ARG_CATEGORY = "WeatherCategory";
  private static final String ARG_VIDEO_NAME = "WeatherVideoName";
  private static final String ARG_SEEK_POSITION = "WeatherSeekPosition";

  private static final String BUNDLE_FULL_SCREEN_MODE = "IsFullScreenMode";
  private static final String BUNDLE_CURRENT_URI = "CurrentUri";
}
