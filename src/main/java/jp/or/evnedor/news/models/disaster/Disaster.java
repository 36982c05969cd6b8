/*
 * Bundles one snapshot of disaster data: tsunami, earthquake, typhoon, caution publication,
 * landslide, tornado, downpour and J-Alert results, plus the time of the update. All fields are
 * final and are set only through the constructor. No part is checked for null, so any getter
 * returns null if the caller passed null.
 */
package jp.or.evnedor.news.models.disaster;

import jp.or.evnedor.news.api.response.TyphoonAll;

public class Disaster {
    /**
     * The unit and epoch of this long are not fixed here; getUpdatedDatetime returns it unchanged,
     * so its meaning rests on the caller.
     */
    private final long mUpdatedDatetime;
    private final TsunamiAll mTsunami;
    private final EarthquakeAll mEarthquake;
    private final TyphoonAll mTyphoonAll;
    private final CautionPublishInformationList mCaution;
    private final LandslideList mLandslideList;
    private final TornadoAll mTornado;
    private final DownpoursList mDownpoursList;
    private final JAlertAll mJAlert;

    /**
     * Each argument is stored as given, with no validation. Any mutable object passed in is shared
     * with the caller, so later changes made to it show through the getters.
     */
    public Disaster(
            final long updatedDatetime,
            final TsunamiAll tsunami,
            final EarthquakeAll earthquake,
            final TyphoonAll typhoonAll,
            final CautionPublishInformationList caution,
            final LandslideList landslideList,
            final TornadoAll tornado,
            final DownpoursList downpoursList,
            final JAlertAll jAlert
    ) {
        mUpdatedDatetime = updatedDatetime;
        mTsunami = tsunami;
        mEarthquake = earthquake;
        mTyphoonAll = typhoonAll;
        mCaution = caution;
        mLandslideList = landslideList;
        mTornado = tornado;
        mDownpoursList = downpoursList;
        mJAlert = jAlert;
    }

    public CautionPublishInformationList getCaution() {
        return mCaution;
    }

    public DownpoursList getDownpoursList() {
        return mDownpoursList;
    }

    public EarthquakeAll getEarthquake() {
        return mEarthquake;
    }

    public JAlertAll getJAlert() {
        return mJAlert;
    }

    public LandslideList getLandslideList() {
        return mLandslideList;
    }

    public TornadoAll getTornado() {
        return mTornado;
    }

    public TsunamiAll getTsunami() {
        return mTsunami;
    }

    public TyphoonAll getTyphoonAll() {
        return mTyphoonAll;
    }

    public long getUpdatedDatetime() {
        return mUpdatedDatetime;
    }
}
