/*
 * Holds one forecast day (today or tomorrow) for display and turns it into styled text for views.
 * The two constructors fill the same fields: one from a PinPointDailyWeather response, the other
 * with dashes and a no-data icon and label when no forecast exists. The date-based getters all
 * read the parsed date field and fall back to "-" or an empty string when it is null. Weekday
 * labels are wrapped in an HTML font tag whose color comes from resolveColor. Temperatures and
 * rain chances are built as spans by buildSpannedLabel, with separate value and unit text
 * appearances.
 */
package app.viewmodel;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.api.response.PinPointDailyWeather;
import jp.or.evnedor.news.models.weather.WeatherDateType;

import androidx.core.content.ContextCompat;
import app.weather.ForecastIconResolver;

public class DayWeatherViewModel implements Serializable {

    /**
     * Selects one of the four six-hour slots in SixHourlyRainyPercent; getRainPercentValue maps
     * each constant to its own getter.
     */
    public enum RainHourRange {
        HOURLY_0_6, HOURLY_6_12, HOURLY_12_18, HOURLY_18_24
    }

    public WeatherDateType dateType;
    public Date date;
    public String highTemperature;
    public String lowTemperature;
    public boolean isHoliday;
    @DrawableRes
    public int iconRes;
    @StringRes
    public int labelRes;
    /**
     * Stays null in the no-data constructor, so getRainPercentValue returns "-" for every range.
     */
    public PinPointDailyWeather.SixHourlyRainyPercent rainPercent;

    public static DayWeatherViewModel create(WeatherDateType dateType, List<String> holidayList) {
        return new DayWeatherViewModel(dateType, holidayList);
    }

    /**
     * Produces the key for a calendar day using format type 1 of WeatherViewModel.getDateFormat;
     * the no-data constructor parses this key again with yyyy-MM-dd.
     */
    public static String formatDateKey(Calendar calendar) {
        return WeatherViewModel.getDateFormat(1).format(calendar.getTime());
    }

    // for No data
    public DayWeatherViewModel(WeatherDateType dateType, List<String> holidayList) {
        this.dateType = dateType;
        // Starts from the device's current day and adds one day for TOMORROW, so the date follows
        // the clock, not any response; on a Friday a TOMORROW model gets Saturday.
        Calendar calendar = Calendar.getInstance();
        if (dateType == WeatherDateType.TOMORROW) {
            calendar.add(Calendar.DATE, 1);
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // The round trip through the key string drops the time of day; a ParseException is
            // swallowed and date stays null.
            date = sdf.parse(formatDateKey(calendar));
        } catch (ParseException ignored) {
        }

        isHoliday = isHolidayDate(date, holidayList);

        // Dashes replace the numbers, and icon_47 with weather_no_data give the no-data look.
        highTemperature = "-";
        lowTemperature = "-";
        iconRes = R.drawable.icon_47;
        labelRes = R.string.weather_no_data;
    }

    public DayWeatherViewModel(WeatherDateType dateType, PinPointDailyWeather dailyWeather, List<String> holidayList) {
        this.dateType = dateType;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // If the forecast date does not parse, date stays null. Date labels then show "-", and
            // the day is not treated as a holiday.
            date = sdf.parse(dailyWeather.getForecastDate());
        } catch (ParseException ignored) {
        }

        // The null check comes first because isHolidayDate formats the date and needs a non-null
        // value.
        isHoliday = date != null && isHolidayDate(date, holidayList);

        // The weather id string picks both the icon and the label text through the same resolver.
        ForecastIconResolver forecastIconResolver = ForecastIconResolver.fromWeatherIdString(dailyWeather.getWeatherId());
        iconRes = forecastIconResolver.getIcon();
        labelRes = forecastIconResolver.getText();

        // Missing temperatures are shown as "-" rather than left empty.
        if (dailyWeather.hasMaxTemp()) {
            highTemperature = dailyWeather.getMaxTemp();
        } else {
            highTemperature = "-";
        }

