package jp.or.evnedor.news.weather;

import static jp.or.evnedor.news.Views.texts;
import static jp.or.evnedor.news.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.DataComponent;
import jp.or.evnedor.news.LocalServer;
import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.activities.MainActivity;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;
import jp.or.evnedor.news.views.custom.GlobalNavigationView;

/**
 * The WEATHER tab through MainActivity: a registered area's page, the nation's page and the
 * typhoon page, against the weather answers each test serves.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTabTest {

    private static final String WEATHER = "www.broadcaster.example";

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        server.json("www5.broadcaster.example", "/news/app/service.json", "{\"service_status\":0,\"statuses\":[]}");
        server.json("static.mobile.broadcaster.example", "/config.json", "{\"android\":{\"status\":\"ok\",\"enable_news\":true,"
                + "\"required_version\":\"8.0.0\",\"required_os\":\"23\",\"store_url\":\"\"},\"endpoints\":{}}");
        server.json("www3.broadcaster.example", "/news/weather/kisyo_file_num.json", "{\"file_num\":\"202612140900\"}");
        server.json("www3.broadcaster.example", "/news/heatstroke/13.json", "{\"points\":[],\"alert2\":[],\"city14map\":{},\"area6map\":{}}");
        server.json(WEATHER, "/weather-data/v1/lv3/current/?uid=13101", "{\"created_date\":\"2026-12-14T09:10:00\","
                + "\"obs\":{\"name\":\"東京\",\"obs_date\":\"2026-12-14T09:00:00\",\"temp\":\"8.4\",\"rain\":\"0.0\",\"winddir\":\"16\",\"windvel\":\"2.1\"}}");
        server.json(WEATHER, "/weather-data/v1/lv1/wx/?bid=0", "{\"blocks\":[{\"bid\":\"3\",\"name\":\"関東甲信\",\"points\":[{\"pid\":\"130010\",\"trf\":["
                + "{\"trf_atr\":{\"name\":\"東京\",\"area\":\"東京地方\"},\"forecast\":["
                + "{\"forecast_date\":\"2026-12-14\",\"telop\":\"100\",\"max_temp\":\"12\",\"min_temp\":\"3\"},"
                + "{\"forecast_date\":\"2026-12-15\",\"telop\":\"200\",\"max_temp\":\"10\",\"min_temp\":\"2\"}]}]}]}]}");
        // the home's disaster feeds, empty, and those of the registered area (Tokyo)
        server.noDisasters();
        String empty = "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n<Telegraph><TelopInfo><WRITEDATE>2026/12/14 08:00:00</WRITEDATE></TelopInfo></Telegraph>";
        server.xml("www3.broadcaster.example", "/weather/caution/13.xml", empty, "Shift_JIS");
        server.xml("www3.broadcaster.example", "/weather/landslide/13.xml", empty, "Shift_JIS");
        server.json(WEATHER, "/weather-data/v1/lv3/city_disaster_app/", "{\"river\":[]}");
        server.xml("www3.broadcaster.example", "/news/sokuho/flash_news.xml", "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n<flashNews flag=\"0\"/>", "Shift_JIS");
        DataComponent data = ((NewsApplication) RuntimeEnvironment.getApplication()).getAppGraph().getCoreComponent();
        data.getAgreementSettings().setAgreedService();
        data.getAgreementSettings().markPrivacyAccepted();
        data.getAgreementSettings().markTutorialCompleted();
        // the host's stand-in for the provider a device starts from Picasso's manifest
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "jp.or.evnedor.news.com.squareup.picasso");
    }

    private static void registerArea() {
        ((NewsApplication) RuntimeEnvironment.getApplication()).getAppGraph().getCoreComponent().getAreaRepository()
                .saveArea(new RegisteredArea(null, "", "東京都", "13", "101", "千代田区", "", "", "", 0));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void forecast() {
        forecast(hourly(12, "11") + "," + hourly(15, "12") + "," + hourly(18, "9") + "," + hourly(21, "7"));
    }

    /** Serves the area's forecast with these hours. */
    private void forecast(String hours) {
        server.json(WEATHER, "/weather-data/v1/lv3/wx/?uid=13101", "{\"uid\":\"13101\",\"created_date\":\"2026-12-14T09:00:00\","
                + "\"srf\":{\"forecast\":[" + hours + "]},"
                + "\"trf\":{\"forecast\":[{\"forecast_date\":\"2026-12-14\",\"telop\":\"100\",\"max_temp\":\"12\",\"min_temp\":\"3\",\"rainy_day\":\"10\"},"
                + "{\"forecast_date\":\"2026-12-15\",\"telop\":\"300\",\"max_temp\":\"9\",\"min_temp\":\"4\",\"rainy_day\":\"70\"}]},"
                + "\"mrf\":{\"forecast\":[{\"forecast_date\":\"2026-12-16\",\"telop\":\"200\",\"max_temp\":\"10\",\"min_temp\":\"2\",\"pop\":\"20\"}]}}");
    }

    private static String hourly(int hour, String temp) {
        return "{\"forecast_date\":\"2026-12-14T" + hour + ":00:00\",\"telop\":\"100\",\"temp\":\"" + temp + "\",\"rain\":\"0\",\"winddir\":\"4\",\"windvel\":\"3\"}";
    }

    private void typhoons(String data) {
        server.json(WEATHER, "/weather-data/v1/wx/typhoon_web/", "{\"created_date\":\"2026-12-14T09:00:00+09:00\",\"data\":" + data + ",\"tropical_cyclone_data\":[]}");
    }

    /** Starts the app and taps the WEATHER tab. */
    private static MainActivity openWeather() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        String weather = GlobalNavigationView.NavigationItem.WEATHER.getKey();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(GlobalNavigationView.NavigationItem.NEWS.getKey()) != null);
        ((View) activity.binding.navigation.icons[GlobalNavigationView.NavigationItem.WEATHER.getIndex()].getParent()).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(weather) != null);
        return activity;
    }

    private static boolean shows(MainActivity activity, String text) {
        return texts(activity.binding.coordinator, new ArrayList<>()).contains(text);
    }

    /** Taps the tab strip's tab of that title. */
    private static void tapTab(MainActivity activity, String title) {
        for (View view : activity.binding.coordinator.getTouchables()) {
            if (texts(view, new ArrayList<>()).equals(java.util.Collections.singletonList(title))) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void theRegisteredAreasPageShowsItsWeatherAndTheNationsPageTheNationalForecast() throws Exception {
        registerArea();
        forecast();
        MainActivity activity = openWeather();

        // the area's page: its name, today's forecast (sunny, 12/3) and the hours from the server
        waitFor(() -> shows(activity, "千代田区の天気") && shows(activity, "晴れ"));
        assertTrue(shows(activity, "12℃") && shows(activity, "3℃") && shows(activity, "11℃"));

        // the nation's page: the national forecast reaches its map's areas
        tapTab(activity, "全国");
        waitFor(() -> pages(activity).stream().anyMatch(page -> page instanceof weather.WeatherNationalFragment
                && ((weather.WeatherNationalFragment) page).viewModel.getForecastArea().getItem().getSubAreas().stream()
                .anyMatch(app.viewmodel.WeatherForecast::hasWeather)));
    }

    @Test
    public void anAreaWithAHeatstrokeAdvisoryShowsTheAdvisoryTagAndEveryHour() throws Exception {
        server.json("www3.broadcaster.example", "/news/heatstroke/13.json", "{\"points\":[],\"alert2\":[{\"area6cd\":\"130010\",\"mode\":1,"
                + "\"flag1\":1,\"flag2\":0}],\"city14map\":{},\"area6map\":{\"13101\":\"130010\"}}");
        registerArea();
        forecast();
        MainActivity activity = openWeather();
        waitFor(() -> shows(activity, "千代田区の天気") && shows(activity, activity.getString(jp.or.evnedor.news.R.string.weather_alerts)));

        // the area's list, scrolled down a step at a time, shows every hour
        weather.LocalWeatherFragment page = areaPage(activity);
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (int step = 0; step < 8; step++) {
            seen.addAll(texts(page.getView(), new ArrayList<>()));
            page.binding.recyclerView.scrollBy(0, 150);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(seen.toString(), seen.containsAll(java.util.Arrays.asList("11℃", "12℃", "9℃", "7℃", "週間天気")));
    }

    @Test
    public void expandingTheHoursReportsTheAddedRowsAsInserted() throws Exception {
        registerArea();
        forecast(hourly(10, "5") + "," + hourly(11, "6") + "," + hourly(12, "7") + "," + hourly(13, "8") + ","
                + hourly(14, "9") + "," + hourly(15, "10") + "," + hourly(16, "11"));
        MainActivity activity = openWeather();
        waitFor(() -> shows(activity, "千代田区の天気") && shows(activity, "晴れ"));
        weather.LocalWeatherFragment page = areaPage(activity);
        int expand = page.adapter.getTopItemCount() + page.adapter.getHourlyCount();
        int before = page.adapter.getItemCount();
        int[] inserted = {0};
        page.adapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] += count;
            }
        });
        page.binding.recyclerView.scrollToPosition(expand);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ((adapters.ForecastAdapter.ExpandViewHolder) page.binding.recyclerView.findViewHolderForAdapterPosition(expand)).binding.imageView.performClick();

        assertTrue(page.adapter.getItemCount() > before);
        assertEquals(page.adapter.getItemCount() - before, inserted[0]);
    }

    /** The registered area's page. */
    private static weather.LocalWeatherFragment areaPage(MainActivity activity) {
        return (weather.LocalWeatherFragment) pages(activity).stream()
                .filter(fragment -> fragment instanceof weather.LocalWeatherFragment).findFirst().get();
    }

    private static List<androidx.fragment.app.Fragment> pages(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag(GlobalNavigationView.NavigationItem.WEATHER.getKey())
                .getChildFragmentManager().getFragments();
    }

    @Test
    public void aFailingForecastLeavesThePageWithoutDataAndPostsTheErrorMessage() throws Exception {
        registerArea();
        List<String> toasts = new ArrayList<>();
        io.reactivex.disposables.Disposable subscription = app.event.EventBus2.getInstance().observe(app.event.ToastEvent.class)
                .subscribe(event -> toasts.add(event.getMessage()));
        MainActivity activity = openWeather();

        waitFor(() -> toasts.contains(activity.getString(jp.or.evnedor.news.R.string.common_error)));
        waitFor(() -> shows(activity, "千代田区の天気"));
        assertFalse(shows(activity, "晴れ"));
        assertTrue(shows(activity, "データなし"));
        subscription.dispose();
    }

    @Test
    public void theTyphoonPageAppearsWhenTheTyphoonAnswerHoldsATyphoonAndNotWhenItHoldsNone() throws Exception {
        registerArea();
        forecast();
        MainActivity calm = openWeather();
        waitFor(() -> shows(calm, "千代田区の天気") && calm.disasterViewModel != null);
        assertFalse(shows(calm, "台風"));
        calm.finish();

        typhoons("[{\"typh_no\":\"2625\",\"lat\":\"25.1\",\"lon\":\"135.2\",\"center_press\":\"965\",\"center_press_unit\":\"hPa\","
                + "\"max_wind\":\"35\",\"max_wind_unit\":\"m/s\",\"direction\":\"北\",\"speed\":\"15\",\"speed_unit\":\"km/h\","
                + "\"img_current\":\"http://127.0.0.1:1/typhoon.png\"}]");
        MainActivity stormy = openWeather();
        waitFor(() -> shows(stormy, "台風"));
        tapTab(stormy, "台風");
        waitFor(() -> pages(stormy).stream().anyMatch(page -> page instanceof app.disaster.ui.TyphoonDetailFragment && page.isResumed()) && shows(stormy, "台風25号"));
    }

    @Test
    public void theVideosFullScreenReachesTheTabWhichHidesItsStrip() throws Exception {
        registerArea();
        forecast();
        MainActivity activity = openWeather();
        tapTab(activity, "動画");
        waitFor(() -> pages(activity).stream().anyMatch(page -> page instanceof weather.WeatherVideoFragment && page.isResumed()
                && ((weather.WeatherVideoFragment) page).videoInfo != null));
        weather.WeatherVideoFragment video = (weather.WeatherVideoFragment) pages(activity).stream()
                .filter(page -> page instanceof weather.WeatherVideoFragment).findFirst().get();

        // the player's full-screen button: MainActivity hands full screen to the shown tab, which hides its strip
        video.onFullScreenChanged(true);
        waitFor(() -> !shows(activity, "全国") && video.isFullScreen);
    }
}
