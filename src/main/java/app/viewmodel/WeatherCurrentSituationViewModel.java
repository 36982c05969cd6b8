/*
 * Turns one current-weather observation into display values. Missing text becomes a dash, and
 * numbers without a decimal point get .0 appended. An unusable wind direction becomes -1. The
 * build methods wrap the values in styled Spanned text, using WeatherViewModel's direction table
 * for wind names and angles, and add a tinted icon when the direction is known.
 */
package app.viewmodel;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.ResourceBitmap;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.api.response.CurrentWeather;

import androidx.core.content.ContextCompat;

public class WeatherCurrentSituationViewModel implements Serializable {
    public static final String TAG = WeatherViewModel.class.getSimpleName();
    public final String date;
    public final String name;
    public final String temp;
    public final String precipitation;
    public final int windDirection;
    public final String windSpeed;

    /**
     * Placeholder for when no observation is available. Every text field is a dash, including
     * date, and -1 makes hasWindDirection false.
     */
    public WeatherCurrentSituationViewModel() {
        date = "-";
        name = "-";
        temp = "-";
        precipitation = "-";
        windDirection = -1;
        windSpeed = "-";
    }

    /**
     * currentWeather and its getWeather() must be non-null. date becomes null when the observation
     * time does not parse, while the other text fields fall back to a dash.
     */
    public WeatherCurrentSituationViewModel(Context context, CurrentWeather currentWeather) {
        date = formatDate(context, currentWeather.getWeather().getObservationDate());

        CurrentWeather.WeatherByAmedas weather = currentWeather.getWeather();

        name = orDash(weather.getName());
        temp = getTemperature(weather);
        precipitation = getPrecipitation(weather);
        windDirection = parseWindDirection(weather);
        windSpeed = getWindSpeed(weather);
    }

    public static WeatherCurrentSituationViewModel createEmpty() {
        return new WeatherCurrentSituationViewModel();
    }

    /**
     * Precipitation, temperature and wind speed follow the same shape: the has-check chooses
     * between the decimal-normalised value and a dash.
     */
    public final String getPrecipitation(CurrentWeather.WeatherByAmedas weather) {
        if (weather.hasPrecipitation()) {
            return appendDecimal(weather.getPrecipitation());
        }
        return "-";
    }

    public final String getTemperature(CurrentWeather.WeatherByAmedas weather) {
        if (weather.hasTemp()) {
            return appendDecimal(weather.getTemp());
        }
        return "-";
    }

    public final String orDash(String val) {
        if (TextUtils.isEmpty(val)) {
            return "-";
        }
        return val;
    }

    /**
     * Parses with WeatherViewModel.parseTime, so the input must match its yyyy-MM-dd'T'HH:mm:ss
     * pattern; a result of 0 returns null.
     */
    public final String formatDate(Context context, String val) {
        long time = WeatherViewModel.parseTime(val);

        if (time > 0) {
            SimpleDateFormat format = new SimpleDateFormat(context.getString(R.string.format_date_weather_current), Locale.getDefault());
            return format.format(new Date(time));
        }

        return null;
    }

    public final String getWindSpeed(CurrentWeather.WeatherByAmedas weather) {
        if (weather.hasWindSpeed()) {
            return appendDecimal(weather.getWindSpeed());
        }

        return "-";
    }

    /**
     * Non-numeric text gives -1, the same as a missing value. Any integer that parses is kept even
     * if the direction table has no entry for it.
     */
    public final int parseWindDirection(CurrentWeather.WeatherByAmedas weather) {
        if (weather.hasWindDir()) {
            String windDir = weather.getWindDir();
            try {
                return Integer.parseInt(windDir);
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    public static boolean hasDecimal(String val) {
        return val.contains(".");
    }

    /**
     * For example, 12 becomes 12.0, 12.5 stays as it is, and an empty string stays empty.
     */
    public static String appendDecimal(String tmp) {
        return !tmp.isEmpty() && !hasDecimal(tmp) ? tmp + ".0" : tmp;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public Spanned getTemperatureText(Context context) {
        return buildLabeledText(context, null, temp, context.getString(R.string.weather_temp_suffix));
    }

    public Spanned getPrecipitationText(Context context) {
        return buildLabeledText(context, null, precipitation, context.getString(R.string.weather_precipitation_suffix));
    }

    /**
     * Unknown codes, including -1, resolve to the n/a name through getWindDirection.
     */
    public int getWindNameResId() {
        return WeatherViewModel.getWindDirection(windDirection).getResourceId();
    }

    public float getWindAngle() {
        return WeatherViewModel.getWindDirection(windDirection).getAngle();
    }

    /**
     * Returns empty text when hasWindDirection is false. Otherwise a single space carries an
     * ImageSpan of the wind icon, built with the direction's angle, tinted gray and aligned to the
     * baseline.
     */
    public final Spanned buildWindIcon(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!hasWindDirection()) {
            return builder;
        }

        int start = builder.length();
        builder.append(" ");
        ResourceBitmap windIcon = new ResourceBitmap(context, R.drawable.ic_wind_white_24dp, getWindAngle());
        windIcon.applyTint(ContextCompat.getColor(context, R.color.gray925));
        BitmapDrawable drawable = windIcon.createDrawable(context.getResources());
        ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        builder.setSpan(imageSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /**
     * The cast holds because TextUtils.concat returns a Spanned result when any input is Spanned.
     * The name prefix is added even when the icon is left out; for -1 it is the n/a name.
     */
    public Spanned buildWindText(Context context) {
        Spanned icon = buildWindIcon(context);
        Spanned windText = buildLabeledText(context,
                context.getString(getWindNameResId()),
                windSpeed, context.getText(R.string.weather_wind_suffix).toString());

        CharSequence text = TextUtils.concat(icon, windText);

        return (Spanned) text;
    }

    /**
     * Only codes 1 to 16 pass, since 0 and -1 are excluded and the table has no other keys.
     */
    public boolean hasWindDirection() {
        return windDirection != -1
                && windDirection != 0
                && WeatherViewModel.windDirections.get(windDirection) != null;
    }

    /**
     * Builds three runs, each with its own text appearance. The prefix is skipped when empty,
     * while the value and suffix are always appended. start is taken before each append, so each
     * span covers exactly the text just added. The exclusive flags stop a span from growing over
     * later appends.
     */
    public final Spanned buildLabeledText(Context context, String prefix, String value, String suffix) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(prefix)) {
            int start = builder.length();
            builder.append(prefix);
            builder.setSpan(new TextAppearanceSpan(context, R.style.TextAppearance_wt_Weather_CurrentLabel),
                    start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        {
            int start = builder.length();
            builder.append(value);
            builder.setSpan(new TextAppearanceSpan(context, R.style.TextAppearance_wt_Weather_CurrentValue),
                    start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        {
            int start = builder.length();
            builder.append(suffix);
            builder.setSpan(new TextAppearanceSpan(context, R.style.TextAppearance_wt_Weather_CurrentPrecipLabel),
                    start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    @Override
    public String toString() {
        return "WeatherCurrentSituationViewModel(" +
                "mDate=" + getDate() + ", " +
                "mName=" + getName() + ", " +
                "mTemp=" + temp + ", " +
                "mPrecipitation=" + precipitation + ", " +
                "mWindDir=" + windDirection + ", " +
                "mWindSpeed=" + windSpeed +
                ")";
    }
}
