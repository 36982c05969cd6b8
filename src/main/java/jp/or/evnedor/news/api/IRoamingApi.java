/*
 * Retrofit interface that fetches exist.js as a String through a plain Call rather than an Rx
 * type.
 */
package jp.or.evnedor.news.api;

import retrofit2.Call;
import retrofit2.http.GET;

public interface IRoamingApi {
	@GET("exist.js")
	Call<String> exist();
}
