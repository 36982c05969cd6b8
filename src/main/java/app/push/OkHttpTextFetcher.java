/*
 * Runs a blocking GET over the shared OkHttp client and returns the body as text, decoding exact
 * application/xml responses as Shift-JIS.
 */
package app.push;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpTextFetcher implements TokenReader {

    public final OkHttpClient httpClient;

    public OkHttpTextFetcher(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public String read(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        Response response = httpClient.newCall(request).execute();
        if (response != null && response.isSuccessful()) {
            String contentType = response.headers().get("Content-Type");
            // Only an exact header match takes the Shift-JIS path; a value with parameters falls
            // through to string().
            if (!TextUtils.isEmpty(contentType) && contentType.equals("application/xml")) {
                return new String(response.body().bytes(), "Shift-JIS");
            } else {
                return response.body().string();
            }
        }
        // A null or unsuccessful response yields null.
        return null;
    }
}
