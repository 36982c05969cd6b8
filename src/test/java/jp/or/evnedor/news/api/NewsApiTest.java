/*
 * Runs the news endpoints against a local MockWebServer through a Retrofit client built with the
 * RxJava 2 call adapter and NewsConverterFactory. Each test enqueues one JSON body, waits on the
 * Single the interface returns, and checks both the request path Retrofit built under the
 * /newsweb/ base and how the converter mapped records into News objects. The record helper
 * supplies the fields every record shares, so each test varies only the title and any extra
 * fields. A fresh server per test keeps enqueued responses and recorded requests from leaking
 * between tests.
 */
package jp.or.evnedor.news.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.NewsConverterFactory;
import app.weather.NewsCache;
import com.squareup.moshi.JsonDataException;
import jp.or.evnedor.news.api.response.News;
import jp.or.evnedor.news.models.news.GenreGroup;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The news list through INewsApi as the app builds it: RxJava 2 calls and NewsConverterFactory.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsApiTest {

    /**
     * Started in setUp and shut down in tearDown; the one response each test enqueues is served to
     * the first request.
     */
    private MockWebServer server;
    private INewsApi api;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The base URL ends in a slash, so the interface's relative paths resolve under /newsweb/
        // instead of replacing it, which the path assertion relies on.
        api = new Retrofit.Builder()
                .baseUrl(server.url("/newsweb/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(NewsConverterFactory.create())
                .build()
                .create(INewsApi.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds one record as JSON text. The title key is left out entirely when title is null, and
     * extra is appended verbatim after the link, so it must begin with a comma; for example,
     * record("株価", ",\"genre_group\":\"4\"") ends with the link followed by the genre field.
     */
    private static String record(String title, String extra) {
        return "{" + (title != null ? "\"title\":\"" + title + "\"," : "")
                + "\"pubDate\":\"2026-12-14 09:30:00\",\"detail\":\"本文\",\"video\":\"\","
                + "\"link\":\"https://www3.broadcaster.example/news/html/k100.html\"" + extra + "}";
    }

    @Test
    public void mainNewsListIsReadWithItsRelatedNewsAndWords() throws Exception {
        // Two records: the first gives genre_group as an array, a detail2 blob, one related news
        // item and a word object; the second gives genre_group as a plain string and no moreNews,
        // which the assertions expect as Single and an empty related list.
        server.enqueue(new MockResponse().setBody("{\"channel\":\"x\",\"record\":["
                + record("大雪の見通し", ",\"genre_group\":[\"1\",\"3\"],\"detail2\":\"<p>追加</p>\","
                        + "\"moreNews\":[{\"type\":\"1\",\"link\":\"https://www3.broadcaster.example/r.html\",\"title\":\"関連\","
                        + "\"datetime\":\"2026-12-14 08:00:00\",\"webview\":\"0\",\"img\":\"\"}],"
                        + "\"word\":{\"title\":\"線状降水帯\"}")
                + "," + record("株価", ",\"genre_group\":\"4\"") + "]}"));

        // blockingGet waits on this thread, so the request has already reached the server when
        // takeRequest runs.
        NewsCache cache = api.getMainNews().blockingGet();

        assertEquals("/newsweb/v1.1/getdata?format=json&target=syuyo", server.takeRequest().getPath());
        List<News> list = cache.getNewsList();
        assertEquals(2, list.size());
        News first = list.get(0);
        assertEquals("大雪の見通し", first.getTitle());
        // The expected page id is the link's file name without .html.
        assertEquals("k100", first.getLinkPageId());
        assertTrue(first.getHasValidPubDate());
        assertEquals("<p>追加</p>", first.getDetail2Blob());
        assertTrue(first.getGenreGroupValue() instanceof GenreGroup.Multiple);
        assertEquals("関連", first.getRelationNews().getRelationNewsList().get(0).getTitle());
        assertEquals("線状降水帯", first.getRelationWord().getWordList().get(0).getTitle());
        assertTrue(list.get(1).getGenreGroupValue() instanceof GenreGroup.Single);
        assertTrue(list.get(1).getRelationNews().getRelationNewsList().isEmpty());
    }

    @Test
    public void recordWithoutItsTitleFailsTheList() {
        // The record has no title key at all, and the whole list call must fail rather than skip
        // that one record.
        server.enqueue(new MockResponse().setBody("{\"record\":[" + record(null, "") + "]}"));

        // test() subscribes and awaitDone bounds the wait at ten seconds, so a hang shows up as a
        // failed assertion and not a stuck build.
        api.getJustInNews().test().awaitDone(10, TimeUnit.SECONDS).assertError(JsonDataException.class);
    }
}
