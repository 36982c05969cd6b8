/*
 * Reads the "file_num" string from a JSON response body and wraps it in a WeatherMovie; convert
 * only delegates to convertFileNum.
 */
package app.util;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.weather.WeatherMovie;

import retrofit2.Converter;

@SuppressWarnings("rawtypes")
public class FileNumConverter implements Converter<ResponseBody, WeatherMovie> {

  @Override
  public WeatherMovie convert(ResponseBody value) throws IOException {
    return convertFileNum(value);
  }

  public WeatherMovie convertFileNum(ResponseBody value) throws IOException {
    String file_num = null;
    try {
      String body = value.string();
      JSONObject root = new JSONObject(body);
      // A missing key, an explicit JSON null or a malformed body all leave file_num null, yet a
      // WeatherMovie is still returned rather than null.
      if (!root.isNull(KEY_FILE_NUM))
        file_num = root.optString(KEY_FILE_NUM);
    } catch (JSONException e) {
      new StringBuilder()
          .append("convert").append(e);
    }
    return new WeatherMovie(file_num);
  }
  
  private static final String KEY_FILE_NUM = "file_num";
}
