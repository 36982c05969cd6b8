/*
 * Retrofit interface that fetches service.json and emits it once as a Service.
 */
package jp.or.evnedor.news.api;

import io.reactivex.Single;

import jp.or.evnedor.news.models.Service;

import retrofit2.http.GET;

public interface IServiceApi {
	@GET("service.json")
	Single<Service> service();
}
