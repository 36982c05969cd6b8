/*
 * Serializable weather movie model whose one JSON-mapped value is turned into a file name.
 */
package jp.or.evnedor.news.models.weather;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.Locale;

public class WeatherMovie implements Serializable {
    private static final String FILE_NAME_FORMAT = "weather%s";

    /**
     * Filled from the JSON key "file_num".
     */
    @Json(name = "file_num")
    private String mUpdatedDatetime;

    public WeatherMovie(final String updatedDatetime) {
        this.mUpdatedDatetime = updatedDatetime;
    }

    /**
     * Appends the value to "weather", e.g. "1200" gives "weather1200"; a null value gives
     * "weathernull".
     */
    public String getFileName() {
        return String.format(Locale.getDefault(), FILE_NAME_FORMAT, mUpdatedDatetime);
    }

    public String getUpdatedDatetime() {
        return this.mUpdatedDatetime;
    }

    @Override
    public String toString() {
        return "WeatherMovie(mUpdatedDatetime=" + this.getUpdatedDatetime() + ")";
    }
}
