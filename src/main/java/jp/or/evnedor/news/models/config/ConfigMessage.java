/*
 * Holds two ConfigUrl entries bound from "user_policy" and "user_policy_analytics". No code here
 * assigns the fields, so they stay null unless the JSON binding sets them.
 */
package jp.or.evnedor.news.models.config;

import com.squareup.moshi.Json;

public class ConfigMessage {

    @Json(name = "user_policy")
    private ConfigUrl mUserPolicy;

    @Json(name = "user_policy_analytics")
    private ConfigUrl mUserPolicyAnalytics;

    public ConfigUrl getUserPolicy() {
        return mUserPolicy;
    }

    public ConfigUrl getUserPolicyAnalytics() {
        return mUserPolicyAnalytics;
    }

    @Override
    public String toString() {
        return "ConfigMessage("
                + "mUserPolicy=" + getUserPolicy()
                + ", mUserPolicyAnalytics=" + getUserPolicyAnalytics()
                + ")";
    }
}
