/*
 * An immutable set of video-tracking fields, built only through three static factories that fix
 * whether the content is on-demand and what origin string it carries. getVideoType derives the
 * tracker category from these: on-demand content is CLIP, otherwise an origin of "simul" gives
 * SIMUL and anything else gives LIVE. News clips put their id in the fourth info slot, while
 * weather videos repeat one label in the first two slots and leave the fourth null.
 */
package jp.or.evnedor.news.models.tracker;

import analytics.VideoTracker.VideoType;

public class VideoTrackerInfo {
    private final boolean mIsVodContent;
    private final String mOrigin;
    private final String mVInfo1;
    private final String mVInfo2;
    private final String mVInfo3;
    private final String mVInfo4;

    public VideoType getVideoType() {
        // The on-demand flag is checked first, so isLiveSimul is only reached for live content.
        return mIsVodContent ? VideoType.CLIP : isLiveSimul() ? VideoType.SIMUL : VideoType.LIVE;
    }

    private VideoTrackerInfo(boolean isVodContent, String origin, String vInfo1, String vInfo2, String vInfo3, String vInfo4) {
        mIsVodContent = isVodContent;
        mOrigin = origin;
        mVInfo1 = vInfo1;
        mVInfo2 = vInfo2;
        mVInfo3 = vInfo3;
        mVInfo4 = vInfo4;
    }

    public static VideoTrackerInfo createLiveVideoTrackerInfo(String origin, String vInfo1, String vInfo2, String vInfo3, String vInfo4) {
        return new VideoTrackerInfo(false, origin, vInfo1, vInfo2, vInfo3, vInfo4);
    }

    public static VideoTrackerInfo createNewsVideoTrackerInfo(String newsId, String vInfo1, String vInfo2, String vInfo3) {
        return new VideoTrackerInfo(true, "clip,001", vInfo1, vInfo2, vInfo3, newsId);
    }

    public static VideoTrackerInfo createWeatherVideoTrackerInfo(String videoId) {
        return new VideoTrackerInfo(true, "clip,001", "気象動画", "気象動画", videoId, null);
    }

    public String getOrigin() {
        return mOrigin;
    }

    public String getVInfo1() {
        return mVInfo1;
    }

    public String getVInfo2() {
        return mVInfo2;
    }

    public String getVInfo3() {
        return mVInfo3;
    }

    public String getVInfo4() {
        return mVInfo4;
    }

    public boolean isLiveSimul() {
        // Case-sensitive match; a null origin, which createLiveVideoTrackerInfo passes through
        // unchecked, makes this throw NullPointerException.
        return mOrigin.equals("simul");
    }

    public boolean isVodContent() {
        return mIsVodContent;
    }
}
