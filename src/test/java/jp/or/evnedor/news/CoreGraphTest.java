/*
 * Drives the app's repositories and API clients through the application's own graph against a
 * LocalServer, then checks both the paths the code requested and what it stored in the database.
 * Each test puts its files first, runs one blocking call and asserts. The server is made before
 * any call because its constructor sets the property that redirects the app's URLs.
 */
package jp.or.evnedor.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.ApiProviderImpl;
import app.di.AppGraph;
import app.exception.ApiException;
import app.repository.AgreementSettings;
import app.repository.AreaRepository;
import app.weather.NewsCache;
import jp.or.evnedor.news.models.Service;
import jp.or.evnedor.news.models.config.Config;
import jp.or.evnedor.news.models.disaster.FlashNewsList;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;
import jp.or.evnedor.news.models.local.backup.v3.News;
import jp.or.evnedor.news.models.news.NewsCategory;

/**
 * The data layer through the object graph as NewsApplication builds it, against a local server
 * holding the files each test writes.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreGraphTest {

    private LocalServer server;
    private NewsApplication application;
    private AppGraph graph;

    @Before
    public void setUp() throws Exception {
        // Its constructor also empties the event bus of events that earlier tests posted.
        server = new LocalServer();
        application = (NewsApplication) RuntimeEnvironment.getApplication();
        graph = application.getAppGraph();
    }

    @After
    public void tearDown() throws Exception {
        // Also clears news.server, so no test inherits the property.
        server.shutdown();
    }

    @Test
    public void topNewsIsFetchedMappedAndCached() throws Exception {
        // Put at the plain path, so it answers with any query; the first record's genre_group is
        // an array, the second's a plain string.
        server.json("newsapi.broadcaster.example", "/newsweb/v1.1/getdata", "{\"record\":["
                + "{\"title\":\"大雪の見通し\",\"pubDate\":\"2026-12-14 09:30:00\",\"detail\":\"本文\",\"video\":\"\","
                + "\"link\":\"https://www3.broadcaster.example/news/html/k100.html\",\"genre_group\":[\"1\",\"3\"]},"
                + "{\"title\":\"株価\",\"pubDate\":\"2026-12-14 09:00:00\",\"detail\":\"本文\",\"video\":\"\","
                + "\"link\":\"https://www3.broadcaster.example/news/html/k101.html\",\"genre_group\":\"4\"}]}");
        NewsCategory top = new NewsCategory(NewsCategory.Type.TOP, "top", "トップ", "news", "");

        // blockingGet holds this thread until the single result arrives, so the database reads
        // below follow the fetch.
        NewsCache cache = graph.getCoreComponent().getNewsRepository().fetchNewsRange(top, 0, 0, 20).blockingGet();

        // The path starts with the host the app addressed, which is how LocalServer tells hosts
        // apart; the query shows the top category goes out as target=syuyo.
        assertEquals("/newsapi.broadcaster.example/newsweb/v1.1/getdata?format=json&target=syuyo", server.takePath());
        assertEquals("大雪の見通し", cache.getNewsList().get(0).getTitle());
        List<News> stored = application.getDatabase().getDaoSession().getNewsDao().loadAll();
        assertEquals(2, stored.size());
        assertEquals("top", stored.get(0).getCategory());
        // The array form of genre_group is stored as its JSON text.
        assertEquals("[\"1\",\"3\"]", stored.get(0).getGenreGroupBlob());
    }

    @Test
    public void latestDisastersAreReadFromTheShiftJisFeedOnce() throws Exception {
        // The body is Shift_JIS and the content type names no charset, so only the XML declaration
        // tells the parser how to read the Japanese text.
        server.xml("www3.broadcaster.example", "/news/sokuho/flash_news.xml",
                "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n<flashNews flag=\"1\">"
                        + "<report category=\"地震\" date=\"20261214093000\" link=\"https://www3.broadcaster.example/q.html\">"
                        + "<line>震度４の地震がありました</line></report></flashNews>", "Shift_JIS");

        FlashNewsList flashNews = (FlashNewsList) graph.getCoreComponent().getDisasterRepository().fetchLatestDisasters().blockingFirst();
        FlashNewsList again = (FlashNewsList) graph.getCoreComponent().getDisasterRepository().fetchLatestDisasters().blockingFirst();

        assertEquals(1, flashNews.getPublishFlag());
        assertEquals("震度４の地震がありました", flashNews.getFlashNewsList().get(0).getTextList().get(0));
        // The same instance and a single request show the second call was answered without a new
        // fetch.
        assertSame(flashNews, again);
        assertEquals(1, server.server.getRequestCount());
    }

    @Test
    public void serviceAndConfigAreFetchedFromTheirHosts() throws Exception {
        server.json("www5.broadcaster.example", "/news/app/service.json", "{\"service_status\":1,"
                + "\"statuses\":[{\"status\":1,\"title\":\"メンテナンス中\",\"message\":\"しばらくお待ちください\"}]}");
        server.json("static.mobile.broadcaster.example", "/config.json",
                "{\"android\":{\"status\":\"ok\",\"enable_news\":true,\"required_version\":\"8.0.0\",\"required_os\":\"23\"},"
                        + "\"endpoints\":{\"constants\":{\"url\":\"https://static.mobile.broadcaster.example/constants.json\","
                        + "\"updated_time\":\"20261214000000\"}}}");

        Service service = graph.getApiProvider().getServiceApi().service().blockingGet();
        Config config = graph.getApiProvider().getConfigApi().config("t1").blockingGet();

        assertEquals(1, service.getStatus());
        assertEquals("メンテナンス中", service.getServiceStatusList().get(0).getTitle());
        assertEquals("ok", config.getConfigApplication().getStatus());
        assertEquals("https://static.mobile.broadcaster.example/constants.json", config.getConfigEndpoint().getConstants().getUrl());
        // Requests are taken in arrival order, and each call above blocked until done, so the
        // service request comes first.
        assertEquals("/www5.broadcaster.example/news/app/service.json", server.takePath());
        // The token argument goes out as the token query parameter.
        assertEquals("/static.mobile.broadcaster.example/config.json?token=t1", server.takePath());
    }

    @Test
    public void registeredAreaIsSavedAndReadBackThroughTheDatabase() {
        AreaRepository areas = graph.getCoreComponent().getAreaRepository();

        // A null id leaves the key to the database; the last argument is the order that hasOrder
        // looks up, here 1.
        areas.saveArea(new RegisteredArea(null, "20261214000000", "東京都", "1310000", "1310100", "千代田区", "130010", "", "1310100", 1));

        List<RegisteredArea> read = areas.getAllRegisteredAreas();
        assertEquals(1, read.size());
        assertEquals("千代田区", read.get(0).getDetailCityName());
        // The id read through the repository matches the DAO's, so the area went through the
        // database table.
        assertEquals(read.get(0).getId(), application.getDatabase().getDaoSession().getRegisteredAreaDao().loadAll().get(0).getId());
        assertTrue(areas.hasOrder(1));
    }

    @Test(expected = ApiException.class)
    public void theSamePlaceInASecondSlotIsRefused() {
        AreaRepository areas = graph.getCoreComponent().getAreaRepository();
        areas.saveArea(new RegisteredArea(null, "20261214000000", "東京都", "1310000", "1310100", "千代田区", "130010", "", "1310100", 1));

        // Same place with only the order changed to 2; the test passes only if this save throws
        // ApiException.
        areas.saveArea(new RegisteredArea(null, "20261214000000", "東京都", "1310000", "1310100", "千代田区", "130010", "", "1310100", 2));
    }

    @Test
    public void contentStaysGatedUntilTermsPrivacyNoticeAndTutorialAreDone() {
        AgreementSettings agreement = graph.getCoreComponent().getAgreementSettings();
        agreement.setAgreedService();
        agreement.markPrivacyAccepted();

        // Terms and privacy notice alone leave content gated; the tutorial is the third step.
        assertFalse(agreement.isContentReady());
        agreement.markTutorialCompleted();
        assertTrue(agreement.isContentReady());
    }

    @Test
    public void withoutTheSettingTheCodesOwnUrlsStand() {
        // While news.server is set, the scheme becomes http, the authority becomes the local
        // server's host and port, and the original host moves to the front of the path.
        assertEquals("http://" + server.server.getHostName() + ":" + server.server.getPort() + "/www3.broadcaster.example/news/json16/",
                ApiProviderImpl.baseUrl("https://www3.broadcaster.example/news/json16/"));

        System.clearProperty("news.server");

        // Read again after the property is cleared, the URL comes back unchanged, so baseUrl reads
        // the property on every call.
        assertEquals("https://www3.broadcaster.example/news/json16/", ApiProviderImpl.baseUrl("https://www3.broadcaster.example/news/json16/"));
    }
}
