/*
 * Gathers every hazard view model of the disaster screen and keeps the warning flags on the area
 * models in step with them. The full constructor builds each hazard model from one Disaster
 * snapshot, creates area models for the registered areas and the current location, then calls
 * refresh. refresh pushes tsunami, earthquake, tornado and downpour state into the nationwide
 * model, the current-area model and every registered-area model. updateAreas and updateCurrentArea
 * swap in new area models and call refresh again, so flags are recomputed whenever the areas
 * change. Lookups in the area map go through PrefectureCodes.isSameArea rather than key equality.
 */
package app.viewmodel;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.or.evnedor.news.models.disaster.Disaster;
import jp.or.evnedor.news.models.disaster.DisasterEachArea;
import jp.or.evnedor.news.models.disaster.HeatstrokePrefecture;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;

import app.repository.AlertConstantsProvider;
import app.util.PrefectureCodes;

public class DisasterViewModel implements Serializable {

    public TsunamiViewModel mDisasterTsunamiViewModel;
    /**
     * Starts as an empty list, so it is non-null even after the lightweight constructor.
     */
    public List mDisasterEarthquakeViewModel = new ArrayList<>();
    public DisasterTyphoonViewModel mDisasterTyphoonViewModel;
    public DisasterCautionViewModel mDisasterCautionViewModel;
    public DisasterLandslideViewModel2 mDisasterLandslideViewModel;
    public DisasterTornadoViewModel mDisasterTornadoViewModel;
    public DisasterDownpoursViewModel mDisasterDownpoursViewModel;

    public DisasterAlertViewModel mDisasterJAlertViewModel;

    /**
     * Nationwide model; getAreaViewModel also returns it when no registered area matches.
     */
    public DisasterAreaViewModel mDisasterTopAreaViewModel;
    /**
     * Keys are RegisteredArea and values DisasterAreaViewModel; the map is raw, so the casts in
     * the loops below depend on callers keeping that shape.
     */
    public Map mDisasterAreaViewModelMap = new HashMap<>();
    public DisasterAreaViewModel mDisasterCurrentAreaViewModel;

    /**
     * Leaves every hazard model null and creates only empty nationwide and current-area models;
     * refresh is not called here.
     */
    public DisasterViewModel(final Context context) {
        mDisasterTopAreaViewModel = DisasterAreaViewModel.empty(context);
        mDisasterCurrentAreaViewModel = DisasterAreaViewModel.empty(context);
    }

    /**
     * All time-dependent hazard models share the calendar's time in millis as the current time,
     * and the J-Alert model also gets a display duration from the provider.
     */
    public DisasterViewModel(final Context context, final Calendar calendar, final Disaster disaster,
                             final Map latestHeatstroke, final Map areaMap, final RegisteredArea currentArea,
                             final DisasterEachArea currentAreaDisaster, final AlertConstantsProvider alertConstantsProvider) {
        mDisasterTsunamiViewModel = new TsunamiViewModel(context, disaster.getTsunami());
        mDisasterEarthquakeViewModel = DisasterEarthquakeViewModel.buildItems(context, disaster.getEarthquake());
        mDisasterTyphoonViewModel = new DisasterTyphoonViewModel(context, disaster.getTyphoonAll());
        mDisasterCautionViewModel = new DisasterCautionViewModel(context, disaster.getCaution());
        mDisasterLandslideViewModel = new DisasterLandslideViewModel2(context, disaster.getLandslideList());
        mDisasterTornadoViewModel = new DisasterTornadoViewModel(context, disaster.getTornado(), calendar.getTimeInMillis());
        mDisasterDownpoursViewModel = new DisasterDownpoursViewModel(context, disaster.getDownpoursList(), calendar.getTimeInMillis());
        mDisasterJAlertViewModel = new DisasterAlertViewModel(context, disaster.getJAlert(), calendar.getTimeInMillis(),
                alertConstantsProvider.getAlertConstants().getDurationMillis());
        // The nationwide model always starts empty here and gets its flags only from the refresh
        // call at the end.
        mDisasterTopAreaViewModel = DisasterAreaViewModel.empty(context);
        mDisasterAreaViewModelMap.putAll(DisasterAreaViewModel.fromAreas(context, areaMap, latestHeatstroke));

        if (currentArea != null && currentAreaDisaster != null) {
            // latestHeatstroke is indexed by prefecture code, and the entry for the current area
            // may be absent, in which case null is passed on.
            final HeatstrokePrefecture heatstrokePrefecture = (HeatstrokePrefecture) latestHeatstroke.get(PrefectureCodes.getPrefectureCodeOf(currentArea));
            mDisasterCurrentAreaViewModel = new DisasterAreaViewModel(context,
                    currentArea, currentAreaDisaster, heatstrokePrefecture);
        } else {
            // With either current-area argument missing, an empty model is used, so this field is
            // non-null once construction finishes.
            mDisasterCurrentAreaViewModel = DisasterAreaViewModel.empty(context);
        }

        // 警報等のフラグ設定
        refresh(calendar);
    }

