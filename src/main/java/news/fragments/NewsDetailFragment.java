/*
 * Shows one news article with an optional inline video player, a list of related news and
 * pull-to-refresh, and keeps playback and scroll state across recreation. The argument bundle
 * holds the article, category and roaming flag, and is rewritten in place with the measured player
 * width and height, the last paused seek position and any newer article detail, so a recreated
 * fragment picks them up. onAttach builds the refresh timer and tracker, onCreate restores saved
 * state and reads the arguments, and onActivityCreated builds the presenter. onStart then asks the
 * presenter for the detail, and the presenter calls back into showDetailPage or the state methods.
 * Full-screen video runs in a ContentsTabFragment that the host activity shows, and a removal
 * listener turns the inline player back to normal.
 */
package news.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.savedstate.SavedStateRegistry;

import analytics.Tracker2;

import app.binding.NewsDetailBindingBase;
import app.di.AppGraph;
import app.di.DataComponent;
import app.home.NewsDetailPresenter;
import app.util.AutoRefreshManager;
import app.util.ScreenMetrics;
import app.viewmodel.NewsDetailViewModel;
import app.viewmodel.RelatedNewsViewModel;
import app.views.ArticleDetailView;
import app.views.ItemListView;
import app.views.StatefulView;

import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.api.response.News;
import jp.or.evnedor.news.models.news.NewsCategory;
import jp.or.evnedor.news.models.tracker.VideoTrackerInfo;
import jp.or.evnedor.news.views.custom.PlayerView;

import news.ui.ContentsTabFragment;
import news.ui.Screen;
import news.ui.TabSource;

import app.event.EventBus2;
import app.event.ShareEvent;

