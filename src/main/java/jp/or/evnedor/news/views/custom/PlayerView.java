package jp.or.evnedor.news.views.custom;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Rational;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import analytics.Tracker2;
import analytics.VideoTracker;

import app.binding.VideoPlayerBinding;
import app.divider.PlayerCallbacks;

import app.event.EventBus2;
import app.event.ToastEvent;

import java.util.concurrent.TimeUnit;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.activities.MainActivity;
import jp.or.evnedor.news.models.tracker.VideoTrackerInfo;


public class PlayerView extends LinearLayout implements Player.Listener, AnalyticsListener, VideoTracker.PlayerState {
    public static final String TAG = PlayerView.class.getSimpleName();
    /**
     * Created on the thread that builds the view, normally the UI thread; it is used only to post
     * and cancel hideControllerRunnable.
     */
    public final Handler handler = new Handler();
    public final Runnable hideControllerRunnable = this::hideControllerContainer;
    /**
     * Re-enables the full-screen button, which updateFullScreenButton disables for one second
     * after each icon change.
     */
    public final Runnable restoreButtonRunnable = new Runnable() {
        @Override
        public void run() {
            binding.imageTwo.setEnabled(true);
        }
    };
    /**
     * The same listener instance goes into the API 26+ AudioFocusRequest and into the older
     * requestAudioFocus and abandonAudioFocus calls, so abandoning below API 26 matches the
     * listener that was registered.
     */
    public final AudioManager.OnAudioFocusChangeListener audioFocusListener = focusChange -> handleAudioFocusChange(focusChange);
    public VideoPlayerBinding binding;
    public AudioFocusRequest audioFocusRequest;
    public boolean trackedStart;
    public boolean trackedEnd;
    public MediaSessionCompat mediaSession;
    public Activity activity;
    public String userAgent;
    public ExoPlayer player;
    public DataSource.Factory dataSourceFactory;
    public Uri uri;
    public VideoTrackerInfo trackerInfo;
    /**
     * True whenever the player needs a new media source before it plays: on player creation, after
     * playback ends, after an error and on focus loss; preparePlayer clears it once it has
     * prepared.
     */
    public boolean needsPrepare;
    /**
     * Reset when a new player is built and set when it first reaches the ready state;
     * onPlayerError uses it to choose between the preparing and the playing error message.
     */
    public boolean ready;
    public boolean hasPlayed;
    public boolean pipEnabled;
    public boolean listenerRegistered = false;
    public Listener listener;
    public ControlListener clickListener;
    /**
     * Set when playback starts or is prepared at a saved position; stopPlayback saves the VOD
     * position only while it is set, and the ended state clears it.
     */
    public boolean pendingResume;
    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;
    public Drawable defaultThumbnail;
    public String thumbnailUrl;
    /**
     * Millisecond position that preparePlayer seeks to before each prepare, where 0 means from the
     * start. It is set by seekTo and setPrepareSeekPosition, by stopPlayback for a VOD, and reset
     * to 0 when playback ends.
     */
    public long prepareSeekPosition = 0L;
    /**
     * Set by the first onVideoSizeChanged; from then on setupThumbnailRatio and
     * setThumbnailVisibleWithAnimation no longer change the aspect ratio.
     */
    public boolean videoSizeKnown;
    public float aspectRatio = 1.0f;
    public boolean fullScreen = false;
    public boolean pictureInPicture = false;
    /**
     * Width taken from the first height adjustment and reused afterwards; it is also saved and
     * restored with the instance state.
     */
    public int cachedWidth = 0;
    public boolean thumbnailEnabled = true;
    /**
     * When true and a Listener is set, size changes go to the Listener instead of resizing this
     * view.
     */
    public boolean forceListener = false;
    public boolean attachedToWindow = false;
    /**
     * Set on focus loss so that abandonAudioFocusIfNeeded keeps the focus request, and with it the
     * listener, alive for a later gain.
     */
    public boolean audioFocusLost = false;
    public boolean bestQualityImage = false;
    public boolean playing = false;
    public boolean pipSupported = false;
    /**
     * Both play and pause from the media session call syncPlayState, which acts on the player's
     * current playWhenReady, so either action switches between playing and paused.
     */
    public final MediaSessionCompat.Callback mediaSessionCallback = new MediaSessionCompat.Callback() {
        @Override
        public void onPause() {
            super.onPause();
            syncPlayState();
        }

        @Override
        public void onPlay() {
            super.onPlay();
            syncPlayState();
        }
    };
    public VideoTracker statsTracker;
    public Tracker2 analyticsTracker;
    public Tracker2.PageType analyticsPage;
    public String analyticsName;
    /**
     * Set when a playing VOD is stopped and its tracker paused; the next play then resumes the
     * tracker instead of starting it.
     */
    public boolean vodPaused;
    /**
     * Registered and unregistered together with the player listener, so audio becoming noisy
     * pauses only while this view listens to the player.
     */
    public final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                stopPlayback();
            }
        }
    };
    /**
     * Passes the bitrate and frame rate of each new video input format to statsTracker;
     * playVideoWithAnalytics creates the tracker before preparing the player, so it is set by the
     * time formats arrive.
     */
    public AnalyticsListener playerListener = new AnalyticsListener() {

        @Override
        public void onVideoInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderCounters) {
            statsTracker.updateBitrate(format.bitrate, format.frameRate);
        }

    };

    /**
     * The context must be an Activity, because initView casts it.
     */
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void hideControllerContainer() {
        setControllerContainerVisibility(false);
    }

    /**
     * Live content with a stats tracker is released completely on focus loss and rebuilt on gain;
     * VOD and untracked playback only pause and resume.
     */
    private void handleAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                // Both flags are set before stopPlayback or releaseAndHide run, so
                // abandonAudioFocusIfNeeded keeps the focus request and this listener can still
                // receive the gain.
                needsPrepare = true;
                audioFocusLost = true;
                if (statsTracker != null && !trackerInfo.isVodContent()) {
                    releaseAndHide();
                    setControlsVisibleIfNotPip(false, true, false);
                    setThumbnailEnabled(true);
                    showThumbnailIfNotPip();
                } else {
                    stopPlayback();
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                audioFocusLost = false;
                // Resumes only when playback is not already requested.
                if (!getPlayWhenReady()) {
                    // The live player was released on loss, but uri is kept, so preparePlayer
                    // builds a new player before startPlayback.
                    if (statsTracker != null && !trackerInfo.isVodContent()) {
                        hideThumbnailLayer();
                        showControlButtonsIfNotPip();
                        preparePlayer();
                    }
                    startPlayback();
                }
                break;
        }
    }

    public void initView(Context context) {
        // Throws ClassCastException if the view is inflated with a context that is not an
        // Activity.
        activity = (Activity) context;

        // pipSupported stays false below API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipSupported = activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
        }
        fadeInAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out);
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 4: playback ended
                if (player != null && player.getPlaybackState() == 4) {
                    // The ended handler sets prepareSeekPosition to 0 before it shows the frame
                    // with this fade-in, so an ended video rewinds to the start, paused, and
                    // trackedStart and vodPaused are cleared so the next play counts as a new
                    // start.
                    player.setPlayWhenReady(false);
                    player.seekTo(prepareSeekPosition);
                    trackedStart = false;
                    vodPaused = false;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching and then added explicitly as this layout's only child.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_videoplayer, this, false);
        addView(binding.getRoot());

        binding.setPlayerModel(new PlayerCallbacks() {
            @Override
            public void onControlButton7Click() {
                // Passing false means the player counts as paused, so applyPlayState asks to start
                // playing.
                applyPlayState(false);
            }

            @Override
            public void onPlayPauseClick() {
                syncPlayState();
            }

            @Override
            public void onPlayerClick() {
                toggleControllerVisibility();
            }

            @Override
            public void onControlButton2Click() {
                togglePlayPause();
            }

            @Override
            public void onControlButton3Click() {
                seekBack();
            }

            @Override
            public void onControlButton4Click() {
                skipNext();
            }

            @Override
            public void onControlButton5Click() {
                toggleFullScreen();
            }

            @Override
            public void onControlButton6Click() {
                enterPictureInPicture();
            }
        });
    }

    /**
     * Passes the current state, so a playing player stops and a paused one starts.
     */
    public void syncPlayState() {
        applyPlayState(getPlayWhenReady());
    }

    public boolean getPlayWhenReady() {
        return player != null && player.getPlayWhenReady();
    }

    /**
     * The argument is the current state; the ControlListener receives the requested state,
     * !playWhenReady, and returning true means it handled the request and the default start or
     * stop is skipped.
     */
    public void applyPlayState(boolean playWhenReady) {
        ControlListener cb = clickListener;
        if (cb != null && cb.onPlayPauseRequested(!playWhenReady)) {
            return;
        }

        if (playWhenReady) {
            stopPlayback();
        } else {
            startPlayback();
        }
    }

    /**
     * Replaces any previous tracker and clears trackedStart and trackedEnd, so the next session
     * reports a fresh start and end.
     */
    public void createStatsTracker() {
        if (statsTracker != null) {
            statsTracker = null;
        }
        statsTracker = new VideoTracker(activity, this);
        statsTracker.init();
        trackedStart = false;
        trackedEnd = false;
    }

    /**
     * On play, a VOD that stopPlayback paused resumes its tracker and logs a page view; the start
     * event fires at most once per session, and here only after the tracker reports it has played,
     * otherwise the ready state sends it.
     */
    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        if (playWhenReady && statsTracker != null) {
            if (trackerInfo.isVodContent() && vodPaused) {
                statsTracker.resume();
                if (analyticsTracker != null) {
                    analyticsTracker.trackPageView(analyticsPage, analyticsName, uri.toString());
                }
                vodPaused = false;
            }
            if (statsTracker.hasPlayed() && !trackedStart) {
                statsTracker.start();
                if (analyticsTracker != null) {
                    analyticsTracker.trackPageView(analyticsPage, analyticsName, uri.toString());
                }
                trackedStart = true;
            }
        }

        // playing mirrors playWhenReady for the ready handler below; pausing also hides the live
        // badge.
        playing = playWhenReady;
        updatePlaybackState(playWhenReady ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED, getPlayerPosition());
        if (!playWhenReady) hideLiveBadge();
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Only buffering, ready and ended are handled here; every state, including idle, still
        // reaches notifyPlaybackState.
        switch (playbackState) {
            case 2: // buffering
                updatePlaybackState(PlaybackStateCompat.STATE_BUFFERING, getPlayerPosition());
                break;
            case 3: // ready
                ready = true;
                // The frame is hidden when thumbnailEnabled is set; when it is cleared, only a VOD
                // resuming from a saved position such as 42000 ms hides it.
                if (thumbnailEnabled) {
                    setThumbnailEnabled(false);
                } else {
                    if (trackerInfo.isVodContent() && prepareSeekPosition > 0L) {
                        setThumbnailEnabled(false);
                    }
                }

                if (statsTracker != null) {
                    // The duration is passed on each ready; the start event fires here when play
                    // was requested before the player was ready and no start has been reported
                    // yet.
                    statsTracker.setDuration(player.getDuration(), trackerInfo.getVideoType());
                    if (playing && !trackedStart) {
                        statsTracker.start();
                        if (analyticsTracker != null) {
                            analyticsTracker.trackPageView(analyticsPage, analyticsName, uri.toString());
                        }
                        trackedStart = true;
                    }
                }
                showLiveBadge();
                break;
            case 4: // ended
                pendingResume = false;
                // When needsPrepare is already set, an error or focus loss set it and the end
                // event is not reported again here.
                if (!needsPrepare) {
                    statsTracker.end();
                    if (analyticsTracker != null) {
                        analyticsTracker.trackLink(analyticsPage, analyticsName, uri.toString());
                    }
                    trackedEnd = true;
                }

                // Prepares the next play: position 0 and needsPrepare true make startPlayback
                // re-prepare from the start, while listeners are removed and focus abandoned
                // because playback is over.
                prepareSeekPosition = 0L;
                needsPrepare = true;
                updateMuteButton(false);
                updatePlaybackState(PlaybackStateCompat.STATE_STOPPED, getPlayerPosition());
                hideLiveBadge();
                setThumbnailEnabled(true);
                resetControllerState();
                removePlayerListener();
                abandonAudioFocusIfNeeded();
                break;
        }

        notifyPlaybackState(playbackState);
    }

    /**
     * Used when playback stops or ends: the screen may sleep again, the controller stays visible
     * and no auto-hide remains pending.
     */
    public void resetControllerState() {
        setWindowKeepScreenOn(false);
        setControllerContainerVisibility(true);
        cancelHideController();
    }

    public void toggleControllerVisibility() {
        // The visibility of binding.root is the controller state; the toggle takes effect only
        // while playing, as setControllerContainerVisibilityAutoDisappear returns otherwise.
        setControllerContainerVisibilityAutoDisappear(!(binding.root.getVisibility() == View.VISIBLE));
    }

    public void toggleFullScreen() {
        // Does not flip fullScreen itself; setFullScreenInternal only asks the ControlListener,
        // and the field changes when setFullScreenMode is called.
        setFullScreenInternal(!fullScreen);
        setControllerContainerVisibilityAutoDisappear(true);
    }

    public boolean isFullScreen() {
        return this.fullScreen;
    }

    @Override
    public boolean isPlayerPlaying() {
        return trackerInfo == null || trackerInfo.isVodContent();
    }

    public boolean isPlayerReady() {
        // Ready means a player exists and its current source has been prepared.
        return player != null && !needsPrepare;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        String errorMessage;
        // The message depends on whether the player had reached the ready state; afterwards the
        // frame is shown, the Listener is told and needsPrepare makes the next start rebuild the
        // source.
        if (!ready) {
            errorMessage = getContext().getString(R.string.preparing_error);
            EventBus2.getInstance().post(new ToastEvent(errorMessage, false));
        } else {
            errorMessage = getContext().getString(R.string.playing_error);
            EventBus2.getInstance().post(new ToastEvent(errorMessage, false));
        }
        setThumbnailEnabled(true);
        notifyError(error);
        needsPrepare = true;
        stopPlayback();
    }

    private void setPictureInPictureLayout(boolean pip) {
        // In picture-in-picture the thumbnail, surface and video frames are top-aligned, otherwise
        // centered; each cast needs the parent to be a FrameLayout.
        int gravity = pip ? Gravity.TOP : Gravity.CENTER;

        FrameLayout.LayoutParams thumbnailLayoutParams = (FrameLayout.LayoutParams) binding.thumbnailFrame.getLayoutParams();
        thumbnailLayoutParams.gravity = gravity;
        binding.thumbnailFrame.setLayoutParams(thumbnailLayoutParams);

        FrameLayout.LayoutParams surfaceLayoutParams = (FrameLayout.LayoutParams) binding.surface.getLayoutParams();
        surfaceLayoutParams.gravity = gravity;
        binding.surface.setLayoutParams(surfaceLayoutParams);

        FrameLayout.LayoutParams videoFrameLayoutParams = (FrameLayout.LayoutParams) binding.videoFrame.getLayoutParams();
        videoFrameLayoutParams.gravity = gravity;
        binding.videoFrame.setLayoutParams(videoFrameLayoutParams);
    }

    void setThumbnailEnabledIfNeed(boolean imageRequest) {
        // Records the requested state and applies it at once only while not playing; the frame is
        // hidden only when the request is false and a resume position exists, for example false
        // with position 0 still shows it.
        if (thumbnailEnabled == imageRequest) return;

        thumbnailEnabled = imageRequest;
        if (!getPlayWhenReady()) {
            if (thumbnailEnabled || prepareSeekPosition <= 0L) {
                setThumbnailEnabled(true);
            } else {
                setThumbnailEnabled(false);
            }
        }
    }

    /**
     * Returns the Listener's answer, or false when no Listener is set or the view is detached,
     * which setupThumbnailRatio treats as a reason to retry after layout.
     */
    public boolean notifyVideoSize(int width, int height, int rotation, float aspectRatio) {
        if (listener != null && attachedToWindow) {
            return listener.onVideoSize(width, height, rotation, aspectRatio);
        }
        return false;
    }

    public void notifyPlaybackState(int state) {
        if (listener != null && attachedToWindow) {
            listener.onPlaybackState(state);
        }
    }

    public void notifyError(Exception e) {
        if (listener != null && attachedToWindow) {
            listener.onError(e);
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        videoSizeKnown = true;
        synchronized (this) {
            // For example 1920x1080 with pixel ratio 1 gives 1.78; a height of 0 falls back to 1.
            // The lock pairs with setupThumbnailRatio, which writes the same field.
            aspectRatio = videoSize.height == 0 ? 1 : (videoSize.width * videoSize.pixelWidthHeightRatio) / videoSize.height;
            binding.thumbnailFrame.setAspectRatio(aspectRatio);
            binding.videoFrame.setAspectRatio(aspectRatio);
            // With a forced Listener the Listener handles sizing; otherwise the view resizes
            // itself unless it is in full screen.
            if (forceListener && listener != null) {
                notifyVideoSize(videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio);
            } else if (!fullScreen) {
                adjustHeightToAspectRatio();
            }
        }
    }

    public void adjustHeightToAspectRatio() {
        // Height is left alone while the activity is locked to landscape.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            return;
        }
        float aspectRatio = getAspectRatio();
        // Only the first call reads the measured width, so later calls keep that width even if the
        // view has been resized.
        if (cachedWidth == 0) {
            cachedWidth = getMeasuredWidth();
        }
        int childHeight = getMeasuredHeight();
        // For example a width of 1080 with ratio 1.78 gives a height of 607; a ratio of 0 or less
        // keeps the measured height.
        if (aspectRatio > 0f) {
            childHeight = (int) (cachedWidth / aspectRatio);
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = childHeight;
        setLayoutParams(lp);
        requestLayout();
    }

    @Override
    public long getPlayerBitrate() {
        long bitrate = 0;
        if (player != null && player.getVideoFormat() != null) {
            // Negative values, which ExoPlayer uses for unknown, are reported as 0.
            bitrate = Math.max(0, player.getVideoFormat().bitrate);
        }
        return bitrate;
    }

    @Override
    public float getPlayerFrameRate() {
        float frameRate = 0;
        if (player != null && player.getVideoFormat() != null) {
            // Negative values, which ExoPlayer uses for unknown, are reported as 0.
            frameRate = Math.max(0, player.getVideoFormat().frameRate);
        }

        return frameRate;
    }

    @Override
    public long getPlayerPosition() {
        final long playbackMilliSeconds = player != null ? player.getCurrentPosition() : 0;
        // Truncates to whole seconds: 15999 ms gives 15.
        return Math.max(0, TimeUnit.MILLISECONDS.toSeconds(playbackMilliSeconds));
    }

    public void seekBack() {
        if (player != null) {
            // Steps back 15 seconds and clamps at 0: 60000 ms goes to 45000, while 9000 ms goes to
            // 0.
            long newPosition = player.getCurrentPosition() - TimeUnit.SECONDS.toMillis(15);
            if (newPosition < 0) newPosition = 0;
            player.seekTo(newPosition);
        }
    }

    public void skipNext() {
        if (player != null) {
            player.seekToNext();
        }
    }

    public void seekTo(long ms) {
        if (player != null) {
            // Recording the position lets a later re-prepare resume there; nothing is recorded
            // while there is no player.
            setPrepareSeekPosition(ms);
            player.seekTo(ms);
        }
    }

    private void setControllerContainerVisibility(boolean visible) {
        binding.root.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setControllerContainerVisibilityAutoDisappear(boolean visible) {
        // Does nothing while not playing, so a paused controller keeps its current visibility.
        if (!getPlayWhenReady()) return;

        setControllerContainerVisibility(visible);
        if (visible) {
            scheduleHideController();
        } else {
            cancelHideController();
        }
    }

    public void scheduleHideController() {
        // Removing first leaves a single pending hide, so each call restarts the 3000 ms delay.
        handler.removeCallbacks(hideControllerRunnable);
        handler.postDelayed(hideControllerRunnable, 3000);
    }

    public void cancelHideController() {
        handler.removeCallbacks(hideControllerRunnable);
    }

    public void hideControlButtons() {
        // imageFive is the mute button and imageTwo the full-screen button, as setControlsVisible
        // and the update methods use them.
        binding.imageFive.setVisibility(View.GONE);
        binding.imageTwo.setVisibility(View.GONE);
        binding.imageFour.setVisibility(View.GONE);
    }

    public void showControlButtons() {
        binding.imageFive.setVisibility(View.VISIBLE);
        binding.imageTwo.setVisibility(View.VISIBLE);
        binding.imageFour.setVisibility(View.VISIBLE);
    }

    public void hideSkipButtons() {
        binding.imageSix.setVisibility(View.GONE);
        binding.imageThree.setVisibility(View.GONE);
    }

    public void showSkipButtons() {
        binding.imageSix.setVisibility(View.VISIBLE);
        binding.imageThree.setVisibility(View.VISIBLE);
    }

    public void hideThumbnailLayer() {
        binding.imageOne.setVisibility(View.GONE);
    }

    public void showThumbnailLayer() {
        binding.imageOne.setVisibility(View.VISIBLE);
    }

    public boolean isPipAvailable() {
        // Needs both the system picture-in-picture feature and the app-op permission.
        return pipSupported && hasPipPermission();
    }

    public boolean hasPipPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
            if (appOps != null) {
                try {
                    // Checks the picture-in-picture app-op for this package's own uid, and returns
                    // false below API 26, when the AppOps service is missing or when the package
                    // lookup fails.
                    int mode = (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ? appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, activity.getPackageManager().getPackageUid(activity.getPackageName(), 0), activity.getPackageName())
                            : appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, activity.getPackageManager().getPackageUid(activity.getPackageName(), 0), activity.getPackageName());
                    return (mode == AppOpsManager.MODE_ALLOWED);
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
        }

        return false;
    }

    public void enterPictureInPicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Checks only the system feature; the ratio comes from the thumbnail frame's current
            // size.
            boolean supportsPip = activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
            if (supportsPip) {
                Rational ratio = new Rational(binding.thumbnailFrame.getWidth(), binding.thumbnailFrame.getHeight());
                PictureInPictureParams params = new PictureInPictureParams.Builder().setAspectRatio(ratio).build();
                activity.enterPictureInPictureMode(params);
            }
        }
    }

    public void openMainActivity() {
        // Used to return to the main screen from picture-in-picture; outside picture-in-picture it
        // does nothing.
        if (pictureInPicture) {
            activity.startActivity(MainActivity.createIntent(activity));
        }
    }

    public void setPictureInPictureMode(boolean pictureInPictureMode) {
        // Nothing changes when the mode is unchanged; the badge is hidden in picture-in-picture
        // and may show again after it.
        if (pictureInPicture == pictureInPictureMode) return;

        pictureInPicture = pictureInPictureMode;
        if (pictureInPictureMode) {
            hideLiveBadge();
        } else {
            showLiveBadge();
        }
        setPictureInPictureLayout(pictureInPictureMode);
    }

    public void showControlButtonsIfNotPip() {
        if (!pictureInPicture) {
            showControlButtons();
        }
    }

    public void showSkipButtonsIfNotPip() {
        if (!pictureInPicture) {
            showSkipButtons();
        }
    }

    public void showThumbnailIfNotPip() {
        if (!pictureInPicture) {
            showThumbnailLayer();
        }
    }

    public void setControlsVisible(boolean showMute, boolean showFullScreen, boolean showSkip) {
        binding.imageFive.setVisibility(showMute ? View.VISIBLE : View.GONE);
        binding.imageTwo.setVisibility(showFullScreen ? View.VISIBLE : View.GONE);
        if (showSkip) {
            showSkipButtons();
        } else {
            hideSkipButtons();
        }
        // imageFour is shown whatever the arguments are.
        binding.imageFour.setVisibility(View.VISIBLE);
    }

    public void setControlsVisibleIfNotPip(boolean showMute, boolean showFullScreen, boolean showSkip) {
        if (!pictureInPicture) {
            setControlsVisible(showMute, showFullScreen, showSkip);
        }
    }

    public void setSurfaceVisible(boolean visible) {
        binding.surface.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void playVideo(Uri uri, VideoTrackerInfo info) {
        // No analytics page is set and pipEnabled keeps its previous value.
        playVideoWithAnalytics(uri, info, null, null);
    }

    public void playTrackedVideo(Uri uri, VideoTrackerInfo info, boolean pipEnabled, Tracker2.PageType page, String screenName) {
        this.pipEnabled = pipEnabled;
        playVideoWithAnalytics(uri, info, page, screenName);
    }

    public void playVideoWithAnalytics(Uri uri, VideoTrackerInfo info, Tracker2.PageType page, String screenName) {
        // A different URI releases the previous player first; the same URI reuses it. uri must not
        // be null.
        if (this.uri != null && !this.uri.equals(uri)) {
            releasePlayer();
        }

        setVisibility(VISIBLE);
        // An empty path returns after making the view visible, leaving the previous uri and
        // tracker info in place.
        if (TextUtils.isEmpty(uri.getPath())) return;

        this.uri = uri;
        trackerInfo = info;
        updateFullScreenButton(fullScreen);
        updateMuteButton(false);

        // A new tracker is made when there is none or the previous session already reported its
        // end.
        if (statsTracker == null || trackedEnd) {
            createStatsTracker();
        }

        setAnalyticsInfo(page, screenName);
        statsTracker.onVideoInfo(trackerInfo);

        preparePlayer();
    }

    public void setAnalyticsInfo(Tracker2.PageType page, String screenName) {
        // A null page or empty name keeps the previously set analytics values.
        if (TextUtils.isEmpty(screenName) || page == null) return;

        analyticsPage = page;
        analyticsName = screenName;
        if (analyticsTracker == null) {
            // Fetched once from the application graph; the application context must be a
            // NewsApplication.
            analyticsTracker = ((NewsApplication) activity.getApplicationContext()).getAppGraph().getTracker();
        }
    }

    public void preparePlayer() {
        binding.surface.setVisibility(View.VISIBLE);
        if (player == null) {
            ready = false;
            userAgent = Util.getUserAgent(activity, "NHK_news");
            // Without a URI no player is built, though the surface has already been made visible.
            if (uri == null) return;

            dataSourceFactory = new DefaultDataSource.Factory(activity);
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(activity);
            player = new ExoPlayer.Builder(activity, renderersFactory).setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory)).build();
            // A fresh player always needs a source, so preparation runs below.
            needsPrepare = true;
        }
        if (needsPrepare) {
            addPlayerListener();
            // The seek comes before setMediaSource, and resetPosition false keeps it, so
            // preparation starts at prepareSeekPosition; a positive position counts as resumed
            // playback.
            player.seekTo(prepareSeekPosition);
            if (prepareSeekPosition > 0L) {
                hasPlayed = true;
                pendingResume = true;
            }

            // The HLS source uses its own HTTP factory that carries the user agent built above.
            HlsMediaSource source = new HlsMediaSource.Factory(new DefaultHttpDataSource.Factory().setUserAgent(userAgent)).createMediaSource(MediaItem.fromUri(uri));
            player.setMediaSource(source, false);
            player.prepare();
            needsPrepare = false;
        }
        // The surface is attached on every call, including those that skip re-preparing.
        player.setVideoSurfaceView(binding.surface);
    }

    public void stopPlayback() {
        abandonAudioFocusIfNeeded();
        if (player != null) {
            // Tracking is updated only if playback was requested: a VOD pauses its tracker so it
            // can resume, while live content reports its end.
            if (getPlayWhenReady()) {
                if (trackerInfo.isVodContent()) {
                    statsTracker.pause();
                    if (analyticsTracker != null) {
                        analyticsTracker.trackLink(analyticsPage, analyticsName, uri.toString());
                    }
                    vodPaused = true;
                } else {
                    statsTracker.end();
                    if (analyticsTracker != null) {
                        analyticsTracker.trackLink(analyticsPage, analyticsName, uri.toString());
                    }
                    trackedEnd = true;
                }
            }
            // Pauses the player and unregisters the player listener and the noisy receiver; when a
            // player exists, trackerInfo must be set.
            player.setPlayWhenReady(false);
            removePlayerListener();
            updateMuteButton(false);
            if (trackerInfo.isVodContent()) {
                // 4: playback ended
                if (player.getPlaybackState() != 4 && pendingResume) {
                    prepareSeekPosition = player.getCurrentPosition();
                }
            }
        }

        // Runs even without a player, so the screen may sleep and the controller stays visible.
        resetControllerState();
    }

    public void startPlayback() {
        // Focus is requested even when there is no player.
        requestAudioFocus();
        if (player != null) {
            // Rebuilds the source after an end, an error or a focus loss set needsPrepare.
            if (needsPrepare) {
                preparePlayer();
            }
            // Applies the saved mute state to the current player.
            applyVolume();
            setThumbnailEnabled(false);
            addPlayerListener();

            // A live stream never continues from its paused position.
            if (trackerInfo != null && !trackerInfo.isVodContent()) {
                // seek to the default position
                player.seekTo(-9223372036854775807L);
            }
            player.setPlayWhenReady(true);
            updateMuteButton(true);
            // hasPlayed lets releasePlayer abort tracking, and pendingResume lets stopPlayback
            // save the VOD position.
            hasPlayed = true;
            pendingResume = true;
            setWindowKeepScreenOn(true);
        }
        // Shows the controller and hides it after 3 s; with no player playWhenReady is false, so
        // this does nothing.
        setControllerContainerVisibilityAutoDisappear(true);
    }

    public void abandonAudioFocusIfNeeded() {
        // While focus is lost the request is kept, so the gain callback can still arrive.
        if (!audioFocusLost) {
            abandonAudioFocus();
        }
    }

    public void abandonAudioFocus() {
        // Clears the lost flag; API 26 and up abandon and drop the stored request, older versions
        // abandon by listener.
        audioFocusLost = false;
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (audioFocusRequest != null) {
                if (audioManager != null) {
                    audioManager.abandonAudioFocusRequest(audioFocusRequest);
                }
                audioFocusRequest = null;
            }
        } else {
            if (audioManager != null) {
                audioManager.abandonAudioFocus(audioFocusListener);
            }
        }
    }

    public void requestAudioFocus() {
        // Asks for transient focus with music attributes; the API 26+ request is kept so
        // abandonAudioFocus can release it.
        audioFocusLost = false;
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            AudioAttributes mAudioAttributes =
                    new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();
            audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setOnAudioFocusChangeListener(audioFocusListener)
                    .setAudioAttributes(mAudioAttributes)
                    .build();
            if (audioManager != null) {
                audioManager.requestAudioFocus(audioFocusRequest);
            }
        } else {
            if (audioManager != null) {
                audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        }
    }

    /**
     * While the video loads its thumbnail stays in front of the surface.
     */
    public void setLoadingVisible(boolean visible) {
        binding.thumbnailFrame.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void releaseAndHide() {
        binding.surface.setVisibility(View.GONE);
        hideControlButtons();
        releasePlayer();
    }

    public void release() {
        releasePlayer();
    }

    public void releasePlayer() {
        // stopPlayback runs while the player still exists, so tracking and listeners are handled
        // before release; a session that played without reporting an end is aborted.
        if (player != null) {
            stopPlayback();
            player.release();
            player = null;
            dataSourceFactory = null;
            if (hasPlayed && !trackedEnd) {
                statsTracker.abort();
                trackedEnd = true;
            }
        } else {
            // Without a player only the audio focus is dropped.
            abandonAudioFocusIfNeeded();
        }
    }

    public void addPlayerListener() {
        if (player == null) {
            return;
        }
        // The flag makes registration idempotent and pairs the receiver with removePlayerListener,
        // since unregistering a receiver that is not registered throws IllegalArgumentException.
        if (!listenerRegistered) {
            player.addListener(this);
            listenerRegistered = true;
            player.addAnalyticsListener(playerListener);
            if (activity != null) {
                activity.registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            }
        }
    }

    public void removePlayerListener() {
        if (player == null) {
            return;
        }
        if (listenerRegistered) {
            player.removeListener(this);
            listenerRegistered = false;
            if (activity != null) {
                activity.unregisterReceiver(noisyReceiver);
            }
        }
    }

    public void updateFullScreenButton(boolean isFullScreen) {
        // The button stays disabled for one second after each change; removing the pending
        // callback first means rapid calls restart that second.
        binding.imageTwo.setImageResource((isFullScreen ? R.drawable.v_shrink_back : R.drawable.v_fullscreen_back));
        binding.imageTwo.removeCallbacks(restoreButtonRunnable);
        binding.imageTwo.setEnabled(false);
        binding.imageTwo.postDelayed(restoreButtonRunnable, TimeUnit.SECONDS.toMillis(1L));
    }

    public void updateMuteButton(boolean isPlaying) {
        // The volume-off icon is shown while the argument is true, the volume-on icon otherwise.
        binding.imageFive.setImageResource((isPlaying ? R.drawable.v_volume_off : R.drawable.v_volume_on));
    }

    public void setFullScreenInternal(boolean fullScreen) {
        // Only asks the ControlListener; fullScreen is assigned only in setFullScreenMode.
        if (this.fullScreen == fullScreen) return;

        ControlListener cb = clickListener;
        if (cb != null) {
            cb.onFullScreenChanged(fullScreen);
        }
    }

    public void setFullScreenMode(boolean fullScreen) {
        // Applies the mode the host chose and refreshes the button icon.
        if (this.fullScreen == fullScreen) return;
        this.fullScreen = fullScreen;
        updateFullScreenButton(fullScreen);
    }

    public void updatePlaybackState(int state, long position) {
        if (mediaSession != null) {
            // Play, pause and play/pause are always offered, the speed is 1 and the position is
            // the value given, in seconds when it comes from getPlayerPosition.
            PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder().setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE);
            stateBuilder.setState(state, position, 1);
            mediaSession.setPlaybackState(stateBuilder.build());
        }
    }

    public void setupMediaSession() {
        // Runs only once until releaseMediaSession; the session becomes the activity's media
        // controller so its buttons reach mediaSessionCallback.
        if (mediaSession != null) return;

        mediaSession = new MediaSessionCompat(activity, "MediaSession");
        mediaSession.setActive(true);
        mediaSession.setCallback(mediaSessionCallback);
        MediaControllerCompat.setMediaController(activity, mediaSession.getController());
        updatePlaybackState(getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED, getPlayerPosition());
    }

    public void releaseMediaSession() {
        if (mediaSession != null) {
            mediaSession.setActive(false);
            mediaSession.setCallback(null);
            mediaSession.release();
            mediaSession = null;
        }
    }

    public void hideLiveBadge() {
        binding.imageSeven.setVisibility(View.GONE);
    }

    public void showLiveBadge() {
        // The badge needs picture-in-picture available and enabled, not active now, playback
        // requested and no end reported yet.
        if (isPipAvailable() && pipEnabled && !pictureInPicture && getPlayWhenReady() && !trackedEnd) {
            binding.imageSeven.setVisibility(View.VISIBLE);
        }
    }

    public Float getAspectRatio() {
        return aspectRatio;
    }

    public long getLastPausedPosition() {
        return prepareSeekPosition;
    }

    public void setListener(Listener listener) {
        setListenerWithSizeFlag(listener, false);
    }

    public void setListenerWithSizeFlag(Listener listener, boolean forceListener) {
        // A forced Listener receives size changes instead of this view resizing itself.
        this.listener = listener;
        this.forceListener = forceListener;
    }

    public void setPrepareSeekPosition(long position) {
        // Takes effect at the next preparePlayer call.
        prepareSeekPosition = position;
    }

    public void setBestQualityImageEnabled(boolean enabled) {
        bestQualityImage = enabled;
    }

    public void setClickListener(ControlListener listener) {
        clickListener = listener;
    }

    public void setupThumbnail(String url) {
        loadThumbnail(url, false);
    }

    public void loadThumbnail(String url, boolean forceThumbnail) {
        loadThumbnailImage(url, forceThumbnail, false);
    }

    private Drawable getDefaultThumbnail() {
        // Loaded once and cached for later aspect-ratio setup.
        if (defaultThumbnail == null) {
            defaultThumbnail = ContextCompat.getDrawable(activity, R.drawable.pp_back_640_56);
        }

        return defaultThumbnail;
    }

    public void setupDummyScreen(String thumbnailUrl) {
        setVisibility(VISIBLE);

        // The same non-empty URL is not loaded again; an empty or null URL always continues.
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            if (thumbnailUrl.equals(this.thumbnailUrl)) {
                return;
            }
        }

        this.thumbnailUrl = thumbnailUrl;
        final String url = thumbnailUrl;
        setupThumbnailRatio(getDefaultThumbnail());
        // The load waits for the video frame's next layout and removes its listener after one
        // call; only a non-empty URL is loaded into imageEight.
        binding.videoFrame.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                binding.videoFrame.removeOnLayoutChangeListener(this);
                // ARGB_8888 uses 4 bytes per pixel, RGB_565 uses 2.
                Bitmap.Config format = bestQualityImage ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
                if (url != null && !url.isEmpty()) {
                    Picasso.get().load(url).config(format).placeholder(R.drawable.pp_back_640_56).error(R.drawable.pp_back_640_56).fit().centerCrop().into(binding.imageEight);
                }
                setThumbnailEnabled(true);
                updateFullScreenButton(isFullScreen());
                updateMuteButton(false);
            }
        });
        hideControlButtons();
    }

    public void loadThumbnailImage(String thumbnailUrl, boolean forceThumbnail, boolean forceNoCache) {
        // Empty URL with forceThumbnail gives false, empty URL without it gives true, the same
        // non-empty URL returns at once and a new non-empty URL gives false.
        boolean imageRequest = true;
        if (TextUtils.isEmpty(thumbnailUrl)) {
            if (forceThumbnail) {
                imageRequest = false;
            }
        } else {
            if (thumbnailUrl.equals(this.thumbnailUrl)) {
                return;
            }
            imageRequest = false;
        }

        setThumbnailEnabledIfNeed(imageRequest);
        setupThumbnailRatio(getDefaultThumbnail());
        this.thumbnailUrl = thumbnailUrl;
        // The image loads on the video frame's next layout through ThumbnailLayoutListener.
        binding.videoFrame.addOnLayoutChangeListener(new ThumbnailLayoutListener(this, thumbnailUrl, forceNoCache, forceThumbnail));
    }

    void setupThumbnailRatio(Drawable drawable) {
        // Skipped once the real video size is known, so a thumbnail never overrides it.
        if (drawable == null || videoSizeKnown) return;

        synchronized (this) {
            // A 640x360 drawable, for example, gives 1.78.
            aspectRatio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
            binding.videoFrame.setAspectRatio(aspectRatio);
            binding.thumbnailFrame.setAspectRatio(aspectRatio);
            if (forceListener && listener != null) {
                // If the Listener declines or the view is detached, the report is tried once more
                // on the next global layout.
                boolean success = notifyVideoSize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), 0, aspectRatio);
                if (!success) {
                    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (attachedToWindow) {
                                notifyVideoSize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), 0, aspectRatio);
                            }
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }
            } else {
                // Without a forced Listener the height is adjusted once on the next global layout,
                // and only while attached.
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (attachedToWindow) {
                            adjustHeightToAspectRatio();
                        }
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
    }

    public void setThumbnailEnabled(boolean enabled) {
        setThumbnailVisibleWithAnimation(enabled, true);
    }

    public void setThumbnailVisibleWithAnimation(boolean visible, boolean animate) {
        // The fade runs only when the visibility actually changes.
        boolean changed = (binding.videoFrame.getVisibility() == VISIBLE) != visible;
        binding.videoFrame.setVisibility((visible ? VISIBLE : GONE));
        if (changed && animate) {
            binding.videoFrame.startAnimation(visible ? fadeInAnimation : fadeOutAnimation);
        }

        // A forced Listener owns sizing, so no ratio is taken from the video format.
        if (forceListener && listener != null) return;
        // Beyond this point the ratio is taken from the current video format, only when hiding the
        // frame before onVideoSizeChanged has reported a size.
        if (visible || videoSizeKnown || player == null) return;

        Format trackFormat = player.getVideoFormat();
        if (trackFormat == null) return;

        // -1: dimension not known yet
        if (trackFormat.width == -1 ||
                trackFormat.height == -1) return;

        // For example 1280x720 gives 1.78.
        aspectRatio = (float) trackFormat.width / trackFormat.height;
        binding.videoFrame.setAspectRatio(aspectRatio);
        binding.thumbnailFrame.setAspectRatio(aspectRatio);
        adjustHeightToAspectRatio();
    }

    public void applyVolume() {
        // The binding's playing flag is the mute state: true means volume 0.
        if (binding.getPlaying()) {
            hideStatusOfPlayerMute();
        } else {
            unmute();
        }
    }

    public void togglePlayPause() {
        // Flips both the mute flag and the player volume together.
        if (binding.getPlaying()) {
            unmute();
            binding.setPlaying(false);
        } else {
            hideStatusOfPlayerMute();
            binding.setPlaying(true);
        }
    }

    public void hideStatusOfPlayerMute() {
        if (player != null) {
            player.setVolume(0);
        }
    }

    public void unmute() {
        if (player != null) {
            player.setVolume(1);
        }
    }

    public void setWindowKeepScreenOn(boolean keepScreenOn) {
        if (keepScreenOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow = true;
    }

    @Override
    public void onDetachedFromWindow() {
        // Playback is paused whenever the view leaves its window.
        stopPlayback();
        attachedToWindow = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (pictureInPicture) {
            final float aspectRatio = getAspectRatio();

            final int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
            final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            final int originalHeight = MeasureSpec.getSize(heightMeasureSpec);
            final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

            if ((widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY)
                    || widthMode == MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (originalWidth / aspectRatio), MeasureSpec.EXACTLY));
            } else {
                super.onMeasure(MeasureSpec.makeMeasureSpec((int) (originalHeight * aspectRatio), MeasureSpec.EXACTLY), heightMeasureSpec);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // Keeps the cached width and the mute flag across recreation.
        ss.width = cachedWidth;
        ss.savedBindingFlag = binding.getPlaying();
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;

        super.onRestoreInstanceState(ss.getSuperState());
        cachedWidth = ss.width;
        binding.setPlaying(ss.savedBindingFlag);
    }

    /**
     * onVideoSize returns true by default, meaning handled; returning false makes
     * setupThumbnailRatio retry after layout. onPlaybackState receives ExoPlayer's numeric
     * playback states.
     */
    public abstract static class Listener {
        public void onError(Exception e) {
        }

        public boolean onVideoSize(int width, int height, int rotation, float aspectRatio) {
            return true;
        }

        public abstract void onPlaybackState(int state);
    }

    /**
     * onPlayPauseRequested gets the requested state and returns true to take over the action.
     */
    public interface ControlListener {
        boolean onPlayPauseRequested(boolean play);

        void onFullScreenChanged(boolean fullScreen);
    }

    public static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {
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

        public int width;
        public boolean savedBindingFlag;

        public SavedState(Parcel source) {
            super(source);
            // Reads width, then the flag as 1 or 0, in the same order that writeToParcel writes
            // them.
            width = source.readInt();
            savedBindingFlag = source.readInt() == 1;
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(width);
            out.writeInt(savedBindingFlag ? 1 : 0);
        }
    }
}
