/*
 * Holds a non-null list of TodayAndTomorrowWeather read from the JSON key trf, and compares,
 * hashes and prints itself by that list alone.
 */
package jp.or.evnedor.news.api.response;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

/**
 * エリア単位の天気情報
 */
@JsonClass(generateAdapter = true)
public final class PrefectureAreaWeather {
    /**
     * 本日の天気と明日の天気
     */
    public final List<TodayAndTomorrowWeather> todayAndTomorrowWeatherList;

    /**
     * A null list is rejected at once by the Kotlin parameter check, so the field never holds
     * null. The list is stored as given, not copied, so later changes made through the caller's
     * reference show through.
     */
    public PrefectureAreaWeather(@Json(name = "trf") final List<TodayAndTomorrowWeather> todayAndTomorrowWeatherList) {
        Intrinsics.checkNotNullParameter(todayAndTomorrowWeatherList, "todayAndTomorrowWeatherList");
        this.todayAndTomorrowWeatherList = todayAndTomorrowWeatherList;
    }

    public final List<TodayAndTomorrowWeather> getTodayAndTomorrowWeatherList() {
        return todayAndTomorrowWeatherList;
    }

    /**
     * Builds a new instance from the given list only; it does not fall back to this instance's
     * list, and null is rejected.
     */
    public final PrefectureAreaWeather copy(@Json(name = "trf") final List<TodayAndTomorrowWeather> todayAndTomorrowWeatherList) {
        Intrinsics.checkNotNullParameter(todayAndTomorrowWeatherList, "todayAndTomorrowWeatherList");
        return new PrefectureAreaWeather(todayAndTomorrowWeatherList);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrefectureAreaWeather)) {
            return false;
        }
        PrefectureAreaWeather weather = (PrefectureAreaWeather) o;
        // areEqual defers to List.equals, which compares element by element, so two instances
        // holding distinct but equal lists are equal.
        if (!Intrinsics.areEqual(todayAndTomorrowWeatherList, weather.todayAndTomorrowWeatherList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals because it uses the same list. An empty list hashes to 1.
        return todayAndTomorrowWeatherList.hashCode();
    }

    @Override
    public String toString() {
        return "PrefectureAreaWeather(todayAndTomorrowWeatherList=" + todayAndTomorrowWeatherList + ")";
    }
}
