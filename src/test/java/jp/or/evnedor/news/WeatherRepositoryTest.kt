/*
 * Checks the weather repository against LocalServer: each test saves config constants into the
 * data component's preferences, puts forecast files, and takes the first value of a repository
 * flow inside runBlocking.
 */
package jp.or.evnedor.news

import app.di.DataComponentImpl
import jp.or.evnedor.news.models.config.WeatherNewsApiConstants
import jp.or.evnedor.news.models.local.backup.RegisteredArea
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A block forecast through the weather repository of the graph NewsApplication builds, with the
 * API key taken from the stored config constants.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherRepositoryTest {

    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = LocalServer()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun blockForecastIsFetchedWithTheStoredKey() {
        val graph = (RuntimeEnvironment.getApplication() as NewsApplication).appGraph
        val data = graph.coreComponent as DataComponentImpl
        // The API key the repository sends comes from these saved constants, so they are saved
        // before the fetch.
        data.getSharedPrefs().saveConfigJson("""{"weather-api":{"akey":"nhkkey123"}}""")
        server.json("www.broadcaster.example", "/weather-data/v1/lv1/wx/", """{"bid":"1","name":"北海道","points":[
            {"pid":"016010","trf":[{"trf_atr":{"name":"札幌","area":"石狩地方"},"forecast":[
              {"forecast_date":"2026-12-14","telop":"400","max_temp":"-1","min_temp":"-6"},
              {"forecast_date":"2026-12-15","telop":"100","max_temp":"2","min_temp":"-4"}]}]}]}""")

        // first collects one value and then cancels the flow; runBlocking holds the test thread
        // until then.
        val block = runBlocking { graph.coreComponent.weatherRepository.getBlockWeatherForecast("1").first() }

        assertEquals("北海道", block.name)
        assertEquals("-1", block.points[0].todayAndTomorrowWeatherList[0].today.maxTemp)
        // Built the way the repository builds it, so the test does not rest on how apiKey derives
        // its value from the stored one.
        val key = WeatherNewsApiConstants("nhkkey123").apiKey
        assertEquals("/www.broadcaster.example/weather-data/v1/lv1/wx/?kind=app&akey=$key&bid=1", server.takePath())
    }

    @Test
    fun aCurrentAreaWhoseFirstFetchFailedIsFetchedAgain() {
        val graph = (RuntimeEnvironment.getApplication() as NewsApplication).appGraph
        (graph.coreComponent as DataComponentImpl).getSharedPrefs().saveConfigJson("""{"weather-api":{"akey":"k"}}""")
        val repository = graph.coreComponent.weatherRepository
        // The fourth and fifth arguments, 13 and 101, join into uid 13101, the key of the files
        // below.
        val area = RegisteredArea(null, "", "東京都", "13", "101", "千代田区", "", "", "", 0)

        // No file is there yet, so the request gets a 404 and the first load fails.
        assertTrue(runCatching { runBlocking { repository.loadCurrentAreaWeather(area).first() } }.isFailure)
        server.json("www.broadcaster.example", "/weather-data/v1/lv3/wx/?uid=13101", """{"uid":"13101","created_date":"2026-12-14T09:00:00"}""")
        server.json("www.broadcaster.example", "/weather-data/v1/lv3/current/?uid=13101", """{"created_date":"2026-12-14T09:10:00","obs":{"name":"東京"}}""")

        // Each round is a new load; passing shows the failed first attempt was not kept in place
        // of a retry.
        Waits.waitFor(20) {
            runCatching { runBlocking { repository.loadCurrentAreaWeather(area).first() } }.getOrNull()?.second?.weather?.name == "東京"
        }
    }
}
