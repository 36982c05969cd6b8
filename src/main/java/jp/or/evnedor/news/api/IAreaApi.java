/*
 * Retrofit interface with one GET that emits, as an RxJava Single, the area list JSON whose file
 * name is the given prefecture code.
 */
package jp.or.evnedor.news.api;

import io.reactivex.Single;

import jp.or.evnedor.news.models.config.AreaList;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface IAreaApi {
	/**
	 * The cities and detail areas of one prefecture.
	 */
	@GET("area/{prefectureCode}.json")
	Single<AreaList> areaList(@Path("prefectureCode") String prefectureCode);
}
