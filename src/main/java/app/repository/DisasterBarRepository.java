/*
 * Keeps the raw disaster bar JSON as one string in a private SharedPreferences file and parses it
 * with Moshi into ConfigDisaster on every read. Saving stores the text unparsed, so input Moshi
 * rejects with an IOException only appears later as a null from getConfigDisaster.
 */
package app.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import jp.or.evnedor.news.models.config.ConfigDisaster;

public class DisasterBarRepository implements app.repository.DisasterConfigRepository {
    public SharedPreferences preferences;
    public JsonAdapter jsonAdapter;

    public DisasterBarRepository(Context context) {
        preferences = context.getSharedPreferences("disaster_bar_repository", Context.MODE_PRIVATE);
        jsonAdapter = new Moshi.Builder()
                .build()
                .adapter(ConfigDisaster.class);
    }

    @Override
    public boolean hasDisasterConfig() {
        // True once any value has been saved, including an empty string that getConfigDisaster
        // then treats as absent.
        return preferences.contains(kDisasterBarRaw);
    }

    @Override
    public void saveDisasterConfigRaw(String disasterRaw) {
        // apply() commits asynchronously; reads through these preferences see the value
        // immediately.
        preferences.edit().putString(kDisasterBarRaw, disasterRaw).apply();
    }

    @Override
    public ConfigDisaster getConfigDisaster() {
        String json = preferences.getString(kDisasterBarRaw, null);
        // A missing or empty string returns null without invoking the adapter.
        if (!TextUtils.isEmpty(json)) {
            try {
                return (ConfigDisaster) jsonAdapter.fromJson(json);
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    private static final String kDisasterBarRaw = "DisasterBarRaw";
}
