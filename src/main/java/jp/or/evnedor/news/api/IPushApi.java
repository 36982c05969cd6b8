/*
 * Retrofit interface that posts a DeviceRequest as the serialized request body and emits the
 * returned DeviceInfo once.
 */
package jp.or.evnedor.news.api;

import io.reactivex.Single;

import jp.or.evnedor.news.models.DeviceInfo;
import jp.or.evnedor.news.models.DeviceRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IPushApi {
	@POST("device")
	Single<DeviceInfo> device(@Body DeviceRequest device);
}
