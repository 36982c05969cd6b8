/*
 * Retrofit converter factory that supplies a JAlertAllConverter only for response types exactly
 * equal to JAlertAll, passing on its Moshi. Returning null for everything else lets Retrofit fall
 * through to later factories. The constructor refuses a null Moshi, so that mistake fails at setup
 * rather than during a call.
 */
package app.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import jp.or.evnedor.news.models.disaster.JAlertAll;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JAlertAllConverterFactory extends Converter.Factory {
    public final com.squareup.moshi.Moshi moshi;

    public JAlertAllConverterFactory(com.squareup.moshi.Moshi moshi) {
        if (moshi == null) {
            throw new IllegalArgumentException("moshi == null");
        }
        this.moshi = moshi;
    }

    public static JAlertAllConverterFactory createDefault() {
        return create(new com.squareup.moshi.Moshi.Builder().build());
    }

    public static JAlertAllConverterFactory create(com.squareup.moshi.Moshi moshi) {
        return new JAlertAllConverterFactory(moshi);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == null) {
            return null;
        }

        if (type.equals(JAlertAll.class)) {
            return new JAlertAllConverter(moshi);
        }

        return null;
    }
}
