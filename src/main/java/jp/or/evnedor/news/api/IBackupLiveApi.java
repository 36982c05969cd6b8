/*
 * Declares one Retrofit GET that emits the backup live JSON once, as a Single.
 */
package jp.or.evnedor.news.api;

import io.reactivex.Single;

import jp.or.evnedor.news.api.response.BackupLiveAll;

import retrofit2.http.GET;

public interface IBackupLiveApi {
	@GET("backup_live.json")
	Single<BackupLiveAll> backupLive();
}
