/*
 * Top-level configuration bound from JSON, holding the Android application settings under
 * "android" and the endpoint settings under "endpoints".
 */
package jp.or.evnedor.news.models.config;

import com.squareup.moshi.Json;

public class Config {

    @Json(name = "android")
    private ConfigApplication mConfigApplication;

    @Json(name = "endpoints")
    private ConfigEndpoint mConfigEndpoint;

    public Config(ConfigApplication configApplication, ConfigEndpoint configEndpoint) {
        mConfigApplication = configApplication;
        mConfigEndpoint = configEndpoint;
    }

    /**
     * Leaves both parts null; they are set only if the JSON binding fills them.
     */
    public Config() {
    }

    public ConfigApplication getConfigApplication() {
        return mConfigApplication;
    }

    public ConfigEndpoint getConfigEndpoint() {
        return mConfigEndpoint;
    }

    @Override
    public String toString() {
        return "Config("
                + "mConfigApplication=" + getConfigApplication()
                + ", mConfigEndpoint=" + getConfigEndpoint()
                + ")";
    }
}
