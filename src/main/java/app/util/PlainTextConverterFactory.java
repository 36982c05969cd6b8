/*
 * Retrofit factory that converts String request parameters into text/plain bodies and String
 * responses back into text. Every other type gets null, so other factories can claim it.
 */
package app.util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class PlainTextConverterFactory extends Converter.Factory {
  
  public static final MediaType PLAIN_TEXT_MEDIA_TYPE = MediaType.parse("text/plain");
  
  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, 
      Annotation[] methodAnnotations, Retrofit retrofit) {
    if (String.class.equals(type)) {
      return new StringRequestBodyConverter();
    } else {
      return null;
    }
  }
  
  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    if (String.class.equals(type)) {
      return new StringResponseBodyConverter();
    } else {
      return null;
    }
  }

  private static class StringResponseBodyConverter implements Converter<ResponseBody, String> {
    @Override public String convert(ResponseBody value) throws IOException {
      // string() reads the full body into memory, decoding with the charset the body declares or
      // UTF-8 when it declares none.
      return value.string();
    }
  }

  private static class StringRequestBodyConverter implements Converter<String, RequestBody> {
    @Override public RequestBody convert(String value) throws IOException {
      return RequestBody.create(PLAIN_TEXT_MEDIA_TYPE, value);
    }
  }
}
