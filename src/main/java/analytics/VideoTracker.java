/*
 * Reports one player's video playback to an Adobe Mobile SDK media tracker and sends start and
 * keep-alive events through the application's Tracker2. Calls must come in order: init creates the
 * media tracker and clears sessionActive, and onVideoInfo and setDuration fill the name, content
 * type and length that start reads. start then opens the session, a keep-alive timer and a
 * once-per-second playhead report. pause, resume, end and abort act only while a session is open,
 * and end and abort both stop the timer and the report. The player is read through a weak
 * reference, with fallback values once it is gone.
 */
package analytics;

import android.content.Context;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.models.tracker.VideoTrackerInfo;

public class VideoTracker {
    public final Context context;
    public Tracker2 tracker;
    /**
     * A weak reference, so the tracker does not keep the player alive; once the player is gone,
     * getPlayer returns null and readers fall back to bitrate 0, frame rate 0 and isPlaying true.
     */
    public WeakReference<PlayerState> playerRef;

    /**
     * Null until init runs, so pause, resume, end and abort need init to have been called first;
     * unboxing null throws.
     */
    public Boolean sessionActive;
    public Timer heartbeatTimer;
    public io.reactivex.disposables.Disposable tickSubscription;

    /**
     * Holds the media length in whole seconds set by setDuration (0 for live types), which start
     * passes to createMediaObject; hasPlayed tests it above zero.
     */
    public double playedSeconds = 0L;
    public long startTimeMillis = 0L;
    /**
     * Taken once in start and reused in every QoE object that updateBitrate builds later.
     */
    public long startPosition = 0L;
    public long lastBitrate = 0L;

    public String infoString;
    public String contentName;
    public String fullContentName;

    public VideoType videoType;
    public com.adobe.marketing.mobile.MediaTracker mediaTracker;
    public String contentType;

    public VideoTracker(Context context, PlayerState player) {
        this.context = context;
        this.tracker = ((NewsApplication) context.getApplicationContext()).getAppGraph().getTracker();
        this.playerRef = new WeakReference<>(player);
    }

    public void init() {
        mediaTracker = com.adobe.marketing.mobile.Media.createTracker();
        sessionActive = false;
    }

    public void onVideoInfo(VideoTrackerInfo info) {
        videoType = info.getVideoType();

        switch (videoType) {
            case VOD:
            case CLIP:
                contentType = "vod";
                break;
            case LIVE:
            case SIMUL:
                contentType = "live";
                break;
        }

        // sanitize removes semicolons and maps null to an empty string so the four parts stay
        // separated by ';': parts "a;b", null, "x", "y" give "ab;;x;y".
        infoString = String.format("%s;%s;%s;%s",
                sanitize(info.getVInfo1()),
                sanitize(info.getVInfo2()),
                sanitize(info.getVInfo3()),
                sanitize(info.getVInfo4())
        );

        // For LIVE with that info this yields "[news]live;ab;;x;y"; the same string serves as both
        // names in createMediaObject and as ev_vod_contents_id in sendEvent.
        contentName = String.format("[%s]%s;%s", "news", VideoType.getLabel(videoType), infoString);
        fullContentName = contentName;
    }

    public void start() {
        long bitrate;
        float fps;

        // Reads contentName, so onVideoInfo must have run first; sessionActive is set only after
        // this event is sent.
        sendEvent("ac_start");
        sessionActive = true;

        // Set before getElapsedSeconds is called below, so its wall-clock fallback counts from
        // this moment and gives about 0.
        startTimeMillis = System.currentTimeMillis();
        startHeartbeat();

        HashMap videoInfo = com.adobe.marketing.mobile.Media.createMediaObject(contentName, fullContentName, playedSeconds, contentType, com.adobe.marketing.mobile.Media.MediaType.Video);
        mediaTracker.trackSessionStart(videoInfo, null);

        startPosition = getElapsedSeconds();
        lastBitrate = getBitrate();

        mediaTracker.updateCurrentPlayhead(startPosition);
        bitrate = lastBitrate;
        fps = getFrameRate();
        // The initial QoE object carries the player's current bitrate and frame rate, and a
        // BitrateChange event follows it.
        HashMap bitrateChangeInfo = com.adobe.marketing.mobile.Media.createQoEObject(bitrate, startPosition, fps, 0L);
        mediaTracker.updateQoEObject(bitrateChangeInfo);

        mediaTracker.trackEvent(com.adobe.marketing.mobile.Media.Event.BitrateChange, null, null);

        scheduleProgress();
        mediaTracker.trackPlay();
    }

    public void resume() {
        if (sessionActive) {
            mediaTracker.updateCurrentPlayhead(getElapsedSeconds());
            scheduleProgress();
            mediaTracker.trackPlay();
        }
    }

    public void pause() {
        if (sessionActive) {
            cancelProgress();
            mediaTracker.trackPause();
        }
    }

    public void end() {
        if (sessionActive) {
            cancelHeartbeat();
            cancelProgress();
            mediaTracker.trackComplete();
            sessionActive = false;
        }
    }

    public void abort() {
        if (sessionActive) {
            cancelHeartbeat();
            cancelProgress();
            mediaTracker.trackSessionEnd();
            sessionActive = false;
        }
    }

