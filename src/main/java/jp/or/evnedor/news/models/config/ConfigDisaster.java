/*
 * Holds one disaster notice from the configuration JSON: its id, creation time, title, up to three
 * description texts, an image URL and a "view" string. Every field stays a raw string. Only
 * getDestDisasterScreen interprets one of them, turning "view" into a DisasterDestination.
 * toString calls that method too, so printing the object builds fresh destination objects.
 */
package jp.or.evnedor.news.models.config;

import com.squareup.moshi.Json;

import app.viewmodel.DisasterDestination;

public class ConfigDisaster {

    @Json(name = "unique_id")
    private String mUniqueId;

    /**
     * Kept unparsed; no date format is applied in this class.
     */
    @Json(name = "create_date")
    private String mCreatedDatetime;

    @Json(name = "title")
    private String mTitle;

    /**
     * The three descriptions are separate fields, not a list, and any of them may be null.
     */
    @Json(name = "desc1")
    private String mText1;

    @Json(name = "desc2")
    private String mText2;

    @Json(name = "desc3")
    private String mText3;

    @Json(name = "image")
    private String mDescImageUrl;

    /**
     * Not exposed as a string; it is read only through getDestDisasterScreen, which gives null for
     * any unknown value.
     */
    @Json(name = "view")
    private String mDestDisasterScreen;

    public ConfigDisaster(String uniqueId,
                          String createdDatetime,
                          String title,
                          String text1,
                          String text2,
                          String text3,
                          String descImageUrl,
                          String destDisasterScreen) {
        mUniqueId = uniqueId;
        mCreatedDatetime = createdDatetime;
        mTitle = title;
        mText1 = text1;
        mText2 = text2;
        mText3 = text3;
        mDescImageUrl = descImageUrl;
        mDestDisasterScreen = destDisasterScreen;
    }

    /**
     * Leaves every field null until the JSON binding fills them, so each getter here may return
     * null.
     */
    public ConfigDisaster() {
    }

    /**
     * Maps the "view" string to a destination by comparing it with the destination strings of
     * fresh Tsunami and Earthquake instances; null or any other value gives null. Tsunami is
     * checked first, so it wins if both strings are equal.
     */
    public DisasterDestination getDestDisasterScreen() {
        if (mDestDisasterScreen == null) {
            return null;
        }

        // New instances are made on each call, so a returned destination is never the same object
        // as one from an earlier call.
        DisasterDestination destinationTsunami = new DisasterDestination.Tsunami();
        DisasterDestination destinationEarthquake = new DisasterDestination.Earthquake();

        if (mDestDisasterScreen.equals(destinationTsunami.getDest())) {
            return destinationTsunami;
        }

        if (mDestDisasterScreen.equals(destinationEarthquake.getDest())) {
            return destinationEarthquake;
        }

        return null;
    }

    public String getCreatedDatetime() {
        return mCreatedDatetime;
    }

    public String getDescImageUrl() {
        return mDescImageUrl;
    }

    public String getText1() {
        return mText1;
    }

    public String getText2() {
        return mText2;
    }

    public String getText3() {
        return mText3;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUniqueId() {
        return mUniqueId;
    }

    @Override
    public String toString() {
        return "ConfigDisaster("
                + "mUniqueId=" + getUniqueId()
                + ", mCreatedDatetime=" + getCreatedDatetime()
                + ", mTitle=" + getTitle()
                + ", mText1=" + getText1()
                + ", mText2=" + getText2()
                + ", mText3=" + getText3()
                + ", mDescImageUrl=" + getDescImageUrl()
                + ", mDestDisasterScreen=" + getDestDisasterScreen()
                + ")";
    }
}
