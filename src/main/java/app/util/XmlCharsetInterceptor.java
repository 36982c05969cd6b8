/*
 * OkHttp interceptor for XML responses whose Content-Type has no charset: it takes the charset
 * from the XML declaration. It buffers the body, decodes it with the body's charset or else UTF-8,
 * and finds encoding="..." in the declaration. It then rebuilds the body over the same bytes with
 * a new media type, so later decoding uses the document's encoding. The Content-Type header itself
 * is left unchanged.
 */
package app.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class XmlCharsetInterceptor implements Interceptor {

    public XmlCharsetInterceptor() {}

    @Nullable
    public String extractEncoding(String xml) {
        // Example: <?xml version="1.0" encoding="Shift_JIS"?> gives Shift_JIS. '.' does not match
        // line breaks, so the declaration must be on one line, and a missing encoding attribute
        // gives null.
        Pattern pattern = Pattern.compile("\\<\\?xml.*encoding=\"(\\S*)\".*\\?\\>");
        Matcher matcher = pattern.matcher(xml);
        if (matcher.find()) {
            return matcher.group(1);
        } else {
            return null;
        }
    }

    @NonNull
    public final MediaType xmlMediaType(@Nullable String charset) {
        // A null or empty charset falls back to bare application/xml.
        return MediaType.parse(!TextUtils.isEmpty(charset) ? "application/xml; charset=" + charset : "application/xml");
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        String contentType = response.header("Content-Type");
        if (!TextUtils.isEmpty(contentType)) {
            if (contentType.startsWith("application/xml") && !contentType.contains("charset=")) {
                // XMLにcharsetが設定されていない場合、XMLのencodingから判別する
                byte[] bytes = response.body().bytes();
                String xmlStr = new String(bytes, response.body().contentType().charset(Charset.forName("UTF-8")).name());
                String encoding = extractEncoding(xmlStr);
                MediaType mediaType = xmlMediaType(encoding);

                ResponseBody newBody = ResponseBody.create(mediaType, bytes);
                return response.newBuilder()
                        .body(newBody)
                        .build();
            }
        }

        return response;
    }
}
