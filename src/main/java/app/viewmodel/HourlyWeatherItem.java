/*
 * Turns one hourly forecast entry into display values and builds the styled text that an hourly
 * weather row shows. The main constructor runs each raw field through its parse method. When a
 * value is missing or not numeric, it substitutes "-", -1 or the none icon. The no-argument
 * constructor builds a placeholder with similar fallbacks and a null date. The label builders read
 * only these final fields: the date label goes through HTML with a colour chosen by holiday and
 * weekday, while the wind, precipitation and temperature labels join spans of three text
 * appearances, and a tinted arrow image leads the wind label.
 */
package app.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.util.SparseArray;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util.ResourceBitmap;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.api.response.HourlyWeather;

import androidx.core.content.ContextCompat;

public class HourlyWeatherItem implements Serializable {
    public final Date date;
    public final int iconRes;
    public final String temperature;
    public final String precipitation;
    /**
     * Holds the integer parsed from the entry's getWindDir value, with -1 meaning none; it is also
     * the key for every WeatherViewModel wind lookup.
     */
    public final int windSpeed;
    /**
     * Text taken from the entry's getWindSpeed value; it is shown as the bold part of the wind
     * label.
     */
    public final String windDirection;
    public final boolean holiday;

    public HourlyWeatherItem(Context context, HourlyWeather item, List <String> holidays) {
        date = parseDate(item.getDate());
        iconRes = parseIconRes(item);
        temperature = parseTemperature(item);
        precipitation = parsePrecipitation(item);
        windSpeed = parseWindSpeed(item);
        windDirection = parseWindDirection(item);
        // Must run after date is assigned because isHoliday formats that date; holidays must not
        // be null.
        holiday = isHoliday(date, holidays);
    }

    /**
     * With a null date, getHourOfDay gives -1, so formatHour shows "-"; getIconForTime keeps the
     * none icon because it is not the clear-sky icon.
     */
    public HourlyWeatherItem() {
        date = null;
        iconRes = R.drawable.icon_wsymbol_none;
        temperature = "-";
        precipitation = "";
        windSpeed = -1;
        windDirection = "-";
        holiday = false;
    }

    public final Date parseDate(String s) {
        // Date(long) reads the parseTime result as milliseconds since the epoch.
        return new Date(WeatherViewModel.parseTime(s));
    }

