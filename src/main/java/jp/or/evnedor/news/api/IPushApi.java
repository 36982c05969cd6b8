package jp.or.evnedor.news.api;

import j8.y_2;

import jp.or.evnedor.news.models.DeviceInfo;
import jp.or.evnedor.news.models.DeviceRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IPushApi {
	/**
	 * The request object is serialized as the JSON body of the POST.
	 */
	@POST("device")
	y_2<DeviceInfo> device(@Body DeviceRequest device);
}
