/*
 * Places the app's widgets on Robolectric's widget host through WidgetLauncher and checks their
 * rows, texts and row taps against answers on a LocalServer. setUp opens the service gate with
 * service(0), registers the config, the top news and one area's forecast, and then calls
 * WidgetLauncher.agreeAndRegister. A test that needs the gate closed registers the service answer
 * again before placing a widget. place takes the provider, its layout, and optionally a configure
 * activity with the text to give it. rows and texts then read the rendered widget.
 */
package jp.or.evnedor.news.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import jp.or.evnedor.news.LocalServer;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.WidgetLauncher;
import jp.or.evnedor.news.activities.MainActivity;
import jp.or.evnedor.news.activities.WidgetWeatherThreeDayConfigureActivity;
import jp.or.evnedor.news.api.response.News;

/**
 * The widgets on Robolectric's widget host (WidgetLauncher's host): the news widget's rows and
 * their taps, the three-day weather widget configured and not, and the service gate closed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetLauncher.Host.class)
public class WidgetsTest {

    /**
     * The text that widgets show in place of data ("data could not be fetched"). It appears both
     * for an unconfigured widget and under maintenance.
     */
    private static final String ERROR = "データを取得できませんでした";

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // Status 0 opens the gate; the maintenance test later registers 1 instead.
        service(0);
        server.json("static.mobile.broadcaster.example", "/config.json", "{\"android\":{\"status\":\"ok\",\"enable_news\":true,"
                + "\"required_version\":\"8.0.0\",\"required_os\":\"23\",\"store_url\":\"\"},\"endpoints\":{}}");
        // Two top-news records. The news widget is expected to list them as two rows, in this
        // order.
        server.json("newsapi.broadcaster.example", "/newsweb/v1.1/getdata?target=syuyo", "{\"channel\":\"top\",\"record\":["
                + "{\"title\":\"大雪の見通し\",\"pubDate\":\"2026-12-14 09:30:00\",\"description\":\"\",\"detail\":\"\",\"video\":\"\",\"genre_group\":\"1\",\"link\":\"news/html/20261214/k1.html\"},"
                + "{\"title\":\"株価が上昇\",\"pubDate\":\"2026-12-14 09:00:00\",\"description\":\"\",\"detail\":\"\",\"video\":\"\",\"genre_group\":\"4\",\"link\":\"news/html/20261214/k2.html\"}]}");
        // The forecast for the area that the configure step chooses. It is requested under this
        // longer uid, not the 13101 that the weather tab uses.
        server.json("www.broadcaster.example", "/weather-data/v1/lv3/wx/?uid=13101001310100", "{\"uid\":\"13101001310100\",\"trf\":{\"forecast\":["
                + "{\"forecast_date\":\"2026-12-14\",\"telop\":\"100\",\"max_temp\":\"12\",\"min_temp\":\"3\",\"rainy_day\":\"10\"},"
                + "{\"forecast_date\":\"2026-12-15\",\"telop\":\"300\",\"max_temp\":\"9\",\"min_temp\":\"4\",\"rainy_day\":\"70\"}]}}");
        WidgetLauncher.agreeAndRegister();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Registers the service-status answer. The maintenance test relies on a later call taking the
     * place of the answer from setUp.
     */
    private void service(int status) {
        server.json("www5.broadcaster.example", "/news/app/service.json", "{\"service_status\":" + status + ",\"statuses\":[]}");
    }

    private static List<String> texts(View view) {
        return WidgetLauncher.texts(view, new ArrayList<>());
    }

    @Test
    public void newsWidgetListsTopNewsAndARowOpensItsArticle() throws Exception {
        // Passing null for both the configure activity and its text means the news widget is
        // placed without a configure step.
        View widget = WidgetLauncher.place(NewsTopWidgetProvider.class, R.layout.news_widget, null, null);
        List<View> rows = WidgetLauncher.rows(widget);

        assertEquals(2, rows.size());
        assertEquals(List.of("大雪の見通し"), texts(rows.get(0)));
        assertEquals(List.of("株価が上昇"), texts(rows.get(1)));
        // The id is read by reflection from Android's internal R class. The row's response is
        // stored as a tag under this id, and its mFillIntent field holds the intent that a tap
        // fills into the list's template.
        int fillIn = ReflectionHelpers.getStaticField(Class.forName("com.android.internal.R$id"), "fillInIntent");
        // the row's response to a tap: the intent it fills into the list's template
        Intent tap = ReflectionHelpers.getField(rows.get(1).getTag(fillIn), "mFillIntent");
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // A tap on the second row opens MainActivity with that record as the News extra, so the
        // title matches the second record.
        assertEquals("株価が上昇", tap.<News>getParcelableExtra("News").getTitle());
    }

    @Test
    public void threeDayWeatherWidgetShowsTheConfiguredAreasForecastAndNothingUnconfigured() throws Exception {
        // With no configure step, the three-day widget has no area to ask for. It shows no rows
        // and only ERROR.
        View unconfigured = WidgetLauncher.place(WeatherThreeDayWidgetProvider.class, R.layout.weather_three_day_widget, null, null);
        assertTrue(WidgetLauncher.rows(unconfigured).isEmpty());
        assertEquals(List.of(ERROR), texts(unconfigured));

        View widget = WidgetLauncher.place(WeatherThreeDayWidgetProvider.class, R.layout.weather_three_day_widget,
                WidgetWeatherThreeDayConfigureActivity.class, "東京都千代田区");
        List<View> rows = WidgetLauncher.rows(widget);
        // The widget's own texts hold just 千代田区, not the full 東京都千代田区 given to the configure step.
        // The day rows are read separately through rows.
        assertEquals(List.of("千代田区"), texts(widget));
        assertEquals(2, rows.size());
        // The first trf day becomes 今日 (today) with max 12, min 3 and rainy_day 10 shown as 10%.
        // The second becomes 明日 (tomorrow) with 9, 4 and 70%. The temperatures carry no ℃ sign
        // here.
        assertEquals(List.of("今日", "12", "3", "10%"), texts(rows.get(0)));
        assertEquals(List.of("明日", "9", "4", "70%"), texts(rows.get(1)));
    }

    @Test
    public void underMaintenanceTheWidgetsShowTheirErrorViewInsteadOfData() throws Exception {
        // The closed status is registered before either widget is placed, so both widgets read it.
        service(1);
        View news = WidgetLauncher.place(NewsTopWidgetProvider.class, R.layout.news_widget, null, null);
        assertTrue(WidgetLauncher.rows(news).isEmpty());
        assertTrue(texts(news).contains(ERROR));

        View weather = WidgetLauncher.place(WeatherThreeDayWidgetProvider.class, R.layout.weather_three_day_widget,
                WidgetWeatherThreeDayConfigureActivity.class, "東京都千代田区");
        // Under maintenance, the configured widget still names its area, unlike the unconfigured
        // one, but it shows no rows.
        assertTrue(WidgetLauncher.rows(weather).isEmpty());
        // the area name comes before the forecast's checks
        assertEquals(List.of("千代田区", ERROR), texts(weather));
    }
}
