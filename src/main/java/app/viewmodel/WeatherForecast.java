/*
 * One forecast card tied to a screen position, holding a fixed title, icon and label. It keeps
 * today's and tomorrow's DailyWeatherInfo in a two-slot list. getSelectedWeather picks the slot
 * for the chosen date type, and returns a "-" placeholder whenever no date is chosen or no weather
 * is loaded.
 */
package app.viewmodel;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.api.response.TodayAndTomorrowWeather;
import jp.or.evnedor.news.models.weather.WeatherDateType;

public class WeatherForecast implements Serializable {

    /**
     * When filled by setDailyWeathers, index 0 is today and index 1 is tomorrow.
     */
    @NonNull
    public final List dailyWeathers = new ArrayList();

    @NonNull
    public final String title;

    @NonNull
    public final WeatherPosition position;

    @DrawableRes
    public final int iconResId;

    @StringRes
    public final int labelResId;

    /**
     * Stays null until setSelectedDateType is called; while it is null, getSelectedWeather returns
     * a placeholder.
     */
    @Nullable
    public WeatherDateType selectedDateType;

    public WeatherForecast(@NonNull String title,
                     @DrawableRes int iconResId,
                     @StringRes int labelResId,
                     @NonNull WeatherPosition position) {
        super();
        this.title = title;
        this.iconResId = iconResId;
        this.labelResId = labelResId;
        this.position = position;
    }

    public void clearDailyWeathers(){
        this.dailyWeathers.clear();
    }

    @NonNull
    public String getTitle() {
        return this.title;
    }

    @NonNull
    public WeatherPosition getPosition() {
        return this.position;
    }

    @DrawableRes
    public int getIconResId() {
        return this.iconResId;
    }

    @StringRes
    public int getLabelResId() {
        return this.labelResId;
    }

    /**
     * Returns a new placeholder when no date is selected, no weather is loaded, or the selected
     * type is neither TODAY nor TOMORROW. Reading index 1 relies on setDailyWeathers having added
     * both entries together.
     */
    @NonNull
    public DailyWeatherInfo getSelectedWeather() {
        if (selectedDateType != null && hasWeather()) {
            // 対応する天気予報を返す
            switch (selectedDateType) {
                case TODAY:
                    return (DailyWeatherInfo) this.dailyWeathers.get(0);
                case TOMORROW:
                    return (DailyWeatherInfo) this.dailyWeathers.get(1);
                default:
                    break;
            }
        }
        return new DailyWeatherInfo();
    }

    public boolean hasWeather() {
        return !this.dailyWeathers.isEmpty();
    }

    public void setSelectedDateType(@NonNull WeatherDateType selectedDateType) {
        this.selectedDateType = selectedDateType;
    }

    /**
     * Clears the list first so that repeated calls keep exactly two entries in today-then-tomorrow
     * order instead of growing the list.
     */
    public void setDailyWeathers(@Nullable TodayAndTomorrowWeather.DailyWeather today,
                          @Nullable TodayAndTomorrowWeather.DailyWeather tomorrow) {

        clearDailyWeathers();

        this.dailyWeathers.add(new DailyWeatherInfo(today));
        this.dailyWeathers.add(new DailyWeatherInfo(tomorrow));
    }

    public enum WeatherPosition {
        TOP,
        BOTTOM;

        /**
         * Returns a new array in declaration order on every call.
         */
        public static WeatherPosition[] all() {
            return new WeatherPosition[] {
                    TOP,
                    BOTTOM,
            };
        }
    }
}
