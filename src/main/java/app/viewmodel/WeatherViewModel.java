/*
 * Gathers a weather screen's state for one area: today, tomorrow, hourly detail, a week of
 * forecasts, the current observation, an alert, a status toggle and an update time. One
 * constructor fills everything with placeholders. The other builds from a pinpoint forecast and a
 * current observation, falling back to placeholders for each response that is null or carries an
 * error status. The week covers the days after tomorrow, either as filtered forecast items or as
 * six dated placeholders. Static helpers parse API timestamps and map wind direction codes for
 * WeatherCurrentSituationViewModel.
 */
package app.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.api.response.CurrentWeather;
import jp.or.evnedor.news.api.response.DailyWeatherForecast;
import jp.or.evnedor.news.api.response.PinPointAreaWeather;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;
import jp.or.evnedor.news.models.weather.WeatherDateType;

import com.annimon.stream.Stream;

public class WeatherViewModel implements Serializable {
    /**
     * Codes 1 to 15 step through 22.5 degrees each, and codes 9 to 15 use negative angles, so code
     * 9 at -157.5 is the same as 202.5. Codes 0 and 16 both have angle 0 but different names. -1
     * is the n/a entry.
     */
    public static final SparseArray<WindDirection> windDirections = new SparseArray<WindDirection>() {{
        put(0, new WindDirection(R.string.wind_0, 0));
        put(1, new WindDirection(R.string.wind_1, 22.5f));
        put(2, new WindDirection(R.string.wind_2, 45));
        put(3, new WindDirection(R.string.wind_3, 67.5f));
        put(4, new WindDirection(R.string.wind_4, 90));
        put(5, new WindDirection(R.string.wind_5, 112.5f));
        put(6, new WindDirection(R.string.wind_6, 135));
        put(7, new WindDirection(R.string.wind_7, 157.5f));
        put(8, new WindDirection(R.string.wind_8, 180));
        put(9, new WindDirection(R.string.wind_9, -157.5f));
        put(10, new WindDirection(R.string.wind_10, -135));
        put(11, new WindDirection(R.string.wind_11, -112.5f));
        put(12, new WindDirection(R.string.wind_12, -90));
        put(13, new WindDirection(R.string.wind_13, -67.5f));
        put(14, new WindDirection(R.string.wind_14, -45));
        put(15, new WindDirection(R.string.wind_15, -22.5f));
        put(16, new WindDirection(R.string.wind_16, 0));
        put(-1, new WindDirection(R.string.wind_na, 0));
    }};

    public static final String TAG = WeatherViewModel.class.getSimpleName();

    public DayWeatherViewModel today;
    public DayWeatherViewModel tomorrow;

    public List<WeatherForecastViewModel> weekForecast;

    public HeatstrokeViewModel alert;

    public HourlyWeatherViewModel detail;
    public WeatherCurrentSituationViewModel currentWeather;

    public String updatedTime;

    /**
     * Decides which of the two area-name strings getAreaName uses.
     */
    public final boolean useCityName;

    public Toggle status;

    /**
     * Placeholder state: weekForecast gets six dated placeholders starting the day after tomorrow,
     * while updatedTime and alert stay null.
     */
    public WeatherViewModel(boolean useCityName, List<String> weatherCodes) {
        this.useCityName = useCityName;

        today = DayWeatherViewModel.create(WeatherDateType.TODAY, weatherCodes);
        tomorrow = DayWeatherViewModel.create(WeatherDateType.TOMORROW, weatherCodes);

        detail = HourlyWeatherViewModel.createEmpty();
        currentWeather = WeatherCurrentSituationViewModel.createEmpty();

        weekForecast = createWeekForecasts(nextDay(tomorrow.getDate()), weatherCodes);

        status = Toggle.create();
    }

