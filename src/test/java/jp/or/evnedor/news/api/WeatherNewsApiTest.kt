/*
 * Checks that the national forecast call builds its query from the key argument and that the Moshi
 * converter turns the nested blocks, points and forecast arrays into the response types. The
 * interface method is suspending, so nationalForecast wraps it in runBlocking, and any parse error
 * is thrown straight out of the test method.
 */
package jp.or.evnedor.news.api

import com.squareup.moshi.JsonEncodingException
import jp.or.evnedor.news.api.response.BlockWeather
import jp.or.evnedor.news.api.response.NationalWeather
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The national forecast through IWeatherNewsApi as the app builds it (Moshi converter, the
 * in-tree generated adapters), called as the suspending function it is.
 */
class WeatherNewsApiTest {

    private lateinit var server: MockWebServer
    private lateinit var api: IWeatherNewsApi

    @Before
    fun setUp() {
        server = MockWebServer().apply { start() }
        api = Retrofit.Builder()
            .baseUrl(server.url("/weather-data/"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(IWeatherNewsApi::class.java)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * runBlocking turns the suspending call into a plain one and rethrows whatever the call
     * throws, which the expected-exception test depends on.
     */
    private fun nationalForecast(): NationalWeather = runBlocking { api.fetchNationalWeatherForecast("key") }

    @Test
    fun nationalForecastIsReadIntoBlocksPointsAndDays() {
        // One block holds one point, whose single trf entry has two forecast days; the first is
        // expected as today and the second as tomorrow, so tomorrow's min_temp is -4.
        server.enqueue(MockResponse().setBody("""{"blocks":[{"bid":"1","name":"北海道","points":[{"pid":"016010","trf":[
            {"trf_atr":{"name":"札幌","area":"石狩地方"},"forecast":[
              {"forecast_date":"2026-12-14","telop":"400","max_temp":"-1","min_temp":"-6"},
              {"forecast_date":"2026-12-15","telop":"100","max_temp":"2","min_temp":"-4"}]}]}]}]}"""))

        val weather = nationalForecast()

        // Only akey comes from the caller; kind and bid are fixed by the interface, and the path
        // keeps the base URL's /weather-data/ prefix.
        assertEquals("/weather-data/v1/lv1/wx/?kind=app&bid=0&akey=key", server.takeRequest().path)
        // The cast is needed to reach block-level fields from the list element.
        val block = weather.blockWeatherList[0] as BlockWeather
        assertEquals("北海道", block.name)
        val area = block.blockAreaWeatherList[0]
        assertEquals("016010", area.id)
        val days = area.todayAndTomorrowWeatherList[0]
        assertEquals("札幌", days.areaData.name)
        assertEquals("400", days.today.weatherId)
        assertEquals("-4", days.tomorrow.minTemp)
    }

    @Test(expected = JsonEncodingException::class)
    fun malformedForecastIsAnError() {
        // The doubled comma makes the body invalid JSON, which Moshi reports as
        // JsonEncodingException rather than as a data mismatch.
        server.enqueue(MockResponse().setBody("""{"blocks":[{"bid":"1",,}"""))

        nationalForecast()
    }
}
