/*
 * Draws the today's-news widget. For each id in onUpdate, updateAppWidget fills in the logo and a
 * timestamp, attaches the list adapter served by NewsTopWidgetRemoteViewsService, adds a row click
 * template and a clickable empty view, then pushes the layout and asks the list to reload.
 * requestUpdate broadcasts the standard update action with all ids of this provider to trigger the
 * same path.
 */
package jp.or.evnedor.news.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jp.or.evnedor.news.R
import jp.or.evnedor.news.activities.MainActivity
import app.util.PendingIntents

/**
 * 「今日のニュース」ウィジェットのプロバイダークラスです。
 */
class NewsTopWidgetProvider : AppWidgetProvider() {

    /**
     * Formatted anew on each read with the pattern yyyy/MM/dd HH:mm in the device locale, so hours
     * and minutes are zero-padded; for example, 9:05 in the morning shows as 09:05.
     */
    val currentTime: String
        get() = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(
            Date(System.currentTimeMillis())
        )

    fun bindIcon(views: RemoteViews) {
        views.setImageViewResource(R.id.widget_logo, R.drawable.nhk_symbol_america_l)
    }

    fun bindEmptyView(views: RemoteViews, context: Context) {
        views.setEmptyView(R.id.widget_news_list, R.id.layout_error)

        // ConnectionErrorViewクリック時に開くPendingIntentを設定
        val intentOnClick = PendingIntents.getImmutableActivity(
            context, 0, MainActivity.createNewsWidgetEmptyViewIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.layout_error, intentOnClick)
    }

    /**
     * The time shown is when the layout was last built, not a running clock, and it changes only
     * on the next full update.
     */
    fun bindTime(views: RemoteViews) {
        views.setTextViewText(R.id.widget_time, currentTime)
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
     * Icon and time go into the same RemoteViews before updateAppWidget, so one push replaces the
     * whole layout. The data-changed call comes after so that it targets the adapter just sent.
     */
    fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        logd { "updateAppWidget appWidgetId:$appWidgetId" }
        val views = RemoteViews(context.packageName, R.layout.news_widget)
        bindIcon(views)
        bindTime(views)

        views.setRemoteAdapter(
            R.id.widget_news_list, NewsTopWidgetRemoteViewsService.createIntent(context)
        )

        // リストアイテムをクリックした時のアクションを定義
        val intentOnClick = PendingIntents.getMutableActivity(
            context, 0, MainActivity.createWidgetCollectionViewIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Each row's fill-in intent is merged into this template, so all rows share request code 0
        // and differ only by their extras.
        views.setPendingIntentTemplate(R.id.widget_news_list, intentOnClick)

        // Empty View の設定
        bindEmptyView(views, context)

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_news_list)
    }

    companion object {

        fun requestUpdate(context: Context) {
            val intent = Intent(context, NewsTopWidgetProvider::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                // Use an array and EXTRA_APPWIDGET_IDS instead of EXTRA_APPWIDGET_ID,
                // since EXTRA_APPWIDGET_ID requires only one appWidgetId.
                putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(
                        context.applicationContext
                    ).getAppWidgetIds(
                        ComponentName(
                            context.applicationContext,
                            NewsTopWidgetProvider::class.java
                        )
                    )
                )
            }
            context.sendBroadcast(intent)
        }
    }
}
