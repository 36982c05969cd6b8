/*
 * Retrofit converter factory that returns a new AreaListConverter when the declared response type
 * is exactly AreaList. Every other type, and a null type, gets null, so Retrofit moves on to its
 * other registered factories.
 */
package app.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import jp.or.evnedor.news.models.config.AreaList;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class AreaListConverterFactory extends Converter.Factory {

  public static AreaListConverterFactory create() {
    return new AreaListConverterFactory();
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    if (type != null && type.equals(AreaList.class)) {
      return new AreaListConverter();
    }
    return null;
  }
}
