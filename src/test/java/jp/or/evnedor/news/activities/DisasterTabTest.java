/*
 * Exercises the DISASTER tab's DisasterListFragment through MainActivity. It covers the pager, the
 * current and area pages, the earthquake list and detail, tsunami and J-Alert, the evacuation page
 * and a failed area request. setUp serves every feed the tab reads as empty and writes earthquake
 * lists with no items. A test overwrites the feeds it needs, then calls start and openTab, which
 * waits for the home before asking the presenter for a destination. Earthquake data is built
 * relative to now: earthquake writes an item's detail file and records its day in itemDays, and
 * earthquakes writes today's and yesterday's lists from those items. page, find and shows then
 * inspect the live views.
 */
package jp.or.evnedor.news.activities;

import static jp.or.evnedor.news.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.disaster.ui.DisasterDetailFragment;
import app.disaster.ui.DisasterDetailFragment2;
import app.disaster.ui.DisasterDetailFragment3;
import app.disaster.ui.DisasterListFragment;
import app.disaster.ui.EarthquakeDetailFragment;
import app.disaster.ui.EarthquakeListFragment;
import app.disaster.ui.JAlertFragment;
import app.disaster.ui.TsunamiDetailFragment;
import app.disaster.ui.TyphoonDetailFragment;
import app.event.EventBus2;
import app.event.ToastEvent;
import app.repository.AgreementSettings;
import app.util.TabTitles;
import app.viewmodel.DisasterDestination;
import jp.or.evnedor.news.LocalServer;
import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.DisasterCategory;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;
import jp.or.evnedor.news.views.custom.GlobalNavigationView;

/**
 * The DISASTER tab through MainActivity and its presenter, against the disaster feeds each test
 * writes: its pager, the current page and its category buttons, the earthquake list and detail,
 * J-Alert and tsunami, the area page's evacuation page.
 */
@RunWith(RobolectricTestRunner.class)
public class DisasterTabTest {

    /**
     * Every feed that uses this host is served by the local server under a path starting with it,
     * as the url(...) calls below show.
     */
    private static final String HOST = "www3.broadcaster.example";
    /**
     * An empty Root document, answered by each list feed that a test has no entries for.
     */
    private static final String EMPTY = "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n<Root/>";

    private LocalServer server;
    /**
     * Read once per test, so every earthquake time and list file name is computed from the same
     * moment and items agree with the files they go into.
     */
    private final Calendar now = Calendar.getInstance();
    /** The day (yyyyMMdd) each item that earthquake(...) gives falls on. */
    private final Map<String, String> itemDays = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        server.json("www5.broadcaster.example", "/news/app/service.json", "{\"service_status\":0,\"statuses\":[]}");
        // the constants keep a J-Alert announcement shown for an hour
        server.json("static.mobile.broadcaster.example", "/config.json", "{\"android\":{\"status\":\"ok\",\"enable_news\":true,"
                + "\"required_version\":\"8.0.0\",\"required_os\":\"23\",\"store_url\":\"\"},\"endpoints\":{\"constants\":{\"url\":\""
                + server.server.url("/static.mobile.broadcaster.example/constants.json") + "\",\"updated_time\":\"20261214090000\"}}}");
        server.json("static.mobile.broadcaster.example", "/constants.json", "{\"jalert\":{\"duration\":\"60\"}}");
        server.xml(HOST, "/news/sokuho/flash_news.xml", "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n<flashNews flag=\"0\"/>", "Shift_JIS");
        // The empty publish feed is the no-announcement state the last tsunami test relies on; the
        // J-Alert test overwrites it.
        server.xml(HOST, "/news/tsunami/publish.xml", EMPTY, "Shift_JIS");
        // The other DISASTER pages' list feeds are served empty, so their requests while the tab
        // builds have an answer.
        for (String path : new String[]{"caution/publish", "landslide/list", "tornado/list", "tornado/occurred", "downpours/list"}) {
            server.xml(HOST, "/weather/" + path + ".xml", EMPTY, "Shift_JIS");
        }
        server.json(HOST, "/news/jalert/jalert.json", "[]");
        // Empty typhoon data is enough for the typhoon page to open in its test.
        server.json("www.broadcaster.example", "/weather-data/v1/wx/typhoon_web/", "{\"data\":[],\"tropical_cyclone_data\":[]}");
        // Writes today's and yesterday's lists with no items, so the earthquake requests succeed
        // even in tests that add none.
        earthquakes();
        // Picasso's provider, which a device creates at the start from the manifest (Robolectric does not)
        Robolectric.setupContentProvider(PicassoProvider.class, "jp.or.evnedor.news.com.squareup.picasso");
        AgreementSettings agreement = ((NewsApplication) RuntimeEnvironment.getApplication()).getAppGraph().getCoreComponent().getAgreementSettings();
        agreement.setAgreedService();
        agreement.markPrivacyAccepted();
        agreement.markTutorialCompleted();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Today's and yesterday's earthquake lists, each holding those of the given items that fall on its day. */
    private void earthquakes(String... items) {
        SimpleDateFormat name = new SimpleDateFormat("yyyyMMdd", Locale.JAPAN);
        Calendar day = (Calendar) now.clone();
        // Pass 0 writes today's file and pass 1 yesterday's; the day moves back one after each
        // pass, so only these two files are written.
        for (int back = 0; back < 2; back++, day.add(Calendar.DATE, -1)) {
            String date = name.format(day.getTime());
            StringBuilder list = new StringBuilder();
            for (String item : items) {
                // An item goes only into the file whose date matches the day earthquake recorded
                // for it; a string that earthquake never returned has no day and matches neither
                // file.
                if (date.equals(itemDays.get(item))) {
                    list.append(item);
                }
            }
            // Each file is named by its yyyyMMdd day, and its record element carries the same day
            // in the 年月日 form.
            server.xml(HOST, "/news/earthquake/" + date + ".xml", "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n<Root>"
                    + "<record date=\"" + new SimpleDateFormat("yyyy年MM月dd日", Locale.JAPAN).format(day.getTime()) + "\">" + list + "</record></Root>", "Shift_JIS");
        }
    }