        if (dailyWeather.hasMinTemp()) {
            lowTemperature = dailyWeather.getMinTemp();
        } else {
            lowTemperature = "-";
        }
        // May be null if the response carries none; getRainPercentValue then returns "-".
        rainPercent = dailyWeather.getSixHourlyRainyPercent();
    }

    /**
     * Uses the device default time zone through Calendar.getInstance and returns a value from
     * Calendar.SUNDAY to Calendar.SATURDAY (1 to 7).
     */
    public final int dayOfWeekOf(Date target) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(target);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public Date getDate() {
        return date;
    }

    public String getDateLabel() {
        return formatDate(3);
    }

    /**
     * formatType selects a pattern from WeatherViewModel.getDateFormat; getDateLabel passes 3.
     */
    public final String formatDate(int formatType) {
        if (date == null) {
            return "-";
        }
        return WeatherViewModel.getDateFormat(formatType).format(date.getTime());
    }

    /**
     * Appends the colored weekday HTML to the plain date label and parses the result; API 24 and
     * above take the mode flag, while older releases use the one-argument fromHtml.
     */
    public Spanned getDateText(@NonNull Context context) {
        String htmlColor = getDateHtml(context);
        String ret = getDateLabel() + htmlColor;
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(ret, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(ret);
    }

    public String getDateHtml(@NonNull Context context) {
        if (date == null) {
            return "";
        }

        int dayOfWeek = dayOfWeekOf(date);
        @ColorInt int color = resolveColor(context, dayOfWeek, isHoliday);
        StringBuilder sb = new StringBuilder();
        sb.append("(<font color=\"#");
        // Pads to six lowercase hex digits; for example a masked color of 0x00FF00 becomes
        // "00ff00", giving color="#00ff00". The alpha byte is already masked off in resolveColor,
        // so the code never reaches eight digits.
        sb.append(String.format("%06x", color));
        sb.append("\">");
        // The weekday label sits inside parentheses and follows the date label in getDateText.
        sb.append(weekdayLabel(dayOfWeek));
        sb.append("</font>)");
        return sb.toString();
    }

    /**
     * Maps each Calendar day constant to a one-character label; any other value gives an empty
     * string.
     */
    public final String weekdayLabel(int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                return "\u65e5";
            case Calendar.MONDAY:
                return "\u6708";
            case Calendar.TUESDAY:
                return "\u706b";
            case Calendar.WEDNESDAY:
                return "\u6c34";
            case Calendar.THURSDAY:
                return "\u6728";
            case Calendar.FRIDAY:
                return "\u91d1";
            case Calendar.SATURDAY:
                return "\u571f";
            default:
                return "";
        }
    }

    public Spanned getHighTemperatureText(@NonNull Context context) {
        return buildSpannedLabel(context, highTemperature, R.string.weather_temperature_unit_deg,
                R.style.TextAppearance_TemperatureHigh, R.style.TextAppearance_TemperatureHigh_Unit);
    }

    public Spanned getLowTemperatureText(@NonNull Context context) {
        return buildSpannedLabel(context, lowTemperature, R.string.weather_temperature_unit_deg,
                R.style.TextAppearance_TemperatureLow, R.style.TextAppearance_TemperatureLow_Unit);
    }

    public Spanned getRainPercentText(@NonNull Context context, RainHourRange rainHourRange) {
        String rainPercentValue = getRainPercentValue(rainHourRange);
        return buildSpannedLabel(context, rainPercentValue, R.string.weather_percent_unit,
                R.style.TextAppearance_RainPercentValue, R.style.TextAppearance_RainPercentValue_Unit);
    }

    /**
     * Picks the string for the requested slot and shows "-" when rainPercent is null or when
     * isValidPercent rejects the value.
     */
    public final String getRainPercentValue(RainHourRange rainHourRange) {
        if (rainPercent == null) {
            return "-";
        }

        String rainyPercent = null;
        switch (rainHourRange) {
            case HOURLY_0_6:
                rainyPercent = rainPercent.getRainyPercent0_6();
                break;
            case HOURLY_6_12:
                rainyPercent = rainPercent.getRainyPercent6_12();
                break;
            case HOURLY_12_18:
                rainyPercent = rainPercent.getRainyPercent12_18();
                break;
            case HOURLY_18_24:
                rainyPercent = rainPercent.getRainyPercent18_24();
                break;
        }

        return rainPercent.isValidPercent(rainyPercent) ? rainyPercent : "-";
    }

    /**
     * Appends the number and then the unit text from resId, each with its own TextAppearanceSpan;
     * for "25" the value span covers 0 to 2 and the unit span starts at 2. EXCLUSIVE_EXCLUSIVE
     * keeps text appended later from picking up either style.
     */
    public final Spanned buildSpannedLabel(@NonNull Context context, String number, @StringRes int resId, @StyleRes int value, @StyleRes int unit) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int start = sb.length();
        sb.append(number);
        sb.setSpan(new TextAppearanceSpan(context, value), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = sb.length();
        sb.append(context.getText(resId));
        sb.setSpan(new TextAppearanceSpan(context, unit), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    @DrawableRes
    public int getBackgroundRes() {
        // Any dateType other than TODAY, not only TOMORROW, gets the tomorrow background here, and
        // the tomorrow title and style in the next two getters.
        return dateType == WeatherDateType.TODAY ? R.drawable.weather_today_background : R.drawable.weather_tomorrow_background;
    }

    @StringRes
    public int getTitleRes() {
        return dateType == WeatherDateType.TODAY ? R.string.weather_today : R.string.weather_tomorrow;
    }

    @StyleRes
    public int getTitleStyleRes() {
        return dateType == WeatherDateType.TODAY ? R.style.TextAppearance_WeatherToday : R.style.TextAppearance_WeatherTomorrow;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    public
    @StringRes
    int getLabelRes() {
        return labelRes;
    }

    @ColorInt
    public final int resolveColor(@NonNull Context context, int dayOfWeek, boolean isHoliday) {
        int colorId;
        // A holiday takes the holiday color even on a Saturday or Sunday; Monday to Friday share
        // the weekday color.
        if (isHoliday) {
            colorId = R.color.weather_day_holiday;
        } else {
            switch (dayOfWeek) {
                case Calendar.SUNDAY:
                    colorId = R.color.weather_day_sunday;
                    break;
                case Calendar.SATURDAY:
                    colorId = R.color.weather_day_saturday;
                    break;
                default:
                    colorId = R.color.weather_day_weekday;
                    break;
            }

        }
        // keep only the RGB part for the HTML color code
        return ContextCompat.getColor(context, colorId) & 0xFFFFFF;
    }

    /**
     * Holidays are matched as yyyyMMdd strings, so the time of day in target is ignored and a list
     * entry must be eight digits in that form to match.
     */
    public final boolean isHolidayDate(@NonNull Date target, @NonNull List<String> holidays) {
        // yyyyMMdd
        SimpleDateFormat holidayDf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String targetDate = holidayDf.format(target);
        return holidays.contains(targetDate);
    }
}
