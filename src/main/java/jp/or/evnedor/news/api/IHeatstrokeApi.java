/*
 * One Retrofit GET that emits a prefecture's heatstroke JSON as a Single, with the code as the
 * file name.
 */
package jp.or.evnedor.news.api;

import io.reactivex.Single;

import jp.or.evnedor.news.models.disaster.HeatstrokePrefecture;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface IHeatstrokeApi {
	@GET("news/heatstroke/{prefectureCode}.json")
	Single<HeatstrokePrefecture> heatstroke(@Path("prefectureCode") String prefectureCode);
}
