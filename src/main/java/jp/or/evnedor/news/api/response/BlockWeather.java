/*
 * Moshi model for a block-level forecast: a block id read from bid, a name, and a list of
 * BlockAreaWeather points. IWeatherNewsApi.fetchBlockWeatherForecast resolves to this type. Each
 * point carries its own id and day forecasts, so this class only groups them under the block.
 * Equality and hashing combine all three fields in declaration order.
 */
package jp.or.evnedor.news.api.response;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class BlockWeather {
	public final String id;
	public final String name;
	public final List<BlockAreaWeather> blockAreaWeatherList;

	/**
	 * getPoints and getBlockAreaWeatherList return the same list; getPoints mirrors the JSON key
	 * points.
	 */
	public final List<BlockAreaWeather> getPoints() {
		return this.blockAreaWeatherList;
	}

	public final List<BlockAreaWeather> getBlockAreaWeatherList() {
		return this.blockAreaWeatherList;
	}

	public final String getId() {
		return this.id;
	}

	public final String getName() {
		return this.name;
	}

	/**
	 * The JSON keys bid and points are mapped onto id and blockAreaWeatherList; name keeps its
	 * key.
	 */
	public BlockWeather(@Json(name = "bid") String id, @Json(name = "name") String name, @Json(name = "points") List<BlockAreaWeather> blockAreaWeatherList) {
		this.id = id;
		this.name = name;
		this.blockAreaWeatherList = blockAreaWeatherList;
	}

	public final BlockWeather copy(@Json(name = "bid") String id, @Json(name = "name") String name, @Json(name = "points") List<BlockAreaWeather> blockAreaWeatherList) {
		return new BlockWeather(id, name, blockAreaWeatherList);
	}

	@Override
	public String toString() {
		return "BlockWeather(id=" + this.id + ", name=" + this.name + ", blockAreaWeatherList=" + this.blockAreaWeatherList + ')';
	}

	@Override
	public int hashCode() {
		// This dereferences every field, so it expects all three to be non-null; the result is (id
		// * 31 + name) * 31 + list, using the fields' hash codes.
		return (this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.blockAreaWeatherList.hashCode();
	}

	@Override
	public boolean equals(Object other) {
		if(this == other) {
			return true;
		} else if(!(other instanceof BlockWeather)) {
			return false;
		} else {
			BlockWeather weather = (BlockWeather)other;
			// Fields are compared in declaration order, and comparison stops at the first
			// mismatch.
			if(!Intrinsics.areEqual(this.id, weather.id)) {
				return false;
			} else if(!Intrinsics.areEqual(this.name, weather.name)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.blockAreaWeatherList, weather.blockAreaWeatherList);
			}
		}
	}
}