    public void clearAreaViewModels() {
        mDisasterAreaViewModelMap.clear();
    }

    /**
     * Gives the same result as isCurrentAreaWarningNow, which repeats the null check.
     */
    public boolean isCurrentAreaWarning() {
        return mDisasterCurrentAreaViewModel != null
                && isCurrentAreaWarningNow();
    }

    public boolean isJAlertVisible() {
        return mDisasterJAlertViewModel != null
                && mDisasterJAlertViewModel.hasAlerts();
    }

    /**
     * True as soon as one registered area reports a warning, evacuation info or related
     * information; an empty map gives false.
     */
    public boolean hasAreaWarning() {
        if (mDisasterAreaViewModelMap != null) {
            for (final RegisteredArea area : (Set<RegisteredArea>) mDisasterAreaViewModelMap.keySet()) {
                if (isAreaWarning(area)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Linear search with isSameArea, so two distinct RegisteredArea objects for the same place
     * match, and the first match in the map's iteration order wins. A null area or no match
     * returns the nationwide model instead of null.
     */
    public DisasterAreaViewModel getAreaViewModel(final RegisteredArea area) {
        if (area != null) {
            for (final RegisteredArea lookupArea : (Set<RegisteredArea>) mDisasterAreaViewModelMap.keySet()) {
                if (PrefectureCodes.isSameArea(lookupArea, area)) {
                    return (DisasterAreaViewModel) mDisasterAreaViewModelMap.get(lookupArea);
                }
            }
        }

        return mDisasterTopAreaViewModel;
    }

    public DisasterCautionViewModel getCautionViewModel() {
        return mDisasterCautionViewModel;
    }

    public DisasterAreaViewModel getCurrentAreaViewModel() {
        return mDisasterCurrentAreaViewModel;
    }

    public DisasterDownpoursViewModel getDownpoursViewModel() {
        return mDisasterDownpoursViewModel;
    }

    public List getEarthquakeViewModels() {
        return mDisasterEarthquakeViewModel;
    }

    public DisasterAlertViewModel getJAlertViewModel() {
        return mDisasterJAlertViewModel;
    }

    public DisasterLandslideViewModel2 getLandslideViewModel() {
        return mDisasterLandslideViewModel;
    }

    public DisasterTornadoViewModel getTornadoViewModel() {
        return mDisasterTornadoViewModel;
    }

    public TsunamiViewModel getTsunamiViewModel() {
        return mDisasterTsunamiViewModel;
    }

    public DisasterTyphoonViewModel getTyphoonViewModel() {
        return mDisasterTyphoonViewModel;
    }

    /**
     * Because getAreaViewModel falls back to the nationwide model, an area that is not registered
     * reports the nationwide state here rather than false.
     */
    public boolean isAreaWarning(final RegisteredArea area) {
        if (area != null) {
            final DisasterAreaViewModel areaViewModel = getAreaViewModel(area);

            return areaViewModel.hasAnyWarning()
                    || areaViewModel.hasEvacuationInfo()
                    || areaViewModel.hasRelatedInformation();
        }

        return false;
    }

    public boolean isCurrentAreaWarningNow() {
        return mDisasterCurrentAreaViewModel != null
                && (mDisasterCurrentAreaViewModel.hasAnyWarning()
                    || mDisasterCurrentAreaViewModel.hasEvacuationInfo()
                    || mDisasterCurrentAreaViewModel.hasRelatedInformation());
    }

    /**
     * Replaces the registered-area models rather than merging them. A null map is ignored and
     * skips refresh; an empty map clears every model and still refreshes.
     */
    public void updateAreas(final Calendar calendar, final Map areaMap) {
        if (areaMap != null) {
            mDisasterAreaViewModelMap.clear();
            mDisasterAreaViewModelMap.putAll(areaMap);

            refresh(calendar);
        }
    }

    /**
     * A null item is ignored, which keeps the previous current-area model and skips refresh.
     */
    public void updateCurrentArea(final Calendar calendar, final DisasterAreaViewModel item) {
        if (item != null) {
            mDisasterCurrentAreaViewModel = item;

            refresh(calendar);
        }
    }

    /**
     * 各エリアの警報等のフラグをセットする
     */
    public void refresh(final Calendar calendar) {
        // 全国地図のフラグをセット
        mDisasterTopAreaViewModel.updateWarnings(calendar,
                mDisasterTsunamiViewModel,
                mDisasterEarthquakeViewModel,
                mDisasterTornadoViewModel != null &&
                        mDisasterTornadoViewModel.hasPrefectureTornado(null),
                mDisasterTornadoViewModel != null &&
                        mDisasterTornadoViewModel.isPrefectureOccurred(null),
                mDisasterDownpoursViewModel != null &&
                        mDisasterDownpoursViewModel.isPrefecturePublished(null));

        // 現在地のフラグをセット
        if (mDisasterCurrentAreaViewModel != null) {
            // The current area's name is the key used to query the tornado and downpour models,
            // while the nationwide call above passes null.
            final String currentName = mDisasterCurrentAreaViewModel.getAreaName();
            mDisasterCurrentAreaViewModel.updateWarnings(calendar,
                    mDisasterTsunamiViewModel,
                    mDisasterEarthquakeViewModel,
                    mDisasterTornadoViewModel != null &&
                            mDisasterTornadoViewModel.hasPrefectureTornado(currentName),
                    mDisasterTornadoViewModel != null &&
                            mDisasterTornadoViewModel.isPrefectureOccurred(currentName),
                    mDisasterDownpoursViewModel != null &&
                            mDisasterDownpoursViewModel.isPrefecturePublished(currentName));
        }

        // マップに登録されている場所のフラグをセット
        if (mDisasterAreaViewModelMap != null) {
            // Each registered-area model gets the same shared tsunami and earthquake models, plus
            // hazard flags queried by its own area name; the keys are only used to reach the
            // values.
            for (final RegisteredArea area : (Set<RegisteredArea>) mDisasterAreaViewModelMap.keySet()) {
                final DisasterAreaViewModel viewModel = (DisasterAreaViewModel) mDisasterAreaViewModelMap.get(area);
                final String registeredName = viewModel.getAreaName();
                viewModel.updateWarnings(calendar,
                        mDisasterTsunamiViewModel,
                        mDisasterEarthquakeViewModel,
                        mDisasterTornadoViewModel != null &&
                                mDisasterTornadoViewModel.hasPrefectureTornado(registeredName),
                        mDisasterTornadoViewModel != null &&
                                mDisasterTornadoViewModel.isPrefectureOccurred(registeredName),
                        mDisasterDownpoursViewModel != null &&
                                mDisasterDownpoursViewModel.isPrefecturePublished(registeredName));
            }
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DisasterViewModel(");
        sb.append("mDisasterTsunamiViewModel=").append(this.getTsunamiViewModel());
        sb.append(", mDisasterEarthquakeViewModel=").append(this.getEarthquakeViewModels());
        sb.append(", mDisasterTyphoonViewModel=").append(this.getTyphoonViewModel());
        sb.append(", mDisasterCautionViewModel=").append(this.getCautionViewModel());
        sb.append(", mDisasterLandslideViewModel=").append(this.getLandslideViewModel());
        sb.append(", mDisasterTornadoViewModel=").append(this.getTornadoViewModel());
        sb.append(", mDisasterDownpoursViewModel=").append(this.getDownpoursViewModel());
        sb.append(", mDisasterJAlertViewModel=").append(this.getJAlertViewModel());
        sb.append(", mDisasterTopAreaViewModel=").append(this.mDisasterTopAreaViewModel);
        sb.append(", mDisasterAreaViewModelMap=").append(this.mDisasterAreaViewModelMap);
        sb.append(", mDisasterCurrentAreaViewModel=").append(this.getCurrentAreaViewModel());
        sb.append(")");
        return sb.toString();
    }

}
