/*
 * Retrofit GETs for per-prefecture JSON, each emitting one parsed list as a Single; the same
 * prefecture code becomes the file name in news/hinan, news/shelter and news/linfo.
 */
package jp.or.evnedor.news.api;

import io.reactivex.Single;

import jp.or.evnedor.news.models.disaster.EvacuationInformationList;
import jp.or.evnedor.news.models.disaster.LInfo;
import jp.or.evnedor.news.models.disaster.ShelterInformationList;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Per-prefecture JSON: evacuation orders, open shelters and L-alert articles.
 */
public interface IDisaster2Api {
	@GET("news/hinan/{prefectureCode}.json")
	Single<EvacuationInformationList> evacuationList(@Path("prefectureCode") String prefectureCode);

	@GET("news/shelter/{prefectureCode}.json")
	Single<ShelterInformationList> shelterList(@Path("prefectureCode") String prefectureCode);

	@GET("news/linfo/{prefectureCode}.json")
	Single<LInfo> lInformation(@Path("prefectureCode") String prefectureCode);
}
