/*
 * Retrofit interface holding one Kotlin suspend function, which Java sees as an extra Continuation
 * parameter and an Object return.
 */
package jp.or.evnedor.news.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

import app.weather.WeatherMovie;

public interface IWeatherApi {
    @GET("news/weather/kisyo_file_num.json")
    Object weatherMovie(Continuation<? super WeatherMovie> continuation);
}
