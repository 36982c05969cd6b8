package jp.or.evnedor.news.api;

import j8.y_2;

import jp.or.evnedor.news.models.Service;

import retrofit2.http.GET;

public interface IServiceApi {
	/**
	 * The relative path resolves against whatever base URL the Retrofit instance was built with.
	 */
	@GET("service.json")
	y_2<Service> service();
}