    /**
     * updatedTime uses both created dates even when a response carries an error status, as long as
     * the dates parse.
     */
    public WeatherViewModel(Context context, boolean useCityName,
                            PinPointAreaWeather pinPointWeather,
                            CurrentWeather currentWeather,
                            List<String> weatherCodes) {
        this.useCityName = useCityName;

        updatedTime = formatUpdatedTime(
                context,
                pinPointWeather != null ? pinPointWeather.getCreatedDate() : null,
                currentWeather != null ? currentWeather.getCreatedDate() : null
        );

        // today and tomorrow must be assigned before the weekly stream runs, because isWithinRange
        // reads the tomorrow field.
        if (pinPointWeather != null && !pinPointWeather.hasErrorStatus()) {
            today = new DayWeatherViewModel(
                    WeatherDateType.TODAY,
                    pinPointWeather.getTodayAndTomorrowWeather().getTodayWeather(),
                    weatherCodes);
            tomorrow = new DayWeatherViewModel(
                    WeatherDateType.TOMORROW,
                    pinPointWeather.getTodayAndTomorrowWeather().getTomorrowWeather(),
                    weatherCodes);

            detail = new HourlyWeatherViewModel(
                    context,
                    pinPointWeather.getAllHourlyWeather(),
                    weatherCodes);

            // With tomorrow on day D, nextDay gives D+1 and the add moves it to D+7, at tomorrow's
            // time of day.
            Calendar week = nextDay(tomorrow.getDate());
            week.add(Calendar.DAY_OF_MONTH, 6);

            // Keeps the API order and keeps only items strictly after tomorrow and strictly before
            // week. When forecast dates share tomorrow's time of day, that leaves at most D+1 to
            // D+6. The count follows the data, so it can be below six.
            weekForecast = Stream.of(pinPointWeather.getWeeklyWeatherForecastList().getWeatherForecastList())
                    .map(f -> createForecast(weatherCodes, f))
                    .filter(b -> isWithinRange(week, b))
                    .toList();

        } else {
            today = DayWeatherViewModel.create(WeatherDateType.TODAY, weatherCodes);
            tomorrow = DayWeatherViewModel.create(WeatherDateType.TOMORROW, weatherCodes);

            detail = HourlyWeatherViewModel.createEmpty();

            Calendar day = nextDay(tomorrow.getDate());

            weekForecast = createWeekForecasts(day, weatherCodes);
        }

        if (currentWeather != null && !currentWeather.hasErrorStatus()) {
            this.currentWeather = new WeatherCurrentSituationViewModel(
                    context,
                    currentWeather
            );
        } else {
            this.currentWeather = WeatherCurrentSituationViewModel.createEmpty();
        }

        status = Toggle.create();
    }

    public static WeatherForecastViewModel createForecast(List<String> weatherCodes, DailyWeatherForecast f) {
        return new WeatherForecastViewModel(f, weatherCodes);
    }

    /**
     * Changes day: each call labels the forecast with day's current date and then moves day one
     * day forward, so the next call gets the following date.
     */
    public static WeatherForecastViewModel createDayForecast(Calendar day, List<String> weatherCodes, Integer position) {
        WeatherForecastViewModel forecast = new WeatherForecastViewModel(formatDate(day), weatherCodes);
        day.add(Calendar.DAY_OF_MONTH, 1);
        return forecast;
    }

