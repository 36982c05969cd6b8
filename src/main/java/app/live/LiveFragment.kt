/*
 * A Fragment that shows one live channel's player with its title and description, and switches it
 * between inline, full-screen and picture-in-picture layouts. onCreate reads the channel position
 * and timestamp from the arguments, restores the full-screen flag from the saved-state registry
 * and asks the view model to load the channel. Observing channelState then fills the thumbnail and
 * texts. Full screen is shown by a ContentsTabFragment handed to the host activity's ItemListView,
 * and a PauseListener restores the inline layout when that fragment is removed. Several members
 * read channelInfo, which force-unwraps channelState, so they need the channel to be loaded first.
 */
package app.live

import analytics.Tracker2
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.savedstate.SavedStateRegistry
import app.util.ScreenMetrics
import app.viewmodel.LiveUiState
import app.viewmodel.LiveChannelViewModel
import jp.or.evnedor.news.R
import app.binding.PlayerScreenBinding2
import jp.or.evnedor.news.models.tracker.VideoTrackerInfo
import jp.or.evnedor.news.utils.AutoClearedValueKt.autoClearedValue
import views.LoadingView
import app.views.ItemListView
import app.views.WeatherView
import jp.or.evnedor.news.views.custom.PlayerView
import news.ui.ContentsTabFragment
import news.ui.Screen

/**
 * Acts as the player's control listener for play/pause and full-screen requests, and supplies its
 * own saved-state bundle under the class-name key.
 */
class LiveFragment : Fragment(), LoadingView, WeatherView, PlayerView.ControlListener, SavedStateRegistry.SavedStateProvider {
    /**
     * Assigned in onCreateView and tied to the view lifecycle, so each access below needs a live
     * view.
     */
    var binding by autoClearedValue<PlayerScreenBinding2>(this)
    /**
     * Set from the host activity in onViewCreated; setFullScreen uses it, so full-screen toggles
     * must not come before that.
     */
    private lateinit var videoFullScreenView: ItemListView
    private val viewModel: LiveChannelViewModel by viewModels { LiveChannelViewModel.FACTORY }
    /**
     * True after stopRefresh and false after exitFullScreen; saveState stores it so onCreateView
     * picks the same layout after recreation.
     */
    private var fullScreenMode = false
    private var channelPosition = 0
    private var channelTimeStamp: String? = null
    /**
     * Read and cleared by playStream, so a stored seek applies only to the next stream start.
     */
    private var pendingSeekPosition: Long? = null
    /**
     * Set by onPlayPauseRequested on the branch that starts playback; exposed through
     * initialPausedByUser.
     */
    private var pausedByUser = false
    /**
     * Non-null while a full-screen ContentsTabFragment is linked to this fragment; cleared when
     * that fragment is removed or full screen ends.
     */
    private var fullScreenFragment: ContentsTabFragment? = null

    // the channel's position and update time from the arguments (read in onCreate)
    val initialPositionValue get() = channelPosition
    val initialTimeStamp get() = channelTimeStamp
    val initialPausedByUser get() = pausedByUser

    /**
     * Throws NullPointerException when the view model has not yet produced a channel state.
     */
    private val channelInfo
        get() = viewModel.channelState.value!!

    val currentStreamUrl: String
        get() = viewModel.channelState.value?.streamUrl!!

    /**
     * Held in one field so restoreFullScreenState can ask an existing full-screen fragment, via
     * isSameListener, whether it still reports to this instance.
     */
    private val fullScreenListener = ContentsTabFragment.PauseListener { isRemoving ->
        onScreenPause(isRemoving)
    }

    /**
     * A pause without removal changes nothing; on removal the player leaves full-screen, the
     * listener is detached and the overlays come back.
     */
    private fun onScreenPause(isRemoving: Boolean) {
        "onScreenPause callback isRemoving: $isRemoving"
        if (binding.playerView.isFullScreen && isRemoving) {
            binding.playerView.setFullScreenMode(false)
            binding.playerView.hideSkipButtons()
        }
        if (isRemoving) {
            fullScreenFragment?.setListener(null)
            fullScreenFragment = null
            setOverlayVisibility(true)
        }
    }