    /**
     * Reads the type argument, not the videoType field; VOD and CLIP store whole seconds with
     * truncation, so 125500 ms gives 125.
     */
    public void setDuration(long durationMillis, VideoType type) {
        switch (type) {
            case VOD:
            case CLIP:
                this.playedSeconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis);
                break;
            case LIVE:
            case SIMUL:
            default:
                this.playedSeconds = 0;
                break;
        }
    }

    public void updateBitrate(int newBitrate, float frameRate) {
        // Negative inputs clamp to 0, and an event goes out only on a change: with lastBitrate
        // 800000, a report of 800000 is ignored, while 1200000 sends a QoE update and a
        // BitrateChange event.
        float fps = frameRate >= 0 ? frameRate : 0;
        long bitrate = newBitrate >= 0 ? newBitrate : 0;

        if (lastBitrate != bitrate) {
            lastBitrate = bitrate;
            HashMap bitrateMap = com.adobe.marketing.mobile.Media.createQoEObject(bitrate, startPosition, fps, 0L);
            mediaTracker.updateQoEObject(bitrateMap);
            mediaTracker.trackEvent(com.adobe.marketing.mobile.Media.Event.BitrateChange, null, null);
        }
    }

    public long getBitrate() {
        PlayerState player = getPlayer();

        if (player != null) {
            return player.getPlayerBitrate();
        }

        return 0L;
    }

    public float getFrameRate() {
        PlayerState player = getPlayer();

        if (player != null) {
            return player.getPlayerFrameRate();
        }

        return 0;
    }

    /**
     * While playing, returns the player's reported position, or 0 when the player is gone
     * (isPlaying is then true). Otherwise it returns whole seconds since startTimeMillis, starting
     * that clock now if it is unset and clamping a negative difference to 0; 90500 ms after the
     * start gives 90.
     */
    public long getElapsedSeconds() {
        long position;

        if (isPlaying()) {
            position = 0L;
            PlayerState ps = getPlayer();

            if (ps != null) {
                position = ps.getPlayerPosition();
            }

            return position;
        }

        if (!hasStarted()) {
            startTimeMillis = System.currentTimeMillis();
        }

        long seconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTimeMillis);
        if (seconds < 0L) {
            seconds = 0L;
        }

        return seconds;
    }

    public boolean isPlaying() {
        PlayerState player = getPlayer();

        if (player != null) {
            return player.isPlayerPlaying();
        }

        return true;
    }

    public boolean hasPlayed() {
        return (playedSeconds > 0);
    }

    public final String sanitize(String str) {
        String ret = "";

        if (str != null) {
            ret = str.replaceAll(";", "");
        }

        return ret;
    }

    public final boolean hasStarted() {
        return startTimeMillis > 0L;
    }

    public void sendEvent(String eventName) {
        HashMap contextData = new HashMap();
        contextData.put("ev_vod_contents_id", contentName);
        tracker.trackWithContext(eventName, contextData);
    }

    // Reports the current position to the media tracker once per second.
    public final void scheduleProgress() {
        // Disposes any earlier subscription, so repeated resume calls never stack two reports.
        if (tickSubscription != null) {
            tickSubscription.dispose();
            tickSubscription = null;
        }

        // The tick value is ignored; map runs on the Android main thread so the player is read
        // there, the playhead update runs on a computation thread, and errors go to logError,
        // which drops them.
        tickSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(this::elapsedSeconds)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(this::sendHeartbeat, VideoTracker::logError);
    }

    public final void cancelProgress() {
        if (tickSubscription != null) {
            tickSubscription.dispose();
            tickSubscription = null;
        }
    }

    // Sends "ac_alive" every 15 minutes.
    public final void startHeartbeat() {
        // Cancelling first keeps a second start from leaving an older timer running.
        cancelHeartbeat();

        heartbeatTimer = new Timer();
        // The first ac_alive comes 900000 ms after start, not at start, because the initial delay
        // equals the period.
        heartbeatTimer.schedule(new HeartbeatTask(), 900000, 900000);
    }

    public final void cancelHeartbeat() {
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
        }
    }

    private Long elapsedSeconds(Long tick) {
        return getElapsedSeconds();
    }

    private void sendHeartbeat(Long position) {
        mediaTracker.updateCurrentPlayhead(position);
    }

    public final PlayerState getPlayer() {
        if (playerRef != null && playerRef.get() != null) {
            return playerRef.get();
        }

        return null;
    }

    public static void logError(Throwable error) {
        // ignore
    }

    /**
     * label feeds getLabel, which places it inside contentName.
     */
    public enum VideoType {
        LIVE("live"),
        CLIP("clip"),
        SIMUL("simul"),
        VOD("vod");

        public final String label;

        VideoType(String label) {
            this.label = label;
        }

        static public VideoType[] allTypes() {
            return new VideoType[]{LIVE, CLIP, SIMUL, VOD};
        }

        static public String getLabel(VideoType type) {
            return type.label;
        }
    }

    public interface PlayerState {
        long getPlayerBitrate();

        float getPlayerFrameRate();

        long getPlayerPosition();

        boolean isPlayerPlaying();
    }

    /**
     * An inner class, so it sends with the enclosing tracker's current contentName; it runs on the
     * Timer's own thread.
     */
    public class HeartbeatTask extends TimerTask {
        @Override
        public void run() {
            sendEvent("ac_alive");
        }
    }
}
