/*
 * Reads the "bk_v" backup entry and, when it is on air, builds a ConfigLive from it. The new entry
 * gets the origin and type constants and a title and description taken from string resources.
 */
package jp.or.evnedor.news.models.live;

import android.content.Context;

import com.squareup.moshi.Json;

import jp.or.evnedor.news.models.config.ConfigLive;

public class BackupLiveAll {

    private static final String OSAKA_BACKUP_LIVE_TYPE = "livebk";
    private static final String OSAKA_BACKUP_LIVE_ORIGIN = "simul";

    @Json(name = "bk_v")
    private final BackupLive mOsakaBackupLive;

    public BackupLiveAll(BackupLive backupLive) {
        this.mOsakaBackupLive = backupLive;
    }

    /**
     * Returns null when the entry is missing or not on air. The context is needed only to load the
     * title and description resources.
     */
    public ConfigLive convertOsakaBackupLiveToConfigLive(Context ctx) {
        if (mOsakaBackupLive == null || !mOsakaBackupLive.isOnAir()) {
            return null;
        }
        String url = mOsakaBackupLive.getUrl();
        // Sets the stream URL, leaves the thumbnail and all four vInfo fields null, and sets
        // domestic to false.
        return new ConfigLive(
                url,
                null,
                ctx.getString(2131886355),
                ctx.getString(2131886354),
                Boolean.FALSE,
                OSAKA_BACKUP_LIVE_ORIGIN,
                null,
                null,
                null,
                null,
                OSAKA_BACKUP_LIVE_TYPE
        );
    }

    public BackupLive getOsakaBackupLive() {
        return mOsakaBackupLive;
    }
}
