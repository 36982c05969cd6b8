/*
 * Opens the DISASTER tab's caution, landslide, tornado and downpours pages in MainActivity and
 * checks what tapping a prefecture or office does. A tap opens that entry's detail, or shows a
 * failure toast when the server has no detail file for it. setUp registers each page's list feed
 * with two entries and builds the activity once. Each test adds the detail file it needs through
 * xml, reaches the page with open, then taps an entry with tapAndSee. page, shown and find inspect
 * the live views, so only text that is actually displayed counts.
 */
package jp.or.evnedor.news.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.PicassoProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.disaster.ui.CautionDetailFragment;
import app.disaster.ui.DisasterListFragment;
import app.disaster.ui.DownpoursDetailFragment;
import app.disaster.ui.LandSlideDetailFragment;
import app.disaster.ui.TornadoListFragment;
import app.repository.AgreementSettings;
import jp.or.evnedor.news.LocalServer;
import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.views.custom.GlobalNavigationView;

/**
 * The DISASTER tab's caution, landslide, tornado and downpours pages, reached through MainActivity's
 * navigation and the tab's strip, against the server's lists; each opens its detail for the
 * prefecture or office tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class DisasterPagesTest {

    /**
     * Prefixed to every feed body because each one is served with the Shift_JIS charset given to
     * server.xml.
     */
    private static final String XML = "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n";
    private LocalServer server;
    private MainActivity activity;
    /**
     * now and listed are the test's start time in the two formats the feeds use: listed stamps the
     * tornado and downpours list entries, and now stamps their report files.
     */
    private final String now = new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN).format(Calendar.getInstance().getTime());
    private final String listed = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.JAPAN).format(Calendar.getInstance().getTime());

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        server.json("www5.broadcaster.example", "/news/app/service.json", "{\"service_status\":0,\"statuses\":[]}");
        server.json("static.mobile.broadcaster.example", "/config.json", "{\"android\":{\"status\":\"ok\",\"enable_news\":true,"
                + "\"required_version\":\"8.0.0\",\"required_os\":\"23\",\"store_url\":\"\"},\"endpoints\":{}}");
        server.xml("www3.broadcaster.example", "/news/sokuho/flash_news.xml", XML + "<flashNews flag=\"0\"/>", "Shift_JIS");
        server.noDisasters();
        // Each list holds two entries; the tests tap the one labelled 青森, and only some tests
        // register a detail file for it.
        xml("caution/publish", "<Root><Timestamp>2026/12/14 09:00:00</Timestamp>"
                + "<Prefecture><PrefCode>01</PrefCode><KeichuFlag><SpecialWarning>0</SpecialWarning><Warning>1</Warning><Advisory>0</Advisory></KeichuFlag></Prefecture>"
                + "<Prefecture><PrefCode>02</PrefCode><KeichuFlag><SpecialWarning>0</SpecialWarning><Warning>0</Warning><Advisory>1</Advisory></KeichuFlag></Prefecture></Root>");
        xml("landslide/list", "<Root><Timestamp>2026/12/14 09:00:00</Timestamp><PrefectureList>"
                + "<landslide PrefCode=\"01\" PubFlg=\"0\"/><landslide PrefCode=\"02\" PubFlg=\"1\"/></PrefectureList></Root>");
        // A tornado report's path joins the prefecture, office code and CycleNo: the second entry,
        // PrefCode 02, office 020000 and cycle 2, is served at tornado/02/020000_2 in the tornado
        // test.
        xml("tornado/list", "<Root><Timestamp>2026/12/14 09:00:00</Timestamp><KansyoList>"
                + "<Kansyo KansyoCode=\"011000\" CycleNo=\"1\" PrefCode=\"01\" sakuseiTime=\"" + listed + "\"/>"
                + "<Kansyo KansyoCode=\"020000\" CycleNo=\"2\" PrefCode=\"02\" sakuseiTime=\"" + listed + "\"/></KansyoList></Root>");
        // A downpours report's path joins the office code and eventId: office 020000 with event 8
        // becomes downpours/020000_8.
        xml("downpours/list", "<Root><Timestamp>2026/12/14 09:00:00</Timestamp><KirokuameList>"
                + "<Kirokuame KansyoCode=\"011000\" KansyoName=\"宗谷地方\" eventId=\"7\" sakuseiTime=\"" + listed + "\"/>"
                + "<Kirokuame KansyoCode=\"020000\" KansyoName=\"青森地方\" eventId=\"8\" sakuseiTime=\"" + listed + "\"/></KirokuameList></Root>");
        AgreementSettings agreement = ((NewsApplication) RuntimeEnvironment.getApplication()).getAppGraph().getCoreComponent().getAgreementSettings();
        agreement.setAgreedService();
        agreement.markPrivacyAccepted();
        agreement.markTutorialCompleted();
        // as the device does for the provider the Picasso library declares (the caution page's image)
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The activity is built only after every response and agreement step is in place, so its
        // startup requests find them.
        activity = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Serves a Shift_JIS feed under /weather/ on the host these pages read; for example
     * caution/aomori becomes /weather/caution/aomori.xml.
     */
    private void xml(String path, String body) {
        server.xml("www3.broadcaster.example", "/weather/" + path + ".xml", XML + body, "Shift_JIS");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        jp.or.evnedor.news.Waits.waitFor(400, condition);
    }

    /**
     * Unlike a first-hit search, this keeps walking after a match and collects every shown
     * TextView whose text equals the string, so callers can choose among matches by index.
     */
    private static void find(View view, String text, List<TextView> found) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            found.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), text, found);
        }
    }

    private static List<TextView> shown(View view, String text) {
        List<TextView> found = new ArrayList<>();
        find(view, text, found);
        return found;
    }

    /**
     * Null until MainActivity has added the DISASTER fragment under its navigation key; callers
     * wait on that before using the result.
     */
    private DisasterListFragment tab() {
        return (DisasterListFragment) activity.getSupportFragmentManager().findFragmentByTag(GlobalNavigationView.NavigationItem.DISASTER.getKey());
    }

    /** The pager's page showing now (the adapter makes only the current page's menu visible). */
    private View page() {
        // Pages are the tab's child fragments whose id is the view pager's; a page without a view
        // yet is skipped, and null means no page is showing.
        for (Fragment fragment : tab().getChildFragmentManager().getFragments()) {
            if (fragment.getId() == tab().binding.viewPager.getId() && fragment.isMenuVisible() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** Taps the DISASTER tab in the navigation, then the page's tab in the strip, and waits for the page to show its list's time (its tags then come from the list). */
    private void open(String title, String time) throws InterruptedException {
        // Waiting for the NEWS fragment makes sure the home has finished starting before the
        // navigation is tapped.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(GlobalNavigationView.NavigationItem.NEWS.getKey()) != null);
        ((View) activity.binding.navigation.icons[GlobalNavigationView.NavigationItem.DISASTER.getIndex()].getParent()).performClick();
        // The strip's tabs are built from the categories, so the title must be shown before it can
        // be tapped.
        waitFor(() -> tab() != null && tab().isResumed() && !shown(tab().binding.tabStrip, title).isEmpty());
        View strip = shown(tab().binding.tabStrip, title).get(0);
        // The matched text is a label inside the tab, so the loop climbs to the first clickable
        // ancestor, which is the view that handles the tap.
        while (!strip.isClickable()) {
            strip = (View) strip.getParent();
        }
        strip.performClick();
        // The page's time text is built from its list's Timestamp, so once it shows, the list has
        // loaded and its tags are present.
        waitFor(() -> page() != null && !shown(page(), time).isEmpty());
    }

    /** Taps the tag of that name on the page and waits for the detail to show the text. */
    private void tapAndSee(String tag, String text) throws InterruptedException {
        // Taps the first match; the detail replaces the tab's content fragment rather than the
        // pager page, which is why the wait looks at getContentFragment.
        shown(page(), tag).get(0).performClick();
        waitFor(() -> tab().getContentFragment() != null && !shown(tab().getContentFragment().getView(), text).isEmpty());
    }

    @Test
    public void cautionListsThePrefecturesAndOpensTheTappedOnesCities() throws Exception {
        // The caution detail for the tapped prefecture has one city with one announcement, and
        // that city's name is the text the test waits for.
        xml("caution/aomori", "<Telegraph><TelopInfo><WRITEDATE>2026/12/14 09:00:00</WRITEDATE><DATA><KENNAME>青森県</KENNAME>"
                + "<SHICYOUSON><CHIIKICODE>0220100</CHIIKICODE><CHIIKINAME>青森市</CHIIKINAME><HAPPYOU><HAPPYOUCODE>10</HAPPYOUCODE><SYUBETUCODE>2</SYUBETUCODE></HAPPYOU></SHICYOUSON>"
                + "</DATA></TelopInfo></Telegraph>");
        // 注意報 is the caution tab's title, and its time ends in 発表 where the other pages show 更新.
        open("注意報", "12月14日 9:00 発表");
        tapAndSee("青森", "青森市");
        // its spinner stops once the cities are shown
        waitFor(() -> !((CautionDetailFragment) tab().getContentFragment()).binding.refreshLayout.isRefreshing());
    }

    @Test
    public void landslideListsThePrefecturesAndOpensTheTappedOnesCities() throws Exception {
        xml("landslide/aomori", "<Telegraph><TelopInfo><WRITEDATE>2026/12/14 09:00:00</WRITEDATE><DATA>"
                + "<SHICYOUSON><SHICYOUSONCODE>0220200</SHICYOUSONCODE><SHICYOUSONNAME>弘前市</SHICYOUSONNAME><HAPPYOUCODE>3</HAPPYOUCODE></SHICYOUSON>"
                + "</DATA></TelopInfo></Telegraph>");
        open("土砂災害", "12月14日 9:00 更新");
        tapAndSee("青森", "弘前市");
        // As with caution, the spinner stopping after the city shows means the detail's load has
        // finished.
        waitFor(() -> !((LandSlideDetailFragment) tab().getContentFragment()).binding.refreshLayout.isRefreshing());
    }

    @Test
    public void tornadoListsTheOfficesAndOpensTheTappedOnesReports() throws Exception {
        // Served at the path built from the second tornado entry; its genkou text is what
        // tapAndSee waits for.
        xml("tornado/02/020000_2", "<root><sakuseiTime>" + now + "</sakuseiTime><genkou>青森地方に竜巻注意情報</genkou></root>");
        open("竜巻", "12月14日 9:00 更新");
        tapAndSee("青森地方", "青森地方に竜巻注意情報");
        // The tornado detail is a list of reports, so the content fragment is a
        // TornadoListFragment rather than a single detail.
        assertTrue(tab().getContentFragment() instanceof TornadoListFragment);
    }

    @Test
    public void downpoursListsTheOfficesAndOpensTheTappedOnesReports() throws Exception {
        // Served at the path built from the second downpours entry's office and eventId; its
        // genkou is the text the detail must show.
        xml("downpours/020000_8", "<root><sakuseiTime>" + now + "</sakuseiTime><kansyoCode>020000</kansyoCode><genkou>青森県で記録的短時間大雨</genkou></root>");
        open("大雨", "12月14日 9:00 更新");
        tapAndSee("青森地方", "青森県で記録的短時間大雨");
        assertTrue(tab().getContentFragment() instanceof DownpoursDetailFragment);
    }

    @Test
    public void aLandslideDetailTheServerLacksShowsTheFailureMessage() throws Exception {
        // No landslide/aomori file is registered in this test, so the detail request fails and the
        // page reports it with toast_failed_to_fetch.
        open("土砂災害", "12月14日 9:00 更新");
        shown(page(), "青森").get(0).performClick();
        waitFor(() -> activity.getString(R.string.toast_failed_to_fetch).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aDownpoursDetailTheServerLacksShowsTheNetworkMessage() throws Exception {
        // With no downpours report registered, the same tap gives toast_network_down instead, so
        // the two pages report a missing file with different messages.
        open("大雨", "12月14日 9:00 更新");
        shown(page(), "青森地方").get(0).performClick();
        waitFor(() -> activity.getString(R.string.toast_network_down).equals(ShadowToast.getTextOfLatestToast()));
    }
}
