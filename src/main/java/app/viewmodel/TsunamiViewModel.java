/*
 * Builds the display state for one tsunami bulletin. It parses the publish timestamp and fills an
 * observation list plus three forecast lists, grouping the forecast cautions by code: "1" for
 * special warning, "2" for warning and "3" for advisory. From the detail information it formats
 * the update time, the occurrence text and the image URLs. The getters then turn each list into
 * TsunamiView rows and build a four-row earthquake table from the attached earthquake model. Each
 * time parser returns 0 on null or unparseable input, and 0 means unknown throughout.
 */
package app.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.TsunamiAll;
import jp.or.evnedor.news.models.disaster.TsunamiCaution;
import jp.or.evnedor.news.models.disaster.TsunamiCautionAllList;
import jp.or.evnedor.news.models.disaster.TsunamiCautionList;
import jp.or.evnedor.news.models.disaster.TsunamiDetailInformation;
import jp.or.evnedor.news.models.disaster.TsunamiPublishInformation;

import jp.or.evnedor.news.views.custom.MultiLineTableRowView;
import jp.or.evnedor.news.views.custom.TsunamiView;

import com.annimon.stream.Stream;

import androidx.core.content.ContextCompat;

public class TsunamiViewModel implements Serializable {
    /**
     * Publish time in epoch milliseconds, or 0 when missing or unparseable.
     */
    public long timestamp;
    /**
     * Set only when detail information with a timestamp is present; otherwise it keeps its
     * previous value, which is 0 for a new instance.
     */
    public long updatedTime;
    public String updatedTimeText;
    public TsunamiPublishInformation.TsunamiStatus status;
    public String occurrenceTimeAndEpicenter;
    public String globalImageUrl;
    public String detailImageUrl;

    /**
     * Set by updateDetail and also read by hasAnyInfo.
     */
    public boolean hasTsunamiDetailInformation = false;

    /**
     * Raw lists whose elements are TsunamiCaution; the item getters cast them back when iterating.
     */
    public List observationTsunamiList = new ArrayList();
    public List specialWarningTsunamiList = new ArrayList();
    public List warningTsunamiList = new ArrayList();
    public List advisoryTsunamiList = new ArrayList();

    /**
     * Leaves every list empty, every string null and every time 0.
     */
    public TsunamiViewModel() {
        super();
    }

    /**
     * The order matters. status is set before updateDetail because getFallbackTextResId reads it.
     * The caution lists are filled before updateDetail because it calls hasAnyInfo to choose the
     * fallback text. The earthquake model is assigned last, and updateDetail does not read it.
     */
    public TsunamiViewModel(@NonNull Context context, @NonNull final String timestamp,
                            @NonNull final TsunamiPublishInformation.TsunamiStatus status,
                            @Nullable final TsunamiDetailInformation detailInformation,
                            @Nullable final TsunamiCautionAllList cautionAllList,
                            @Nullable DisasterEarthquakeDetailViewModel earthquakeDetailViewModel) {
        super();
        this.timestamp = parseTimestamp(timestamp);
        this.status = status;
        updateCautionLists(cautionAllList);
        updateDetail(context, detailInformation);
        this.earthquakeDetailViewModel = earthquakeDetailViewModel;
    }

    /**
     * May be null when passed as null to the main constructor; hasEarthquakeDetail guards every
     * read in buildWeatherInfoItems.
     */
    public DisasterEarthquakeDetailViewModel earthquakeDetailViewModel;

    /**
     * Unpacks a TsunamiAll and always wraps the related earthquake in a new
     * DisasterEarthquakeDetailViewModel, so the field is never null on this path.
     */
    public TsunamiViewModel(@NonNull Context context, @NonNull TsunamiAll item) {
        this(context, item.getPublishInformation().getTimestamp(),
                item.getPublishInformation().getStatus(), item.getDetailInformation(),
                item.getCautionList(), new DisasterEarthquakeDetailViewModel(item.getRelativeEarthquakeId(), item.getRelativeEarthquake()));
    }

