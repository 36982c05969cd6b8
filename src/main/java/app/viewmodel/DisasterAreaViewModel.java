/*
 * Builds a serializable view model for one registered area on the disaster information screen,
 * from that area's disaster data and an optional prefecture heatstroke record. The public
 * constructor derives the formatted publish time, the evacuation, typhoon, related-info and
 * heatstroke sub-models, two content URLs, and the special-warning, warning, advisory and
 * river-flood tag lists. fromAreas runs that constructor for every entry of a map. Tsunami,
 * latest-earthquake and tornado/downpour state is not set at construction; updateWarnings supplies
 * it later, so the getters that read it reflect the last call. getTagList merges the stored lists
 * with synthetic negative-id tags in a fixed display order, and empty() yields an instance with no
 * area and the area section hidden.
 */
package app.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.api.response.RiverFloodInformation;
import jp.or.evnedor.news.models.disaster.Caution;
import jp.or.evnedor.news.models.disaster.CautionCity;
import jp.or.evnedor.news.models.disaster.CautionPrefecture;
import jp.or.evnedor.news.models.disaster.DisasterEachArea;
import jp.or.evnedor.news.models.disaster.HeatstrokePrefecture;
import jp.or.evnedor.news.models.disaster.LInformation;
import jp.or.evnedor.news.models.disaster.LandSlideCity;
import jp.or.evnedor.news.models.disaster.LandslideDetailInformation;
import jp.or.evnedor.news.models.disaster.TimeSeriesWarningAll;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;
import jp.or.evnedor.news.views.custom.TagsView;

import app.util.CautionUtils;
import app.util.PrefectureCodes;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;
import com.annimon.stream.Stream;

/**
 * 災害情報画面 エリアViewModel
 */
@Getter
@Accessors(prefix = "m")
@ToString
public class DisasterAreaViewModel implements Serializable {
    /**
     * True for every instance built by the public constructor and false only for the placeholder
     * from empty().
     */
    private final boolean mIsAreaInformationVisible;

    /**
     * Null only in the placeholder instance; getCityCode, getAreaName, getDetailCityName and
     * updateTagLists all test it before use.
     */
    @Nullable
    private final RegisteredArea mArea;
    /**
     * 発表時刻テキスト
     */
    private final String mUpdatedDatetimeText;
    /**
     * 特別警報リスト
     */
    @Getter(AccessLevel.NONE)
    private final List<TagsView.TagsParam> mSpecialWarningList = new ArrayList<>();
    /**
     * 警報リスト
     */
    @Getter(AccessLevel.NONE)
    private final List<TagsView.TagsParam> mWarningList = new ArrayList<>();
    /**
     * 注意報リスト
     */
    @Getter(AccessLevel.NONE)
    private final List<TagsView.TagsParam> mCautionList = new ArrayList<>();
    /**
     * 河川洪水警報リスト
     */
    @Getter(AccessLevel.NONE)
    private final List<TagsView.TagsParam> mRiverFloodWarningList = new ArrayList<>();
    /**
     * 時系列防災情報のURL
     */
    private final String mTimeSeriesWarningContentUrl;
    /**
     * Null only in the placeholder instance, which is why hasEvacuationInfo and getEvacuationTags
     * check for null first.
     */
    @Getter
    private final DisasterEvacuationViewModel mDisasterEvacuationViewModel;
    /**
     * Link label fixed at construction from hasRelatedInformation(); the placeholder always
     * carries the "none" text.
     */
    private final String mLInformationText;
    /**
     * Null when the area has no city code or the disaster data carries no L information, so
     * hasRelatedInformation then returns false.
     */
    @Getter
    private final LInformationViewModel mDisasterRelatedInformationViewModel;
    /**
     * Holds HeatstrokeViewModel.createEmpty() when no prefecture record was found and is null only
     * in the placeholder, hence the null checks in the heatstroke helpers.
     */
    @Getter
    private final HeatstrokeViewModel mHeatstrokeViewModel;
    private final String mHeatstrokeContentUrl;
    /**
     * 土砂災害警戒情報
     */
    @Getter(AccessLevel.NONE)
    private boolean mLandslideWarningTagVisible = false;
    /**
     * 竜巻発生情報
     */
    @Getter(AccessLevel.NONE)
    private boolean mTornadoOccurredAdvisoryTagVisible = false;
    /**
     * 竜巻注意情報
     */
    @Getter(AccessLevel.NONE)
    private boolean mTornadoAdvisoryTagVisible = false;
    /**
     * 短時間大雨情報
     */
    @Getter(AccessLevel.NONE)
    private boolean mDownpoursWarningTagVisible = false;
    /**
     * 津波情報
     */
    @Getter
    private TsunamiViewModel mTsunamiViewModel;
    /**
     * 最新地震情報
     */
    @Getter
    private DisasterEarthquakeViewModel mEarthquakeViewModel;
    /**
     * 台風情報
     */
    @Getter(AccessLevel.NONE)
    private final DisasterTyphoonViewModel mTyphoonViewModel;

