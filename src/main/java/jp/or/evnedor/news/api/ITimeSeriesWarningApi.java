/*
 * Retrofit interface that builds the file name from the caution code and emits the parsed file
 * once; for example, code "01" fetches stage_warn_01.json.
 */
package jp.or.evnedor.news.api;

import io.reactivex.Single;

import jp.or.evnedor.news.models.disaster.TimeSeriesWarningAll;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ITimeSeriesWarningApi {
	@GET("stage_warn_{cautionCode}.json")
	Single<TimeSeriesWarningAll> timeSeriesWarnings(@Path("cautionCode") String cautionCode);
}
