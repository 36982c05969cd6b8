/*
 * Reports whether a backup stream is on air: only when the "OnAir" flag equals 1 and the "URL"
 * list is non-empty.
 */
package jp.or.evnedor.news.models.live;

import com.squareup.moshi.Json;

import java.util.List;

public class BackupLive {

    @Json(name = "OnAir")
    private final int mOnAirFlag;
    @Json(name = "URL")
    private final List<String> urls;

    public BackupLive(int onAirFlag, List<String> urls) {
        this.mOnAirFlag = onAirFlag;
        this.urls = urls;
    }

    private boolean hasUrl() {
        // A null list and an empty list both count as having no URL, so getUrl returns null and
        // isOnAir returns false even when the flag is 1.
        return urls != null && urls.size() > 0;
    }

    public String getUrl() {
        return hasUrl() ? this.urls.get(0) : null;
    }

    public boolean isOnAir() {
        return mOnAirFlag == 1 && hasUrl();
    }

}