public class NewsDetailFragment extends Fragment implements TabSource, ArticleDetailView, PlayerView.ControlListener,
        SavedStateRegistry.SavedStateProvider {

    /**
     * Keys inside the bundle that saveState writes and restoreState reads.
     */
    private static final String KEY_DETAIL_VIEW_BACKUP_KEY = "resume_scroll_position";
    private static final String KEY_IS_SCREEN_MODE = "IsScreenMode";

    /**
     * Argument keys; the width, height and seek entries are written only after creation, as values
     * become known.
     */
    private static final String PARAM_NEWS_DATA = "NewsDetailsData";
    private static final String PARAM_NEWS_CATEGORY = "NewsCategory";
    private static final String PARAM_NEWS_PORTRAIT_WIDTH = "NewsDetailsPortraitMeasuredWidth";
    private static final String PARAM_NEWS_PLAYER_HEIGHT = "NewsDetailsPlayerHeight";
    private static final String PARAM_NEWS_ROAMING_ENABLED = "NewsDetailsRoamingEnabled";
    private static final String PARAM_NEWS_SEEK_POSITION = "NewsDetailsDataSeekPos";

    private NewsDetailBindingBase binding;
    /**
     * Set only when the parent fragment implements NewsContainer; without it, related items that
     * cannot open themselves do nothing when tapped.
     */
    private NewsContainer openListener;
    /**
     * Host activity, which must implement ItemListView; it shows and clears the full-screen
     * fragment.
     */
    private ItemListView fullScreenHost;
    private NewsCategory newsCategory;
    private NewsDetailPresenter videoController;
    private NewsDetailViewModel newsItem;
    /**
     * Refresh timer built in onAttach from the app's cache expiry; its state is saved under its
     * class name, next to this fragment's own state.
     */
    private AutoRefreshManager detailStateStore;
    private Tracker2 newsDetailTracker;

    private boolean isFullScreen;
    private boolean isRoamingEnabled;
    private boolean isAttached = false;

    /**
     * Last video URL handed to the player; loadVideo compares it with the article's current URL to
     * detect a change of video.
     */
    private Uri videoUri;

    /**
     * Zero means start from the beginning; a nonzero value is passed to the player as the prepare
     * seek position.
     */
    private long lastSeekPosition;
    /**
     * Zero until first measured; after that the value is kept in the arguments and reused.
     */
    private int portraitWidth;
    /**
     * Zero means unknown, and refreshPlayerLayout then leaves the player's layout height alone.
     */
    private int playerHeight;
    /**
     * Pending scroll offset to restore; 0 means nothing is pending, and the restore listener
     * resets it to 0 once the scroll view actually reaches it.
     */
    private int scrollPosition;

    private ContentsTabFragment fullScreenFragment;

    /**
     * View ids hidden during full screen; the lookup is done inside the scroll view, and
     * findViewById also matches the scroll view itself.
     */
    private List hiddenViewIds = new ArrayList();

    {
        hiddenViewIds.add(R.id.scroll_view);
    }

    private void onViewClicked(View view) {
        onPlayerClicked();
    }

    /**
     * Pull-to-refresh handler: a StatefulView activity is told to show loading, and any other host
     * simply stops the spinner through showContent.
     */
    private void onRefresh() {
        if (getActivity() instanceof StatefulView) {
            ((StatefulView) getActivity()).showLoading();
        } else {
            showContent();
        }
    }

    /**
     * Passed to the presenter as its callback in onStart; returns early once the fragment is no
     * longer added.
     */
    private void trackPlayback() {
        if (!isAdded()) {
            return;
        }
        newsDetailTracker.trackEvent(
                newsItem.getLink(), newsItem.getTitle(), newsItem.getNewsId(),
                newsItem.getShareUrl(), newsItem.getRelationTagString(),
                newsItem.getGenreGroupFirst(), newsItem.getGenreGroupSecond());
    }

    private void openRelatedNews(RelatedNewsViewModel newsItem) {
        // Remembers the offset so that coming back to this article scrolls to the same place.
        this.scrollPosition = binding.scrollView.getScrollY();

        // Items that can open themselves use the context; all others are handed to the container
        // as News.
        if (newsItem.isOpenable()) {
            newsItem.openLink(requireContext());
        } else if (openListener != null) {
            openListener.openNews(newsItem.toNews(), isRoamingEnabled, newsCategory);
        }
    }

    /**
     * Seek position, width and height are left out, so onCreate reads them as 0.
     */
    public static NewsDetailFragment newInstance(NewsDetailViewModel newsItem,
                                                 boolean isRoamingEnabled,
                                                 NewsCategory newsCategory) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_NEWS_DATA, newsItem);
        args.putBoolean(PARAM_NEWS_ROAMING_ENABLED, isRoamingEnabled);
        args.putSerializable(PARAM_NEWS_CATEGORY, newsCategory);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also wired to the action button; posts the article's share text on the event bus.
     */
    public void onPlayerClicked() {
        if (this.newsItem != null) {
            EventBus2.getInstance().post(new ShareEvent(this.newsItem.getShareText()));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fails fast because full-screen handling relies on the host activity.
        if (!(getActivity() instanceof ItemListView)) {
            throw new RuntimeException("must implementation VideoFullScreenView");
        }
        this.fullScreenHost = (ItemListView) getActivity();

        if (getParentFragment() instanceof NewsContainer) {
            this.openListener = (NewsContainer) getParentFragment();
        }

        AppGraph appGraph = ((NewsApplication) getActivity().getApplication()).getAppGraph();
        DataComponent dataComponent = appGraph.getCoreComponent();

        // onStart uses this presenter, so it has to exist before onStart runs.
        this.videoController = new NewsDetailPresenter(requireContext(), appGraph.getApiProvider().getNewsApi(),
                appGraph.getCalendarProvider(), dataComponent.getRoamingSettingsRepository());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered once per view and unregistered in onDestroyView; the registry rejects a key
        // that is registered twice.
        getSavedStateRegistry().registerSavedStateProvider(this.getClass().getName(), this);
        getSavedStateRegistry().registerSavedStateProvider(detailStateStore.getClass().getName(), detailStateStore);

        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_details, container, false);
        binding.actionButton.setOnClickListener(this::onViewClicked);

        binding.playerView.setBestQualityImageEnabled(true);
        // The player area also shows when there is only an image, so it can display a still
        // picture.
        if (hasNewsVideo()) {
            binding.playerView.setVisibility(View.VISIBLE);
        } else {
            binding.playerView.setVisibility(View.GONE);
        }
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        // isFullScreen comes from restoreState, so a recreated fragment comes back in the same
        // mode.
        if (isFullScreen) {
            enterFullScreen();
        } else {
            exitFullScreen();
        }
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the arguments are read; detailStateStore already exists because onAttach
        // runs first.
        restoreState();

        Bundle bundle = getArguments();
        if (getArguments() != null) {
            newsItem = (NewsDetailViewModel) bundle.getSerializable(PARAM_NEWS_DATA);
            newsCategory = (NewsCategory) bundle.getSerializable(PARAM_NEWS_CATEGORY);
            // Missing entries give 0, which means no seek and no measurement yet.
            lastSeekPosition = bundle.getLong(PARAM_NEWS_SEEK_POSITION, 0);
            portraitWidth = bundle.getInt(PARAM_NEWS_PORTRAIT_WIDTH, 0);
            playerHeight = bundle.getInt(PARAM_NEWS_PLAYER_HEIGHT, 0);
            isRoamingEnabled = bundle.getBoolean(PARAM_NEWS_ROAMING_ENABLED);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        detailStateStore = new AutoRefreshManager(((NewsApplication)
                context.getApplicationContext()).getAppGraph().getCacheExpiryMillis());

        newsDetailTracker = ((NewsApplication) context.getApplicationContext())
                .getAppGraph().getTracker();
        // Checked by the deferred layout callback in onStart; onDestroy clears it.
        isAttached = true;
    }

    private boolean hasNewsVideo() {
        return (this.newsItem != null &&
                (this.newsItem.canPlayVideo(isRoamingEnabled) ||
                        !TextUtils.isEmpty(this.newsItem.getImageUrl())));
    }

    public boolean isCurrentNews(News newsItem) {
        if (this.newsItem != null) {
            return this.newsItem.isSameNews(newsItem);
        }
        return false;
    }

    /**
     * Showing the hidden views also restores the saved scroll; the stored height is applied again,
     * and pull-to-refresh comes back on.
     */
    public void exitFullScreen() {
        setRelatedViewsVisible(true);
        binding.playerView.setFullScreenMode(false);
        refreshPlayerLayout();
        binding.refreshLayout.setEnabled(true);
        this.fullScreenFragment = null;
        this.isFullScreen = false;
    }

    /**
     * Refresh is disabled and its spinner stopped, so a swipe cannot reload the page while the
     * video fills the screen.
     */
    public void enterFullScreen() {
        setRelatedViewsVisible(false);
        binding.playerView.setFullScreenMode(true);
        resizePlayerToWidth();
        binding.refreshLayout.setEnabled(false);
        binding.refreshLayout.setRefreshing(false);
        this.isFullScreen = true;
    }

    /**
     * Called once detail data arrives; loads the thumbnail without playing (play = false), then
     * fills in the text views.
     */
    @Override
    public void showEmptyDetail() {
        // The presenter can call back after onDestroyView has cleared the binding.
        if (binding == null) {
            return;
        }
        if (hasNewsVideo()) {
            binding.playerView.setVisibility(View.VISIBLE);
            loadVideo(false);
        } else {
            binding.playerView.setVisibility(View.GONE);
        }
        populateViews();
    }

    @Override
    public void showEmpty() {
        if (this.binding != null) {
            binding.refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void showDetailPage(NewsDetailViewModel newsDetail) {
        // Replaces the stored article so that a recreated fragment shows the newer detail.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.remove(PARAM_NEWS_DATA);
            bundle.putSerializable(PARAM_NEWS_DATA, newsDetail);
        }
        this.newsItem = newsDetail;
        showEmptyDetail();
    }

    /**
     * Applies the stored height only for a playable video whose height has already been computed.
     */
    private void refreshPlayerLayout() {
        if (this.newsItem == null
                || !this.newsItem.canPlayVideo(isRoamingEnabled)
                || playerHeight == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = binding.playerView.getLayoutParams();
        layoutParams.height = playerHeight;
        binding.playerView.setLayoutParams(layoutParams);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attach the view before loading, because the presenter reports results through this
        // fragment.
        videoController.attachView(this);
        videoController.loadNewsDetail(this.newsItem.getNewsId(), this.newsItem.getStation(),
                this::trackPlayback);
        binding.playerView.setupMediaSession();

        // Waits for the first layout so the player has a measured width; the listener removes
        // itself, so it runs once per onStart.
        binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding != null) {
                    binding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (isAttached == false) {
                        return;
                    }
                    // Full-screen state is synced first, so populateViews sees the correct
                    // isFullScreen when it decides whether to scroll.
                    syncFullScreenFragment();
                    loadVideo(true);
                    populateViews();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a location event each time the screen becomes visible; onPause reports the
        // matching action event.
        newsDetailTracker.trackLocation(
                this.newsItem.getLink(), this.newsItem.getTitle(), this.newsItem.getNewsId(),
                this.newsItem.getShareUrl(), this.newsItem.getRelationTagString(),
                this.newsItem.getGenreGroupFirst(), this.newsItem.getGenreGroupSecond());
    }

    @Override
    public void onPause() {
        newsDetailTracker.trackAction(
                this.newsItem.getLink(), this.newsItem.getTitle(), this.newsItem.getNewsId(),
                this.newsItem.getShareUrl(), this.newsItem.getRelationTagString(),
                this.newsItem.getGenreGroupFirst(), this.newsItem.getGenreGroupSecond());
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Listeners are cleared before release, so the player does not call back into a stopped
        // fragment.
        binding.playerView.releaseMediaSession();
        binding.playerView.setListener(null);
        binding.playerView.setClickListener(null);
        binding.playerView.releaseAndHide();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Saves the paused position into the arguments, so the next start or a recreation
            // resumes from it.
            lastSeekPosition = binding.playerView.getLastPausedPosition();
            bundle.putLong(PARAM_NEWS_SEEK_POSITION, lastSeekPosition);
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter; clearing isAttached makes a pending layout callback in onStart
        // do nothing.
        if (this.videoController != null) {
            this.videoController.detachView();
        }
        this.isAttached = false;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        binding.playerView.setClickListener(null);
        binding.playerView.releaseAndHide();

        // Keeps an offset that is already pending (for example one set by openRelatedNews) instead
        // of overwriting it.
        if (scrollPosition == 0) {
            scrollPosition = binding.scrollView.getScrollY();
        }
        binding.articleView.clearItems();
        binding.relationView.clearItems();
        super.onDestroyView();
        // Unregistering lets the next onCreateView register the same keys again without an
        // exception.
        getSavedStateRegistry().unregisterSavedStateProvider(this.getClass().getName());
        getSavedStateRegistry().unregisterSavedStateProvider(detailStateStore.getClass().getName());
        binding.unbind();
        // Other callbacks check for a null binding to detect that the view is gone.
        binding = null;
    }

    /**
     * Finds an existing full-screen fragment by its tag, for example one that survived recreation.
     * If it plays this article's URL and is not yet wired to fullScreenCallback,
     * onFullScreenChanged(true) reuses it, because fullScreenFragment is no longer null, and
     * attaches the callback.
     */
    private void syncFullScreenFragment() {
        FragmentActivity activity = getActivity();
        Fragment fragment = null;
        if (activity != null) {
            fragment = activity.getSupportFragmentManager().findFragmentByTag(Screen.VIDEO_FULL_SCREEN.name());
        }
        if (fragment instanceof ContentsTabFragment) {
            fullScreenFragment = (ContentsTabFragment) fragment;
        }
        if (fullScreenFragment != null) {
            if (fullScreenFragment.getHlsUrl().equals(this.newsItem.getVideoUrl())
                    && !fullScreenFragment.isSameListener(fullScreenCallback)) {
                onFullScreenChanged(true);
            }
        } else {
            // No full-screen fragment exists, so the inline player stays in normal mode.
            binding.playerView.setFullScreenMode(false);
        }
    }

    /**
     * Sets the player height from ScreenMetrics once the next layout pass finishes; requestLayout
     * forces that pass.
     */
    private void resizePlayerToWidth() {
        binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding != null) {
                    ViewGroup.LayoutParams layoutParams = binding.playerView.getLayoutParams();
                    layoutParams.height = ScreenMetrics.Companion.getPlayerHeight(requireActivity());
                    binding.playerView.setLayoutParams(layoutParams);
                    binding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        binding.scrollView.requestLayout();
    }

    private void setRelatedViewsVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (this.hiddenViewIds != null && this.getActivity() != null) {
            for (int i = 0; i < this.hiddenViewIds.size(); i++) {
                int resourceId = (Integer) this.hiddenViewIds.get(i);
                View relatedView = binding.scrollView.findViewById(resourceId);
                if (relatedView != null) {
                    relatedView.setVisibility(visibility);
                }
            }
        }

        // Showing the views restores the pending scroll; hiding them records the current offset
        // unless one is already pending.
        if (visible) {
            scrollToSavedPosition();
        } else if (scrollPosition == 0) {
            scrollPosition = binding.scrollView.getScrollY();
        }
    }

    /**
     * Requires both newsItem and binding; fills the text views, article sections and related list.
     */
    private void populateViews() {
        binding.sourceView.setText(this.newsItem.getTitle());
        binding.dateView.setText(this.newsItem.getPublishedDate());
        binding.summaryView.setText(this.newsItem.getDescription());
        binding.summaryView.setVisibility(!TextUtils.isEmpty(this.newsItem.getDescription()) ? View.VISIBLE : View.GONE);

        binding.articleView.setSections(requireContext(), this.newsItem.getSectionList());

        // Divider, heading and related list are shown only when there is at least one related
        // item.
        if (this.newsItem.getRelationNewsList().size() > 0) {
            binding.divider.setVisibility(View.VISIBLE);
            binding.headlineView.setVisibility(View.VISIBLE);
            binding.relationView.setOnClickListener(this::openRelatedNews);
            binding.relationView.setItems(requireContext(), this.newsItem.getRelationNewsList());
        } else {
            binding.divider.setVisibility(View.GONE);
            binding.headlineView.setVisibility(View.GONE);
        }
        // In full screen the content is hidden, so the scroll is restored later through
        // exitFullScreen instead.
        if (!binding.playerView.isFullScreen()) {
            scrollToSavedPosition();
        }
    }

    /**
     * Example: with scrollPosition 800 and scrollY 0 after layout, the view is set to 800 and the
     * pending value is cleared. If the view ends up somewhere else, the value stays pending for a
     * later call.
     */
    private void scrollToSavedPosition() {
        if (scrollPosition == 0) {
            return;
        }

        binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding != null) {
                    binding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (binding.scrollView.getScrollY() != scrollPosition && scrollPosition > 0) {
                        binding.scrollView.setScrollY(scrollPosition);
                    }
                    if (binding.scrollView.getScrollY() == scrollPosition) {
                        scrollPosition = 0;
                    }
                }
            }
        });
    }

    private void updatePlayerClickListener() {
        if (binding == null) {
            return;
        }
        // Without a playable video, the controls are hidden and taps are ignored; otherwise a
        // loading indicator is shown until playback reports in.
        if (this.newsItem == null || !this.newsItem.canPlayVideo(isRoamingEnabled)) {
            binding.playerView.hideControlButtons();
            binding.playerView.setClickListener(null);
        } else {
            binding.playerView.showControlButtons();
            binding.playerView.setClickListener(this);
            binding.playerView.setLoadingVisible(true);
        }
    }

    /**
     * Without a playable video, a non-empty image URL is shown as a still screen. With a video,
     * changing from URL A to URL B releases the old player and resets the seek to 0. With play
     * true, playback starts here only when a seek position is saved; otherwise the user starts it
     * through onPlayPauseRequested. With play false, only the thumbnail is set up.
     */
    private void loadVideo(boolean play) {
        String imageUrl = this.newsItem.getImageUrl();
        if (this.newsItem == null || !this.newsItem.canPlayVideo(isRoamingEnabled)) {
            if (!TextUtils.isEmpty(imageUrl)) {
                binding.playerView.setListenerWithSizeFlag(playerListener, true);
                showFallbackScreen(imageUrl);
            }
            return;
        }
        String videoUrl = this.newsItem.getVideoUrl();
        if (videoUri != null && !videoUri.toString().equals(videoUrl)) {
            binding.playerView.release();
            binding.playerView.setThumbnailVisibleWithAnimation(true, true);
            lastSeekPosition = 0;
            binding.playerView.setPrepareSeekPosition(0);
        }
        this.videoUri = Uri.parse(videoUrl);
        if (play) {
            binding.playerView.setListenerWithSizeFlag(playerListener, true);
            binding.playerView.setThumbnailVisibleWithAnimation(true, false);
            if (lastSeekPosition != 0) {
                binding.playerView.setPrepareSeekPosition(lastSeekPosition);
                sendVideoTrackerInfo();
            }
        } else {
            binding.playerView.setupThumbnail(imageUrl);
        }
        updatePlayerClickListener();
    }

    /**
     * Receives the image URL from loadVideo and shows it without controls.
     */
    private void showFallbackScreen(String videoUrl) {
        binding.playerView.hideControlButtons();
        binding.playerView.setupDummyScreen(videoUrl);
    }

    /**
     * Builds the tracking info and starts playing videoUri; it is also called from
     * onPlayPauseRequested when the player is not ready.
     */
    private void sendVideoTrackerInfo() {
        if (newsItem == null) {
            return;
        }
        VideoTrackerInfo trackerInfo = VideoTrackerInfo.createNewsVideoTrackerInfo(
                newsItem.getNewsId(), newsItem.getTitle(),
                newsCategory.getName(), newsItem.getVideoFileName());

        binding.playerView.playVideo(videoUri, trackerInfo);
    }

    /**
     * On a first creation there is no bundle, so the fields keep their defaults; the refresh timer
     * is given whatever bundle the registry returns for its key, even a null one.
     */
    private void restoreState() {
        Bundle state = this.getSavedStateRegistry().consumeRestoredStateForKey(this.getClass().getName());
        if (state != null) {
            isFullScreen = state.getBoolean(KEY_IS_SCREEN_MODE);
            scrollPosition = state.getInt(KEY_DETAIL_VIEW_BACKUP_KEY);
        }
        detailStateStore.restoreState(this.getSavedStateRegistry().consumeRestoredStateForKey(detailStateStore.getClass().getName()));
    }

    /**
     * A pending scroll offset wins over the live one; with no view and nothing pending, only the
     * mode is saved, so restore reads 0 for the scroll.
     */
    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_SCREEN_MODE, isFullScreen);
        int scrollY = this.scrollPosition;
        if (scrollY == 0) {
            if (this.binding == null) {
                return bundle;
            }
            scrollY = this.binding.scrollView.getScrollY();
        }
        bundle.putInt(KEY_DETAIL_VIEW_BACKUP_KEY, scrollY);
        return bundle;
    }

    @Override
    public void showNetworkError() {
        if (getActivity() instanceof StatefulView) {
            detailStateStore.refreshIfNeeded((StatefulView) getActivity());
        }
    }

    /**
     * Records the refresh time, then reloads through the presenter; with a null id, only the time
     * is updated.
     */
    @Override
    public void showLoading() {
        String currentVideoId = this.newsItem.getNewsId();
        detailStateStore.updateLastUpdateTime();
        if (currentVideoId != null) {
            videoController.loadNews(currentVideoId, this.newsItem.getStation());
        }
    }

    @Override
    public void showContent() {
        if (this.binding != null) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public int getCurrentPosition() {
        // Reports the news menu item as the current tab.
        return R.id.menu_news;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Entry point used when the full-screen video closes; it acts only if the player is still in
     * full-screen mode.
     */
    public void onVideoFullScreenClosed() {
        exitFullScreenIfNeeded();
    }

    private void exitFullScreenIfNeeded() {
        if (binding.playerView.isFullScreen()) {
            onFullScreenChanged(false);
        }
    }

    /**
     * onVideoSize returns false while the height cannot be computed yet, and true once a height is
     * known.
     */
    private PlayerView.Listener playerListener = new PlayerView.Listener() {

        @Override
        public boolean onVideoSize(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            int playerHeight = computePlayerHeight();
            if (playerHeight == 0) {
                return false;
            }
            // Updates when the stored height differs or the view's real height differs; the value
            // is kept in the arguments and applied only outside full screen.
            if (NewsDetailFragment.this.playerHeight != playerHeight || playerHeight != binding.playerView.getHeight()) {
                NewsDetailFragment.this.playerHeight = playerHeight;
                Bundle bundle = getArguments();
                if (getArguments() != null) {
                    bundle.putInt(PARAM_NEWS_PLAYER_HEIGHT, NewsDetailFragment.this.playerHeight);
                }
                if (!binding.playerView.isFullScreen()) {
                    refreshPlayerLayout();
                }
            }
            return true;
        }

        @Override
        public void onPlaybackState(int state) {
            // On state 4 the last paused position is saved, the same way onStop does.
            if (state == 4) {
                Bundle bundle = getArguments();
                if (bundle != null) {
                    lastSeekPosition = binding.playerView.getLastPausedPosition();
                    bundle.putLong(PARAM_NEWS_SEEK_POSITION, lastSeekPosition);
                }
            }
        }
    };

    /**
     * Height is the portrait width divided by the aspect ratio: 1080 / 1.7778 gives 607. A width
     * still measured as 0 gives 0 and is measured again on the next call.
     */
    private int computePlayerHeight() {
        float aspectRatio = binding.playerView.getAspectRatio();
        if (portraitWidth == 0) {
            portraitWidth = binding.playerView.getMeasuredWidth();
            Bundle bundle = getArguments();
            if (getArguments() != null) {
                bundle.putInt(PARAM_NEWS_PORTRAIT_WIDTH, portraitWidth);
            }
        }
        return ((int) (portraitWidth / aspectRatio));
    }

    /**
     * Toggles based on the player's own playWhenReady rather than on the argument; a player that
     * is not prepared yet is first prepared and tracked through sendVideoTrackerInfo.
     */
    @Override
    public boolean onPlayPauseRequested(boolean playWhenReady) {
        if (binding.playerView.getPlayWhenReady()) {
            binding.playerView.stopPlayback();
        } else {
            if (!binding.playerView.isPlayerReady()) {
                sendVideoTrackerInfo();
            }
            binding.playerView.startPlayback();
        }
        return true;
    }

    /**
     * When the full-screen fragment is being removed, the inline player leaves full-screen mode,
     * the reference and its listener are dropped, and the related views come back.
     */
    private ContentsTabFragment.PauseListener fullScreenCallback = new ContentsTabFragment.PauseListener() {
        @Override
        public void onRemovingChanged(boolean removing) {
            if (binding.playerView.isFullScreen() && removing) {
                binding.playerView.setFullScreenMode(false);
            }

            if (removing) {
                if (fullScreenFragment != null) {
                    fullScreenFragment.setListener(null);
                    fullScreenFragment = null;
                }
                setRelatedViewsVisible(true);
            }
        }
    };

    /**
     * Turning full screen on creates and shows a fragment only when none exists, then attaches the
     * callback. Turning it off asks the host to clear its items and drops the reference.
     */
    @Override
    public void onFullScreenChanged(boolean fullScreen) {
        if (fullScreen) {
            if (fullScreenFragment == null) {
                this.fullScreenFragment = ContentsTabFragment.newInstance(-1, this.newsItem.getVideoUrl());
                this.fullScreenHost.showItem(this.fullScreenFragment);
            }
            this.fullScreenFragment.setListener(fullScreenCallback);
        } else {
            this.fullScreenHost.clearItems();
            if (fullScreenFragment != null) {
                fullScreenFragment.setListener(null);
                fullScreenFragment = null;
            }
        }
    }
}
