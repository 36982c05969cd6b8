/*
 * Retrofit converter factory that claims only response types declared as HeatstrokePrefecture and
 * hands them to HeatstrokeResponseConverter with its Moshi. For any other type it returns null,
 * and Retrofit then tries the next factory. It therefore has to be registered before any general
 * JSON factory that would claim the type first.
 */
package app.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import jp.or.evnedor.news.models.disaster.HeatstrokePrefecture;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class HeatstrokeConverterFactory extends Converter.Factory {

    public final com.squareup.moshi.Moshi moshi;

    public HeatstrokeConverterFactory(com.squareup.moshi.Moshi moshi) {
        if (moshi == null) {
            throw new IllegalArgumentException("moshi == null");
        }
        this.moshi = moshi;
    }

    public static HeatstrokeConverterFactory createDefault() {
        return create(new com.squareup.moshi.Moshi.Builder().build());
    }

    public static HeatstrokeConverterFactory create(com.squareup.moshi.Moshi moshi) {
        return new HeatstrokeConverterFactory(moshi);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == null) {
            return null;
        }

        // Comparing with the Class object matches only that exact type, not subclasses or generic
        // wrappers such as a list of it.
        if (type.equals(HeatstrokePrefecture.class)) {
            return new HeatstrokeResponseConverter(moshi);
        }

        return null;
    }
}
