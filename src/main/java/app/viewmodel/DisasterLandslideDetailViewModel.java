/*
 * Holds the state of one prefecture's landslide detail screen: a title, an update time and one tag
 * row per city under caution. update rebuilds all three from a LandslideDetailInformation in one
 * call, while setPrefectureName refreshes only the title. buildTitle inserts mPrefectureName into
 * a string resource, so the name must be set before the title is built.
 */
package app.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.LandSlideCity;
import jp.or.evnedor.news.models.disaster.LandslideDetailInformation;
import jp.or.evnedor.news.views.custom.TagsView;
import jp.or.evnedor.news.views.custom.TagsRowView;

public class DisasterLandslideDetailViewModel implements Serializable {
    /**
     * update replaces this list rather than adding to it; hasWarnings reads only whether it is
     * empty.
     */
    public List<TagsRowView.TagsRowParam> mWarningCities = new ArrayList<>();
    public String mPrefectureName;
    public String mPrefectureCode;
    public String mTitleText;
    public String mUpdateTime;

    public void setPrefectureCode(String prefectureCode) {
        mPrefectureCode = prefectureCode;
    }

    /**
     * Rebuilds the title because it depends on the name just set.
     */
    public void setPrefectureName(@NonNull Context context, String prefectureName) {
        mPrefectureName = prefectureName;
        mTitleText = buildTitle(context);
    }

    public String buildTitle(@NonNull Context context) {
        return context.getString(R.string.disaster_landslide_title, mPrefectureName);
    }

    public void update(@NonNull Context context, String prefectureName, LandslideDetailInformation landslideDetailInformation) {
        // Clearing first empties the previous list for anyone still holding it, before a new list
        // replaces the field.
        mWarningCities.clear();
        mPrefectureName = prefectureName;
        mWarningCities = buildWarningCities(context, landslideDetailInformation);
        // Runs after mPrefectureName is assigned, so the title uses the new name.
        mTitleText = buildTitle(context);
        mUpdateTime = formatTimestamp(context, landslideDetailInformation);
    }

    public List<TagsRowView.TagsRowParam> buildWarningCities(@NonNull Context context, LandslideDetailInformation landslideDetailInformation) {
        List<TagsRowView.TagsRowParam> tagsRowParams = new ArrayList<>();
        // Null info, a null city list or an empty one yields an empty list, which makes
        // hasWarnings false.
        if ((landslideDetailInformation == null)
                || (landslideDetailInformation.getLandslideCityList() == null)
                || (landslideDetailInformation.getLandslideCityList().isEmpty())) {
            return tagsRowParams;
        }

        for (LandSlideCity landSlideCity : landslideDetailInformation.getLandslideCityList()) {
            String cautionCode = landSlideCity.getCautionCode();
            // Only cities with a non-empty name and a caution code of "33" or "3" get a row, each
            // holding one caution tag with priority 2 under the city name.
            if (!TextUtils.isEmpty(landSlideCity.getCityName())
                    && ("33".equals(cautionCode) || "3".equals(cautionCode))) {
                List<TagsView.TagsParam> tagsParams = Collections.singletonList(new TagsView.TagsParam(context.getString(R.string.disaster_landslide_caution), 2));
                tagsRowParams.add(new TagsRowView.TagsRowParam(tagsParams, landSlideCity.getCityName()));
            }
        }
        return tagsRowParams;
    }

    @Nullable
    public String formatTimestamp(@NonNull Context context, LandslideDetailInformation landslideDetailInformation) {
        if ((landslideDetailInformation == null)
                || (TextUtils.isEmpty(landslideDetailInformation.getTimestamp()))) {
            return null;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = sdf.parse(landslideDetailInformation.getTimestamp());
            if (date != null) {
                long timestamp = date.getTime();
                sdf = new SimpleDateFormat(context.getString(R.string.disaster_time_format), Locale.getDefault());
                return sdf.format(new Date(timestamp));
            }
        } catch (ParseException ignored) {
        }

        return null;
    }

    public boolean hasWarnings() {
        return !mWarningCities.isEmpty();
    }

    public String getPrefectureName() {
        return mPrefectureName;
    }

    public String getPrefectureCode() {
        return mPrefectureCode;
    }

    public String getTitleText() {
        return mTitleText;
    }

    public String getUpdateTime() {
        return mUpdateTime;
    }

    public List<TagsRowView.TagsRowParam> getWarningCities() {
        return mWarningCities;
    }

    @Override
    public String toString() {
        return "DisasterLandslideDetailViewModel(mPrefectureName=" + getPrefectureName() + ", mPrefectureCode=" + getPrefectureCode() + ", mTitleText=" + getTitleText() + ", mUpdateTime=" + getUpdateTime() + ", mWarningCities=" + getWarningCities() + ")";
    }
}
