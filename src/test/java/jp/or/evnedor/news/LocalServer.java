/*
 * Answers every host the app addresses from one local MockWebServer, keying each file by
 * "/host/path". Tests put files with json, xml, bytes, status or noDisasters before the app asks;
 * the dispatcher looks them up per request, and takePath reads requests back in order. The
 * constructor clears the event bus and sets news.server; shutdown removes the property and stops
 * the server.
 */
package jp.or.evnedor.news;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * A server on this machine that the app's base URLs point at (the "news.server" setting). It
 * answers each request path with the file a test put there, like the stand-in server in stubs/,
 * and 404 otherwise. Its query rule is the stand-in server's: a file put at "path?name=value"
 * answers a request for the path whose query holds that pair (the first such pair in the query's
 * order), before the file put at the plain path.
 */
public final class LocalServer {

    /**
     * Concurrent, because tests put files while the server's threads read them in dispatch.
     */
    private final Map<String, MockResponse> files = new ConcurrentHashMap<>();
    public final MockWebServer server = new MockWebServer();

    public LocalServer() throws IOException {
        // each test starts the app as a new process does: the bus keeps no event an earlier test posted
        for (Class<?> event : new Class<?>[]{app.event.AreaUpdatedEvent.class, app.event.DestinationSelectedEvent.class,
                app.event.LocationChangedEvent.class, app.event.LocationEvent.class, app.event.PlayServicesUpdateEvent.class,
                app.event.PlusLinkEvent.class, app.event.RefreshEvent.class, app.event.ResetTrackingEvent.class,
                app.event.ShareEvent.class, app.event.StatusEvent.class, app.event.ToastEvent.class, app.event.ToolbarEvent.class}) {
            // Only the classes listed here are cleared; an event of another type left by an
            // earlier test would remain.
            app.event.EventBus2.getInstance().consume(event);
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                // Names come in query order: for /h/p?kind=app&uid=13101 with files at
                // /h/p?uid=13101 and /h/p, kind=app has no file, so the uid file answers.
                for (String name : url.queryParameterNames()) {
                    // queryParameter gives the first value of a repeated name, so only that value
                    // can pick a file.
                    MockResponse file = files.get(url.encodedPath() + "?" + name + "=" + url.queryParameter(name));
                    if (file != null) return file;
                }
                MockResponse file = files.get(url.encodedPath());
                // A path with no file gets an empty 404.
                return file != null ? file : new MockResponse().setResponseCode(404);
            }
        });
        // start picks a free port, so the property is set only after it.
        server.start();
        System.setProperty("news.server", server.getHostName() + ":" + server.getPort());
    }

    /** A JSON file at https://host/path of the app's URLs. */
    public void json(String host, String path, String body) {
        // setBody with a String writes UTF-8, which matches the declared charset.
        files.put("/" + host + path, new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body));
    }

    /** An XML file in the given charset, served as application/xml without a charset. */
    public void xml(String host, String path, String body, String charset) {
        // The bytes are encoded here, so the declaration inside body should name the same charset;
        // the content type gives the reader no other hint.
        files.put("/" + host + path, new MockResponse().setHeader("Content-Type", "application/xml")
                .setBody(new Buffer().write(body.getBytes(Charset.forName(charset)))));
    }

    /**
     * Empty answers for the disaster feeds the home reads at start: no tsunami, no earthquake in
     * today's or yesterday's list, no caution, landslide, tornado or downpours, no J-Alert, no typhoon.
     */
    public void noDisasters() {
        String empty = "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n<Root/>";
        xml("www3.broadcaster.example", "/news/tsunami/publish.xml", empty, "Shift_JIS");
        Calendar day = Calendar.getInstance();
        // Two dated files, today then yesterday in the default time zone; Calendar.add rolls
        // across month and year ends.
        for (int i = 0; i < 2; i++, day.add(Calendar.DATE, -1)) {
            xml("www3.broadcaster.example", "/news/earthquake/" + new SimpleDateFormat("yyyyMMdd", Locale.JAPAN).format(day.getTime()) + ".xml", empty, "Shift_JIS");
        }
        for (String path : new String[]{"caution/publish", "landslide/list", "tornado/list", "tornado/occurred", "downpours/list"}) {
            xml("www3.broadcaster.example", "/weather/" + path + ".xml", empty, "Shift_JIS");
        }
        json("www3.broadcaster.example", "/news/jalert/jalert.json", "[]");
        json("www.broadcaster.example", "/weather-data/v1/wx/typhoon_web/", "{\"data\":[],\"tropical_cyclone_data\":[]}");
    }

    /** Any other file (an image), as its bytes with the given content type. */
    public void bytes(String host, String path, byte[] body, String contentType) {
        files.put("/" + host + path, new MockResponse().setHeader("Content-Type", contentType).setBody(new Buffer().write(body)));
    }

    /** An answer with no body and the given status (e.g. 500) at https://host/path. */
    public void status(String host, String path, int code) {
        files.put("/" + host + path, new MockResponse().setResponseCode(code));
    }

    public String takePath() throws InterruptedException {
        // takeRequest waits without a time limit, so asking for one more request than the app made
        // blocks the test.
        return server.takeRequest().getPath();
    }

    public void shutdown() throws IOException {
        // The property goes first, so code reading it afterwards uses its own URLs.
        System.clearProperty("news.server");
        server.shutdown();
    }
}
