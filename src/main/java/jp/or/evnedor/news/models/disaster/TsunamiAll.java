/*
 * Bundles tsunami publish information with optional detail information, caution lists, a related
 * earthquake id and the related earthquake detail. Each getter returns its field unchanged,
 * without defaults.
 */
package jp.or.evnedor.news.models.disaster;

/**
 * 津波の情報をセットにして渡すクラス
 */
public class TsunamiAll {

    private final TsunamiPublishInformation mPublishInformation;

    private final TsunamiDetailInformation mDetailInformation;

    private final TsunamiCautionAllList mCautionList;

    private final String mRelativeEarthquakeId;

    private final EarthquakeDetail mRelativeEarthquake;

    /**
     * Publish-only form: the other four fields are null, and their getters return null, so callers
     * must check them.
     */
    public TsunamiAll(TsunamiPublishInformation publishInformation) {
        mPublishInformation = publishInformation;
        mDetailInformation = null;
        mCautionList = null;
        mRelativeEarthquakeId = null;
        mRelativeEarthquake = null;
    }

    /**
     * Nothing here ties relativeEarthquakeId to relativeEarthquake. Both are stored as passed, and
     * either may be null.
     */
    public TsunamiAll(TsunamiPublishInformation publishInformation, TsunamiDetailInformation detailInformation, TsunamiCautionAllList cautionList, String relativeEarthquakeId, EarthquakeDetail relativeEarthquake) {
        mPublishInformation = publishInformation;
        mDetailInformation = detailInformation;
        mCautionList = cautionList;
        mRelativeEarthquakeId = relativeEarthquakeId;
        mRelativeEarthquake = relativeEarthquake;
    }

    public TsunamiCautionAllList getCautionList() {
        return mCautionList;
    }

    public TsunamiDetailInformation getDetailInformation() {
        return mDetailInformation;
    }

    public TsunamiPublishInformation getPublishInformation() {
        return mPublishInformation;
    }

    public EarthquakeDetail getRelativeEarthquake() {
        return mRelativeEarthquake;
    }

    public String getRelativeEarthquakeId() {
        return mRelativeEarthquakeId;
    }
}
