/*
 * Immutable wrapper for the list of BlockWeather entries read from the JSON key "blocks", with
 * equality and hashing delegated to that list. NationalWeatherJsonAdapter ensures the list is not
 * null, and hashCode depends on that.
 */
package jp.or.evnedor.news.api.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class NationalWeather {

    /**
     * Raw List type; the elements are expected to be BlockWeather, as declared on the constructor
     * parameter.
     */
    public final List blockWeatherList;

    public NationalWeather(@Json(name = "blocks") final List<BlockWeather> blockWeatherList) {
        this.blockWeatherList = blockWeatherList;
    }

    public final List getBlockWeatherList() {
        return this.blockWeatherList;
    }

    public final NationalWeather copy(@Json(name = "blocks") final List<BlockWeather> blockWeatherList) {
        return new NationalWeather(blockWeatherList);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NationalWeather)) {
            return false;
        }
        NationalWeather weather = (NationalWeather) other;
        if (!Intrinsics.areEqual(this.blockWeatherList, weather.blockWeatherList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // List.hashCode is defined by the elements and their order, so equal lists give equal
        // hashes.
        return this.blockWeatherList.hashCode();
    }

    @Override
    public String toString() {
        return "NationalWeather(blockWeatherList=" + this.blockWeatherList + ")";
    }

}
