package jp.or.evnedor.news.api;

import j8.y_2;

import jp.or.evnedor.news.models.location.Location;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ILocationApi {
	/**
	 * The datum is fixed in the path, so callers pass only the "latlon" value and never choose a
	 * coordinate system.
	 */
	@GET("search/api/location?datum=WGS84")
	y_2<Location> location(
		@Query("latlon") String latLon);
}
