/*
 * Stand-in for the Chartbeat Android SDK's Tracker (com.chartbeat.androidsdk), which no public
 * registry serves. It has only the members the app calls, keeps each call in CALLS, and sends
 * nothing.
 */
package com.chartbeat.androidsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Tracker {

    /** One entry per call: the method name and its arguments. */
    public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<>());

    private Tracker() {
    }

    public static void setupTracker(String accountId, String domain, Context context) {
        CALLS.add("setupTracker " + accountId + " " + domain);
    }

    public static void trackView(Context context, String viewId, String viewTitle) {
        CALLS.add("trackView " + viewId + " " + viewTitle);
    }

    public static void userLeftView(String viewId) {
        CALLS.add("userLeftView " + viewId);
    }

    public static void userInteracted() {
        CALLS.add("userInteracted");
    }

    public static void pauseTracker() {
        CALLS.add("pauseTracker");
    }

    public static void setAuthors(String authors) {
        CALLS.add("setAuthors " + authors);
    }

    public static void setSections(String sections) {
        CALLS.add("setSections " + sections);
    }
}
