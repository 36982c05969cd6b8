/*
 * Stand-in for the Adobe Mobile SDK's Media extension (com.adobe.marketing.mobile.Media), which no
 * public registry serves. It has only the members the app calls; the tracker it creates keeps each
 * call in CALLS and sends nothing.
 */
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Media {

    /** One entry per tracker call: the method name and its arguments. */
    public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<>());

    public enum MediaType {
        Video
    }

    public enum Event {
        BitrateChange
    }

    private Media() {
    }

    public static MediaTracker createTracker() {
        return new MediaTracker() {
            @Override
            public void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData) {
                // The SDK sends contextData along with the session start, but this stub drops it,
                // so the CALLS entry shows only mediaInfo.
                CALLS.add("trackSessionStart " + mediaInfo);
            }

            @Override
            public void trackPlay() {
                CALLS.add("trackPlay");
            }

            @Override
            public void trackPause() {
                CALLS.add("trackPause");
            }

            @Override
            public void trackComplete() {
                CALLS.add("trackComplete");
            }

            @Override
            public void trackSessionEnd() {
                CALLS.add("trackSessionEnd");
            }

            @Override
            public void trackEvent(Event event, Map<String, Object> info, Map<String, String> contextData) {
                // The SDK sends info and contextData with the event, but here both are ignored and
                // only the event name is recorded.
                CALLS.add("trackEvent " + event);
            }

            @Override
            public void updateCurrentPlayhead(double time) {
                CALLS.add("updateCurrentPlayhead " + time);
            }

            @Override
            public void updateQoEObject(Map<String, Object> qoeObject) {
                CALLS.add("updateQoEObject " + qoeObject);
            }
        };
    }

    public static HashMap<String, Object> createMediaObject(String name, String id, double length, String streamType, MediaType mediaType) {
        HashMap<String, Object> mediaObject = new HashMap<>();
        mediaObject.put("media.name", name);
        mediaObject.put("media.id", id);
        mediaObject.put("media.length", length);
        mediaObject.put("media.streamtype", streamType);
        mediaObject.put("media.type", mediaType);
        return mediaObject;
    }

    public static HashMap<String, Object> createQoEObject(long bitrate, double startupTime, double fps, long droppedFrames) {
        HashMap<String, Object> qoeObject = new HashMap<>();
        qoeObject.put("qoe.bitrate", bitrate);
        qoeObject.put("qoe.startuptime", startupTime);
        qoeObject.put("qoe.fps", fps);
        qoeObject.put("qoe.droppedframes", droppedFrames);
        return qoeObject;
    }
}
