package jp.or.evnedor.news.models.weather.weathernews;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import com.squareup.moshi.Json;

/**
 * Block of areas with their weather.
 */
@EqualsAndHashCode
@ToString
public class BlockWeather {
    /**
     * registered id;
     */
    @Json(name = "bid")
    private final String mId;
    /**
     * Name of block.
     */
    @Json(name = "name")
    private final String mName;
    /**
     * Area blocks.
     */
    @Json(name = "points")
    private final List<BlockAreaWeather> mBlockAreaWeatherList;

    /**
     * The list is stored by reference, so later changes to the caller's list show through
     * getBlockAreaWeatherList.
     */
    public BlockWeather(String id, String name, List<BlockAreaWeather> blockAreaWeatherList) {
        mId = id;
        mName = name;
        mBlockAreaWeatherList = blockAreaWeatherList;
    }

    /**
     * Returns id;
     *
     * @return id
     */
    public String getId() {
        return mId;
    }

    /**
     * Returns name;
     *
     * @return name
     */
    public String getName() {
        return mName;
    }

    /**
     * Returns the stored list itself, which may be null if the "points" key was absent.
     */
    public List<BlockAreaWeather> getBlockAreaWeatherList() {
        return mBlockAreaWeatherList;
    }
}
