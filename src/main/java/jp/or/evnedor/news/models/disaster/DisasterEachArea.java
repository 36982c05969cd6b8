package jp.or.evnedor.news.models.disaster;

import androidx.annotation.Nullable;

import java.util.List;

import jp.or.evnedor.news.api.response.RiverFloodInformation;
import jp.or.evnedor.news.api.response.TyphoonAll;

/**
 * Model class for Disaster details
 */
public class DisasterEachArea {

    // Information concerning evacuation.
    private final List<EvacuationInformation> mEvacuationInformationList;
    // Information concerning shelter.
    private final List<ShelterInformation> mShelterInformationList;
    // L information.
    private final LInformation mLInformation;
    // Information concerning weather caution.
    private final CautionPrefecture mCaution;
    // Information concerning landslide details.
    private final LandslideDetailInformation mLandslideDetailInformation;
    // Information concerning time series warning.
    private final TimeSeriesWarningAll mTimeSeriesWarningInformation;
    // Information concerning river flood.
    private final List<RiverFloodInformation> mRiverFloodInformationList;
    // Information concerning typhoon.
    private final TyphoonAll mTyphoon;

    /**
     * Constructor
     * @param evacuationInformationList info of evacuations
     * @param shelterInformationList    info of shelter
     * @param LInformation              info of L
     * @param caution                   info of caution
     * @param landslideDetailInformation    info of landslide details
     * @param timeSeriesWarningInformation  info of time series warning
     * @param riverFloodInformationList     info of river flood
     * @param typhoon                       info of typhoon
     */
    public DisasterEachArea(List<EvacuationInformation> evacuationInformationList,
                            List<ShelterInformation> shelterInformationList,
                            LInformation LInformation,
                            CautionPrefecture caution,
                            LandslideDetailInformation landslideDetailInformation,
                            TimeSeriesWarningAll timeSeriesWarningInformation,
                            List<RiverFloodInformation> riverFloodInformationList,
                            TyphoonAll typhoon) {
        // The lists are stored as passed, not copied, so later changes by the caller show through
        // the getters.
        mEvacuationInformationList = evacuationInformationList;
        mShelterInformationList = shelterInformationList;
        mLInformation = LInformation;
        mCaution = caution;
        mLandslideDetailInformation = landslideDetailInformation;
        mTimeSeriesWarningInformation = timeSeriesWarningInformation;
        mRiverFloodInformationList = riverFloodInformationList;
        mTyphoon = typhoon;
    }

    /**
     * Any part may be null when that kind of information was not loaded for the area.
     */
    @Nullable
    public CautionPrefecture getCaution() {
        return mCaution;
    }

    @Nullable
    public List<EvacuationInformation> getEvacuationInformationList() {
        return mEvacuationInformationList;
    }

    @Nullable
    public LInformation getLInformation() {
        return mLInformation;
    }

    public LandslideDetailInformation getLandslideDetailInformation() {
        return mLandslideDetailInformation;
    }

    @Nullable
    public List<RiverFloodInformation> getRiverFloodInformationList() {
        return mRiverFloodInformationList;
    }

    @Nullable
    public List<ShelterInformation> getShelterInformationList() {
        return mShelterInformationList;
    }

    @Nullable
    public TimeSeriesWarningAll getTimeSeriesWarningInformation() {
        return mTimeSeriesWarningInformation;
    }

    public TyphoonAll getTyphoon() {
        return mTyphoon;
    }
}