    /**
     * Reads the flag set by the constructors; true for area data, false for empty().
     */
    public boolean isAreaInformationVisible() {
        return mIsAreaInformationVisible;
    }

    public DisasterAreaViewModel(Context context, RegisteredArea area,
                                 DisasterEachArea disasterArea, HeatstrokePrefecture heatstroke) {
        // mArea must be assigned before updateTagLists runs, because that method returns without
        // building any tags while mArea is null.
        mArea = area;
        mIsAreaInformationVisible = true;
        // Null when the prefecture caution data or its timestamp is missing, or when the timestamp
        // cannot be parsed.
        mUpdatedDatetimeText = formatTimestamp(context, disasterArea.getCaution());
        mDisasterEvacuationViewModel = new DisasterEvacuationViewModel(context, area.getCityCode(),
                area.getDetailCityName(),
                disasterArea.getEvacuationInformationList(),
                disasterArea.getShelterInformationList());
        // Fills the tag lists and the landslide flag from the caution, landslide, time-series and
        // river-flood data of this area.
        updateTagLists(context,
                disasterArea.getCaution(),
                disasterArea.getLandslideDetailInformation(),
                disasterArea.getTimeSeriesWarningInformation(),
                disasterArea.getRiverFloodInformationList());
        // 時系列防災情報のURL
        mTimeSeriesWarningContentUrl = "https://www.broadcaster.example/weather/jikei/app.html?citycd=" + area.getCautionCode();
        // 台風情報
        mTyphoonViewModel = new DisasterTyphoonViewModel(context, disasterArea.getTyphoon());
        // 関連情報
        String cityCode = getCityCode();
        // getCityCode() on the line above already reads mArea, which was assigned at the top of
        // the constructor.
        LInformation lInfo = disasterArea.getLInformation();
        // The related-info model is built only when both a non-empty city code and L information
        // exist; otherwise the field is null.
        if (!TextUtils.isEmpty(cityCode) && lInfo != null) {
            mDisasterRelatedInformationViewModel = new LInformationViewModel(context, cityCode, lInfo);
        } else {
            mDisasterRelatedInformationViewModel = null;
        }
        // Must run after mDisasterRelatedInformationViewModel is assigned, because
        // hasRelatedInformation() reads that field to pick the label.
        mLInformationText = context.getString(hasRelatedInformation()
                ? R.string.disaster_related_info_link_text : R.string.disaster_related_info_none_link_text);
        // 熱中症
        mHeatstrokeViewModel = heatstroke != null ? HeatstrokeViewModel.create(context,
                heatstroke.getHeatstroke(area.getCityCode(), area.getDetailCityCode()),
                heatstroke.isExistHeatstrokeAlert(area.getCityCode(), area.getDetailCityCode()),
                heatstroke.isExistHeatstrokeSpecialAlert(area.getCityCode(), area.getDetailCityCode()))
                : HeatstrokeViewModel.createEmpty();
        // City code and detail city code are concatenated with no separator to form the query
        // value of the heatstroke page URL.
        String areaCode = area.getCityCode() + area.getDetailCityCode();
        mHeatstrokeContentUrl = "https://www3.broadcaster.example/news/heatstroke/webview.html?city14=" + areaCode;
    }

    /**
     * Parses the caution timestamp with the fixed pattern yyyy/MM/dd HH:mm:ss in the default
     * locale and re-renders it with the pattern from the disaster_updated_datetime_format
     * resource.
     */
    private String formatTimestamp(Context context, @Nullable CautionPrefecture caution) {
        if (caution == null || TextUtils.isEmpty(caution.getTimestamp())) {
            return null;
        }
        SimpleDateFormat srcFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        try {
            String format = context.getString(R.string.disaster_updated_datetime_format);
            SimpleDateFormat destFormat = new SimpleDateFormat(format, Locale.getDefault());
            // A text that does not match the source pattern throws ParseException, which is
            // swallowed so the method falls through to returning null.
            Date date = srcFormat.parse(caution.getTimestamp());
            if (date != null) {
                return destFormat.format(date);
            }
        } catch (ParseException ignored) {
        }
        return null;
    }

