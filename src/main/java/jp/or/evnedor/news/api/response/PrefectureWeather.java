/*
 * Holds a prefecture id from the key pid and a list of PrefectureAreaWeather from the key points,
 * both required to be non-null. Equality, hashing, toString and copy are all based on these two
 * values.
 */
package jp.or.evnedor.news.api.response;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

/**
 * 県データ
 */
@JsonClass(generateAdapter = true)
public final class PrefectureWeather {
    /**
     * 都道府県ID
     */
    public final String prefectureId;
    /**
     * 都道府県別エリア天気
     */
    public final List<PrefectureAreaWeather> prefectureAreaWeatherList;

    /**
     * Both arguments are checked for null before either field is set, so a constructed instance
     * never holds null. The list is kept as passed, without a copy.
     */
    public PrefectureWeather(@Json(name = "pid") final String prefectureId,
                             @Json(name = "points") final List<PrefectureAreaWeather> prefectureAreaWeatherList) {
        Intrinsics.checkNotNullParameter(prefectureId, "prefectureId");
        Intrinsics.checkNotNullParameter(prefectureAreaWeatherList, "prefectureAreaWeatherList");
        this.prefectureId = prefectureId;
        this.prefectureAreaWeatherList = prefectureAreaWeatherList;
    }

    public final String getPrefectureId() {
        return prefectureId;
    }

    /**
     * Returns the same list as getPrefectureAreaWeatherList. PrefectureWeatherJsonAdapter calls
     * this getter when writing.
     */
    public final List<PrefectureAreaWeather> getAreaWeatherList() {
        return prefectureAreaWeatherList;
    }

    public final List<PrefectureAreaWeather> getPrefectureAreaWeatherList() {
        return prefectureAreaWeatherList;
    }

    /**
     * Both arguments are required again here; copy never reuses this instance's values.
     */
    public final PrefectureWeather copy(@Json(name = "pid") final String prefectureId,
                                        @Json(name = "points") final List<PrefectureAreaWeather> prefectureAreaWeatherList) {
        Intrinsics.checkNotNullParameter(prefectureId, "prefectureId");
        Intrinsics.checkNotNullParameter(prefectureAreaWeatherList, "prefectureAreaWeatherList");
        return new PrefectureWeather(prefectureId, prefectureAreaWeatherList);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrefectureWeather)) {
            return false;
        }
        PrefectureWeather weather = (PrefectureWeather) o;
        // The id is compared first, then the lists element by element. areEqual would treat two
        // nulls as equal, but the constructor rules nulls out.
        if (!Intrinsics.areEqual(prefectureId, weather.prefectureId)) {
            return false;
        }
        if (!Intrinsics.areEqual(prefectureAreaWeatherList, weather.prefectureAreaWeatherList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies the id hash by 31 and adds the list hash. For example, id "A" (hash 65) with
        // an empty list (hash 1) gives 65 * 31 + 1 = 2016; int overflow simply wraps.
        return prefectureId.hashCode() * 31 + prefectureAreaWeatherList.hashCode();
    }

    @Override
    public String toString() {
        return "PrefectureWeather(prefectureId=" + prefectureId + ", prefectureAreaWeatherList=" + prefectureAreaWeatherList + ")";
    }
}
