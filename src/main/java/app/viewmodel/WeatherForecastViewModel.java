/*
 * Holds one day's forecast for display: the parsed date, a holiday flag, an icon resource and
 * three text values. It renders these as styled Spanned text. Every field is set once by a
 * constructor, either from a DailyWeatherForecast or, for a placeholder day, from a date string
 * alone. The display methods add a unit suffix in its own text appearance to each value and build
 * a coloured day-of-week label as HTML. Dates are parsed and shown with formats from
 * WeatherViewModel.getDateFormat.
 */
package app.viewmodel;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.api.response.DailyWeatherForecast;

import app.weather.ForecastIconResolver;

public class WeatherForecastViewModel implements Serializable {
    public final Date date;
    public final boolean holiday;
    public final int iconResId;
    public final String weatherText;
    public final String secondaryInfo;
    public final String tertiaryInfo;

    /**
     * Missing fields fall back: the unknown icon, an empty max temperature, and "-" for min
     * temperature and rain chance.
     */
    public WeatherForecastViewModel(DailyWeatherForecast forecast, List holidays) {
        this.date = parseDate(forecast.getDate());
        this.holiday = isHoliday(date, holidays);
        this.iconResId = (forecast.hasWeatherId())?(ForecastIconResolver.fromWeatherIdString(forecast.getWeatherId()).getIcon()): R.drawable.forecast_icon_unknown_m;
        this.weatherText = (forecast.hasMaxTemp()) ? forecast.getMaxTemp() : "";
        this.secondaryInfo = (forecast.hasMinTemp()) ? forecast.getMinTemp() : "-";
        this.tertiaryInfo = (forecast.hasRainyPercent()) ? forecast.getRainyPercent() : "-";
    }

    /**
     * Placeholder day that has only a date, with the same fallback values as a forecast missing
     * every field.
     */
    public WeatherForecastViewModel(String date, List holidays) {
        this.date = parseDate(date);
        this.holiday = isHoliday(this.date, holidays);

        iconResId = R.drawable.forecast_icon_unknown_m;
        weatherText = "";
        secondaryInfo = "-";
        tertiaryInfo = "-";
    }

    /**
     * Returns null on a parse failure. The holiday flag is then false, the formatted date is "-"
     * and the day label is empty.
     */
    public final Date parseDate(String date) {
        try {
            return WeatherViewModel.getDateFormat(1).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public Date getDate() {
        return date;
    }

    public String buildDayLabelHtml(Context context) {
        if(date == null) {
            return "";
        }

        final int dayOfWeek = getDayOfWeek(this.date);
        final String dayHexColor = String.format("", getDayColor(context, dayOfWeek, holiday));
        final String dayLabel = getDayLabel(dayOfWeek);

        // The day label goes in parentheses, inside a font tag whose colour is written as hex.
        return "(<font color=\"#" + dayHexColor + "\">" + dayLabel + "</font>)";

    }

    /**
     * Uses the default time zone; Calendar returns SUNDAY (1) through SATURDAY (7).
     */
    public final int getDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public final int getDayColor(Context context, int dayOfWeek, boolean holiday) {
        int color;
        // A holiday takes its colour ahead of the Saturday or Sunday colour.
        if(holiday) {
            color = R.color.forecastDayHolidayColor;
        } else {
            switch(dayOfWeek) {
                case Calendar.SUNDAY:
                    color = R.color.forecastDaySunColor;
                    break;
                case Calendar.SATURDAY:
                    color = R.color.forecastDaySatColor;
                    break;
                default:
                    color = R.color.forecastDayLabelColor;
                    break;
            }
        }

        // The mask drops the alpha byte so the colour fits the HTML font tag. For example,
        // 0xFFCC0000 becomes 0x00CC0000.
        return ContextCompat.getColor(context, color) & 0x00ffffff;
    }

    public final String getDayLabel(int dayOfWeek) {
        switch(dayOfWeek) {
            case Calendar.SUNDAY:
                return "";
            case Calendar.MONDAY:
                return "";
            case Calendar.TUESDAY:
                return "";
            case Calendar.WEDNESDAY:
                return "";
            case Calendar.THURSDAY:
                return "";
            case Calendar.FRIDAY:
                return "";
            case Calendar.SATURDAY:
                return "";
            default:
                return "";
        }
    }

    public Spanned getDayLabelSpanned(Context context) {
        final int version = Build.VERSION.SDK_INT;
        final String html = buildDayLabelHtml(context);

        // On API 24 and later the mode flag is required; older versions use the single-argument
        // form.
        if(version >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    public String getFormattedDate() {
        if(date == null) {
            return "-";
        } else {
            return WeatherViewModel.getDateFormat(3).format(date.getTime());
        }
    }

    public int getIconResId() {
        return iconResId;
    }

    public Spanned getWeatherText(Context context) {
        return buildSpannedText(context, weatherText,
                R.string.weather_forecast_temp_unit,
                R.style.WeatherForecastMainText,
                R.style.WeatherForecastSubText
        );
    }

    public Spanned getSecondarySpanned(Context context) {
        return buildSpannedText(context, secondaryInfo,
                R.string.weather_forecast_temp_unit,
                R.style.WeatherForecastSecondaryText,
                R.style.WeatherForecastSecondarySubText
        );
    }

    public Spanned getTertiarySpanned(Context context) {
        return buildSpannedText(context, tertiaryInfo,
                R.string.weather_forecast_percent,
                R.style.WeatherForecastTertiaryText,
                R.style.WeatherForecastTertiarySubText
        );
    }

    /**
     * Styles the value and its suffix separately. For example, text "25" gets the text style over
     * 0 to 2, and the unit suffix gets its own style from 2 to the end.
     */
    public final Spanned buildSpannedText(Context context,
                                     String text,
                                     int suffixResourceId,
                                     int textStyleResId,
                                     int suffixStyleResId) {
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        int size = builder.length();

        builder.append(text);
        builder.setSpan(new TextAppearanceSpan(context, textStyleResId),
                size,
                builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // The suffix span starts where the value ends.
        size = builder.length();
        builder.append(context.getText(suffixResourceId));

        builder.setSpan(new TextAppearanceSpan(context, suffixStyleResId),
                size,
                builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return builder;
    }

    public final boolean isHoliday(Date date, List holidays) {
        if(date == null) {
            return false;
        }

        final SimpleDateFormat holidayFormat =
                new SimpleDateFormat("", Locale.getDefault());

        String formattedDate = holidayFormat.format(date);

        // Matches only list entries that equal the date as formatted by holidayFormat.
        return holidays.contains(formattedDate);
    }
}