    public final int dayOfWeek(Date d) {
        // Uses the default time zone, so the weekday follows local time; the result is
        // Calendar.SUNDAY (1) through Calendar.SATURDAY (7).
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    public final String parsePrecipitation(HourlyWeather item) {
        if (item.hasPrecipitation()) {
            return item.getPrecipitation();
        }
        return "-";
    }

    public final String parseTemperature(HourlyWeather item) {
        if (item.hasTemp()) {
            return item.getTemp();
        }
        return "-";
    }

    /**
     * Double-brace initialisation fills an anonymous SparseArray subclass once at class load;
     * several codes share one drawable, and -1 maps to the none icon.
     */
    public static final SparseArray<Integer> weatherIcons = new SparseArray<Integer>() {{
        put(100, R.drawable.icon_wsymbol_100);
        put(500, R.drawable.icon_wsymbol_100);
        put(550, R.drawable.icon_wsymbol_100);
        put(600, R.drawable.icon_wsymbol_100);
        put(200, R.drawable.icon_wsymbol_200);
        put(300, R.drawable.icon_wsymbol_300);
        put(400, R.drawable.icon_wsymbol_400);
        put(430, R.drawable.icon_wsymbol_430);
        put(800, R.drawable.icon_wsymbol_800);
        put(850, R.drawable.icon_wsymbol_850);
        put(950, R.drawable.icon_wsymbol_950);
        put(-1, R.drawable.icon_wsymbol_none);
    }};

    public final int parseIconRes(HourlyWeather item) {
        String s = null;
        if (item.hasWeatherId()) {
            s = item.getWeatherId();
            try {
                int weatherCode = Integer.parseInt(s);
                // Codes absent from the map give the none icon instead of null; for example, 100
                // gives icon_wsymbol_100 and any unlisted code gives icon_wsymbol_none.
                return weatherIcons.get(weatherCode, R.drawable.icon_wsymbol_none);
            } catch (NumberFormatException nfe) {
                new StringBuilder().append("weatherId=").append(s).append(" ").append(nfe.toString());
            }
        }
        new StringBuilder().append("Unknown WeatherCode : ").append(item.getWeatherId());
        // Reached when the entry has no weather id or the id is not an integer.
        return R.drawable.icon_wsymbol_none;
    }

    public final int parseWindSpeed(HourlyWeather item) {
        if (item.hasWindDir()) {
            String speed = item.getWindDir();
            try {
                // Non-numeric text yields -1, the same value as a missing one, which hasWindArrow
                // treats as no arrow.
                return Integer.parseInt(speed);
            } catch (NumberFormatException nfe) {
                return -1;
            }
        }
        return -1;
    }

    public final String parseWindDirection(HourlyWeather item) {
        if (item.hasWindSpeed()) {
            return item.getWindSpeed();
        }
        return "-";
    }

    @SuppressWarnings("deprecation")
    public Spanned toSpannedLabel(Context context) {
        String html = buildHtmlLabel(context);
        // FROM_HTML_MODE_LEGACY on API 24 and later keeps the parsing of the one-argument form
        // used on older versions.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    public String formatDate() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("", Locale.getDefault());
        return df.format(date);
    }

    public String formatHour() {
        int hourOfDay = getHourOfDay();
        if (hourOfDay == -1) {
            return "-";
        }
        return String.valueOf(hourOfDay);
    }

    /**
     * Gives 0 to 23 in the default time zone, or -1 for the placeholder item whose date is null.
     */
    public final int getHourOfDay() {
        if (date != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal.get(Calendar.HOUR_OF_DAY);
        } else {
            return -1;
        }
    }

    public boolean isMidnight() {
        return getHourOfDay() == 0;
    }

    // Outside daytime hours the clear-sky icon is swapped for its night variant.
    public int getIconForTime() {
        int hour = getHourOfDay();
        // && binds before ||, so the icon is kept for hours 6 to 17 or for any icon other than
        // clear-sky; for example, clear-sky at hour 5, hour 18 or hour -1 returns
        // icon_wsymbol_100n.
        if (hour < 18 && hour > 5 || iconRes != R.drawable.icon_wsymbol_100) {
            return iconRes;
        }
        return R.drawable.icon_wsymbol_100n;
    }

    public final String dayOfWeekName(int dayOfWeek) {
        switch (dayOfWeek) {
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
        }
        return "";
    }

    public final boolean isHoliday(Date date, List<String> holidays) {
        // Formats the date with the same pattern on every call and tests exact string membership,
        // so holiday entries must be written in that pattern.
        return holidays.contains(new SimpleDateFormat("", Locale.getDefault()).format(date));
    }

    /**
     * Holiday takes precedence over weekday, so a holiday on a Saturday gets the holiday colour; a
     * colour of 0xFF3366CC comes back as 0x3366CC.
     */
    public final int getTextColor(Context context, int dayOfWeek, boolean holiday) {
        int color;
        if (holiday) {
            color = ContextCompat.getColor(context, R.color.calendar_text_holiday);
        } else if (dayOfWeek == Calendar.SUNDAY) {
            color = ContextCompat.getColor(context, R.color.calendar_text_sunday);
        } else if (dayOfWeek == Calendar.SATURDAY) {
            color = ContextCompat.getColor(context, R.color.calendar_text_saturday);
        } else {
            color = ContextCompat.getColor(context, R.color.calendar_text_default);
        }
        // Alpha is dropped so the value fits an HTML font color.
        return color & 0x00FFFFFF;
    }

    /**
     * Builds the date followed by the weekday name, which sits inside a font tag coloured by
     * getTextColor, for toSpannedLabel to parse.
     */
    public String buildHtmlLabel(Context context) {
        StringBuilder htmlLabel = new StringBuilder();
        int day = dayOfWeek(date);

        htmlLabel.append(formatDate());
        htmlLabel.append(" (<font color=\"#");
        htmlLabel.append(String.format("", getTextColor(context, day, holiday)));
        htmlLabel.append("\">");
        htmlLabel.append(dayOfWeekName(day));
        htmlLabel.append("</font>)");
        return htmlLabel.toString();
    }

    public float getWindArrowScale() {
        // Both wind getters pass windSpeed to WeatherViewModel.getWindDirection; this angle is
        // handed to ResourceBitmap when the arrow is drawn.
        return WeatherViewModel.getWindDirection(this.windSpeed).getAngle();
    }

    public int getWindArrowRes() {
        return WeatherViewModel.getWindDirection(this.windSpeed).getResourceId();
    }

    public final Spanned buildWindIcon(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Without a valid wind key the result is an empty Spanned, so buildWindLabel shows only
        // its text part.
        if (!hasWindArrow()) {
            return builder;
        }

        int start = builder.length();
        // An ImageSpan covers existing characters, so one space is appended for it to replace.
        builder.append(" ");
        ResourceBitmap bitmap = new ResourceBitmap(context, R.drawable.icon_wind_arrow, getWindArrowScale());
        bitmap.applyTint(ContextCompat.getColor(context, R.color.white1));
        BitmapDrawable drawable = bitmap.createDrawable(context.getResources());

        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        builder.setSpan(imageSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public boolean hasWindArrow() {
        // -1 marks missing or unparsable input and 0 is excluded as well; any other value needs an
        // entry in WeatherViewModel.windDirections.
        return windSpeed != -1 && windSpeed != 0 && WeatherViewModel.windDirections.get(windSpeed) != null;
    }

    /**
     * Gives the label the Normal appearance, the value Bold and the suffix Medium;
     * EXCLUSIVE_EXCLUSIVE spans do not grow on later appends, so each span covers only its own
     * text.
     */
    public final Spanned buildStyledText(Context context, String label, String value,
                                    String suffix) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // A null or empty label adds nothing; the precipitation and temperature labels rely on
        // this by passing null.
        if (!TextUtils.isEmpty(label)) {
            int labelPrefixStart = builder.length();
            builder.append(label);
            builder.setSpan(new TextAppearanceSpan(context, R.style.TextAppearance_Normal),
                    labelPrefixStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        int valueStart = builder.length();
        builder.append(value);
        builder.setSpan(new TextAppearanceSpan(context, R.style.TextAppearance_Bold), valueStart,
                builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int labelSuffixStart = builder.length();
        builder.append(suffix);
        builder.setSpan(new TextAppearanceSpan(context, R.style.TextAppearance_Medium),
                labelSuffixStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    public Spanned buildWindLabel(Context context) {
        // TextUtils.concat keeps the spans of its parts and returns a Spanned when a part is one,
        // which makes the cast hold; the label text is the string resource for the wind direction.
        return (Spanned) TextUtils.concat(buildWindIcon(context),
                buildStyledText(context, context.getString(getWindArrowRes()), windDirection,
                        context.getText(R.string.label_wind_suffix).toString()));
    }

    public Spanned buildPrecipitationLabel(Context context) {
        // Placeholder items show an empty precipitation value here, while parsed items with no
        // precipitation show "-".
        return buildStyledText(context, null, precipitation, context.getText(R.string.label_precipitation_suffix).toString());
    }

    public Spanned buildTemperatureLabel(Context context) {
        return buildStyledText(context, null, temperature, context.getText(R.string.label_temp_suffix).toString());
    }
}
