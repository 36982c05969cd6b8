/*
 * Converts a heatstroke JSON response into a HeatstrokePrefecture built from four lookup maps. The
 * points and alert2 arrays go through Moshi element by element and are keyed by their codes. The
 * city14map and area6map objects are copied as string-to-string maps. A missing section leaves its
 * map empty, and malformed JSON makes the converter return null instead of throwing.
 */
package app.util;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jp.or.evnedor.news.models.disaster.HeatstrokeAlert;
import jp.or.evnedor.news.models.disaster.HeatstrokePoint;
import jp.or.evnedor.news.models.disaster.HeatstrokePrefecture;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class HeatstrokeResponseConverter implements Converter<ResponseBody, HeatstrokePrefecture> {

    public final com.squareup.moshi.Moshi moshi;

    public HeatstrokeResponseConverter(com.squareup.moshi.Moshi moshi) {
        this.moshi = moshi;
    }

    @Override
    public HeatstrokePrefecture convert(ResponseBody value) throws IOException {
        return parsePrefecture(value);
    }

    @Nullable
    public HeatstrokePrefecture parsePrefecture(ResponseBody value) throws IOException {
        try {
            // string() reads the whole body into memory and can be consumed only once, so all
            // parsing works from this one object.
            JSONObject rootObj = new JSONObject(value.string());

            Map<String, HeatstrokePoint> pointMap = new HashMap<>();
            Map<String, String> city14Map = new HashMap<>();
            Map<String, HeatstrokeAlert> alertMap = new HashMap<>();
            Map<String, String> area6Map = new HashMap<>();

            JSONArray pointsArray = rootObj.optJSONArray("points");
            if (pointsArray != null) {
                // The adapter is looked up once per array, and each element is turned back into
                // text for Moshi to parse.
                com.squareup.moshi.JsonAdapter heatstrokePointAdapter = moshi.adapter(HeatstrokePoint.class);

                for (int i = 0; i < pointsArray.length(); i++) {
                    HeatstrokePoint point = (HeatstrokePoint) heatstrokePointAdapter.fromJson(pointsArray.getJSONObject(i).toString());
                    // Points sharing a code overwrite each other, so the last one in the array
                    // wins. The alert map below follows the same rule.
                    pointMap.put(point.getPointCode(), point);
                }
            }

            JSONArray alert2Array = rootObj.optJSONArray("alert2");
            if (alert2Array != null) {
                com.squareup.moshi.JsonAdapter heatstrokeAlertAdapter = moshi.adapter(HeatstrokeAlert.class);
                for (int i = 0; i < alert2Array.length(); i++) {
                    HeatstrokeAlert alert = (HeatstrokeAlert) heatstrokeAlertAdapter.fromJson(alert2Array.getJSONObject(i).toString());
                    alertMap.put(alert.getAlertCode(), alert);
                }
            }

            JSONObject city14JsonObject = rootObj.optJSONObject("city14map");
            if (city14JsonObject != null) {
                Iterator<String> keys = city14JsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // getString turns non-string values into their text form instead of failing.
                    city14Map.put(key, city14JsonObject.getString(key));
                }
            }

            JSONObject area6JsonObject = rootObj.optJSONObject("area6map");
            if (area6JsonObject != null) {
                Iterator<String> keys = area6JsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    area6Map.put(key, area6JsonObject.getString(key));
                }
            }

            // The constructor takes the maps in the order points, alerts, city14, area6, which
            // differs from the order they are declared above.
            return new HeatstrokePrefecture(pointMap, alertMap, city14Map, area6Map);

        } catch (JSONException e) {
            new StringBuilder().append("convert").append(e);
            // Retrofit receives this null as a successful response with a null body, not as an
            // error.
            return null;
        }
    }
}
