/*
 * Drives the three-day weather widget, with one adapter per widget id. onUpdate calls the
 * companion updateAppWidget for each id, which attaches a list served by
 * WeatherThreeDayWidgetRemoteViewService under a per-widget intent, plus a row template and an
 * empty view. A separate path changes only the title: sendAreaNameUpdate broadcasts a custom
 * action to this class, and onReceive routes it to updateAreaName. onDeleted clears the stored
 * weather for each removed id.
 */
package jp.or.evnedor.news.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import jp.or.evnedor.news.NewsApplication
import jp.or.evnedor.news.R
import jp.or.evnedor.news.activities.MainActivity
import app.util.PendingIntents

/**
 * 明日・明後日の天気予報ウィジェットのプロバイダークラスです。
 */
class WeatherThreeDayWidgetProvider : AppWidgetProvider() {


    /**
     * super.onReceive first dispatches the standard widget actions to onUpdate, onDeleted and the
     * rest, so only the custom area-name action is handled here.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        logd { "onReceive intent: $intent" }

        // A missing extra or a null intent gives id 0.
        val appWidgetId = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) ?: 0

        // The action string matches the one in WeatherWeeklyWidgetProvider, but sendAreaNameUpdate
        // addresses each broadcast to its own class, so neither provider receives the other's.
        if (intent?.action == ACTION_UPDATE_AREA_NAME) {
            val areaName = intent?.extras?.getString("AreaName")
            val appWidgetManager = AppWidgetManager.getInstance(context!!)
            // Without a context or an AreaName extra, the !! operators throw before any view
            // changes.
            updateAreaName(context, appWidgetManager, appWidgetId, areaName!!)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        logd { "onUpdate appWidgetIds:${appWidgetIds.contentToString()}" }
        appWidgetIds.forEach { appWidgetId ->
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Only the title text is sent. partiallyUpdateAppWidget merges it into the layout the widget
     * already shows, leaving the adapter and click handlers in place.
     */
    fun updateAreaName(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        areaName: String
    ) {
        logd { "updateAppWidgetArea appWidgetId:${appWidgetId}  areaName:${areaName}" }

        val views =
            RemoteViews(context.packageName, R.layout.weather_three_day_widget).apply {
                setTextViewText(R.id.title, areaName)
            }

        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)

    }

    /**
     * Runs after super, so each removed id's entry in widgetWeatherStore is cleared, while ids of
     * widgets still placed are untouched.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        logd { "onDeleted appWidgetIds:${appWidgetIds.contentToString()}" }
        super.onDeleted(context, appWidgetIds)
        appWidgetIds?.forEach { appWidgetId ->

            (context?.applicationContext as NewsApplication).appGraph.coreComponent.widgetWeatherStore
                .clear(appWidgetId)
        }
    }

    companion object {
        /**
         * The data URI carries the widget id, so broadcasts for different widgets are distinct
         * intents even though they share the action.
         */
        fun sendAreaNameUpdate(context: Context, appWidgetId: Int, areaName: String) {
            val intent =
                Intent(context, WeatherThreeDayWidgetProvider::class.java).apply {
                    action = ACTION_UPDATE_AREA_NAME
                    data = Uri.Builder().scheme("content").authority("widget_three_day_weather")
                        .path(appWidgetId.toString()).build()
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    putExtra("AreaName", areaName)
                }
            context.sendBroadcast(intent)
        }

        fun requestUpdate(context: Context) {
            val intent = Intent(
                context,
                WeatherThreeDayWidgetProvider::class.java
            ).apply {
                this.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE

                putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(
                        context.applicationContext
                    ).getAppWidgetIds(
                        ComponentName(
                            context.applicationContext,
                            WeatherThreeDayWidgetProvider::class.java
                        )
                    )
                )
            }

            // Use an array and EXTRA_APPWIDGET_IDS instead of EXTRA_APPWIDGET_ID,
            // since EXTRA_APPWIDGET_ID requires only one appWidgetId.
            context.sendBroadcast(intent)
        }

        /**
         * Sits in the companion so it can run without a provider instance; onUpdate calls it for
         * each id.
         */
        fun updateAppWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            logd { "updateAppWidget appWidgetId:${appWidgetId}" }

            val views =
                RemoteViews(context.packageName, R.layout.weather_three_day_widget)

            // The service intent embeds this id and a timestamp, which gives each widget, and each
            // update, its own adapter.
            views.setRemoteAdapter(
                R.id.widget_weather,
                WeatherThreeDayWidgetRemoteViewService.createIntent(context, appWidgetId)
            )

            // リストアイテムをクリックした時のアクションを定義
            val intentOnClick = PendingIntents.getMutableActivity(
                context,
                0,
                MainActivity.createWidgetCollectionViewIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            views.setPendingIntentTemplate(R.id.widget_weather, intentOnClick)

            // Empty View の設定
            views.setEmptyView(R.id.widget_weather, R.id.layout_error)
            // ConnectionErrorViewクリック時に開くPendingIntentを設定
            val intentOnClick2 = PendingIntents.getImmutableActivity(
                context, 0, MainActivity.createNewsWidgetEmptyViewIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            views.setOnClickPendingIntent(R.id.layout_error, intentOnClick2)

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
            // Comes after updateAppWidget so that the reload reaches the adapter set on the layout
            // just pushed.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_weather)
        }

        private const val ACTION_UPDATE_AREA_NAME = "jp.or.evnedor.news.widget.UPDATE_AREA_NAME"
    }
}