    /** One earthquake of the list, minutesAgo before now, and its detail file. */
    private String earthquake(String id, int minutesAgo, String epicenter, String magnitude, String intensity, String areas) {
        // Cloning leaves now unchanged for the next item; subtracting minutes can cross midnight,
        // for example one minute back from 00:00:30 is 23:59:30 the day before.
        Calendar time = (Calendar) now.clone();
        time.add(Calendar.MINUTE, -minutesAgo);
        // The detail path is JS, the id and _1.xml; the list item's url points at it on the local
        // server, so opening the card fetches this file.
        String path = "/news/earthquake/data/JS" + id + "_1.xml";
        // Timestamp and Time hold the same moment in two formats, and Relative takes the caller's
        // intensity groups as given, which may be empty.
        server.xml(HOST, path, "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n<Root><Timestamp>"
                + new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.JAPAN).format(time.getTime()) + "</Timestamp>"
                + "<Earthquake Time=\"" + new SimpleDateFormat("yyyy年MM月dd日 HH時mm分ごろ", Locale.JAPAN).format(time.getTime())
                + "\" Epicenter=\"" + epicenter + "\" Intensity=\"" + intensity + "\" Magnitude=\"" + magnitude
                + "\" Depth=\"40km\" Latitude=\"35.7\" Longitude=\"140.1\"><Detail>detail/" + id + ".png</Detail><Relative>"
                + areas + "</Relative></Earthquake></Root>", "Shift_JIS");
        // The list item repeats the time as hours and minutes only, with the intensity as shindo
        // and the epicenter as its text.
        String item = "<item time=\"" + new SimpleDateFormat("HH時mm分ごろ", Locale.JAPAN).format(time.getTime()) + "\" shindo=\"" + intensity
                + "\" url=\"" + server.server.url("/" + HOST + path) + "\">" + epicenter + "</item>";
        // Recording the item's day lets earthquakes place it in the matching list file.
        itemDays.put(item, new SimpleDateFormat("yyyyMMdd", Locale.JAPAN).format(time.getTime()));
        return item;
    }

    /**
     * Each call builds and resumes a new activity, so a test registers its feeds before calling
     * it.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private static DisasterListFragment disasterTab(MainActivity activity) {
        return (DisasterListFragment) activity.getSupportFragmentManager().findFragmentByTag(GlobalNavigationView.NavigationItem.DISASTER.getKey());
    }

    /** The pager page showing now (the adapter shows the menu of the current page only). */
    private static Fragment page(MainActivity activity) {
        DisasterListFragment tab = disasterTab(activity);
        // Only child fragments hosted in the view pager count as pages; a page whose view is not
        // yet created is skipped.
        for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
            if (fragment.getId() == tab.binding.viewPager.getId() && fragment.isMenuVisible() && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    /** Opens the DISASTER tab at the page of the local type, as the disaster bar and the navigation do. */
    private static void openTab(MainActivity activity, DisasterDestination destination) throws InterruptedException {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(GlobalNavigationView.NavigationItem.NEWS.getKey()) != null);
        // The presenter is called directly, as the disaster bar does; the wait afterwards only
        // ensures the tab is resumed, not that a page is chosen.
        activity.presenter.showDisasterContent(destination);
        waitFor(() -> disasterTab(activity) != null && disasterTab(activity).isResumed());
    }

    /**
     * Matches any shown TextView whose text contains the string, so a fragment such as M4.6 finds
     * a longer label; it returns the first match in depth-first order, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(MainActivity activity, String text) {
        // Searches only content_group, so text in views outside it does not count.
        return find(activity.findViewById(R.id.content_group), text) != null;
    }

    @Test
    public void theEarthquakePageListsTheEarthquakesAndTappingOneShowsItsDetail() throws Exception {
        // Two items, one and two minutes old; the second card is expected to be the older one, so
        // the list shows the newest first.
        earthquakes(earthquake("20261214081200", 1, "千葉県北西部", "4.6", "3", "<Group Intensity=\"3\"><Area Name=\"千葉市中央区\"/></Group>"),
                earthquake("20261214064000", 2, "茨城県南部", "3.1", "1", "<Group Intensity=\"1\"><Area Name=\"土浦市\"/></Group>"));
        MainActivity activity = start();

        openTab(activity, new DisasterDestination.Earthquake());

        // The list is ready once the adapter holds both items, and cards at index 1 is the earlier
        // earthquake.
        waitFor(() -> page(activity) instanceof EarthquakeListFragment && ((EarthquakeListFragment) page(activity)).adapter.getItemCount() == 2);
        assertEquals("茨城県南部", ((EarthquakeListFragment) page(activity)).adapter.cards.get(1).getEpicenter());
        // The adapter can hold its items before any card is laid out, so the epicenter must be on
        // screen before the card can be found.
        waitFor(() -> shows(activity, "千葉県北西部"));
        tapEarthquake(activity, "千葉県北西部");

        // Waiting for M4.6, the magnitude with its M prefix, shows that the detail file has
        // loaded.
        waitFor(() -> disasterTab(activity).getContentFragment() instanceof EarthquakeDetailFragment
                && shows(activity, "M4.6"));
        assertTrue(shows(activity, "千葉県北西部"));
        assertTrue(shows(activity, "千葉市中央区"));
    }

    /** Taps the detail button of the listed earthquake at the epicenter. */
    private static void tapEarthquake(MainActivity activity, String epicenter) {
        // Climbs from the epicenter text to the card, which is the RecyclerView's direct child,
        // then taps its action_manual_btn.
        View card = find(page(activity).getView(), epicenter);
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.action_manual_btn).performClick();
    }

    @Test
    public void anIntensityGroupWithoutAreasLeavesTheOtherGroupsAreasInTheDetail() throws Exception {
        // The second group has an intensity but no Area elements; the detail must still show the
        // first group's area.
        earthquakes(earthquake("20261214081200", 1, "千葉県北西部", "4.6", "3", "<Group Intensity=\"3\"><Area Name=\"千葉市中央区\"/></Group><Group Intensity=\"1\"/>"));
        MainActivity activity = start();

        openTab(activity, new DisasterDestination.Earthquake());
        waitFor(() -> page(activity) instanceof EarthquakeListFragment && shows(activity, "千葉県北西部"));
        tapEarthquake(activity, "千葉県北西部");

        waitFor(() -> disasterTab(activity).getContentFragment() instanceof EarthquakeDetailFragment
                && shows(activity, "M4.6") && shows(activity, "千葉市中央区"));
    }

    @Test
    public void theImageTabOfAnEarthquakeNoLongerListedIsSelectedWithoutTheDetail() throws Exception {
        MainActivity activity = start();
        openTab(activity, new DisasterDestination.Earthquake());

        // No detail file is registered for this id, and no list item refers to it.
        disasterTab(activity).openUrl("20261213081200");
        // binding is checked for null because the fragment can be attached before its view exists.
        waitFor(() -> disasterTab(activity).getContentFragment() instanceof EarthquakeDetailFragment detail && detail.binding != null
                && detail.binding.button1.isShown());
        EarthquakeDetailFragment detail = (EarthquakeDetailFragment) disasterTab(activity).getContentFragment();
        detail.binding.button1.performClick();

        // Tapping the image tab must select it even though no detail data was loaded.
        assertTrue(detail.binding.button1.isSelected());
    }

    @Test
    public void aLocalTypeOfTheSecondRegisteredAreaSelectsItsPage() throws Exception {
        ((NewsApplication) RuntimeEnvironment.getApplication()).getAppGraph().getCoreComponent().getAreaRepository()
                .saveArea(new RegisteredArea(null, "", "千代田区", "1310100", "1310100", "千代田区", "130011", "1310100", "13101,13000", 1));
        // One area is saved before start, so the tab's categories include the area page.
        MainActivity activity = start();
        openTab(activity, new DisasterDestination.Earthquake());

        // The wait passes once the pager's current item equals the presenter's index for the AREA
        // category.
        disasterTab(activity).showMessage(TabTitles.AREA_CODE_SECOND);

        waitFor(() -> disasterTab(activity).binding.viewPager.getCurrentItem() == disasterTab(activity).presenter.indexOfType(DisasterCategory.Type.AREA));
    }

    @Test
    public void theCurrentPageShowsTheWarningsOfTheDevicesAreaAndTheLatestEarthquake() throws Exception {
        // Empty intensity groups, since only the epicenter has to appear on the current page.
        earthquakes(earthquake("20261214081200", 1, "千葉県北西部", "4.6", "3", ""));
        // the device's position, its area and the area's feeds: a heavy rain warning for its caution code
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // A fix timed now, set before start so the location lookup finds it.
        Location position = new Location(LocationManager.GPS_PROVIDER);
        position.setLatitude(34.702485);
        position.setLongitude(135.495951);
        position.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(position);
        // The search answer and the area list lead to the ward whose caution key 270011 matches
        // the area named in the caution feed below.
        server.json("adm-srch.mobile.broadcaster.example", "/search/api/location", "{\"item\":[{\"area\":{\"code\":\"27127002712700\",\"text\":\"大阪市北区\"}}]}");
        server.json("www.mobile.broadcaster.example", "/area/27.json", "{\"pref_code\":\"27\",\"pref_name\":\"大阪府\",\"detail\":{"
                + "\"2712700\":{\"name\":\"大阪市北区\",\"hinanall\":\"27000\",\"caution\":{\"270011\":\"大阪市\"},\"cities\":{\"2712700\":\"大阪市北区\"}}}}");
        // The single announcement for area 270011 is what the page is expected to show as 大雨警報.
        server.xml(HOST, "/weather/caution/27.xml", "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n<Telegraph><TelopInfo><WRITEDATE>2026/12/14 08:00:00</WRITEDATE>"
                + "<DATA><KENNAME>大阪府</KENNAME><SHICYOUSON><CHIIKICODE>270011</CHIIKICODE><CHIIKINAME>大阪市</CHIIKINAME>"
                + "<HAPPYOU><HAPPYOUCODE>03</HAPPYOUCODE><SYUBETUCODE>1</SYUBETUCODE></HAPPYOU></SHICYOUSON></DATA></TelopInfo></Telegraph>", "Shift_JIS");
        // Empty landslide, heatstroke and river feeds give the page's other requests an answer
        // with nothing to show.
        server.xml(HOST, "/weather/landslide/27.xml", "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n<Telegraph><TelopInfo><WRITEDATE>2026/12/14 08:00:00</WRITEDATE></TelopInfo></Telegraph>", "Shift_JIS");
        server.json(HOST, "/news/heatstroke/27.json", "{}");
        server.json("www.broadcaster.example", "/weather-data/v1/lv3/city_disaster_app/", "{\"river\":[]}");
        MainActivity activity = start();

        openTab(activity, new DisasterDestination.Earthquake());
        // showIndex moves the pager to the CURRENT category at the index the presenter reports.
        disasterTab(activity).showIndex(disasterTab(activity).presenter.indexOfType(DisasterCategory.Type.CURRENT));

        // the warnings and the latest earthquake arrive through separate requests
        waitFor(() -> page(activity) instanceof DisasterDetailFragment2 && shows(activity, "大雨警報") && shows(activity, "千葉県北西部"));
    }

    @Test
    public void theCurrentPagesTyphoonButtonSelectsTheTyphoonPage() throws Exception {
        MainActivity activity = start();

        openTab(activity, new DisasterDestination.Earthquake());
        disasterTab(activity).showIndex(disasterTab(activity).presenter.indexOfType(DisasterCategory.Type.CURRENT));
        // DisasterDetailFragment2 is the page class shown for the CURRENT category.
        waitFor(() -> page(activity) instanceof DisasterDetailFragment2);
        View button = page(activity).getView().findViewById(R.id.disaster_typhoon_button);
        // The button must be visible and labelled 台風 before it is tapped.
        assertTrue(button.isShown() && find(button, "台風") != null);
        button.performClick();

        waitFor(() -> page(activity) instanceof TyphoonDetailFragment);
    }

    @Test
    public void theJAlertAndTsunamiPagesShowTheirAnnouncements() throws Exception {
        // Posted five minutes ago, inside the sixty minutes the constants set, so the announcement
        // is still shown.
        Calendar posted = (Calendar) now.clone();
        posted.add(Calendar.MINUTE, -5);
        server.json(HOST, "/news/jalert/jalert.json", "[{\"time\":\"" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN).format(posted.getTime())
                + "\",\"info\":\"ミサイル発射情報\",\"region\":{\"関東\":[\"東京都\"]}}]");
        // Status 1 together with the detail, caution and relative files is the announced state
        // here, against the empty Root that setUp serves.
        server.xml(HOST, "/news/tsunami/publish.xml", "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n<Root><Status>1</Status></Root>", "Shift_JIS");
        server.xml(HOST, "/news/tsunami/detail.xml", "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n<Root><Timestamp>2026/12/14 08:20:00</Timestamp>"
                + "<Earthquake Time=\"2026/12/14 08:12:00\" Epicenter=\"房総半島南方沖\"/></Root>", "Shift_JIS");
        server.xml(HOST, "/news/tsunami/caution.xml", "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n<Root><Forecast><Disaster Code=\"3\">"
                + "<Area Name=\"千葉県九十九里・外房\"><Time>08時40分</Time><Height>1m</Height></Area></Disaster></Forecast></Root>", "Shift_JIS");
        earthquakes(earthquake("20261214081200", 1, "房総半島南方沖", "6.1", "4", ""));
        // The relative feed links the tsunami to the earthquake file written just above through
        // its local URL.
        server.xml(HOST, "/news/tsunami/relative.xml", "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n<Root><Relative Url=\""
                + server.server.url("/" + HOST + "/news/earthquake/data/JS20261214081200_1.xml") + "\"/></Root>", "Shift_JIS");
        MainActivity activity = start();

        openTab(activity, new DisasterDestination.Tsunami());

        // The heading joins the earthquake's day and time with its epicenter, and the tsunami area
        // name shows that caution.xml was read.
        waitFor(() -> page(activity) instanceof TsunamiDetailFragment && shows(activity, "14日8時12分 房総半島南方沖"));
        assertTrue(shows(activity, "千葉県九十九里・外房"));
        // JALERT is among the categories only when an announcement exists, as the next test shows,
        // so its index is valid here.
        disasterTab(activity).showIndex(disasterTab(activity).presenter.indexOfType(DisasterCategory.Type.JALERT));
        waitFor(() -> page(activity) instanceof JAlertFragment && shows(activity, "ミサイル発射情報"));
    }

    @Test
    public void withoutAnnouncementsTheTsunamiPageSaysThereIsNoneAndNoJAlertTabIsShown() throws Exception {
        MainActivity activity = start();

        openTab(activity, new DisasterDestination.Tsunami());

        // 津波情報 appears even with no announcement, while the second button is gone and no area name
        // is shown.
        waitFor(() -> page(activity) instanceof TsunamiDetailFragment && shows(activity, "津波情報"));
        assertEquals(View.GONE, ((TsunamiDetailFragment) page(activity)).binding.secondButton.getVisibility());
        assertNull(find(page(activity).getView(), "千葉県"));
        // indexOf gives -1 when JALERT is not among the presenter's categories.
        assertEquals(-1, disasterTab(activity).presenter.categories.stream().map(DisasterCategory::getType).toList().indexOf(DisasterCategory.Type.JALERT));
        assertNull(find(disasterTab(activity).binding.tabStrip, "Jアラート"));
    }

    @Test
    public void theAreaPagesEvacuationPageListsTheOrderAndTheOpenShelter() throws Exception {
        // Chiyoda as the settings register it from Tokyo's area list, and its prefecture's feeds
        ((NewsApplication) RuntimeEnvironment.getApplication()).getAppGraph().getCoreComponent().getAreaRepository()
                .saveArea(new RegisteredArea(null, "", "千代田区", "1310100", "1310100", "千代田区", "130011", "1310100", "13101,13000", 1));
        // Empty caution, landslide, heatstroke and river feeds for this prefecture let the area
        // page load without warnings.
        server.xml(HOST, "/weather/caution/13.xml", "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n<Telegraph><TelopInfo><WRITEDATE>2026/12/14 08:00:00</WRITEDATE></TelopInfo></Telegraph>", "Shift_JIS");
        server.xml(HOST, "/weather/landslide/13.xml", "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n<Telegraph><TelopInfo><WRITEDATE>2026/12/14 08:00:00</WRITEDATE></TelopInfo></Telegraph>", "Shift_JIS");
        server.json(HOST, "/news/heatstroke/13.json", "{}");
        server.json("www.broadcaster.example", "/weather-data/v1/lv3/city_disaster_app/", "{\"river\":[]}");
        // One evacuation entry for city 13101 with hinanFlg 1; its area name is what the
        // evacuation page must list.
        server.json("www5.broadcaster.example", "/news/hinan/13.json", "{\"hinan\":[{\"source\":\"千代田区\",\"timestamp2\":\"20261214T0830\",\"cityID\":\"13101\","
                + "\"hinan\":[{\"hinanID\":\"3\",\"hinanFlg\":1,\"name\":\"神田川沿いの地域\",\"family\":\"120\",\"number\":\"250\"}]}]}");
        // One shelter in the same city with condition 1, which the evacuation page lists after the
        // order.
        server.json("www5.broadcaster.example", "/news/shelter/13.json", "{\"shelter\":[{\"source\":\"千代田区\",\"timestamp2\":\"20261214T0830\",\"cityID\":\"13101\","
                + "\"cityName\":\"千代田区\",\"shelter\":[{\"name\":\"区立第一小学校\",\"address\":\"千代田区一丁目1番\",\"tel\":\"03-0000-0000\",\"condition\":1}]}]}");
        MainActivity activity = start();

        openTab(activity, new DisasterDestination.Earthquake());
        disasterTab(activity).showIndex(disasterTab(activity).presenter.indexOfType(DisasterCategory.Type.AREA));
        // 避難指示 on the area page shows that the evacuation data arrived; the includeMovie action
        // button then opens the evacuation page.
        waitFor(() -> page(activity) instanceof DisasterDetailFragment && shows(activity, "避難指示"));
        ((DisasterDetailFragment) page(activity)).binding.includeMovie.actionButton.performClick();

        waitFor(() -> disasterTab(activity).getContentFragment() instanceof DisasterDetailFragment3 && shows(activity, "神田川沿いの地域"));
        RecyclerView list = ((DisasterDetailFragment3) disasterTab(activity).getContentFragment()).binding.recyclerView;
        // Scrolling to the last position makes the RecyclerView bind the shelter row, which may
        // lie past the rows first laid out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> shows(activity, "区立第一小学校"));
    }

    @Test
    public void aFailingAreaRequestPostsTheNetworkToastAndLeavesTheAreaPageWithoutData() throws Exception {
        ((NewsApplication) RuntimeEnvironment.getApplication()).getAppGraph().getCoreComponent().getAreaRepository()
                .saveArea(new RegisteredArea(null, "", "大阪市北区", "27127", "00", "大阪市北区", "270011", "2712700", "27000", 1));
        // No feeds are registered for this area's prefecture, so its requests fail; subscribing
        // before start means no ToastEvent posted during startup is missed.
        List<ToastEvent> toasts = new ArrayList<>();
        Disposable subscription = EventBus2.getInstance().observe(ToastEvent.class).subscribe(toasts::add);
        MainActivity activity = start();

        openTab(activity, new DisasterDestination.Earthquake());
        disasterTab(activity).showIndex(disasterTab(activity).presenter.indexOfType(DisasterCategory.Type.AREA));

        waitFor(() -> !toasts.isEmpty() && page(activity) instanceof DisasterDetailFragment);
        // Disposed once the wait passes, so the list stops growing before it is read.
        subscription.dispose();
        assertEquals(activity.getString(R.string.toast_network_down), toasts.get(0).getMessage());
        // The tab strip still lists the area by name although its data never arrived.
        assertNotNull(find(disasterTab(activity).binding.tabStrip, "大阪市北区"));
        // With no data the summary stays hidden, and the refresh spinner must have stopped rather
        // than hang after the failure.
        assertEquals(View.GONE, ((DisasterDetailFragment) page(activity)).binding.summaryLayout.getVisibility());
        assertFalse(disasterTab(activity).binding.refreshLayout.isRefreshing());
    }
}
