/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's MobileCore (com.adobe.marketing.mobile),
 * which no public registry serves. It has only the members the app calls, keeps each call in
 * CALLS, and sends nothing.
 */
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MobileCore {

    /** One entry per call: the method name and its arguments. */
    public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<>());

    private static Application application;

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        CALLS.add("setApplication");
        application = app;
    }

    public static Application getApplication() {
        CALLS.add("getApplication");
        return application;
    }

    /**
     * The status is only recorded and changes nothing here. In the SDK, OPT_OUT stops data from
     * being sent.
     */
    public static void setPrivacyStatus(MobilePrivacyStatus status) {
        CALLS.add("setPrivacyStatus " + status);
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        CALLS.add("lifecycleStart " + additionalContextData);
    }

    public static void lifecyclePause() {
        CALLS.add("lifecyclePause");
    }

    public static void trackState(String state, Map<String, String> contextData) {
        CALLS.add("trackState " + state + " " + contextData);
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        CALLS.add("trackAction " + action + " " + contextData);
    }
}
