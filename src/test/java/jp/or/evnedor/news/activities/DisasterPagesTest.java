package jp.or.evnedor.news.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.PicassoProvider;

import java.text.SimpleDateFormat;
import java.time.Duration;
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
import app.disaster.ui.CautionFragment;
import app.disaster.ui.DisasterDetailCallbacks;
import app.disaster.ui.DownpoursDetailFragment;
import app.disaster.ui.DownpoursSummaryFragment;
import app.disaster.ui.LandSlideDetailFragment;
import app.disaster.ui.LandslideFragment;
import app.disaster.ui.TornadoListFragment;
import app.disaster.ui.TornadoSummaryFragment;
import app.repository.AgreementSettings;
import app.viewmodel.DisasterCautionDetailViewModel;
import app.viewmodel.DisasterCautionViewModel;
import app.viewmodel.DisasterDownpoursViewModel;
import app.viewmodel.DisasterEvacuationViewModel;
import app.viewmodel.DisasterLandslideDetailViewModel;
import app.viewmodel.DisasterLandslideViewModel2;
import app.viewmodel.DisasterTornadoDetailViewModel;
import app.viewmodel.DisasterTornadoViewModel;
import app.viewmodel.DownpoursDetailViewModel;
import app.viewmodel.LInformationViewModel;
import jp.or.evnedor.news.LocalServer;
import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.Disaster;
import jp.or.evnedor.news.models.disaster.DisasterCategory;

/**
 * The DISASTER tab's caution, landslide, tornado and downpours pages against the server's lists,
 * each opening its detail for the prefecture or office tapped. The pages sit in MainActivity under
 * a parent that opens the details as DisasterListFragment does (its pager is not in the build yet).
 */
@RunWith(RobolectricTestRunner.class)
public class DisasterPagesTest {

