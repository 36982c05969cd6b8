/*
 * Two Retrofit GETs of the same config file; the overload only adds the token as a "token" query
 * parameter.
 */
package jp.or.evnedor.news.api;

import io.reactivex.Single;

import jp.or.evnedor.news.models.config.Config;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IConfigApi {
	@GET("config.json")
	Single<Config> config();

	/**
	 * The same config, asked for with the token saved for this install.
	 */
	@GET("config.json")
	Single<Config> config(@Query("token") String token);
}
