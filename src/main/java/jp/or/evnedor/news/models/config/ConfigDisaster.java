package jp.or.evnedor.news.models.config;

import f8.g_2;

import app.viewmodel.DisasterDestination;

/**
 * A disaster notice with up to three description texts and an optional destination screen.
 */
public class ConfigDisaster {

    @g_2(name = "unique_id")
    private String mUniqueId;

    @g_2(name = "create_date")
    private String mCreatedDatetime;

    @g_2(name = "title")
    private String mTitle;

    @g_2(name = "desc1")
    private String mText1;

    @g_2(name = "desc2")
    private String mText2;

    @g_2(name = "desc3")
    private String mText3;

    @g_2(name = "image")
    private String mDescImageUrl;

    @g_2(name = "view")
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

    public ConfigDisaster() {
    }

    /**
     * Maps the "view" string to a destination by comparing it with the destination strings of
     * fresh Tsunami and Earthquake2 instances; null or any other value gives null. Tsunami is
     * checked first, so it wins if both strings are equal.
     */
    public DisasterDestination getDestDisasterScreen() {
        if (mDestDisasterScreen == null) {
            return null;
        }

        DisasterDestination destinationTsunami = new DisasterDestination.Tsunami();
        DisasterDestination destinationEarthquake = new DisasterDestination.Earthquake2();

        if (mDestDisasterScreen.equals(destinationTsunami.getDestination())) {
            return destinationTsunami;
        }

        if (mDestDisasterScreen.equals(destinationEarthquake.getDestination())) {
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
        // Prints the resolved destination rather than the raw string, so an unknown value prints
        // as null.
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
