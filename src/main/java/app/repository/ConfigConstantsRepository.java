/*
 * Keeps the raw config constants JSON as one string in a private SharedPreferences file and parses
 * it with Moshi into ConfigConstants on every read. Saving stores the text as given without
 * parsing it, so JSON that Moshi rejects with an IOException only shows up later as a null from
 * getConfigConstants.
 */
package app.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import jp.or.evnedor.news.models.config.ConfigConstants;

public class ConfigConstantsRepository implements app.repository.ConfigRepository {
    public SharedPreferences preferences;
    public JsonAdapter jsonAdapter;

    public ConfigConstantsRepository(Context context) {
        preferences = context.getSharedPreferences("config_constants_repository", Context.MODE_PRIVATE);
        jsonAdapter = new Moshi.Builder()
                .build()
                .adapter(ConfigConstants.class);
    }

    @Override
    public boolean hasConfig() {
        // True once any value has been saved, even an empty string, although getConfigConstants
        // treats empty text as absent and returns null.
        return preferences.contains(kConfigConstantsRaw);
    }

    @Override
    public void saveConfigJson(String constantsRaw) {
        // apply() writes to disk asynchronously, but later reads through the same preferences
        // object see the new value at once.
        preferences.edit().putString(kConfigConstantsRaw, constantsRaw).apply();
    }

    @Override
    public ConfigConstants getConfigConstants() {
        String json = preferences.getString(kConfigConstantsRaw, null);

        // Both a missing key and an empty string lead to null without calling the adapter.
        if (!TextUtils.isEmpty(json)) {
            try {
                return (ConfigConstants) jsonAdapter.fromJson(json);
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    public static final String CONFIG_CLASS_NAME = ConfigConstants.class.getSimpleName();
    private static final String kConfigConstantsRaw = "ConfigConstantsRaw";
}