    private static final String XML = "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n";
    private LocalServer server;
    private MainActivity activity;
    private final String now = new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN).format(Calendar.getInstance().getTime());
    private final String listed = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.JAPAN).format(Calendar.getInstance().getTime());

    /** The parent the pages look for: it shows a page and opens the detail a page asks for. */
    public static class Host extends Fragment implements DisasterDetailCallbacks {
        Fragment page;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            frame.setId(R.id.container);
            return frame;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            getChildFragmentManager().beginTransaction().add(R.id.container, page).commit();
        }

        private void show(Fragment detail) {
            getChildFragmentManager().beginTransaction().replace(R.id.container, detail).addToBackStack(null).commit();
        }

        public void onDownpoursItemSelected(DisasterCautionDetailViewModel vm) { show(CautionDetailFragment.newInstance(vm)); }
        public void onDisasterItemSelected(DisasterLandslideDetailViewModel vm) { show(LandSlideDetailFragment.newInstance(vm)); }
        public void onDownpoursSelected(DownpoursDetailViewModel vm) { show(DownpoursDetailFragment.newInstance(vm)); }
        public void onTsunamiSelected(DisasterTornadoDetailViewModel vm) { show(TornadoListFragment.newInstance(vm)); }
        public void onTyphoonSelected(LInformationViewModel vm) { }
        public void onEarthquakeSelected(DisasterEvacuationViewModel vm) { }
        public void onCategoryChanged(DisasterCategory.Type type) { }
        public void openUrl(String url) { }
    }

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        server.json("www5.broadcaster.example", "/news/app/service.json", "{\"service_status\":0,\"statuses\":[]}");
        server.json("static.mobile.broadcaster.example", "/config.json", "{\"android\":{\"status\":\"ok\",\"enable_news\":true,"
                + "\"required_version\":\"8.0.0\",\"required_os\":\"23\",\"store_url\":\"\"}}");
        String empty = XML + "<Root/>";
        server.xml("www3.broadcaster.example", "/news/sokuho/flash_news.xml", XML + "<flashNews flag=\"0\"/>", "Shift_JIS");
        server.xml("www3.broadcaster.example", "/news/tsunami/publish.xml", empty, "Shift_JIS");
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 2; i++, day.add(Calendar.DATE, -1)) {
            server.xml("www3.broadcaster.example", "/news/earthquake/" + new SimpleDateFormat("yyyyMMdd", Locale.JAPAN).format(day.getTime()) + ".xml", empty, "Shift_JIS");
        }
        server.json("www3.broadcaster.example", "/news/jalert/jalert.json", "[]");
        server.json("www.broadcaster.example", "/weather-data/v1/wx/typhoon_web/", "{\"data\":[],\"tropical_cyclone_data\":[]}");
        xml("caution/publish", "<Root><Timestamp>2026/12/14 09:00:00</Timestamp>"
                + "<Prefecture><PrefCode>01</PrefCode><KeichuFlag><SpecialWarning>0</SpecialWarning><Warning>1</Warning><Advisory>0</Advisory></KeichuFlag></Prefecture>"
                + "<Prefecture><PrefCode>02</PrefCode><KeichuFlag><SpecialWarning>0</SpecialWarning><Warning>0</Warning><Advisory>1</Advisory></KeichuFlag></Prefecture></Root>");
        xml("landslide/list", "<Root><Timestamp>2026/12/14 09:00:00</Timestamp><PrefectureList>"
                + "<landslide PrefCode=\"01\" PubFlg=\"0\"/><landslide PrefCode=\"02\" PubFlg=\"1\"/></PrefectureList></Root>");
        xml("tornado/list", "<Root><Timestamp>2026/12/14 09:00:00</Timestamp><KansyoList>"
                + "<Kansyo KansyoCode=\"011000\" CycleNo=\"1\" PrefCode=\"01\" sakuseiTime=\"" + listed + "\"/>"
                + "<Kansyo KansyoCode=\"020000\" CycleNo=\"2\" PrefCode=\"02\" sakuseiTime=\"" + listed + "\"/></KansyoList></Root>");
        xml("tornado/occurred", empty.substring(XML.length()));
        xml("downpours/list", "<Root><Timestamp>2026/12/14 09:00:00</Timestamp><KirokuameList>"
                + "<Kirokuame KansyoCode=\"011000\" KansyoName=\"宗谷地方\" eventId=\"7\" sakuseiTime=\"" + listed + "\"/>"
                + "<Kirokuame KansyoCode=\"020000\" KansyoName=\"青森地方\" eventId=\"8\" sakuseiTime=\"" + listed + "\"/></KirokuameList></Root>");
        AgreementSettings agreement = ((NewsApplication) RuntimeEnvironment.getApplication()).getAppGraph().getCoreComponent().getAudioPlayer();
        agreement.setAgreedService();
        agreement.markPrivacyAccepted();
        agreement.markTutorialCompleted();
        // as the device does for the provider the Picasso library declares (the caution page's image)
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void xml(String path, String body) {
        server.xml("www3.broadcaster.example", "/weather/" + path + ".xml", XML + body, "Shift_JIS");
    }

    private Disaster disaster() {
        return (Disaster) ((NewsApplication) activity.getApplication()).getAppGraph().getCoreComponent()
                .getDisasterRepository().fetchDisasterList().blockingFirst();
    }

    private void host(Fragment page) throws InterruptedException {
        Host host = new Host();
        host.page = page;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commit();
        waitFor(() -> page.getView() != null);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void find(View view, String text, List<TextView> found) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            found.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), text, found);
        }
    }

    private List<TextView> shown(String text) {
        List<TextView> found = new ArrayList<>();
        find(activity.getWindow().getDecorView(), text, found);
        return found;
    }

    /** Taps the tag of that name on the page and waits for the detail to show the text. */
    private void tapAndSee(String tag, String text) throws InterruptedException {
        waitFor(() -> !shown(tag).isEmpty());
        shown(tag).get(0).performClick();
        waitFor(() -> !shown(text).isEmpty());
    }

    @Test
    public void cautionListsThePrefecturesAndOpensTheTappedOnesCities() throws Exception {
        xml("caution/aomori", "<Telegraph><TelopInfo><WRITEDATE>2026/12/14 09:00:00</WRITEDATE><DATA><KENNAME>青森県</KENNAME>"
                + "<SHICYOUSON><CHIIKICODE>0220100</CHIIKICODE><CHIIKINAME>青森市</CHIIKINAME><HAPPYOU><HAPPYOUCODE>10</HAPPYOUCODE><SYUBETUCODE>2</SYUBETUCODE></HAPPYOU></SHICYOUSON>"
                + "</DATA></TelopInfo></Telegraph>");
        host(CautionFragment.newInstance(7, null, new DisasterCautionViewModel(activity, disaster().getCaution())));
        assertEquals(1, shown("北海道").size());
        tapAndSee("青森", "青森市");
    }

    @Test
    public void landslideListsThePrefecturesAndOpensTheTappedOnesCities() throws Exception {
        xml("landslide/aomori", "<Telegraph><TelopInfo><WRITEDATE>2026/12/14 09:00:00</WRITEDATE><DATA>"
                + "<SHICYOUSON><SHICYOUSONCODE>0220200</SHICYOUSONCODE><SHICYOUSONNAME>弘前市</SHICYOUSONNAME><HAPPYOUCODE>3</HAPPYOUCODE></SHICYOUSON>"
                + "</DATA></TelopInfo></Telegraph>");
        host(LandslideFragment.newInstance(8, null, new DisasterLandslideViewModel2(activity, disaster().getLandslideList())));
        assertEquals(1, shown("北海道").size());
        tapAndSee("青森", "弘前市");
    }

    @Test
    public void tornadoListsTheOfficesAndOpensTheTappedOnesReports() throws Exception {
        xml("tornado/02/020000_2", "<root><sakuseiTime>" + now + "</sakuseiTime><genkou>青森地方に竜巻注意情報</genkou></root>");
        host(TornadoSummaryFragment.newInstance(9, null, new DisasterTornadoViewModel(activity, disaster().getTornado(), System.currentTimeMillis())));
        assertEquals(1, shown("宗谷地方").size());
        tapAndSee("青森地方", "青森地方に竜巻注意情報");
    }

    @Test
    public void downpoursListsTheOfficesAndOpensTheTappedOnesReports() throws Exception {
        xml("downpours/020000_8", "<root><sakuseiTime>" + now + "</sakuseiTime><kansyoCode>020000</kansyoCode><genkou>青森県で記録的短時間大雨</genkou></root>");
        host(DownpoursSummaryFragment.newInstance(10, null, new DisasterDownpoursViewModel(activity, disaster().getDownpoursList(), System.currentTimeMillis())));
        assertEquals(1, shown("宗谷地方").size());
        tapAndSee("青森地方", "青森県で記録的短時間大雨");
    }

    @Test
    public void aLandslideDetailTheServerLacksShowsTheFailureMessage() throws Exception {
        host(LandslideFragment.newInstance(8, null, new DisasterLandslideViewModel2(activity, disaster().getLandslideList())));
        waitFor(() -> !shown("青森").isEmpty());
        shown("青森").get(0).performClick();
        waitFor(() -> activity.getString(R.string.toast_failed_to_fetch).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aDownpoursDetailTheServerLacksShowsTheNetworkMessage() throws Exception {
        host(DownpoursSummaryFragment.newInstance(10, null, new DisasterDownpoursViewModel(activity, disaster().getDownpoursList(), System.currentTimeMillis())));
        waitFor(() -> !shown("青森地方").isEmpty());
        shown("青森地方").get(0).performClick();
        waitFor(() -> activity.getString(R.string.toast_network_down).equals(ShadowToast.getTextOfLatestToast()));
    }
}
