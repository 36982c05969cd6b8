package jp.or.evnedor.news.models.config;

import f8.g_2;

/**
 * Holds the two policy URLs; there is no constructor, so fields start null.
 */
public class ConfigMessage {

    @g_2(name = "user_policy")
    private ConfigUrl mUserPolicy;

    @g_2(name = "user_policy_analytics")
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
