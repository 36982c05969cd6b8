/*
 * Verifies that a Shift_JIS earthquake report served with a bare application/xml content type
 * still decodes correctly and maps into EarthquakeDetail and its intensity groups. The OkHttp
 * client carries XmlCharsetInterceptor ahead of Retrofit's SimpleXml converter, and a one-method
 * interface declared here issues the GET. serve encodes the test's XML to Shift_JIS bytes and sets
 * a header that names no charset, so the Japanese text reads back correctly only if the encoding
 * is taken from elsewhere, such as the XML declaration. The second test checks that an incomplete
 * Earthquake element is rejected.
 */
package jp.or.evnedor.news.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.nio.charset.Charset;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.XmlCharsetInterceptor;
import jp.or.evnedor.news.models.disaster.EarthquakeAreaList;
import jp.or.evnedor.news.models.disaster.EarthquakeDetail;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;
import retrofit2.http.GET;

/**
 * An earthquake report in Shift_JIS, served as application/xml without a charset, read the way the
 * disaster API reads it: the client's XmlCharsetInterceptor and Retrofit's SimpleXml converter.
 */
@RunWith(RobolectricTestRunner.class)
public class XmlResponseTest {

    /**
     * The relative path quake.xml resolves against the server root that serves as the base URL.
     */
    interface EarthquakeApi {
        @GET("quake.xml")
        Call<EarthquakeDetail> earthquake();
    }

    private MockWebServer server;
    private EarthquakeApi api;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        api = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .client(new OkHttpClient.Builder().addInterceptor(new XmlCharsetInterceptor()).build())
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build()
                .create(EarthquakeApi.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Writes the raw Shift_JIS bytes through an okio Buffer, so MockWebServer sends them as they
     * are instead of re-encoding the text, and the content type names no charset.
     */
    private void serve(String xml) {
        server.enqueue(new MockResponse()
                .setHeader("Content-Type", "application/xml")
                .setBody(new Buffer().write(xml.getBytes(Charset.forName("Shift_JIS")))));
    }

    @Test
    public void shiftJisReportParsesIntoTheQuakeAndItsAreas() throws Exception {
        // Two Group elements in document order: the first at intensity 5- with two areas and the
        // second at 3 with one, so area 1 of group 0 is 富山県東部.
        serve("<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n"
                + "<Root><Timestamp>20261214101500</Timestamp>"
                + "<Earthquake Time=\"2026/12/14 10:12\" Epicenter=\"能登半島沖\" Intensity=\"5-\""
                + " Magnitude=\"5.6\" Depth=\"10km\" Latitude=\"37.5\" Longitude=\"137.2\">"
                + "<Detail>https://www3.broadcaster.example/quake/d.jpg</Detail>"
                + "<Relative><Group Intensity=\"5-\"><Area Name=\"石川県能登\"/><Area Name=\"富山県東部\"/></Group>"
                + "<Group Intensity=\"3\"><Area Name=\"新潟県上越\"/></Group></Relative>"
                + "</Earthquake></Root>");

        // execute runs synchronously on the test thread, and body() holds the converted object for
        // a successful response.
        EarthquakeDetail detail = api.earthquake().execute().body();

        assertNotNull(detail);
        assertEquals("能登半島沖", detail.getEpicenter());
        assertEquals("10km", detail.getDepth());
        assertEquals("https://www3.broadcaster.example/quake/d.jpg", detail.getDetailImageUrl());
        List<EarthquakeAreaList> groups = detail.getAreaList();
        assertEquals(2, groups.size());
        assertEquals("5-", groups.get(0).getIntensity());
        assertEquals("富山県東部", groups.get(0).getAreaList().get(1).getName());
        assertEquals("新潟県上越", groups.get(1).getAreaList().get(0).getName());
    }

    @Test(expected = RuntimeException.class)
    public void reportWithoutItsRequiredEarthquakeAttributesIsAnError() throws Exception {
        // The Earthquake element carries only Epicenter and lacks Time, Intensity and the other
        // attributes the full report has, so the converter must reject it.
        serve("<?xml version=\"1.0\" encoding=\"Shift_JIS\"?><Root><Earthquake Epicenter=\"沖\"/></Root>");

        // Retrofit's SimpleXml converter wraps parse failures in RuntimeException, which execute
        // rethrows to the test.
        api.earthquake().execute();
    }
}
