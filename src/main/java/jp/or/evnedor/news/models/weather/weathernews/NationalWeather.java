/*
 * Wraps the BlockWeather list read from the JSON key "blocks"; the getter returns the stored list
 * itself, so changes made through it show in this object.
 */
package jp.or.evnedor.news.models.weather.weathernews;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import com.squareup.moshi.Json;

@EqualsAndHashCode
@ToString
public class NationalWeather {
    @Json(name = "blocks")
    private final List<BlockWeather> mBlockWeatherList;

    public NationalWeather(final List<BlockWeather> blockWeatherList) {
        mBlockWeatherList = blockWeatherList;
    }

    public List<BlockWeather> getBlockWeatherList() {
        return mBlockWeatherList;
    }
}
