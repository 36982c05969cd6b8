/*
 * Retrofit interface that posts a token, latitude and longitude as form fields and completes with
 * no response body.
 */
package jp.or.evnedor.news.api;

import io.reactivex.Completable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ILocationTrackerApi {
	@FormUrlEncoded
	@POST("nhk_push")
	Completable sendLocation(
		@Field("token") String token,
		@Field("lat") double latitude,
		@Field("lon") double longitude
	);
}
