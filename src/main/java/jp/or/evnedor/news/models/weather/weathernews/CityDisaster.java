package jp.or.evnedor.news.models.weather.weathernews;

import java.util.List;

import com.squareup.moshi.Json;

/**
 * <h1>Container of river flood information.</h1>
 */
public class CityDisaster {
    /**
     * Flood information of a few of rivers.
     * This is an array of "Flood Information : river".
     * flood_info.river
     */
    @Json(name = "river")
    private final List<RiverFloodInformation> mRiverFloodInformationList;

    /**
     * The river list is kept as given and may be null when the "river" key is absent.
     */
    public CityDisaster(List<RiverFloodInformation> riverFloodInformationList) {
        mRiverFloodInformationList = riverFloodInformationList;
    }

    /**
     * Returns flood information of a few of rivers.
     * This is an array of {@link RiverFloodInformation};
     * flood_info.river
     *
     * @return flood of river information
     */
    public List<RiverFloodInformation> getRiverFloodInformationList() {
        // The same list instance that was passed in is returned.
        return mRiverFloodInformationList;
    }

}
