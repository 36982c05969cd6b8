/*
 * Declares Retrofit calls to one news data endpoint, each returning an RxJava Single of NewsCache.
 * The nested types give typed query arguments their URL text through toString: dates become
 * fourteen-digit timestamps and enums become lowercase labels.
 */
package jp.or.evnedor.news.api

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.http.GET
import retrofit2.http.Query

import app.weather.NewsCache
import io.reactivex.Single

interface INewsApi {

  class DateParam(val epochMillis: Long) {
    override fun toString(): String {
      // Uses the device's default time zone; for example, 0L in UTC gives "19700101000000".
      return SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date(epochMillis))
    }

    companion object
  }

  enum class Order(val label: String) {
    EDIT("edit"),
    TIMELINE("timeline");

    /**
     * Retrofit writes query values with toString, so the URL gets "edit", not "EDIT".
     */
    override fun toString() = label
  }

  enum class Category(val label: String) {
    SOCIAL("social"),
    WEATHER("weather"),
    SCIENCE("science"),
    POLITICS("politics"),
    ECONOMICS("economics"),
    INTERNATIONAL("international"),
    LIFE("life"),
    SPORTS("sports");

    override fun toString() = label
  }

  enum class Format(val label: String) {
    JSON("json");

    override fun toString() = label
  }

  @GET("v1.1/getdata?format=json&target=syuyo")
  fun getMainNews(
  ): Single<NewsCache>

  @GET("v1.1/getdata?format=json&target=justin")
  fun getJustInNews(
  ): Single<NewsCache>

  /**
   * The gid is added after the fixed format=json query.
   */
  @GET("v1.1/getdata?format=json")
  fun getNewsDetail(
    @Query("gid") gid: String,
  ): Single<NewsCache>

  /**
   * Only format and limit are required; Retrofit leaves any null filter out of the URL.
   */
  @GET("v1.1/getdata")
  fun getNews(
    @Query("enddate") endDate: DateParam?,
    @Query("format") format: Format,
    @Query("genre") genre: Category?,
    @Query("limit") limit: Int,
    @Query("offset") offset: Int?,
    @Query("order") order: Order?,
    @Query("startdate") startDate: DateParam?,
  ): Single<NewsCache>

  @GET("v1.1/getdata")
  fun getStationNews(
    @Query("area") area: String,
    @Query("enddate") endDate: DateParam?,
    @Query("format") format: Format,
    @Query("limit") limit: Int,
    @Query("offset") offset: Int?,
    @Query("order") order: Order?,
    @Query("startdate") startDate: DateParam?,
  ): Single<NewsCache>
}