    /**
     * Uses a pattern with no zone, read in the default locale and time zone. Empty or unparsable
     * input returns 0, which callers treat as no time.
     */
    public static long parseTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            try {
                return format.parse(time).getTime();
            } catch (ParseException e) {
                return 0;
            }
        }

        return 0;
    }

    /**
     * Both bounds are exclusive, so an item dated exactly at tomorrow or exactly at day is
     * dropped.
     */
    private boolean isWithinRange(Calendar day, WeatherForecastViewModel item) {
        return item.getDate().after(tomorrow.getDate())
                && item.getDate().before(day.getTime());
    }

    public static WeatherViewModel create(boolean useCityName, List<String> weatherCodes) {
        return new WeatherViewModel(useCityName, weatherCodes);
    }

    /**
     * Format type 1 falls through to the yyyy-MM-dd pattern.
     */
    public static String formatDate(Calendar day) {
        return getDateFormat(1).format(day.getTime());
    }

    /**
     * Picks the date pattern for the given format type; any other type gives yyyy-MM-dd.
     */
    public static SimpleDateFormat getDateFormat(int type) {
        if (type == 2) {
            return new SimpleDateFormat("M/d (E)", Locale.getDefault());
        }
        if (type == 3) {
            return new SimpleDateFormat("M/d", Locale.getDefault());
        }
        if (type == 4) {
            return new SimpleDateFormat("(E)", Locale.getDefault());
        }
        if (type == 5) {
            return new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    public void setAlert(HeatstrokeViewModel alert) {
        this.alert = alert;
    }

    public void setStatus(Toggle status) {
        this.status = status;
    }

    /**
     * If only one of the two dates parses, max takes it; if neither parses, the result is null.
     */
    public String formatUpdatedTime(Context context, String pinPointCreatedDate, String currentWeatherCreatedDate) {
        long pinPointTime = parseTime(pinPointCreatedDate);
        long currentWeatherTime = parseTime(currentWeatherCreatedDate);
        long max = Math.max(pinPointTime, currentWeatherTime);

        if (max > 0) {
            SimpleDateFormat format = new SimpleDateFormat(context.getString(R.string.format_date_weather_updated_time), Locale.getDefault());
            return format.format(new Date(max));
        }

        return null;
    }

    /**
     * A null area gives an empty string, whereas getNoAreaName has a generic text for that case.
     */
    public final String getDetailAreaName(Context context, RegisteredArea area) {
        return area != null ? context.getString(R.string.area_visit_name, area.getDetailCityName()) : "";
    }

    public final String getNoAreaName(Context context, RegisteredArea area) {
        return area != null
                ? context.getString(R.string.weather_visit_no_area_name, area.getDetailCityName())
                : context.getString(R.string.weather_visit_no_area);
    }

    /**
     * Returns a new Calendar one day after date. Calendar.add carries over into the next month and
     * year, and date itself is not changed.
     */
    public final Calendar nextDay(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.add(Calendar.DAY_OF_MONTH, 1);

        return day;
    }

    /**
     * Stream.range excludes its end, so this makes six forecasts. Each map call moves the shared
     * day forward, so the dates rely on the elements running in order. The caller's Calendar ends
     * six days later.
     */
    public final List<WeatherForecastViewModel> createWeekForecasts(Calendar day, List<String> weatherCodes) {
        return Stream.range(0, 6)
                .map(position -> createDayForecast(day, weatherCodes, position))
                .toList();
    }

    public boolean hasWarning() {
        return alert != null && alert.hasHeatstroke();
    }

    public boolean hasAdvisory() {
        return alert != null && alert.hasAlert();
    }

    /**
     * Returns true when any of the three alert kinds is set; all three are false while alert is
     * null.
     */
    public boolean hasAnyAlert() {
        return hasWarning() || hasAdvisory() || hasSpecialAlert();
    }

    public boolean hasSpecialAlert() {
        return alert != null && alert.hasSpecialAlert();
    }

    public boolean isStatusOk() {
        return status.getEnabled();
    }

    public HeatstrokeViewModel getAlert() {
        return alert;
    }

    public HourlyWeatherViewModel getDetail() {
        return detail;
    }

    public WeatherCurrentSituationViewModel getCurrent() {
        return currentWeather;
    }

    public DayWeatherViewModel getToday() {
        return today;
    }

    public DayWeatherViewModel getTomorrow() {
        return tomorrow;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public List<WeatherForecastViewModel> getWeekForecast() {
        return weekForecast;
    }

    public String getAreaName(Context context, RegisteredArea registeredArea) {
        return useCityName
                ? getDetailAreaName(context, registeredArea)
                : getNoAreaName(context, registeredArea);
    }

    public static class WindDirection {
        public int resourceId;
        public float windAngle;

        public WindDirection(int res, float angle) {
            resourceId = res;
            windAngle = angle;
        }

        public float getAngle() {
            return windAngle;
        }

        public int getResourceId() {
            return resourceId;
        }
    }

    /**
     * An id missing from the table gets a new n/a entry with angle 0, so callers never receive
     * null.
     */
    public static WindDirection getWindDirection(int id) {
        return windDirections.get(id) != null ? windDirections.get(id) : new WindDirection(R.string.wind_na, 0);
    }
}
