/*
 * Turns one prefecture's caution data into display text and tag rows for a detail screen. setData
 * formats a title, reformats the update time and builds the city list. For each city,
 * collectCautions keeps the active caution codes, and buildTags matches them against three
 * string-array resources in a fixed order: alerts, then warnings, then precautions. Cities with at
 * least one matching tag become a row. An empty name, an empty time or an unparseable time yields
 * an empty string rather than an exception.
 */
package app.viewmodel;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.Caution;
import jp.or.evnedor.news.models.disaster.CautionCity;
import jp.or.evnedor.news.views.custom.TagsRowView;
import jp.or.evnedor.news.views.custom.TagsView;

import io.reactivex.Observable;

public class DisasterCautionDetailViewModel implements Serializable {

    public final String prefectureCode;
    public String titleText;
    public String updateTime;
    public List cautionCityList;

    public DisasterCautionDetailViewModel(final String prefectureCode) {
        this.prefectureCode = prefectureCode;
    }

    /**
     * Fills only the title; updateTime and cautionCityList keep whatever values they had, which is
     * null before setData runs.
     */
    public void setTitle(final Context context, final String shortPrefName) {
        titleText = formatTitle(context, shortPrefName);
    }

    /**
     * Fills all three display fields in one call; each element of list is cast to CautionCity.
     */
    public void setData(final Context context, final String shortPrefName,
                        final String updateTimeStr, final List list) {
        titleText = formatTitle(context, shortPrefName);
        updateTime = formatUpdateTime(context, updateTimeStr);
        cautionCityList = buildCityList(context, list);
    }

    public String formatTitle(final Context context, final String shortPrefName) {
        if (!TextUtils.isEmpty(shortPrefName)) {
            return context.getString(R.string.disaster_view_model_caution_title_text, shortPrefName);
        }

        return "";
    }

    /**
     * The input must match yyyy/MM/dd HH:mm:ss. It is parsed in the default locale and time zone,
     * then rendered again with a pattern read from resources. An empty input or a ParseException
     * returns an empty string, not null.
     */
    public String formatUpdateTime(final Context context, final String updateTimeStr) {
        if (!TextUtils.isEmpty(updateTimeStr)) {
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss",
                    Locale.getDefault());

            try {
                final long updateTimeMillis = sdf.parse(updateTimeStr).getTime();
                return new SimpleDateFormat(context.getString(R.string.detail_view_model_metadata_format_2),
                        Locale.getDefault()).format(new Date(updateTimeMillis));
            } catch (final ParseException e) {
                return "";
            }
        }

        return "";
    }

    /**
     * Null input gives an empty, non-null list. Tags in a row keep the alert, warning, precaution
     * grouping, and a city with no matching codes is dropped, so the result can be shorter than
     * the input.
     */
    public List buildCityList(final Context context, final List list) {
        if (list != null) {
            final List tagRowList = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                final CautionCity city = (CautionCity) list.get(i);

                final List cautions = collectCautions(city);

                final List alertTags = buildTags(context, cautions,
                        R.array.list_of_alerts);
                final List warningTags = buildTags(context, cautions,
                        R.array.list_of_warnings);
                final List precautionTags = buildTags(context, cautions,
                        R.array.list_of_precautions);

                final List allTags = new ArrayList<>();
                allTags.addAll(alertTags);
                allTags.addAll(warningTags);
                allTags.addAll(precautionTags);

                if (!allTags.isEmpty()) {
                    tagRowList.add(new TagsRowView.TagsRowParam(allTags, city.getCityName()));
                }
            }

            return tagRowList;
        }

        return new ArrayList<>();
    }

    /**
     * Each entry of the resource array must itself be a two-element string array holding a code
     * and then a label. Any other length, or an array id other than the three known ones, throws
     * IllegalArgumentException. Tag order follows the resource array, not the caution list. Null
     * or empty cautions skip the resource lookup and return an empty list.
     */
    public final List buildTags(final Context context, final List cautions, final int arrayResourceId) {
        final List allTags = new ArrayList<>();

        if (cautions != null
                && !cautions.isEmpty()) {
            int category;
            final TypedArray taArray = context.getResources().obtainTypedArray(arrayResourceId);

            // The category attached to every tag in this call depends only on which array was
            // passed: 1 for alerts, 3 for warnings, 4 for precautions.
            switch (arrayResourceId) {
                case R.array.list_of_alerts:
                    category = 1;
                    break;
                case R.array.list_of_warnings:
                    category = 3;
                    break;
                case R.array.list_of_precautions:
                    category = 4;
                    break;
                default:
                    throw new IllegalArgumentException("invalid array resource." + arrayResourceId);
            }

            for (int index = 0; index < taArray.length(); index++) {
                final int resourceId = taArray.getResourceId(index, 0);
                final String[] texts = context.getResources().getStringArray(resourceId);
                if (texts.length != 2) {
                    throw new IllegalArgumentException("invalid array resource." + arrayResourceId);
                }

                final String code = texts[0];
                final String text = texts[1];

                // Exact string match between the caution code and the resource code; a code that
                // appears in none of the three arrays produces no tag.
                if (cautions.contains(code)) {
                    allTags.add(new TagsView.TagsParam(text, category));
                }
            }

            taArray.recycle();
        }

        return allTags;
    }

    public static void addCautionCode(final List list, final Caution caution) {
        list.add(caution.getCautionCode());
    }

    /**
     * A caution is active when its kind code is non-empty and is neither "0" nor "4".
     */
    public static boolean isActiveCaution(final Caution caution) {
        return !TextUtils.isEmpty(caution.getKindCode())
                && !caution.getKindCode().equals("0")
                && !caution.getKindCode().equals("4");
    }

    /**
     * No scheduler is set on the Observable, so subscribe runs synchronously and cautions is
     * filled before it is returned. Duplicate codes are kept, and a null city or a null or empty
     * caution list gives an empty list.
     */
    public List collectCautions(final CautionCity city) {
        final List cautions = new ArrayList<>();

        if (city != null
                && city.getCautionList() != null
                && !city.getCautionList().isEmpty()) {
            Observable.fromIterable(city.getCautionList())
                    .filter(caution -> isActiveCaution((Caution) caution))
                    .subscribe(caution -> addCautionCode(cautions, (Caution) caution));
        }

        return cautions;
    }

    /**
     * False both before setData has run (null list) and when no city produced a tag.
     */
    public boolean hasCautionCities() {
        return cautionCityList != null
                && !cautionCityList.isEmpty();
    }

    public List getCautionCityList() {
        return cautionCityList;
    }

    public String getPrefectureCode() {
        return prefectureCode;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DisasterCautionDetailViewModel(");
        sb.append("mPrefectureCode=").append(this.getPrefectureCode());
        sb.append(", mTitleText=").append(this.getTitleText());
        sb.append(", mUpdateTime=").append(this.getUpdateTime());
        sb.append(", mCautionCityList=").append(this.getCautionCityList());
        sb.append(")");
        return sb.toString();
    }

}
