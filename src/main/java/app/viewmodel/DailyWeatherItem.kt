/*
 * Turns one day's PinPointDailyWeather into display values, all computed once when the item is
 * constructed. Each text shows "-" when its has-check fails or the value is null. The icon falls
 * back to icon_day_na when there is no weather id and otherwise resolves through
 * ForecastIconResolver.
 */
package app.viewmodel

import app.weather.ForecastIconResolver
import jp.or.evnedor.news.R
import jp.or.evnedor.news.api.response.PinPointDailyWeather

class DailyWeatherItem(dailyWeatherForecast: PinPointDailyWeather, dateJapanese: String?) {


    /**
     * May be null; no "-" fallback is applied here.
     */
    val dateText = dateJapanese
    val weather: PinPointDailyWeather = dailyWeatherForecast

    val weatherText: String = run {
        if (weather.hasRainyPercent()) {
            weather.rainyPercent ?: "-"
        } else {
            "-"
        }
    }

    val precipitationText: String = run {
        if (weather.hasMinTemp()) {
            weather.minTemp ?: "-"
        } else {
            "-"
        }
    }
    val description: String = run {
        if (weather.hasMaxTemp()) {
            weather.maxTemp ?: "-"
        } else {
            "-"
        }
    }

    val iconResId: Int = run {
        if (weather.hasWeatherId()) {
            val forecast = ForecastIconResolver.fromWeatherIdString(weather.weatherId)
            forecast.icon
        } else {
            R.drawable.icon_day_na
        }
    }

}
