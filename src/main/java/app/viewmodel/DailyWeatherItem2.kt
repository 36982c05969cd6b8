/*
 * Turns one DailyWeatherForecast into display-ready values for a daily weather row: date text,
 * icon resource, temperatures and rain chance with unit suffixes, and a coloured day-of-week
 * label. Every value is computed once in init from the parsed forecast date and the holiday list,
 * and none is reassigned afterwards. The weekday colour depends on the holiday check, so that
 * check runs first. getDayOfWeekSpanned later turns the stored weekday info into HTML-styled text.
 */
package app.viewmodel

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.core.content.ContextCompat
import app.weather.ForecastIconResolver
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import jp.or.evnedor.news.R
import jp.or.evnedor.news.api.response.DailyWeatherForecast

class DailyWeatherItem2(context: Context, 
                       dailyWeatherForecast: DailyWeatherForecast, 
                       holidayList: List<String>) {

    
    /**
     * Weekday label together with the colour it is drawn in.
     */
    data class DayOfWeekInfo(
        val dayOfWeekString: String,
        val dayOfWeekColor: Int
    )
    
    companion object
    
    
    val dateString: String
    private val dayOfWeekInfo: DayOfWeekInfo
    private val isHoliday: Boolean
    val weatherIconRes: Int
    val maxTemp: String
    val minTemp: String
    val precipitation: String
    
    init {
        
        // A missing or unparsable date becomes null, and every date-derived field below then falls
        // back to "-", no holiday and the normal colour.
        val date = dailyWeatherForecast.date?.let { parseDate(it) }
        
        
        dateString = formatDate(date)
        
        
        isHoliday = isHoliday(date, holidayList)
        
        
        // Must follow the holiday check, because a holiday overrides the Saturday and Sunday
        // colours.
        dayOfWeekInfo = createDayOfWeekInfo(context, date, isHoliday)
        
        
        // Forecasts without a weather ID show the unknown-weather icon instead of going through
        // ForecastIconResolver.
        weatherIconRes = if (dailyWeatherForecast.hasWeatherId()) {
            ForecastIconResolver.fromWeatherIdString(dailyWeatherForecast.weatherId).icon
        } else {
            R.drawable.weather_unknown
        }
        
        
        // Missing values still get their unit, so an absent maximum renders as "-" followed by the
        // Celsius string; the same holds for minimum and rain chance below.
        val maxTempValue = if (dailyWeatherForecast.hasMaxTemp()) 
            dailyWeatherForecast.maxTemp else "-"
        maxTemp = maxTempValue + context.resources.getString(R.string.weatherMeasureCelsius)
        
        
        val minTempValue = if (dailyWeatherForecast.hasMinTemp()) 
            dailyWeatherForecast.minTemp else "-"
        minTemp = minTempValue + context.resources.getString(R.string.weatherMeasureCelsius)
        
        
        val rainyPercent = if (dailyWeatherForecast.hasRainyPercent()) 
            dailyWeatherForecast.rainyPercent else "-"
        precipitation = rainyPercent + context.resources.getString(R.string.weatherMeasurePercent)
    }
    
    
    private fun parseDate(dateString: String): Date? {
        return try {
            // Parses with the format getDateFormat returns for 1; a ParseException yields null
            // instead of propagating.
            WeatherViewModel.getDateFormat(1).parse(dateString)
        } catch (e: ParseException) {
            null
        }
    }
    
    
    private fun formatDate(date: Date?): String {
        return date?.let {
            WeatherViewModel.getDateFormat(3)
                .format(it.time)
        } ?: "-"
    }
    
    
    private fun createDayOfWeekInfo(context: Context, date: Date?, isHoliday: Boolean): DayOfWeekInfo {
        if (date == null) {
            return DayOfWeekInfo("-", R.color.textColorCharacterNormal)
        }
        
        // Calendar.getInstance uses the default time zone, so the weekday is taken in device-local
        // time.
        val calendar = Calendar.getInstance()
        calendar.time = date
        
        val dayOfWeekString = when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "日"
            Calendar.MONDAY -> "月"
            Calendar.TUESDAY -> "火"
            Calendar.WEDNESDAY -> "水"
            Calendar.THURSDAY -> "木"
            Calendar.FRIDAY -> "金"
            Calendar.SATURDAY -> "土"
            else -> "-"
        }
        
        val dayColor = getDayColor(context, calendar.get(Calendar.DAY_OF_WEEK), isHoliday)
        return DayOfWeekInfo(dayOfWeekString, dayColor)
    }
    
    
    private fun getDayColor(context: Context, dayOfWeek: Int, isHoliday: Boolean): Int {
        val colorResId = when {
            isHoliday -> R.color.textColorCharacterHoliday
            dayOfWeek == Calendar.SATURDAY -> R.color.textColorCharacterSaturday
            dayOfWeek == Calendar.SUNDAY -> R.color.textColorCharacterSunday
            else -> R.color.textColorCharacterNormal
        }
        // Masking drops the alpha byte so toHtmlLabel prints exactly six hex digits, e.g.
        // 0xFFE53935 becomes 0xE53935.
        return ContextCompat.getColor(context, colorResId) and 0xFFFFFF
    }
    
    
    private fun isHoliday(date: Date?, holidayList: List<String>): Boolean {
        if (date == null) return false
        
        // Holiday entries are matched as eight-digit year-month-day strings in the default locale
        // and time zone; an empty list means no day is a holiday.
        val dateStr = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(date)
        return holidayList.contains(dateStr)
    }
    
    
    fun getDayOfWeekSpanned(): Spanned {
        val htmlString = toHtmlLabel(dayOfWeekInfo)
        // FROM_HTML_MODE_LEGACY exists only from API 24, so older devices use the deprecated
        // single-argument overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(htmlString)
        }
    }
    
    
    private fun toHtmlLabel(dayOfWeekInfo: DayOfWeekInfo): String {
        // Zero-padded lowercase hex, so 0x00FF00 prints as 00ff00 and the result is (<font
        // color="#00ff00">label</font>).
        val colorTag = String.format("%06x", dayOfWeekInfo.dayOfWeekColor)
        return "(<font color=\"#$colorTag\">${dayOfWeekInfo.dayOfWeekString}</font>)"
    }
}
