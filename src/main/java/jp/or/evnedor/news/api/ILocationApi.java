/*
 * Retrofit interface that looks up a Location for a latitude/longitude string, with the WGS84
 * datum fixed in the query.
 */
package jp.or.evnedor.news.api;

import io.reactivex.Single;

import jp.or.evnedor.news.models.location.Location;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ILocationApi {
	@GET("search/api/location?datum=WGS84")
	Single<Location> location(
		@Query("latlon") String latLon);
}
