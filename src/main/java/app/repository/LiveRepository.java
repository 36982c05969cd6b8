/*
 * Contract for storing the raw live list, reading it parsed, and restoring it from a backup.
 */
package app.repository;

import jp.or.evnedor.news.api.response.BackupLiveAll;
import jp.or.evnedor.news.models.live.ConfigLiveList;

public interface LiveRepository {
    void setLiveRaw(String liveListRaw);

    boolean hasLiveList();

    ConfigLiveList getLiveList();

    void restoreBackup(BackupLiveAll items);
}
