/*
 * Observable state for the weather screen: the selected day, weekday info for today and tomorrow,
 * and the forecast area tree. The response setters derive both WeekdayInfo values from the first
 * list entry, update the CategoryNode tree and notify dayWeatherState. Changing the day goes
 * through applyDateType, which notifies the date bindings; notifyDayChanged then pushes the new
 * type into the tree's item and notifies listItems.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import jp.or.evnedor.news.BR;
import jp.or.evnedor.news.api.response.BlockAreaWeather;
import jp.or.evnedor.news.api.response.PrefectureAreaWeather;
import jp.or.evnedor.news.api.response.TodayAndTomorrowWeather;
import jp.or.evnedor.news.models.weather.WeatherDateType;

public class WeatherViewModel2 extends BaseObservable implements Serializable {

    /**
     * Starts as the tree from CategoryNode.buildTree; setForecastArea replaces it and the response
     * setters fill it.
     */
    public CategoryNode forecastArea = CategoryNode.buildTree();
    public WeatherDateType dateType = WeatherDateType.TODAY;
    public WeekdayInfo todayInfo;
    public WeekdayInfo tomorrowInfo;

    /**
     * Returns null until a response has set the day infos.
     */
    public WeekdayInfo getDayInfo() {
        return dateType == WeatherDateType.TODAY ? todayInfo : tomorrowInfo;
    }

    public CategoryNode getForecastArea() {
        return forecastArea;
    }

    /**
     * Matches the calendar day as a yyyyMMdd string against the holiday list, ignoring the time of
     * day.
     */
    public boolean containsDate(@NonNull Calendar calendar, @NonNull List<String> holidays) {
        // yyyyMMdd
        SimpleDateFormat holidayDf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String targetDate = holidayDf.format(calendar.getTime());
        return holidays.contains(targetDate);
    }

    public boolean isToday() {
        return dateType == WeatherDateType.TODAY;
    }

    public boolean isTomorrow() {
        return dateType == WeatherDateType.TOMORROW;
    }

    public void setBlockWeather(@NonNull List<BlockAreaWeather> blockAreaWeatherList, @NonNull List<String> holidays) {
        // Only the first block's dates are used; an empty list keeps the previous day infos but
        // still updates the tree and notifies.
        if (!blockAreaWeatherList.isEmpty()) {
            TodayAndTomorrowWeather todayAndTomorrowWeather = blockAreaWeatherList.get(0).getTodayAndTomorrowWeather();
            updateDays(todayAndTomorrowWeather, holidays);
        }
        forecastArea.updateChildItems(blockAreaWeatherList);
        notifyPropertyChanged(BR.dayWeatherState);
    }

    public void setPrefectureWeather(@NonNull List<PrefectureAreaWeather> prefectureWeatherList, @NonNull List<String> holidays) {
        if (!prefectureWeatherList.isEmpty()) {
            // Reads the first entry of the first prefecture's weather list.
            TodayAndTomorrowWeather todayAndTomorrowWeather = prefectureWeatherList.get(0).getTodayAndTomorrowWeatherList().get(0);
            updateDays(todayAndTomorrowWeather, holidays);
        }
        forecastArea.initChildItems(prefectureWeatherList);
        notifyPropertyChanged(BR.dayWeatherState);
    }

    public final void updateDays(@NonNull TodayAndTomorrowWeather todayAndTomorrowWeather, @NonNull List<String> holidays) {
        TodayAndTomorrowWeather.DailyWeather todayWeather = todayAndTomorrowWeather.getToday();
        // Both days come from the response timestamps in the device time zone, not from the clock.
        Calendar calToday = toCalendar(todayWeather);
        todayInfo = new WeekdayInfo(calToday, containsDate(calToday, holidays));
        TodayAndTomorrowWeather.DailyWeather tomorrowWeather = todayAndTomorrowWeather.getTomorrow();
        Calendar calTomorrow = toCalendar(tomorrowWeather);
        tomorrowInfo = new WeekdayInfo(calTomorrow, containsDate(calTomorrow, holidays));
    }

    public final Calendar toCalendar(@NonNull TodayAndTomorrowWeather.DailyWeather dailyWeather) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dailyWeather.getDateTimeInMillis());
        return cal;
    }

    public final void applyDateType(@NonNull WeatherDateType type) {
        dateType = type;

        // Only fires binding notifications and leaves the forecast tree alone, so setDateType
        // follows it with notifyDayChanged.
        notifyPropertyChanged(BR.today);
        notifyPropertyChanged(BR.tomorrow);
        notifyPropertyChanged(BR.dayWeatherState);
    }

    public void setForecastArea(@NonNull CategoryNode forecastArea) {
        this.forecastArea = forecastArea;
        // The new tree gets the current date type at once, so its items match the selected day.
        forecastArea.getItem().updateDateType(dateType);
        notifyPropertyChanged(BR.listItems);
    }

    public void setDateType(@NonNull WeatherDateType weekday) {
        // dateType must be set before notifyDayChanged passes it to the tree.
        applyDateType(weekday);
        notifyDayChanged();
    }

    public final void notifyDayChanged() {
        forecastArea.getItem().updateDateType(dateType);
        notifyPropertyChanged(BR.listItems);
    }
}