    /**
     * Parses the "yyyy/MM/dd HH:mm:ss" pattern in the default locale and returns epoch
     * milliseconds. Null, empty or unparseable input returns 0.
     */
    public final long parseTimestamp(@Nullable final String timestamp) {
        if (!TextUtils.isEmpty(timestamp)) {
            final SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy/MM/dd HH:mm:ss",
                    Locale.getDefault());
            try {
                Date date = format.parse(timestamp);
                return date.getTime();
            } catch (ParseException e) {
                // ignore.
            }
        }
        return 0;
    }


    /**
     * Uses the same pattern as parseTimestamp, applied to the detail's earthquake time. A null
     * detail or a parse failure returns 0.
     */
    public final long parseEarthquakeTime(@Nullable final TsunamiDetailInformation tsunamiDetailInformation) {
        long result = 0;
        if (tsunamiDetailInformation != null) {
            final SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy/MM/dd HH:mm:ss",
                    Locale.getDefault());
            try {
                Date date = format.parse(tsunamiDetailInformation.getEarthquakeTime());
                return date.getTime();
            } catch (ParseException e) {
                // ignore.
            }
        }
        return result;
    }

    /**
     * Same as parseEarthquakeTime, but reads the detail's own timestamp; updatedTime and
     * formatUpdatedTime both depend on it.
     */
    public final long parseInformationTimestamp(@Nullable final TsunamiDetailInformation tsunamiDetailInformation) {
        long result = 0;
        if (tsunamiDetailInformation != null) {
            final SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy/MM/dd HH:mm:ss",
                    Locale.getDefault());
            try {
                Date date = format.parse(tsunamiDetailInformation.getTimestamp());
                return date.getTime();
            } catch (ParseException e) {
                // ignore.
            }
        }
        return result;
    }

    /**
     * Returns null when the detail timestamp parses to 0 or less, so a failed parse produces no
     * text instead of the epoch start. Otherwise the time is formatted with a pattern read from a
     * string resource.
     */
    public final String formatUpdatedTime(@NonNull Context context, @NonNull final TsunamiDetailInformation tsunamiDetailInformation) {
        String result = null;
        long time = parseInformationTimestamp(tsunamiDetailInformation);
        if (time > 0) {
            final SimpleDateFormat format = new SimpleDateFormat(context.getString(2131951796), Locale.getDefault());
            result = format.format(new Date(time));
        }

        return result;
    }

    /**
     * May return null the same way; updateDetail passes that result straight into the occurrence
     * format string alongside the epicenter.
     */
    public final String formatOccurrenceTime(@NonNull Context context,
                                        @NonNull final TsunamiDetailInformation tsunamiDetailInformation) {
        String result = null;
        long time = parseEarthquakeTime(tsunamiDetailInformation);
        if (time > 0) {
            final SimpleDateFormat format = new SimpleDateFormat(context.getString(2131951787), Locale.getDefault());
            result = format.format(new Date(time));
        }
        return result;
    }

    /**
     * A detail with an empty timestamp is treated the same as no detail at all. In that branch the
     * occurrence text is blank, unless every list is empty, in which case it becomes the status
     * fallback text. The update time, its text and the image URLs keep their previous values.
     * hasAnyInfo runs after the detail flag was set to false, so only the lists decide.
     */
    public final void updateDetail(@NonNull Context context,
                              @Nullable final TsunamiDetailInformation detailInformation) {
        if (detailInformation == null || TextUtils.isEmpty(detailInformation.getTimestamp())) {
            this.hasTsunamiDetailInformation = false;
            this.occurrenceTimeAndEpicenter = "";
            if (!hasAnyInfo()) {
                this.occurrenceTimeAndEpicenter = context.getString(getFallbackTextResId());
            }
        } else {
            this.updatedTime = parseInformationTimestamp(detailInformation);
            this.updatedTimeText = formatUpdatedTime(context, detailInformation);
            this.occurrenceTimeAndEpicenter = context.getString(R.string.format_occurrence_time
                    , formatOccurrenceTime(context, detailInformation)
                    , detailInformation.getEarthquakeEpicenter());
            this.globalImageUrl = buildImageUrl(detailInformation.getGlobalImageUrl());
            this.detailImageUrl = buildImageUrl(detailInformation.getDetailImageUrl());
            this.hasTsunamiDetailInformation = true;
        }
    }

    /**
     * Prefixes a relative path with the tsunami image base URL; a null or empty path gives null
     * instead of the bare base URL.
     */
    @Nullable
    public final String buildImageUrl(@Nullable final String path) {
        return !TextUtils.isEmpty(path)
                ? "https://www3.news-site.example/sokuho/tsunami/" + path
                : null;
    }

    /**
     * The area background colour resource is resolved to an ARGB int through ContextCompat, while
     * the forecast background drawable id is passed through unresolved.
     */
    public final TsunamiView.TsunamiInfo toCautionItem(@NonNull final Context context,
                                                  @NonNull final TsunamiCaution caution,
                                                  @ColorRes int areaBackgroundRes,
                                                  @DrawableRes final int forecastBackgroundRes) {
        return new TsunamiView.TsunamiInfo(
                caution.getArea(),
                caution.getTime(),
                caution.getHeight(),
                ContextCompat.getColor(context, areaBackgroundRes),
                forecastBackgroundRes);
    }

    /**
     * A null argument leaves all four lists untouched. The observation list is cleared and
     * refilled in place. The three forecast lists are replaced with new list objects, so
     * references taken before this call keep their old contents.
     */
    public final void updateCautionLists(@Nullable final TsunamiCautionAllList items) {
        if (items != null) {
            this.observationTsunamiList.clear();
            this.specialWarningTsunamiList.clear();
            this.warningTsunamiList.clear();
            this.advisoryTsunamiList.clear();

            if(items.getTsunamiCautionObservationList() != null) {
                this.observationTsunamiList.addAll(items.getTsunamiCautionObservationList());
            }
            specialWarningTsunamiList = filterForecastByCode(items.getTsunamiCautionForecastList(), "1");
            warningTsunamiList = filterForecastByCode(items.getTsunamiCautionForecastList(), "2");
            advisoryTsunamiList = filterForecastByCode(items.getTsunamiCautionForecastList(), "3");
        }
    }

    public boolean hasAdvisoryList() {
        return !advisoryTsunamiList.isEmpty();
    }

    public boolean hasSpecialWarningList() {
        return !specialWarningTsunamiList.isEmpty();
    }

    public boolean hasWarningList() {
        return !warningTsunamiList.isEmpty();
    }

    public boolean hasObservationList() {
        return !observationTsunamiList.isEmpty();
    }

    public boolean hasEarthquakeDetail(){
        return earthquakeDetailViewModel != null && earthquakeDetailViewModel.isDetailAvailable();
    }

    /**
     * True when any list has entries or detail information was applied; the constructor's fallback
     * text depends on this.
     */
    public boolean hasAnyInfo() {
        return hasObservationList() ||
                hasSpecialWarningList() ||
                hasWarningList() ||
                hasAdvisoryList() ||
                hasTsunamiDetailInformation;
    }

    public DisasterEarthquakeDetailViewModel getEarthquakeDetailViewModel() {
        return earthquakeDetailViewModel;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public String getUpdatedTimeText() {
        return updatedTimeText;
    }

    public TsunamiPublishInformation.TsunamiStatus getStatus() {
        return status;
    }

    /**
     * Only the RELEASE status gets the green icon; every other status, including null, gets the
     * yellow one.
     */
    public int getIconResId() {
        return status == TsunamiPublishInformation.TsunamiStatus.RELEASE
                ? R.drawable.ic_disaster_tsunami_caution_green : R.drawable.ic_disaster_tsunami_caution_yellow;
    }

    /**
     * Chooses between the same two cases as getIconResId, so the fallback text stays consistent
     * with the icon.
     */
    @StringRes
    public final int getFallbackTextResId() {
        return status == TsunamiPublishInformation.TsunamiStatus.RELEASE
                ? R.string.text_tsunami_info_released
                : R.string.text_tsunami_info_caution;
    }

    /**
     * Keeps the caution groups whose code equals the given code, then flattens their cautions into
     * one list, dropping null groups and null cautions. Example: groups [code "1": A, B; code "2":
     * C; code "1": D] with code "1" give [A, B, D]. A null input gives a new empty list.
     */
    public List filterForecastByCode(@Nullable final List cautionList, @NonNull String code) {
        if (cautionList != null) {
            return Stream.of(cautionList)
                    .filter(it -> matchesCode(code, (TsunamiCautionList) it))
                    .flatMap(it -> streamCautions((TsunamiCautionList) it))
                    .toList();
        }
        return new ArrayList();
    }

    /**
     * An empty or null code never matches, even against a group with an empty code.
     */
    public static boolean matchesCode(String code, TsunamiCautionList it) {
        return it != null && !TextUtils.isEmpty(code) && code.equals(it.getCode());
    }

    public static boolean isValidCaution(TsunamiCaution it) {
        return it != null;
    }

    public static Stream streamCautions(TsunamiCautionList it) {
        return Stream.of(it.getTsunamiCautionForecastList())
                .filter(it2 -> isValidCaution((TsunamiCaution) it2));
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getOccurrenceTimeAndEpicenter() {
        return occurrenceTimeAndEpicenter;
    }

    public String getGlobalImageUrl() {
        return globalImageUrl;
    }

    public String getDetailImageUrl() {
        return detailImageUrl;
    }

    /**
     * Each item getter builds new rows on every call. Observation and advisory rows share the
     * input background colour, while special-warning and warning rows share the warning colour and
     * differ only in their drawable.
     */
    public List getObservationItems(@NonNull Context context) {
        List items = new ArrayList();
        for (TsunamiCaution item : (List<TsunamiCaution>) this.observationTsunamiList) {
            final TsunamiView.TsunamiInfo info =
                    toCautionItem(context, item,
                            R.color.input_background,
                            R.drawable.tsunami_code_check_obs);
            items.add(info);
        }
        return items;
    }

    public List getSpecialWarningItems(@NonNull Context context) {
        List items = new ArrayList();
        for (TsunamiCaution item : (List<TsunamiCaution>) this.specialWarningTsunamiList) {
            final TsunamiView.TsunamiInfo info =
                    toCautionItem(context, item,
                            R.color.background_warning_text,
                            R.drawable.tsunami_code_caution_special);
            items.add(info);
        }
        return items;
    }

    public List getWarningItems(@NonNull Context context) {
        List items = new ArrayList();
        for (TsunamiCaution item : (List<TsunamiCaution>) this.warningTsunamiList) {
            final TsunamiView.TsunamiInfo info =
                    toCautionItem(context, item,
                            R.color.background_warning_text,
                            R.drawable.tsunami_code_caution);
            items.add(info);
        }
        return items;
    }

    public List getAdvisoryItems(@NonNull Context context) {
        List items = new ArrayList();
        for (TsunamiCaution item : (List<TsunamiCaution>) this.advisoryTsunamiList) {
            final TsunamiView.TsunamiInfo info =
                    toCautionItem(context, item,
                            R.color.input_background,
                            R.drawable.tsunami_code_advisory);
            items.add(info);
        }
        return items;
    }

    /**
     * Always returns exactly four rows in this order: occurrence time, epicenter, tsunami text and
     * magnitude. Without earthquake detail, the first three show dash placeholders, in the shapes
     * "-", "-/-" and "-\n-".
     */
    public List buildWeatherInfoItems(@NonNull Context context) {
        List list = new ArrayList();
        list.add(MultiLineTableRowView.MultiLineTableRowInfo.builder()
                .title(context.getString(R.string.text_tsunami_info_occurrence_time))
                .content(hasEarthquakeDetail()
                        ? earthquakeDetailViewModel.formatDateTime(context)
                        : "-")
                .build());
        list.add(MultiLineTableRowView.MultiLineTableRowInfo.builder()
                .title(context.getString(R.string.text_tsunami_info_epicenter))
                .content(hasEarthquakeDetail()
                        ? earthquakeDetailViewModel.getEpicenterAndDepth()
                        : "-/-")
                .build());
        list.add(MultiLineTableRowView.MultiLineTableRowInfo.builder()
                .title(context.getString(R.string.text_tsunami_info_tsunami))
                .content(hasEarthquakeDetail()
                        ? earthquakeDetailViewModel.getLocationText(context)
                        : "-\n-")
                .build());
        // The magnitude row is always added, and only its content is blank when there is no
        // magnitude. Otherwise the content is the label resource followed directly by the
        // magnitude string, for example the label followed by "6.5".
        list.add(MultiLineTableRowView.MultiLineTableRowInfo.builder()
                .title(context.getString(R.string.text_tsunami_info_magnitude))
                // 地震のマグニチュードがない場合はスキップする
                .content(hasEarthquakeDetail()
                        && !TextUtils.isEmpty(earthquakeDetailViewModel.getMagnitude())
                        ? context.getString(R.string.content_tsunami_info_magnitude)
                        + earthquakeDetailViewModel.getMagnitude()
                        : "")
                .build());
        return list;
    }

    @Override
    public String toString() {
        return "DisasterTsunamiViewModel(mTimestamp=" + this.getTimestamp() + ", mUpdatedTime=" + this.getUpdatedTime() + ", mUpdatedTimeText=" + this.getUpdatedTimeText() + ", mStatus=" + this.getStatus() + ", mOccurrenceTimeAndEpicenter=" + this.getOccurrenceTimeAndEpicenter() + ", mGlobalImageUrl=" + this.getGlobalImageUrl() + ", mDetailImageUrl=" + this.getDetailImageUrl() + ", mHasTsunamiDetailInformation=" + this.hasTsunamiDetailInformation + ", mObservationTsunamiList=" + this.observationTsunamiList + ", mSpecialWarningTsunamiList=" + this.specialWarningTsunamiList + ", mWarningTsunamiList=" + this.warningTsunamiList + ", mAdvisoryTsunamiList=" + this.advisoryTsunamiList + ", mEarthquakeDetailViewModel=" + this.getEarthquakeDetailViewModel() + ")";
    }
}