    /**
     * Placeholder constructor; fields not set here keep their initializers (empty tag lists, false
     * flags), so hasAnyWarning() stays false unless updateWarnings later sets a flag.
     */
    private DisasterAreaViewModel(Context context) {
        // nullは空とみなす
        this.mArea = null;
        this.mIsAreaInformationVisible = false;
        this.mUpdatedDatetimeText = null;
        this.mTimeSeriesWarningContentUrl = null;
        this.mDisasterEvacuationViewModel = null;
        this.mDisasterRelatedInformationViewModel = null;
        this.mLInformationText = context.getString(R.string.disaster_related_info_none_link_text);
        this.mHeatstrokeViewModel = null;
        this.mHeatstrokeContentUrl = null;
        this.mTyphoonViewModel = null;
    }

    /**
     * Returns a fresh placeholder on each call rather than a shared instance.
     */
    public static DisasterAreaViewModel empty(Context context) {
        return new DisasterAreaViewModel(context);
    }

    /**
     * Returns a new HashMap keyed by the same area objects as disasterMap, so the entry order of
     * the input is not kept.
     */
    public static Map<RegisteredArea, DisasterAreaViewModel> fromAreas(Context context,
                                                                       Map<RegisteredArea, DisasterEachArea> disasterMap,
                                                                       Map<String, HeatstrokePrefecture> heatstrokeMap) {
        HashMap<RegisteredArea, DisasterAreaViewModel> map = new HashMap<>();
        for (Map.Entry<RegisteredArea, DisasterEachArea> entry : disasterMap.entrySet()) {
            RegisteredArea area = entry.getKey();
            // Heatstroke data is looked up by the area's prefecture code; a missing entry passes
            // null, and the constructor then uses an empty heatstroke model.
            HeatstrokePrefecture heatstroke = heatstrokeMap.get(PrefectureCodes.getPrefectureCodeOf(area));
            DisasterAreaViewModel areaVm = new DisasterAreaViewModel(context, area, entry.getValue(), heatstroke);
            map.put(area, areaVm);
        }
        return map;
    }

    /**
     * Sets the tag state for this area from the caution, landslide, time-series and river-flood
     * data.
     */
    private void updateTagLists(Context context,
                                CautionPrefecture caution,
                                LandslideDetailInformation landslideDetailInformation,
                                TimeSeriesWarningAll timeSeriesWarningAll,
                                List<RiverFloodInformation> riverFloodInfoList) {
        if (mArea == null) {
            return;
        }
        // The caution codes are computed once and reused for all three resource arrays; each array
        // keeps only the codes it lists.
        @SuppressLint("ResourceType") List<String> cautionCodes = findCautionCodes(caution, mArea.getCautionCode());
        mSpecialWarningList.clear();
        mSpecialWarningList.addAll(createTagsFromResources(context, cautionCodes, timeSeriesWarningAll, R.array.disaster_special_warning_tags));
        mWarningList.clear();
        mWarningList.addAll(createTagsFromResources(context, cautionCodes, timeSeriesWarningAll, R.array.disaster_warning_tags));
        mCautionList.addAll(createTagsFromResources(context, cautionCodes, timeSeriesWarningAll, R.array.disaster_caution_tags));
        mLandslideWarningTagVisible = isLandslideWarning(mArea, landslideDetailInformation);
        mRiverFloodWarningList.clear();
        mRiverFloodWarningList.addAll(createRiverFloodTags(riverFloodInfoList));
    }

    /**
     * 確定番号が設定済みか？
     *
     * @param caution 確定番号
     * @return 確定番号設定済みの場合、true
     */
    private static boolean isValidCaution(Caution caution) {
        // Keeps only entries whose kind code is non-empty and is neither "0" nor "4"; for example,
        // kind "2" passes and kind "0" is dropped.
        return !TextUtils.isEmpty(caution.getKindCode()) && !caution.getKindCode().equals("0") && !caution.getKindCode().equals("4");
    }

    /**
     * Null-safe on city, but cityCode itself must be non-null because equals is called on it.
     */
    private static boolean isCityCode(String cityCode, @Nullable CautionCity city) {
        return city != null && cityCode.equals(city.getCityCode());
    }

    /**
     * Returns the first city in the flattened prefecture data whose city code equals cautionCode,
     * or null when there is none.
     */
    CautionCity findCautionCity(CautionPrefecture caution,
                                @NonNull String cautionCode) {
        // 都道府県全体情報のcautionCityグループ内に該当の市区町村があるか確認する。
        List<CautionCity> cityList = CautionUtils.flattenCities(caution);
        // An empty flattened list returns null directly, the same result the filter would give.
        if (!cityList.isEmpty()) {
            return Stream.of(cityList)
                    .filter(s -> isCityCode(cautionCode, s))
                    .findFirst()
                    .orElse(null);
        }
        return null;
    }

