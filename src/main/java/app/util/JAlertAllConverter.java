/*
 * Converts a response whose body is a top-level JSON array into a JAlertAll. Each element is
 * mapped to a JAlert through a Moshi adapter, keeping array order. An empty array gives a
 * JAlertAll with an empty list. A body that is not a valid JSON array makes the method return
 * null.
 */
package app.util;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.models.disaster.JAlert;
import jp.or.evnedor.news.models.disaster.JAlertAll;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Converter;

public class JAlertAllConverter implements Converter<ResponseBody, JAlertAll> {
    public final com.squareup.moshi.Moshi moshi;

    public JAlertAllConverter(com.squareup.moshi.Moshi moshi) {
        this.moshi = moshi;
    }

    @Override
    public JAlertAll convert(ResponseBody value) throws IOException {
        return parseAlerts(value);
    }

    @Nullable
    public JAlertAll parseAlerts(ResponseBody value) throws IOException {
        try {
            JSONArray jsonArray = new JSONArray(value.string());
            List<JAlert> alerts = new ArrayList<>();
            if (jsonArray.length() > 0) {
                // The adapter is looked up only when there is at least one element, and each
                // element is turned back into text for Moshi to parse.
                com.squareup.moshi.JsonAdapter adapter = moshi.adapter(JAlert.class);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JAlert alert = (JAlert) adapter.fromJson(jsonArray.getJSONObject(i).toString());
                    alerts.add(alert);
                }
            }
            // Elements are not deduplicated or filtered, so the list mirrors the array.
            return new JAlertAll(alerts);
        } catch (JSONException e) {
            new StringBuilder().append("convert").append(e);
        }
        return null;
    }
}
