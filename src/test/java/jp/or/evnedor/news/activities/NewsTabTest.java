/*
 * Runs MainActivity with every agreement step already stored, so each start opens straight on the
 * NEWS tab. It checks the tab's lists, article pages, feature rows, error toast and refresh
 * against a LocalServer. setUp writes the service, config, empty banner, empty ticker and a
 * default empty news list. Each test then writes the query-specific answers it needs before
 * calling start(). Checks find views by text in the window's decor view: shows() draws first so
 * pager changes settle, and waitFor polls until network results are rendered.
 */
package jp.or.evnedor.news.activities;

import static jp.or.evnedor.news.Views.find;
import static jp.or.evnedor.news.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.repository.AgreementSettings;
import com.squareup.picasso.PicassoProvider;
import jp.or.evnedor.news.LocalServer;
import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.api.response.News;

/**
 * The NEWS tab as MainActivity shows it, against a local server answering the news API by query.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    /**
     * Host and path of the news list API; tests append a query with target, genre or gid to give
     * each list or article its own answer.
     */
    private static final String NEWS = "newsapi.broadcaster.example";
    private static final String GETDATA = "/newsweb/v1.1/getdata";

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        server.json("www5.broadcaster.example", "/news/app/service.json", "{\"service_status\":0,\"statuses\":[]}");
        // Unlike MainActivityTest's config, this one also points the osusume endpoint at this
        // server, which only the recommendation test fills.
        server.json("static.mobile.broadcaster.example", "/config.json", "{\"android\":{\"status\":\"ok\",\"enable_news\":true,"
                + "\"required_version\":\"8.0.0\",\"required_os\":\"23\",\"store_url\":\"https://play.google.com/\"},"
                + "\"endpoints\":{\"saigai_banner\":{\"url\":\"" + server.server.url("/static.mobile.broadcaster.example/saigai_banner.json")
                + "\",\"updated_time\":\"20261214090000\"},\"osusume\":{\"url\":\"" + server.server.url("/static.mobile.broadcaster.example/osusume.json")
                + "\",\"updated_time\":\"20261214090000\"}}}");
        server.json("static.mobile.broadcaster.example", "/saigai_banner.json", "{}");
        // flag 0 with no reports leaves the ticker empty.
        server.xml("www3.broadcaster.example", "/news/sokuho/flash_news.xml", "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n"
                + "<flashNews flag=\"0\"></flashNews>", "Shift_JIS");
        String empty = "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n<Root/>";
        server.noDisasters();
        // the tab fetches every category's list together: those a test does not write are empty
        server.json(NEWS, GETDATA, list());
        // the system starts the image loader's provider with the app; Robolectric leaves it to the test
        Robolectric.setupContentProvider(PicassoProvider.class);
        // With all three steps stored, every start goes straight to the home.
        AgreementSettings agreement = ((NewsApplication) RuntimeEnvironment.getApplication()).getAppGraph().getCoreComponent().getAgreementSettings();
        agreement.setAgreedService();
        agreement.markPrivacyAccepted();
        agreement.markTutorialCompleted();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** A news list of the given articles (id, title), published a moment ago. */
    private static String list(String... idTitle) {
        // Formats the current time the way pubDate is written, so the articles count as just
        // published whenever the tests run.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        StringBuilder records = new StringBuilder();
        // idTitle holds pairs: an even index is the id and the next is the title; list("k10001",
        // "A", "k10002", "B") gives two records, and list() an empty record array.
        for (int i = 0; i < idTitle.length; i += 2) {
            // Each link is news/html/<id>.html; the article page is then fetched with that id as
            // the gid query, as the tests' gid answers rely on.
            records.append(i > 0 ? "," : "").append("{\"title\":\"").append(idTitle[i + 1]).append("\",\"pubDate\":\"").append(now)
                    .append("\",\"description\":\"\",\"detail\":\"\",\"video\":\"\",\"genre_group\":\"1\",\"link\":\"news/html/")
                    .append(idTitle[i]).append(".html\"}");
        }
        return "{\"channel\":\"x\",\"record\":[" + records + "]}";
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private static boolean shows(MainActivity activity, String text) {
        // a ViewPager ends a page change when drawn
        activity.getWindow().getDecorView().draw(new Canvas());
        // True as soon as any view under the decor view holds the text.
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    private static void tap(MainActivity activity, String text) {
        // As in MainActivityTest, climbs from the matched text to the first ancestor with a click
        // listener.
        View target = find(activity.getWindow().getDecorView(), text);
        while (!target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    @Test
    public void theTopArticlesOpenToTheirPageWithBodyAndRelatedNewsAndBackReturnsToTheList() throws Exception {
        // Two articles in the top list; only the first gets an article answer, under its id as
        // gid.
        server.json(NEWS, GETDATA + "?target=syuyo", list("k10001", "各地で大雪の見通し", "k10002", "株価が値上がり"));
        // detail is the body and moreNews the related article the page must show.
        server.json(NEWS, GETDATA + "?gid=k10001", "{\"channel\":\"x\",\"record\":[{\"title\":\"各地で大雪の見通し\","
                + "\"pubDate\":\"2026-12-14 09:30:00\",\"description\":\"\",\"detail\":\"あすにかけて大雪となる見込みです。\",\"video\":\"\","
                + "\"link\":\"news/html/k10001.html\",\"moreNews\":[{\"type\":\"1\",\"link\":\"news/html/k10009.html\","
                + "\"title\":\"大雪に備える\",\"datetime\":\"2026-12-14 08:00:00\",\"webview\":\"0\",\"img\":\"\"}]}]}");
        MainActivity activity = start();
        waitFor(() -> shows(activity, "各地で大雪の見通し") && shows(activity, "株価が値上がり"));

        tap(activity, "各地で大雪の見通し");

        waitFor(() -> shows(activity, "あすにかけて大雪となる見込みです。") && shows(activity, "大雪に備える"));
        // The article page replaces the list, so the other title is gone from the window.
        assertTrue(!shows(activity, "株価が値上がり"));
        // Back pops the article page and returns to the top list.
        activity.onBackPressed();
        waitFor(() -> shows(activity, "株価が値上がり"));
        assertTrue(!shows(activity, "あすにかけて大雪となる見込みです。"));
    }

    @Test
    public void aGenrePageAndTheJustInPageEachShowTheirOwnList() throws Exception {
        server.json(NEWS, GETDATA + "?target=syuyo", list("k10001", "各地で大雪の見通し"));
        server.json(NEWS, GETDATA + "?target=justin", list("k10003", "空の便に欠航"));
        server.json(NEWS, GETDATA + "?genre=social", list("k10004", "駅前に新しい図書館"));
        MainActivity activity = start();
        waitFor(() -> shows(activity, "各地で大雪の見通し"));

        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Tapping a tab label moves the pager: the just-in list sits at index 1 and the social
        // genre at index 2.
        tap(activity, "速報");
        waitFor(() -> shows(activity, "空の便に欠航"));
        assertEquals(1, pager.getCurrentItem());
        tap(activity, "社会");
        waitFor(() -> shows(activity, "駅前に新しい図書館"));
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    @Config(qualifiers = "h800dp") // the recommendation, the tags and the feature rows on one screen
    public void aSplitBelowRecommendationOnTheTopListIsFollowedByTheFeatureTagsAndArticlesAndATagAndAPairedArticleOpenTheirPages() throws Exception {
        server.json(NEWS, GETDATA + "?target=syuyo", list("k10001", "各地で大雪の見通し"));
        // split_below is set on the only recommendation, so the feature tags and articles are
        // expected to follow it in the list.
        server.json("static.mobile.broadcaster.example", "/osusume.json", "{\"recommend\":[{\"global_type\":\"news\",\"local_type\":\"top\","
                + "\"contents\":[{\"title\":\"冬の防災ガイド\",\"description\":\"\",\"image\":\"\",\"link_url\":\"https://www3.broadcaster.example/news/\",\"split_below\":true}]}]}");
        // Three linked articles; the second and third share one row, which the tap on the third
        // exercises.
        server.json("www3.broadcaster.example", "/news/json16/feature/0002504_001.json", "{\"channel\":{\"layout\":[{\"link_group\":[{\"videofile\":\"\","
                + "\"stillfile\":\"\",\"link_name\":\"冬の暮らし\",\"url\":\"https://www3.broadcaster.example/news/feature/winter.html\",\"contents_name\":\"\"},"
                + "{\"videofile\":\"\",\"stillfile\":\"\",\"link_name\":\"雪道の運転\",\"url\":\"https://www3.broadcaster.example/news/feature/snowroad.html\",\"contents_name\":\"\"},"
                + "{\"videofile\":\"\",\"stillfile\":\"\",\"link_name\":\"暖房と節電\",\"url\":\"https://www3.broadcaster.example/news/feature/heating.html\",\"contents_name\":\"\"}]}]}}");
        // One feature tag; its tagid, snow, ends up as the page feature/snow.html in the Url extra
        // asserted below.
        server.json("www3.broadcaster.example", "/news/json16/feature/feature_define.json", "{\"items\":[{\"id\":\"1\",\"isHighlight\":false,\"name\":\"大雪\",\"tagid\":\"snow\"}]}");
        MainActivity activity = start();
        waitFor(() -> shows(activity, "各地で大雪の見通し"));

        // Climbs from the first article's text to the RecyclerView holding the top list.
        View top = find(activity.getWindow().getDecorView(), "各地で大雪の見通し");
        while (!(top instanceof RecyclerView)) {
            top = (View) top.getParent();
        }
        RecyclerView list = (RecyclerView) top;
        // The scroll repeats inside the wait, because items added by later loads land past the end
        // and stay off screen until scrolled to; the recommendation, the tag and the feature link
        // must all be bound.
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shows(activity, "冬の防災ガイド") && shows(activity, "大雪") && shows(activity, activity.getString(R.string.news_feature_link));
        });
        tap(activity, "大雪");
        // A tag tap leaves the app's lists and starts WebActivity with the page in the Url extra.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.broadcaster.example/news/feature/snow.html", page.getStringExtra("Url"));
        // the second and third articles share a row: a tap on its right half opens the third
        tap(activity, "暖房と節電");
        page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www3.broadcaster.example/news/feature/heating.html", page.getStringExtra("Url"));
    }

    @Test
    public void aFailedListShowsTheNetworkMessageAndAPullToRefreshAfterTheServerRecoversShowsTheList() throws Exception {
        // A 500 for the top list only; the other categories still get setUp's empty list.
        server.status(NEWS, GETDATA + "?target=syuyo", 500);
        MainActivity activity = start();
        // The failure shows as the network-down toast rather than an empty page.
        waitFor(() -> activity.getString(R.string.toast_network_down).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!shows(activity, "各地で大雪の見通し"));

        // Writing the path again replaces the 500, so the next request succeeds.
        server.json(NEWS, GETDATA + "?target=syuyo", list("k10001", "各地で大雪の見通し"));
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // The refresh listener is read by reflection from SwipeRefreshLayout's private mListener
        // and called directly, as a pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();

        waitFor(() -> shows(activity, "各地で大雪の見通し"));
    }

    @Test
    public void theNewsIntentOpensItsArticle() throws Exception {
        server.json(NEWS, GETDATA + "?target=syuyo", list("k10001", "各地で大雪の見通し"));
        server.json(NEWS, GETDATA + "?gid=k10002", "{\"channel\":\"x\",\"record\":[{\"title\":\"株価が値上がり\","
                + "\"pubDate\":\"2026-12-14 09:00:00\",\"description\":\"\",\"detail\":\"株価が値上がりしました。\",\"video\":\"\","
                + "\"link\":\"news/html/k10002.html\"}]}");
        // The article is absent from the list: the id k10002 in its link becomes the gid query
        // answered above.
        News news = new News(null, "株価が値上がり", "2026-12-14 09:00:00", null, "", null, null, null, "",
                "news/html/k10002.html", null, null, null);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createNewsIntent(RuntimeEnvironment.getApplication(), news)).setup().get();

        waitFor(() -> shows(activity, "株価が値上がりしました。"));
        // pendingNews is cleared once the article from the intent has opened.
        assertNull(activity.presenter.pendingNews);
    }
}
