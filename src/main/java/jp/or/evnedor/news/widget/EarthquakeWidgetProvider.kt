/*
 * Draws the earthquake list widget. onUpdate rebuilds each given widget through updateAppWidget.
 * That method attaches a list adapter served by EarthquakeWidgetRemoteViewsService, a click
 * template for rows and a clickable empty view, then pushes the layout and asks the list to
 * reload. requestUpdate in the companion starts the same path from elsewhere in the app by
 * broadcasting the standard update action with all ids of this provider.
 */
package jp.or.evnedor.news.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import jp.or.evnedor.news.R
import jp.or.evnedor.news.activities.MainActivity
import app.util.PendingIntents

/**
 * 地震情報ウィジェットのプロバイダークラスです。
 */
class EarthquakeWidgetProvider : AppWidgetProvider() {

    /**
     * Shows layout_error in place of widget_news_list whenever the list adapter has no rows, and
     * makes that view open MainActivity through the empty-view intent.
     */
    fun bindEmptyView(views: RemoteViews, context: Context) {
        views.setEmptyView(R.id.widget_news_list, R.id.layout_error)

        // ConnectionErrorViewクリック時に開くPendingIntentを設定
        val intentOnClick = PendingIntents.getImmutableActivity(
            context, 0, MainActivity.createNewsWidgetEmptyViewIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.layout_error, intentOnClick)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    /**
     * Builds a fresh layout for one widget id. The data-changed call comes last so that it targets
     * the adapter set on the layout just sent.
     */
    fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        logd { "updateAppWidget appWidgetId:$appWidgetId" }
        val views = RemoteViews(context.packageName, R.layout.earthquake_widget)

        views.setRemoteAdapter(
            R.id.widget_news_list, EarthquakeWidgetRemoteViewsService.createIntent(context)
        )

        // リストアイテムをクリックした時のアクションを定義
        val intentOnClick = PendingIntents.getMutableActivity(
            context, 0, MainActivity.createWidgetCollectionViewIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Rows supply only fill-in intents, and the framework merges each one into this template,
        // so every row opens MainActivity with its own extras.
        views.setPendingIntentTemplate(R.id.widget_news_list, intentOnClick)

        // Empty View の設定
        bindEmptyView(views, context)

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_news_list)
    }

    companion object {
        /**
         * With no widgets placed, getAppWidgetIds returns an empty array, so the broadcast redraws
         * nothing.
         */
        fun requestUpdate(context: Context) {
            val intent = Intent(context, EarthquakeWidgetProvider::class.java).apply {
                this.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(
                        context.applicationContext
                    ).getAppWidgetIds(
                        ComponentName(
                            context.applicationContext,
                            EarthquakeWidgetProvider::class.java
                        )
                    )
                )
            }
            // Use an array and EXTRA_APPWIDGET_IDS instead of EXTRA_APPWIDGET_ID,
            // since EXTRA_APPWIDGET_ID requires only one appWidgetId.
            context.sendBroadcast(intent)
        }
    }
}
