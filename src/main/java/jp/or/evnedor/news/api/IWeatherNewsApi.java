/*
 * Retrofit interface for weather endpoints at three levels: lv3 calls take an area key plus a uid,
 * while lv1 and lv2 calls take an area key with a block or prefecture id. Most methods are Kotlin
 * suspend functions, visible in Java as a trailing Continuation parameter and an Object return.
 * The city disaster and typhoon calls return a Single instead. Fixed query parts such as kind=app
 * are written into the path, and Retrofit appends the @Query values to them.
 */
package jp.or.evnedor.news.api;

import kotlin.coroutines.Continuation;

import io.reactivex.Single;

import jp.or.evnedor.news.api.response.BlockWeather;
import jp.or.evnedor.news.api.response.CityDisaster;
import jp.or.evnedor.news.api.response.CurrentWeather;
import jp.or.evnedor.news.api.response.NationalWeather;
import jp.or.evnedor.news.api.response.PinPointAreaWeather;
import jp.or.evnedor.news.api.response.PrefectureWeather;
import jp.or.evnedor.news.api.response.TyphoonAll;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IWeatherNewsApi {

    @GET("v1/lv3/current/?kind=app")
    Object fetchAreaCurrentWeather(
        @Query("akey") String akey,
        @Query("uid") String uid,
        Continuation<? super CurrentWeather> continuation);

    @GET("v1/lv3/wx/?kind=app")
    Object fetchAreaWeatherForecast(
        @Query("akey") String akey,
        @Query("uid") String uid,
        Continuation<? super PinPointAreaWeather> continuation);

    /**
     * Unlike its lv3 siblings, this one returns a Single rather than suspending and adds no kind
     * parameter.
     */
    @GET("v1/lv3/city_disaster_app/")
    Single<CityDisaster> fetchCityDisaster(
        @Query("akey") String akey,
        @Query("uid") String uid);

    /**
     * Same lv1 endpoint as fetchBlockWeatherForecast, but bid is fixed to 0 in the path rather
     * than passed in, and the result is parsed as NationalWeather.
     */
    @GET("v1/lv1/wx/?kind=app&bid=0")
    Object fetchNationalWeatherForecast(
        @Query("akey") String akey,
        Continuation<? super NationalWeather> continuation);

    /**
     * The bid passed here is sent alongside kind=app, and the response is parsed as BlockWeather.
     */
    @GET("v1/lv1/wx/?kind=app")
    Object fetchBlockWeatherForecast(
        @Query("akey") String akey,
        @Query("bid") String bid,
        Continuation<? super BlockWeather> continuation);

    @GET("v1/lv2/wx/?kind=app")
    Object fetchPrefectureWeatherForecast(
        @Query("akey") String akey,
        @Query("pid") String pid,
        Continuation<? super PrefectureWeather> continuation);

    /**
     * Typhoon data needs only the area key; no uid or region id is sent.
     */
    @GET("v1/wx/typhoon_web/?kind=app")
    Single<TyphoonAll> fetchTyphoon(
        @Query("akey") String akey);
}