    /**
     * Both error and ended playback lead to the same state: main activity opened, thumbnail shown,
     * controls hidden. Registered by configurePlayer only when the stream URL is non-empty.
     */
    private val playerListener = object : PlayerView.Listener() {
        override fun onError(error: Exception) {
            binding.playerView.openMainActivity()
            binding.playerView.showThumbnailLayer()
            binding.playerView.setControlsVisible(false, true, false)
        }

        override fun onPlaybackState(state: Int) {
            // 4: playback ended
            if (state == 4) {
                binding.playerView.openMainActivity()
                binding.playerView.showThumbnailLayer()
                binding.playerView.setControlsVisible(false, true, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView so fullScreenMode is already known when the layout is chosen
        // there.
        restoreFullScreenMode()
        // Missing arguments fall back to position 0, and that channel is loaded.
        channelPosition = arguments?.getInt(POSITION) ?: 0
        channelTimeStamp = arguments?.getString(TIME_STAMP)
        viewModel.loadLiveChannel(channelPosition)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        savedStateRegistry.registerSavedStateProvider(LiveFragment::class.java.name, this)
        binding = PlayerScreenBinding2.inflate(inflater, container, false)
        // For a selected channel, scroll back to the top once the scroll view has real size;
        // resetScrollPosition clears isSelected, so this happens once per selection.
        if (viewModel.channelState.value?.isSelected!!) {
            val scrollView = binding.scrollView
            scrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (scrollView.measuredWidth > 0 && scrollView.measuredHeight > 0) {
                        scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        resetScrollPosition()
                    }
                }
            })
        }
        binding.playerView.showThumbnailLayer()
        // A restored full-screen flag reapplies the full-screen layout; otherwise the inline
        // layout with overlays visible is set.
        if (fullScreenMode) {
            stopRefresh()
        } else {
            exitFullScreen()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must implement ItemListView, or creation fails with this exception.
        if (activity is ItemListView) {
            videoFullScreenView = activity as ItemListView
        } else {
            throw RuntimeException("must implementation VideoFullScreenView")
        }
        // Each new channel state shows the thumbnail, reloads its image and updates the header and
        // description texts.
        viewModel.channelState.observe(viewLifecycleOwner) { state ->
            binding.playerView.setThumbnailVisibleWithAnimation(true, false)
            binding.playerView.loadThumbnailImage(state.thumbnail, true, true)
            showChannelInfo(state)
        }
    }

    override fun onDestroyView() {
        // Removes the key registered in onCreateView; registering a key that is still present
        // throws, so each view creation needs this matching call.
        savedStateRegistry.unregisterSavedStateProvider(LiveFragment::class.java.name)
        // Player resources are released with the view. The auto-cleared binding is already
        // cleared when the view lifecycle ends, so the views are bound again from the view itself.
        val binding = PlayerScreenBinding2.bind(requireView())
        binding.playerView.run {
            abandonAudioFocus()
            hideThumbnailLayer()
            setClickListener(null)
            setListener(null)
            releaseAndHide()
        }
        // Drops a scroll reset still pending from resetScrollPosition so it cannot run after the
        // view is gone.
        binding.scrollView.removeCallbacks(scrollResetTask)
        super.onDestroyView()
    }

    /**
     * Only the full-screen flag is saved; position and timestamp are read again from the
     * arguments.
     */
    override fun saveState(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean(FULL_SCREEN_MODE, fullScreenMode)
        return bundle
    }

    override fun onFullScreenChanged(fullScreen: Boolean) {
        "onClickFullScreen : $fullScreen"
        setFullScreen(fullScreen)
    }

    /**
     * The branch is chosen by the player's playWhenReady, not by the playing parameter. Playing:
     * release the player and show the thumbnail with controls hidden. Stopped: show controls, add
     * skip buttons only for a DVR channel in full screen, prepare the stream if needed and start.
     * The result is true in both branches.
     */
    override fun onPlayPauseRequested(playing: Boolean): Boolean {
        with(binding.playerView) {
            if (playWhenReady) {
                releaseAndHide()
                setControlsVisibleIfNotPip(false, true, false)
                setThumbnailEnabled(true)
                showThumbnailIfNotPip()
            } else {
                hideThumbnailLayer()
                showControlButtonsIfNotPip()
                if (isFullScreen && channelInfo.isDvr) {
                    showSkipButtonsIfNotPip()
                } else {
                    hideSkipButtons()
                }
                if (!isPlayerReady) {
                    playCurrentStream()
                }
                startPlayback()
                pausedByUser = true
            }
        }
        return true
    }

    val isPlayerReady: Boolean get() = binding.playerView.isPlayerReady

    /**
     * Returns early when the player is ready, so calling it twice starts one stream; otherwise
     * passes the channel's URL, origin, vInfo1 to vInfo4 and title to playStream.
     */
    fun playCurrentStream() {
        if (binding.playerView.isPlayerReady) return
        with(channelInfo) {
            playStream(
                Uri.parse(streamUrl),
                origin,
                vInfo1,
                vInfo2,
                vInfo3,
                vInfo4,
                title,
            )
        }
    }

    /**
     * Entering picture-in-picture: scroll to the top, hide the content area, overlays and control
     * buttons.
     */
    override fun showWeather() {
        resetScrollPosition()
        binding.playerView.setPictureInPictureMode(true)
        binding.contentLayout.visibility = View.GONE
        setOverlayVisibility(false)
        binding.playerView.hideControlButtons()
    }

    /**
     * Leaving picture-in-picture. Outside full screen, content and overlays return and the player
     * height is fitted to its aspect ratio after the next layout. Controls then follow
     * playWhenReady: playing shows them (plus skip buttons for DVR in full screen), otherwise
     * thumbnail with controls hidden.
     */
    override fun refreshWeather() {
        val playerView = binding.playerView
        playerView.setPictureInPictureMode(false)
        if (!fullScreenMode) {
            binding.contentLayout.visibility = View.VISIBLE
            setOverlayVisibility(true)
            playerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (playerView.measuredWidth > 0 && playerView.measuredHeight > 0) {
                        playerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        playerView.adjustHeightToAspectRatio()
                    }
                }
            })
        }
        if (playerView.playWhenReady) {
            playerView.showControlButtons()
            if (fullScreenMode && channelInfo.isDvr) playerView.showSkipButtons()
        } else {
            playerView.setControlsVisible(false, true, false)
            playerView.showThumbnailLayer()
        }
    }

    /**
     * Enters full screen; waitForLayout sets the player height to the content height after the
     * next layout pass.
     */
    override fun stopRefresh() {
        setOverlayVisibility(false)
        waitForLayout()
        binding.playerView.setFullScreenMode(true)
        if (binding.playerView.playWhenReady && channelInfo.isDvr) binding.playerView.showSkipButtons()
        fullScreenMode = true
    }

    /**
     * Returns to the inline layout; the height refit waits until the player has a nonzero size,
     * then the listener removes itself.
     */
    override fun exitFullScreen() {
        setOverlayVisibility(true)
        val playerView = binding.playerView
        playerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (playerView.measuredWidth > 0 && playerView.measuredHeight > 0) {
                    playerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    playerView.adjustHeightToAspectRatio()
                }
            }
        })
        playerView.setFullScreenMode(false)
        playerView.hideSkipButtons()
        fullScreenMode = false
    }

    private val scrollResetTask = Runnable { resetScroll() }

    /**
     * Keeps the horizontal offset and resets only the vertical one to 0.
     */
    private fun resetScroll() {
        binding.scrollView.scrollTo(binding.scrollView.scrollX, 0)
    }

    fun resetScrollPosition() {
        // a touch-down event stops any running fling before scrolling back to the top
        binding.scrollView.dispatchTouchEvent(
            MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN,
                0f,
                0f,
                0,
            )
        )
        // Posted so the scroll runs as a later message after the touch-down; onDestroyView removes
        // it if still pending.
        binding.scrollView.post(scrollResetTask)
        // Clearing the flag makes the onCreateView reset a one-time action per selection.
        channelInfo.isSelected = false
    }

    private fun restoreFullScreenMode() {
        val bundle = savedStateRegistry.consumeRestoredStateForKey(LiveFragment::class.java.name)
        // No restored bundle, as on first creation, gives false.
        fullScreenMode = bundle?.getBoolean(FULL_SCREEN_MODE) ?: false
    }

    /**
     * Once the scroll view is measured, sets the player height to ScreenMetrics' content height;
     * requestLayout forces a pass so the listener fires.
     */
    private fun waitForLayout() {
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val listener = this
                binding.apply {
                    if (scrollView.measuredWidth > 0 && scrollView.measuredHeight > 0) {
                        scrollView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                        TAG
                        val params = playerView.layoutParams
                        // Skips the height change when detached, since requireActivity would
                        // throw.
                        if (activity != null) params.height = ScreenMetrics.getContentHeight(requireActivity())
                        playerView.layoutParams = params
                    }
                }
            }
        })
        binding.scrollView.requestLayout()
    }

    /**
     * Passes the position to the player to apply when it prepares.
     */
    fun seekOnPrepare(newPosition: Long) {
        binding.playerView.setPrepareSeekPosition(newPosition)
    }

    private fun playStream(
        url: Uri,
        originUrl: String,
        vInfo1: String,
        vInfo2: String,
        vInfo3: String,
        vInfo4: String,
        pageTitle: String?,
    ) {
        // A pending seek is applied once and then cleared.
        if (pendingSeekPosition != null) {
            seekOnPrepare(pendingSeekPosition!!)
            pendingSeekPosition = null
        }
        binding.playerView.playTrackedVideo(
            url,
            VideoTrackerInfo.createLiveVideoTrackerInfo(
                originUrl,
                vInfo1,
                vInfo2,
                vInfo3,
                vInfo4,
            ),
            true,
            Tracker2.PageType.LIVE,
            pageTitle,
        )
    }

    /**
     * Looked up inside the scroll view; ids with no matching view are skipped by mapNotNull.
     */
    private val overlayViewIds = listOf(R.id.item_list_frame_layout, R.id.fragment_dialog)

    /**
     * オーバーレイ要素の表示・非表示を制御する
     * - 通常時: 表示
     * - ピクチャーインピクチャー・フルスクリーン時: 非表示
     */
    private fun setOverlayVisibility(visible: Boolean) {
        // Does nothing while not attached to an activity.
        activity ?: return
        val visibility = if (visible) View.VISIBLE else View.GONE
        overlayViewIds
            .mapNotNull { binding.scrollView.findViewById<View>(it) }
            .forEach { it.visibility = visibility }
    }

    /**
     * With a non-empty stream URL, shows the thumbnail and hooks this fragment and playerListener
     * up as listeners; with an empty URL, hides thumbnail and controls and detaches both
     * listeners.
     */
    private fun configurePlayer() {
        val playerView = binding.playerView
        if (channelInfo.streamUrl.isNotEmpty()) {
            playerView.showThumbnailLayer()
            playerView.setControlsVisible(false, true, false)
            playerView.setClickListener(this@LiveFragment)
            playerView.setListener(playerListener)
            playerView.setThumbnailVisibleWithAnimation(true, false)
            playerView.setSurfaceVisible(true)
        } else {
            playerView.hideThumbnailLayer()
            playerView.hideControlButtons()
            playerView.setClickListener(null)
            playerView.setListener(null)
        }
    }

    /**
     * Order matters: listeners are set first, then the media session, then an existing full-screen
     * fragment is re-attached.
     */
    fun preparePlayer() {
        configurePlayer()
        binding.playerView.setupMediaSession()
        restoreFullScreenState()
    }

    /**
     * Same teardown as onDestroyView plus media-session release and opening the main activity;
     * needs a live binding.
     */
    fun releasePlayer() {
        binding.playerView.run {
            releaseMediaSession()
            openMainActivity()
            hideThumbnailLayer()
            setClickListener(null)
            setListener(null)
            releaseAndHide()
        }
    }

    /**
     * Reuses the full-screen fragment tagged VIDEO_FULL_SCREEN only if it has this stream URL,
     * this tab position and still holds fullScreenListener. Example: a fragment for position 2
     * found while this one is position 1 is dropped and the player leaves full-screen mode.
     */
    private fun restoreFullScreenState() {
        val fragment = requireActivity().supportFragmentManager.findFragmentByTag(Screen.VIDEO_FULL_SCREEN.name)
        if (fragment != null && fragment is ContentsTabFragment) {
            fullScreenFragment = fragment
        }
        if (fullScreenFragment?.hlsUrl != channelInfo.streamUrl || fullScreenFragment?.tabPosition != initialPositionValue || fullScreenFragment?.isSameListener(fullScreenListener) != true) {
            binding.playerView.setFullScreenMode(false)
            fullScreenFragment = null
        } else {
            onFullScreenChanged(true)
        }
    }

    /**
     * Entering full screen creates and shows a fragment only when none exists, so repeated calls
     * keep one instance; leaving detaches the listener and clears the host's items.
     */
    private fun setFullScreen(isFullScreen: Boolean) {
        if (isFullScreen) {
            if (fullScreenFragment == null) {
                fullScreenFragment = ContentsTabFragment.newInstance(initialPositionValue, currentStreamUrl)
                videoFullScreenView.showItem(fullScreenFragment!!)
            }
            fullScreenFragment!!.setListener(fullScreenListener)
        } else {
            fullScreenFragment?.setListener(null)
            fullScreenFragment = null
            videoFullScreenView.clearItems()
        }
    }

    private fun showChannelInfo(channelState: LiveUiState) {
        binding.headerTitle.text = channelState.title
        binding.titleText.text = channelState.description
    }

    companion object {
        private val TAG: String = LiveFragment::class.java.simpleName
        const val FULL_SCREEN_MODE = "FullScreenMode"
        const val POSITION = "LiveChannelPosition"
        const val TIME_STAMP = "LiveChannelTimeStamp"
        /**
         * Packs the arguments that onCreate reads back; a null timestamp is allowed.
         */
        fun newInstance(position: Int, timeStamp: String?): LiveFragment {
            return LiveFragment().apply {
                arguments = bundleOf(
                    POSITION to position,
                    TIME_STAMP to timeStamp,
                )
            }
        }
    }
}
