/*
 * Computes, once at construction, the day-of-month text, weekday name and color resource for a
 * calendar day. The color resource is turned into an actual color only when getColor is called
 * with a Context. Both mappings are static, so they can be used without an instance.
 */
package app.viewmodel;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Calendar;

import androidx.core.content.ContextCompat;
import jp.or.evnedor.news.R;

public class WeekdayInfo implements Serializable {
    public final String day;
    public final String weekdayName;
    @ColorRes
    public final int colorRes;

    public WeekdayInfo(Calendar calendar, boolean isHoliday) {
        // Day of month without padding; the 5th gives "5".
        day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        // Read in the time zone of the calendar passed in.
        int dayWeek = calendar.get(Calendar.DAY_OF_WEEK);
        weekdayName = weekdayNameFor(dayWeek);
        colorRes = colorResFor(dayWeek, isHoliday);
    }

    public String getDay() {
        return day;
    }

    @ColorInt
    public int getColor(@NonNull Context context) {
        return ContextCompat.getColor(context, colorRes);
    }

    public String getWeekdayName() {
        return weekdayName;
    }

    /**
     * Maps each Calendar day constant to a three-character name; any other value returns null.
     */
    public static String weekdayNameFor(int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                return "\u6708\u66dc\u65e5";
            case Calendar.TUESDAY:
                return "\u706b\u66dc\u65e5";
            case Calendar.WEDNESDAY:
                return "\u6c34\u66dc\u65e5";
            case Calendar.THURSDAY:
                return "\u6728\u66dc\u65e5";
            case Calendar.FRIDAY:
                return "\u91d1\u66dc\u65e5";
            case Calendar.SATURDAY:
                return "\u571f\u66dc\u65e5";
            case Calendar.SUNDAY:
                return "\u65e5\u66dc\u65e5";
            default:
                return null;
        }
    }

    @ColorRes
    public static int colorResFor(int dayOfWeek, boolean isHoliday) {
        // A holiday uses the holiday color regardless of weekday; Monday to Friday fall back to
        // weather_day_text.
        if (isHoliday) {
            return R.color.weather_day_holiday;
        }
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                return R.color.weather_day_sunday;
            case Calendar.SATURDAY:
                return R.color.weather_day_saturday;
            default:
                return R.color.weather_day_text;
        }
    }
}
