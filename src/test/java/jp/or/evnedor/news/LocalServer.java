package jp.or.evnedor.news;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * A server on this machine that the app's base URLs point at (the "news.server" setting). It
 * answers each request path with the file a test put there, like the stand-in server in stubs/,
 * and 404 otherwise.
 */
public final class LocalServer {

    private final Map<String, MockResponse> files = new ConcurrentHashMap<>();
    public final MockWebServer server = new MockWebServer();

    public LocalServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse file = files.get(request.getRequestUrl().encodedPath());
                return file != null ? file : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("news.server", server.getHostName() + ":" + server.getPort());
    }

    /** A JSON file at https://host/path of the app's URLs. */
    public void json(String host, String path, String body) {
        files.put("/" + host + path, new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body));
    }

    /** An XML file in the given charset, served as application/xml without a charset. */
    public void xml(String host, String path, String body, String charset) {
        files.put("/" + host + path, new MockResponse().setHeader("Content-Type", "application/xml")
                .setBody(new Buffer().write(body.getBytes(Charset.forName(charset)))));
    }

    public String takePath() throws InterruptedException {
        return server.takeRequest().getPath();
    }

    public void shutdown() throws IOException {
        System.clearProperty("news.server");
        server.shutdown();
    }
}
