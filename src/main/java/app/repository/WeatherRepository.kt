/*
 * Declares weather loads as suspend functions that return Flows, so a caller suspends once to
 * obtain each stream and then collects it. The area loads pair a pin-point forecast with current
 * weather. The map from loadAreaWeather keys each registered area to its pair, which may be null,
 * as may the national result. The block, prefecture and pin-point forecasts are looked up by a
 * code string.
 */
package app.repository

import androidx.core.util.Pair
import app.weather.WeatherMovie
import jp.or.evnedor.news.api.response.BlockWeather
import jp.or.evnedor.news.api.response.CurrentWeather
import jp.or.evnedor.news.api.response.NationalWeather
import jp.or.evnedor.news.api.response.PinPointAreaWeather
import jp.or.evnedor.news.api.response.PrefectureWeather
import jp.or.evnedor.news.models.local.backup.RegisteredArea
import kotlinx.coroutines.flow.Flow

/**
 * Weather forecasts for the registered areas, the current location and the nation.
 */
interface WeatherRepository {
    fun invalidate()
    suspend fun loadAreaWeather(areas: List<RegisteredArea>): Flow<Map<RegisteredArea, Pair<PinPointAreaWeather, CurrentWeather>?>>
    suspend fun loadCurrentAreaWeather(area: RegisteredArea): Flow<Pair<PinPointAreaWeather, CurrentWeather>?>
    suspend fun getBlockWeatherForecast(code: String): Flow<BlockWeather>
    suspend fun getPrefectureWeatherForecast(code: String): Flow<PrefectureWeather>
    suspend fun getNationalWeather(): Flow<NationalWeather?>
    suspend fun getWeatherMovie(): Flow<WeatherMovie>
    suspend fun getAreaWeatherForecast(code: String): Flow<PinPointAreaWeather>
}
