/*
 * Runs the setup screen for a three-day weather widget. It reads the widget id from the launching
 * intent, lists the registered areas in a WidgetConfigureChooser, and stores the chosen area type
 * in the WidgetWeatherStore under that id. onCreate sets the result to cancelled, so leaving early
 * leaves the widget unconfigured. Only saveWidgetWeather reports RESULT_OK and closes the screen.
 */
package jp.or.evnedor.news.activities

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import adapters.WidgetConfigureChooser
import app.permissions.LocationPermissionActivity
import app.repository.AreaRepository
import app.repository.WidgetWeatherStore
import app.util.PrefectureCodes
import jp.or.evnedor.news.NewsApplication
import jp.or.evnedor.news.models.AreaType
import jp.or.evnedor.news.models.local.backup.RegisteredArea
import jp.or.evnedor.news.models.widget.WidgetAreaType
import jp.or.evnedor.news.models.widget.WidgetWeather

class WidgetWeatherThreeDayConfigureActivity : LocationPermissionActivity() {
    private lateinit var threeDayWeatherRepository: WidgetWeatherStore
    private lateinit var areaRepository: AreaRepository

    override fun onPlayServicesAvailable() {
        // Reads the widget id from the intent extras, not from a field; the !! throws if the
        // intent carries no extras. Saves the CURRENT area type.
        saveWidgetWeather(intent.extras!!.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID), WidgetAreaType.CURRENT)
    }

    /**
     * Pairs each registered area's AreaType, taken from its order, with a label made of the
     * prefecture name and then the detail city name, joined with no separator.
     */
    private fun buildAreaItems(registeredAreas: List<RegisteredArea>) =
        registeredAreas
            .map { pair ->
                AreaType.toAreaType(pair.order) to
                        PrefectureCodes.getPrefectureName(this@WidgetWeatherThreeDayConfigureActivity, PrefectureCodes.getPrefectureCodeOf(pair)) + pair.detailCityName
            }

    private fun saveWidgetWeather(appWidgetId: Int, type: WidgetAreaType) {
        threeDayWeatherRepository.put(
            WidgetWeather(
                appWidgetId,
                type
            )
        )

        // The id extra tells the widget host which widget was configured. finish runs only after
        // the record is stored.
        setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before anything else so that any exit before a choice, including back, reports
        // cancellation.
        setResult(Activity.RESULT_CANCELED)

        val appComponent = (applicationContext as NewsApplication).getAppGraph()
        areaRepository = appComponent.getCoreComponent().getAreaRepository()
        threeDayWeatherRepository = appComponent.getCoreComponent().getWidgetWeatherStore()

        val areas = areaRepository.getAllRegisteredAreas()

        // Falls back to INVALID_APPWIDGET_ID when the intent or its extras are null or the key is
        // absent.
        val appWidgetId = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) ?: AppWidgetManager.INVALID_APPWIDGET_ID

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
        }

        val adapter = WidgetConfigureChooser(this, buildAreaItems(areas))
        adapter.setListener(object : WidgetConfigureChooser.Listener {
            // The three fixed areas save at once. The current-location choice goes through
            // onLocationDisabled instead.
            override fun onTypeSelected(configureType: WidgetConfigureChooser.ConfigureType?) {
                when (configureType) {
                    WidgetConfigureChooser.ConfigureType.WEATHER_WIDGET_CONFIGURE_TYPE_CURRENT_LOCATION -> {
                        onLocationDisabled()
                    }
                    WidgetConfigureChooser.ConfigureType.WEATHER_WIDGET_CONFIGURE_TYPE_AREA1 -> {
                        saveWidgetWeather(appWidgetId, WidgetAreaType.AREA1)
                    }
                    WidgetConfigureChooser.ConfigureType.WEATHER_WIDGET_CONFIGURE_TYPE_AREA2 -> {
                        saveWidgetWeather(appWidgetId, WidgetAreaType.AREA2)
                    }
                    WidgetConfigureChooser.ConfigureType.WEATHER_WIDGET_CONFIGURE_TYPE_AREA3 -> {
                        saveWidgetWeather(appWidgetId, WidgetAreaType.AREA3)
                    }
                    else -> throw IllegalArgumentException("unknown widget area type.")
                }
            }
        })
        setAdapter(adapter)
    }
}