    /**
     * Returns the caution codes of the valid entries of the matched city in list order, or a new
     * empty list when no city matches or its caution list is null or empty.
     */
    List<String> findCautionCodes(CautionPrefecture caution,
                                  @NonNull String cautionCode) {
        // 都道府県全体情報のcautionCityグループ内に該当の市区町村があるか確認する。
        CautionCity city = findCautionCity(caution, cautionCode);

        // 警報・注意報コード設定
        if (city != null && city.getCautionList() != null && !city.getCautionList().isEmpty()) {
            // Example: entries with kind "2"/code "03" and kind "0"/code "10" yield ["03"].
            return Stream.of(city.getCautionList())
                    .filter(DisasterAreaViewModel::isValidCaution)
                    .map(Caution::getCautionCode)
                    .toList();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Maps caution codes to tags through an array resource whose items each reference a
     * two-element string array of code and label, so tags follow resource order rather than the
     * order of cautionCodes.
     */
    private List<TagsView.TagsParam> createTagsFromResources(Context context,
                                                             List<String> cautionCodes,
                                                             TimeSeriesWarningAll timeSeriesWarningAll,
                                                             @ArrayRes int tagResId) {
        List<TagsView.TagsParam> tagsParamList = new ArrayList<>();
        // Returns before the TypedArray is obtained, so null or empty codes never touch the
        // resources.
        if (cautionCodes == null || cautionCodes.isEmpty()) {
            return tagsParamList;
        }

        TypedArray array = context.getResources().obtainTypedArray(tagResId);
        int tagType;
        // The tag type depends only on which of the three arrays is passed: 1 for special
        // warnings, 3 for warnings, 4 for advisories.
        switch (tagResId) {
            case R.array.disaster_special_warning_tags:
                tagType = 1;
                break;
            case R.array.disaster_warning_tags:
                tagType = 3;
                break;
            case R.array.disaster_caution_tags:
                tagType = 4;
                break;
            default:
                throw new IllegalArgumentException("invalid array resource." + tagResId);
        }
        for (int i = 0; i < array.length(); i++) {
            int id = array.getResourceId(i, 0);
            String[] cautionStr = context.getResources().getStringArray(id);
            // Any sub-array that is not exactly [code, label] aborts the whole build with
            // IllegalArgumentException.
            if (cautionStr.length != 2) {
                throw new IllegalArgumentException("invalid array resource." + tagResId);
            }
            String code = cautionStr[0];
            String desc = cautionStr[1];
            // Integer.parseInt drops leading zeros, so code "03" becomes tag id 3, and the active
            // state comes from isWarningActive for the same code.
            if (cautionCodes.contains(code)) {
                tagsParamList.add(new TagsView.TagsParam(
                        Integer.parseInt(code), desc, tagType, isWarningActive(timeSeriesWarningAll, code)));
            }
        }
        // Releases the TypedArray after the loop completes normally.
        array.recycle();
        return tagsParamList;
    }

    /**
     * Null input gives an empty immutable list; it is only passed to addAll, so it is never
     * modified.
     */
    private List<TagsView.TagsParam> createRiverFloodTags(@Nullable List<RiverFloodInformation> riverFloodInfoList) {
        if (riverFloodInfoList != null) {
            return Stream.of(riverFloodInfoList)
                    .filter(DisasterAreaViewModel::hasRiverFloodWarning)
                    .map(DisasterAreaViewModel::toRiverFloodTag)
                    .toList();
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * 洪水予報があるか？
     *
     * @param riverFloodInfo 洪水情報
     * @return 警報あり：true／警報なし：false
     */
    private static boolean hasRiverFloodWarning(RiverFloodInformation riverFloodInfo) {
        // A river qualifies when any one of its emergency, evacuation-advice or warning-level
        // flags is set.
        return (riverFloodInfo.isEmergencyLevel()
                || riverFloodInfo.isEvacuationAdvice()
                || riverFloodInfo.isWarningLevel());
    }

    /**
     * The tag id is the alert level parsed as an integer, and the label is the river name and
     * alert description joined by one space; the tag is never active.
     */
    private static TagsView.TagsParam toRiverFloodTag(RiverFloodInformation riverFloodInfo) {
        // The type prefers the highest level: emergency gives 1, else evacuation advice gives 2,
        // else 3; for example, emergency false and evacuation advice true gives 2.
        return new TagsView.TagsParam(
                Integer.parseInt(riverFloodInfo.getAlertLevel()),
                riverFloodInfo.getRiverName() + " " + riverFloodInfo.getAlertDescription(),
                riverFloodInfo.isEmergencyLevel() ? 1 : (riverFloodInfo.isEvacuationAdvice() ? 2 : 3),
                false);
    }

    /**
     * Counts only weather tags and flags; heatstroke, evacuation, tsunami, earthquake and typhoon
     * state are not included.
     */
    public boolean hasAnyWarning() {
        return mSpecialWarningList.size() > 0
                || mWarningList.size() > 0
                || mCautionList.size() > 0
                || mLandslideWarningTagVisible
                || mTornadoOccurredAdvisoryTagVisible
                || mTornadoAdvisoryTagVisible
                || mDownpoursWarningTagVisible
                || mRiverFloodWarningList.size() > 0;
    }

    /**
     * found heatstroke alert
     *
     * @return true if heatstroke alert is found, false otherwise.
     */
    private boolean hasHeatstrokeAlert() {
        // Delegates to the heatstroke model's hasHeatstroke(), not to hasAlert();
        // getHeatstrokeTags uses this result for its first tag.
        return mHeatstrokeViewModel != null && mHeatstrokeViewModel.hasHeatstroke();
    }

    /**
     * found heatstroke advisory
     *
     * @return true if heatstroke advisory is found, false otherwise.
     */
    private boolean hasHeatstrokeAdvisory() {
        // Delegates to the heatstroke model's hasAlert().
        return mHeatstrokeViewModel != null && mHeatstrokeViewModel.hasAlert();
    }

    /**
     * found heatstroke special alert
     *
     * @return true if heatstroke special alert is found, false otherwise.
     */
    private boolean hasHeatstrokeSpecialAlert() {
        // Delegates to the heatstroke model's hasSpecialAlert().
        return mHeatstrokeViewModel != null && mHeatstrokeViewModel.hasSpecialAlert();
    }

    /**
     * found any heatstroke status (alert, heatstroke, specialAlert)
     *
     * @return true if heatstroke status is found, false otherwise.
     */
    public boolean hasHeatstroke() {
        // True when any of the three heatstroke helpers is true; each helper returns false on a
        // null model.
        return hasHeatstrokeAlert() || hasHeatstrokeAdvisory() || hasHeatstrokeSpecialAlert();
    }

    /**
     * found any evacuation information (preparation, advisory, directive, caution, disasterOccurred)
     *
     * @return true if any evacuation information is found, false otherwise.
     */
    public boolean hasEvacuationInfo() {
        // False on a null model; otherwise true if any one of the five evacuation states is
        // present.
        return mDisasterEvacuationViewModel != null
                && (mDisasterEvacuationViewModel.hasEvacuationPreparation()
                || mDisasterEvacuationViewModel.hasEvacuationAdvisory()
                || mDisasterEvacuationViewModel.hasEvacuationDirective()
                || mDisasterEvacuationViewModel.hasEvacuationCautionArea()
                || mDisasterEvacuationViewModel.hasEvacuationDisasterOccurrence());
    }

    /**
     * 国民保護情報があるかチェックする。
     *
     * @return true:情報あり／false:情報なし
     */
    public boolean hasRelatedInformation() {
        // Null-safe; true only when a related-info model exists and reports sections.
        return mDisasterRelatedInformationViewModel != null && mDisasterRelatedInformationViewModel.hasSections();
    }

    @Nullable
    public String getCityCode() {
        // Null for the placeholder instance.
        return mArea != null ? mArea.getCityCode() : null;
    }

    @Nullable
    public String getAreaName() {
        // 都道府県コードとする。
        if (mArea != null) {
            // ユーザ登録の地域情報の場合＜都道府県＞コードを設定する。
            String prefectureCode = PrefectureCodes.getPrefectureCodeOf(mArea);
            // Returns the prefecture code rather than a display name, turning an empty code into
            // null so callers need only one emptiness check.
            return !TextUtils.isEmpty(prefectureCode) ? prefectureCode : null;
        } else {
            // 現在地情報の場合nullを設定する。
            return null;
        }
    }

    @Nullable
    public String getDetailCityName() {
        // Null for the placeholder instance.
        return mArea != null ? mArea.getDetailCityName() : null;
    }

    public String getStatusText(Context context) {
        // Picks the alarm text whenever hasAnyWarning() is true and the no-disaster text
        // otherwise.
        return context.getString(hasAnyWarning() ? R.string.disaster_alarm : R.string.disaster_disaster_none);
    }

    /**
     * A null or empty detail city name, as in the placeholder, falls back to the current-location
     * title.
     */
    public String getAreaTitle(Context context) {
        String areaName = getDetailCityName();
        if (!TextUtils.isEmpty(areaName)) {
            return String.format(Locale.getDefault(), context.getString(R.string.disaster_title_detail_area_info), areaName);
        } else {
            return context.getString(R.string.disaster_title_current_location_info);
        }
    }

    /**
     * Returns at most one tag, for the most severe evacuation state present.
     */
    public List<TagsView.TagsParam> getEvacuationTags(Context context) {
        List<TagsView.TagsParam> paramList = new ArrayList<>();
        if (mDisasterEvacuationViewModel == null) {
            return paramList;
        }
        // An existing model with no items also gives an empty list.
        if (!mDisasterEvacuationViewModel.hasAnyItems()) {
            return paramList;
        }
        int tagId;
        @StringRes int tagTextId;
        // Priority is caution area (15), then disaster occurrence (16), directive (17), advisory
        // (18), and otherwise preparation (19); for example, directive and advisory both set give
        // 17.
        if (mDisasterEvacuationViewModel.hasEvacuationCautionArea()) {
            tagId = 15;
            tagTextId = R.string.disaster_evacuation_caution_area_text;
        } else if (mDisasterEvacuationViewModel.hasEvacuationDisasterOccurrence()) {
            tagId = 16;
            tagTextId = R.string.disaster_evacuation_disaster_occur_text;
        } else if (mDisasterEvacuationViewModel.hasEvacuationDirective()) {
            tagId = 17;
            tagTextId = R.string.disaster_evacuation_directive_text;
        } else if (mDisasterEvacuationViewModel.hasEvacuationAdvisory()) {
            tagId = 18;
            tagTextId = R.string.disaster_evacuation_advisory_text;
        } else {
            tagId = 19;
            tagTextId = R.string.disaster_evacuation_preparation_text;
        }
        paramList.add(new TagsView.TagsParam(context.getString(tagTextId), tagId));
        return paramList;
    }

    /**
     * Emits the heatstroke tag at index 0 when present, then one alert tag whose index shifts to 1
     * after it; special alert (type 14) wins over advisory (type 13).
     */
    public List<TagsView.TagsParam> getHeatstrokeTags(Context context) {
        List<TagsView.TagsParam> tagParamList = new ArrayList<>();
        boolean hasAlert = hasHeatstrokeAlert();
        // 熱中症タグがある場合、後続タグのインデックスをずらす
        int index = 0;
        if (hasAlert) {
            // mHeatstrokeViewModel is non-null here because hasHeatstrokeAlert() returned true.
            tagParamList.add(new TagsView.TagsParam(0, mHeatstrokeViewModel.getText(), mHeatstrokeViewModel.getTagType(), true));
            index = 1;
        }
        TagsView.TagsParam alertTag;
        if (hasHeatstrokeSpecialAlert()) {
            alertTag = new TagsView.TagsParam(index, context.getString(R.string.heatstroke_special_alert_label), 14, true);
        } else {
            if (!hasHeatstrokeAdvisory()) {
                // With neither a special alert nor an advisory, only the optional first tag is
                // returned.
                return tagParamList;
            }
            alertTag = new TagsView.TagsParam(index, context.getString(R.string.heatstroke_alert_label), 13, true);
        }
        tagParamList.add(alertTag);
        return tagParamList;
    }

    /**
     * Up to three tsunami summary tags with ids 6, 7 and 8, in that order.
     */
    public List<TagsView.TagsParam> getWarningSummaryTags(Context context) {
        List<TagsView.TagsParam> tagParamList = new ArrayList<>();
        // hasWarningSummary() guarantees mTsunamiViewModel is non-null before the calls below
        // dereference it.
        if (hasWarningSummary()) {
            if (mTsunamiViewModel.hasSpecialWarningList()) {
                tagParamList.add(new TagsView.TagsParam(context.getString(R.string.disaster_warning_category_special_label), 6));
            }
            if (mTsunamiViewModel.hasWarningList()) {
                tagParamList.add(new TagsView.TagsParam(context.getString(R.string.disaster_info_warning_alert_label), 7));
            }
            if (mTsunamiViewModel.hasAdvisoryList()) {
                tagParamList.add(new TagsView.TagsParam(context.getString(R.string.disaster_info_warning_advisory_label), 8));
            }
        }
        return tagParamList;
    }

    /**
     * Display order: special warnings, landslide (-1), downpour (-4), warnings, river floods,
     * tornado occurred (-2), tornado advisory (-3), then advisories.
     */
    public List<TagsView.TagsParam> getTagList(Context context) {
        // Copies the special-warning list so the additions below never change the stored lists.
        List<TagsView.TagsParam> tagParams = new ArrayList<>(mSpecialWarningList);
        String cautionPref = getAreaName();
        if (mLandslideWarningTagVisible) {
            tagParams.add(new TagsView.TagsParam(-1, context.getString(R.string.disaster_info_earth_caution), 2, false));
        }
        // The prefecture-based tags need a non-empty prefecture code, so the placeholder instance
        // never gets them even if updateWarnings set the flags.
        if (!TextUtils.isEmpty(cautionPref) && mDownpoursWarningTagVisible) {
            String format = context.getString(R.string.disaster_advisory_short_term_heavy_rain_format);
            int id = -4;
            int type = 2;
            boolean active = true;
            tagParams.add(new TagsView.TagsParam(id, String.format(Locale.getDefault(), format, PrefectureCodes.getPrefectureName(context, cautionPref)), type, active));
        }
        tagParams.addAll(mWarningList);
        tagParams.addAll(mRiverFloodWarningList);
        if (!TextUtils.isEmpty(cautionPref)) {
            if (mTornadoOccurredAdvisoryTagVisible) {
                String format = context.getString(R.string.disaster_advisory_tornado_occurred_format);
                int id = -2;
                int type = 4;
                boolean active = true;
                tagParams.add(new TagsView.TagsParam(id, String.format(Locale.getDefault(), format, PrefectureCodes.getPrefectureName(context, cautionPref)), type, active));
            }
            if (mTornadoAdvisoryTagVisible) {
                String format = context.getString(R.string.disaster_advisory_tornado_format);
                int id = -3;
                int type = 4;
                boolean active = true;
                tagParams.add(new TagsView.TagsParam(id, String.format(Locale.getDefault(), format, PrefectureCodes.getPrefectureName(context, cautionPref)), type, active));
            }
        }
        tagParams.addAll(mCautionList);
        return tagParams;
    }

    /**
     * タグのリプレースIDか？
     *
     * @return true:リプレース対象／false:リプレース対象外
     */
    public boolean isInternalTagId(int id) {
        // False exactly for the four synthetic ids -1 to -4 used in getTagList and true for any
        // other id.
        return id != -4 && id != -3 && id != -2 && id != -1;
    }

    public boolean hasEarthquake() {
        // True whenever updateWarnings found an earthquake inside the time window.
        return mEarthquakeViewModel != null;
    }

    public boolean hasTyphoon() {
        // Null-safe; also requires the typhoon model to report items.
        return mTyphoonViewModel != null && mTyphoonViewModel.hasItems();
    }

    /**
     * 防災アイコンが表示可能か？
     *
     * @return true:表示可能／false:表示不可能
     */
    public boolean hasActiveTag() {
        // 直接管理不要のタグのリプレースIDか確認する
        for (TagsView.TagsParam param : mSpecialWarningList) {
            // The first clickable special-warning tag returns true at once.
            if (param.getClickable()) {
                return true;
            }
        }
        for (TagsView.TagsParam param : mWarningList) {
            // A warning tag with index -1 or -4 ends the whole check with false, before the
            // advisory list is examined.
            if (param.getIndex() == -1 || param.getIndex() == -4) {
                // 土砂災害警戒情報と短時間大雨情報は対象外
                return false;
            }
            if (param.getClickable()) {
                return true;
            }
        }
        for (TagsView.TagsParam param : mCautionList) {
            // Likewise, an advisory tag with index -2 or -3 ends the check with false.
            if (param.getIndex() == -2 || param.getIndex() == -3) {
                // 竜巻発生情報と竜巻注意情報は対象外
                return false;
            }
            if (param.getClickable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 土砂災害警戒情報か？
     *
     * @param area          対象エリア
     * @param landslideInfo 土砂災害警戒詳細情報
     * @return true: 警戒情報 false: その他
     */
    boolean isLandslideWarning(RegisteredArea area, LandslideDetailInformation landslideInfo) {
        // 該当区域有無
        if (landslideInfo != null && !TextUtils.isEmpty(area.getLandslideCode())) {
            // Requires both landslide data and a non-empty landslide code on the area; otherwise
            // the result is false.
            List<LandSlideCity> landslideCityList = landslideInfo.getLandslideCityList();
            if (landslideCityList != null) {
                for (LandSlideCity landSlideCity : landslideCityList) {
                    // Matches on the area's landslide code and accepts only caution code "33" or
                    // "3"; the first match returns true.
                    if (area.getLandslideCode().equals(landSlideCity.getCityCode())
                            && ("33".equals(landSlideCity.getCautionCode()) || "3".equals(landSlideCity.getCautionCode()))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean hasWarningSummary() {
        // Null-safe, because mTsunamiViewModel stays null until updateWarnings supplies it.
        return mTsunamiViewModel != null && mTsunamiViewModel.hasAnyInfo();
    }

    /**
     * Overwrites all post-construction state on each call; hasAnyWarning, getTagList,
     * getWarningSummaryTags and hasEarthquake read these fields.
     */
    public void updateWarnings(Calendar current,
                               TsunamiViewModel tsunamiViewModel,
                               List<DisasterEarthquakeViewModel> earthquakeList,
                               boolean tornadoAdvisoryTagVisible,
                               boolean tornadoOccurredAdvisoryTagVisible,
                               boolean downpoursWarningTagVisible) {
        mTsunamiViewModel = tsunamiViewModel;
        mEarthquakeViewModel = findLatestEarthquake(current, earthquakeList);
        mTornadoAdvisoryTagVisible = tornadoAdvisoryTagVisible;
        mTornadoOccurredAdvisoryTagVisible = tornadoOccurredAdvisoryTagVisible;
        mDownpoursWarningTagVisible = downpoursWarningTagVisible;
    }

    /**
     * Checks only the first list element against a window of 1 h 30 min, that is 5,400,000 ms,
     * before current.
     */
    DisasterEarthquakeViewModel findLatestEarthquake(Calendar current, List<DisasterEarthquakeViewModel> earthquakeList) {
        // 最新の地震情報の有無を確認する。
        if (earthquakeList != null && !earthquakeList.isEmpty()) {
            DisasterEarthquakeDetailViewModel eq = earthquakeList.get(0).getDetail();
            if (eq != null) {
                // 1時間30分以内の地震かどうか確認する。
                long validTimeMillis = TimeUnit.HOURS.toMillis(1) + TimeUnit.MINUTES.toMillis(30);
                // The boundary is inclusive: a quake exactly 90 minutes old is returned, one 91
                // minutes old gives null, and a timestamp later than current also passes.
                if (current.getTimeInMillis() - validTimeMillis <= eq.getTimestampMillis()) {
                    return earthquakeList.get(0);
                }
            }
        }
        return null;
    }


    /**
     * 時系列ベースの警報状態リスト。
     *
     * @param all  時系列ベースの警報状態
     * @param code 警報コード
     * @return true:警報あり／false:警報なし
     */
    boolean isWarningActive(TimeSeriesWarningAll all, String code) {
        // Without time-series data, no code is ever active.
        if (all == null) {
            return false;
        }
        // Each known code is active only when its flag equals 1 and the matching element count is
        // above 0, so code "03" needs a rain warning of 1 and a precipitation count above 0.
        switch (code) {
            case "32":
                // 暴風雪特別警報
                return all.getSpecialWarning().getWindSnowSpecialWarning() == 1 && all.getWindCount() > 0;
            case "33":
                // 大雨特別警報
                return all.getSpecialWarning().getRainSpecialWarning() == 1 && all.getPrecipitationCount() > 0;
            case "35":
                // 暴風特別警報
                return all.getSpecialWarning().getWindSpecialWarning() == 1 && all.getWindCount() > 0;
            case "36":
                // 大雪特別警報
                return all.getSpecialWarning().getSnowSpecialWarning() == 1 && all.getSnowCount() > 0;
            case "37":
                // 波浪特別警報
                return all.getSpecialWarning().getWaveSpecialWarning() == 1 && all.getWaveCount() > 0;
            case "38":
                // 高潮特別警報
                return all.getSpecialWarning().getTideSpecialWarning() == 1 && all.getTideCount() > 0;
            case "02":
                // 暴風雪警報
                return all.getWarning().getWindSnowWarning() == 1 && all.getWindCount() > 0;
            case "03":
                // 大雨警報
                return all.getWarning().getRainWarning() == 1 && all.getPrecipitationCount() > 0;
            case "04":
                // 洪水警報
                return all.getWarning().getFloodWarning() == 1 && all.getFloodCount() > 0;
            case "05":
                // 暴風警報
                return all.getWarning().getWindWarning() == 1 && all.getWindCount() > 0;
            case "06":
                // 大雪警報
                return all.getWarning().getSnowWarning() == 1 && all.getSnowCount() > 0;
            case "07":
                // 波浪警報
                return all.getWarning().getWaveWarning() == 1 && all.getWaveCount() > 0;
            case "08":
                // 高潮警報
                return all.getWarning().getTideWarning() == 1 && all.getTideCount() > 0;
            case "13":
                // 風雪注意報
                return all.getAdvisory().getWindSnowAdvisory() == 1 && all.getWindCount() > 0;
            case "10":
                // 大雨注意報
                return all.getAdvisory().getRainAdvisory() == 1 && all.getPrecipitationCount() > 0;
            case "18":
                // 洪水注意報
                return all.getAdvisory().getFloodAdvisory() == 1 && all.getFloodCount() > 0;
            case "15":
                // 強風注意報
                return all.getAdvisory().getWindAdvisory() == 1 && all.getWindCount() > 0;
            case "12":
                // 大雪注意報
                return all.getAdvisory().getSnowAdvisory() == 1 && all.getSnowCount() > 0;
            case "16":
                // 波浪注意報
                return all.getAdvisory().getWaveAdvisory() == 1 && all.getWaveCount() > 0;
            case "19":
                // 高潮注意報
                return all.getAdvisory().getTideAdvisory() == 1 && all.getTideCount() > 0;
            // Codes not listed here, including any from the resources, are never active.
            default:
                return false;
        }
    }

}
