/*
 * Moshi model for one point in a block forecast: an id read from pid and a list of
 * TodayAndTomorrowWeather read from trf. getTodayAndTomorrowWeather returns only the list's first
 * entry. Equality and hashing use both fields.
 */
package jp.or.evnedor.news.api.response;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class BlockAreaWeather {
	public final String id;
	public final List<TodayAndTomorrowWeather> todayAndTomorrowWeatherList;

	public final String getId() {
		return this.id;
	}

	/**
	 * get(0) throws IndexOutOfBoundsException on an empty list, and the adapter accepts an empty
	 * trf array, so callers need at least one element before calling this.
	 */
	public final TodayAndTomorrowWeather getTodayAndTomorrowWeather() {
		return this.todayAndTomorrowWeatherList.get(0);
	}

	public final List<TodayAndTomorrowWeather> getTodayAndTomorrowWeatherList() {
		return this.todayAndTomorrowWeatherList;
	}

	/**
	 * The JSON key pid is mapped onto id; the generated adapter passes only non-null values to
	 * this constructor.
	 */
	public BlockAreaWeather(@Json(name = "pid") String id, @Json(name = "trf") List<TodayAndTomorrowWeather> todayAndTomorrowWeatherList) {
		this.id = id;
		this.todayAndTomorrowWeatherList = todayAndTomorrowWeatherList;
	}

	public final BlockAreaWeather copy(@Json(name = "pid") String id, @Json(name = "trf") List<TodayAndTomorrowWeather> todayAndTomorrowWeatherList) {
		return new BlockAreaWeather(id, todayAndTomorrowWeatherList);
	}

	@Override
	public String toString() {
		return "BlockAreaWeather(id=" + this.id + ", todayAndTomorrowWeatherList=" + this.todayAndTomorrowWeatherList + ')';
	}

	@Override
	public int hashCode() {
		// This dereferences both fields, so it expects both to be non-null, as they are when built
		// from JSON; the result is id.hashCode() * 31 + list.hashCode().
		return this.id.hashCode() * 31 + this.todayAndTomorrowWeatherList.hashCode();
	}

	@Override
	public boolean equals(Object other) {
		if(this == other) {
			return true;
		} else if(!(other instanceof BlockAreaWeather)) {
			return false;
		} else {
			BlockAreaWeather weather = (BlockAreaWeather)other;
			if(!Intrinsics.areEqual(this.id, weather.id)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.todayAndTomorrowWeatherList, weather.todayAndTomorrowWeatherList);
			}
		}
	}
}
