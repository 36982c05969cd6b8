/*
 * Immutable per-day forecast strings. They are built either as a placeholder or from a
 * DailyWeather response, and missing response values fall back to "-" (or to null for the label).
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

import jp.or.evnedor.news.api.response.TodayAndTomorrowWeather;

public class DailyWeatherInfo implements Serializable {
    @NonNull
    public final String precipitation;

    @NonNull
    public final String temperature;

    @Nullable
    public final String dateLabel;

    /**
     * Placeholder for when no forecast is loaded: there is no date label, and both values show
     * "-".
     */
    public DailyWeatherInfo() {
        super();
        this.dateLabel = null;
        this.precipitation = "-";
        this.temperature = "-";
    }

    /**
     * Each field takes a response value only when its matching has-flag is set. The precipitation
     * field receives the max temperature value and the temperature field receives the min value. A
     * missing label stays null instead of "-".
     */
    public DailyWeatherInfo(TodayAndTomorrowWeather.DailyWeather dailyWeather){
        this.dateLabel = dailyWeather.getHasWeatherId()
                         ? dailyWeather.getWeatherId() :
                null;
        this.precipitation = dailyWeather.getHasMaxTemp()
                             ? dailyWeather.getMaxTemp()
                             : "-";
        this.temperature = dailyWeather.getHasMinTemp()
                           ? dailyWeather.getMinTemp()
                           : "-";
    }

    @NonNull
    public String getPrecipitation() {
        return this.precipitation;
    }

    @NonNull
    public String getTemperature() {
        return this.temperature;
    }

    @Nullable
    public String getDateLabel() {
        return this.dateLabel;
    }
}
