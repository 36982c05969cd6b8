package jp.or.evnedor.news.models.weather.weathernews;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import com.squareup.moshi.Json;

/**
 * <h1>Array of areas</h1>
 * for Prefectural Link.
 */
@EqualsAndHashCode
@ToString
public class AreaData {
    /**
     * area.name
     * Name of city.
     */
    @Json(name = "name")
    private final String mName;
    /**
     * area.area
     * Name of area in prefecture.
     * A few of prefectures have.
     */
    @Json(name = "area")
    private final String mNameInPrefecture;

    /**
     * Both values are stored as given, with no null check; the area name is null or absent for
     * prefectures that have no sub-areas.
     */
    public AreaData(String name, String nameInPrefecture) {
        mName = name;
        mNameInPrefecture = nameInPrefecture;
    }

    /**
     * Returns name of city.
     *
     * @return name of city
     */
    public String getName() {
        // The field is bound by annotation to the "name" key.
        return mName;
    }

    /**
     * Returns name of area in prefecture if exists.
     *
     * @return name of area
     */
    public String getNameInPrefecture() {
        return mNameInPrefecture;
    }

}
