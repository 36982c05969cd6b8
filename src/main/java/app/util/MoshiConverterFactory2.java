/*
 * Retrofit factory that is built around a Moshi instance, which must be non-null. For response
 * bodies it recognises only the exact class WeatherMovie and serves it with a new
 * FileNumConverter. Every other type gets null, so Retrofit falls through to later factories.
 */
package app.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import app.weather.WeatherMovie;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class MoshiConverterFactory2 extends Converter.Factory {

  /**
   * Create an instance using a default JsonMapper instance for conversion.
   */
  public static MoshiConverterFactory2 createDefault() {
    return create(new com.squareup.moshi.Moshi.Builder()
        .build());
  }

  /** Create an instance using {@code mapper} for conversion. */
  public static MoshiConverterFactory2 create(com.squareup.moshi.Moshi mapper) {
    return new MoshiConverterFactory2(mapper);
  }

  public final com.squareup.moshi.Moshi moshi;

  public MoshiConverterFactory2(com.squareup.moshi.Moshi moshi) {
    if (moshi == null) throw new NullPointerException("moshi == null");
    this.moshi = moshi;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations,
      Retrofit retrofit) {
    // type must be non-null here. Only the exact class matches, so parameterised or other types
    // are not handled.
    if (type.equals(WeatherMovie.class)) {
      return new FileNumConverter();
    }
    return null;
  }
}
