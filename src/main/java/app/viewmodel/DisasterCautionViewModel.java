/*
 * Keeps a caution level for each prefecture code, built from a published caution list, and turns
 * it into tag rows and an image choice for the disaster screen. The constructor fills mCautionMap
 * through levelOf and formats the list timestamp through formatTime. buildTagGroups walks region
 * resource arrays and looks up each prefecture with levelFor, which treats codes absent from the
 * map as NONE. hasCaution decides between the remote caution image and a local not-found drawable
 * in resolveImageUrl.
 */
package app.viewmodel;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.CautionPublishInformation;
import jp.or.evnedor.news.models.disaster.CautionPublishInformationList;
import jp.or.evnedor.news.views.custom.TagsView;
import jp.or.evnedor.news.views.custom.TagsRowView;

public class DisasterCautionViewModel implements Serializable {
    @NonNull
    public final String mImageUrl = "https://www3.broadcaster.example/weather/caution/sam_caution.jpg";
    /**
     * Keyed by the prefecture code from the response; a repeated code overwrites the earlier
     * entry, so the last one in the list wins.
     */
    @NonNull
    public Map<String, CautionLevel> mCautionMap;
    @Nullable
    public String mUpdatedTime;

    public enum CautionLevel {
        SPECIAL_WARNING,
        WARNING,
        ADVISORY,
        NONE
    }

    /**
     * With an empty map, hasCaution is false and every prefecture reports NONE.
     */
    public DisasterCautionViewModel() {
        mCautionMap = new HashMap<>();
    }

    public DisasterCautionViewModel(Context context, CautionPublishInformationList carInformationList) {
        mCautionMap = new HashMap<>();
        // A null list, an empty timestamp or a null inner list leaves the map empty or
        // mUpdatedTime null.
        if (carInformationList != null) {
            if (!TextUtils.isEmpty(carInformationList.getTimestamp())) {
                mUpdatedTime = formatTime(context, carInformationList.getTimestamp());
            }
            if (carInformationList.getCautionPublishInformationList() != null) {
                for (CautionPublishInformation cautionPublishInformation : carInformationList.getCautionPublishInformationList()) {
                    mCautionMap.put(cautionPublishInformation.getPrefectureCode(),
                            levelOf(cautionPublishInformation));
                }
            }
        }
    }

    @NonNull
    public CautionLevel levelOf(@NonNull CautionPublishInformation cautionPublishInformation) {
        // Counts are checked from most to least severe, so a prefecture with both a warning and an
        // advisory above zero returns WARNING.
        if (cautionPublishInformation.getSpecialWarning() > 0) {
            return CautionLevel.SPECIAL_WARNING;
        } else if (cautionPublishInformation.getWarning() > 0) {
            return CautionLevel.WARNING;
        } else if (cautionPublishInformation.getAdvisory() > 0) {
            return CautionLevel.ADVISORY;
        }
        return CautionLevel.NONE;
    }

    @Nullable
    public String formatTime(@NonNull Context context, String target) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = sdf.parse(target);
            if (date != null) {
                long timestamp = date.getTime();
                sdf = new SimpleDateFormat(context.getString(R.string.disaster_time_format), Locale.getDefault());
                return sdf.format(new Date(timestamp));
            }
        } catch (ParseException ignored) {
        }
        return null;
    }

    @NonNull
    public List<TagsRowView.TagsRowParam> buildTagGroups(@NonNull Context context) {
        String[] prefectureRegions = context.getResources().getStringArray(R.array.prefecture_regions);
        // prefecture_caution_status holds one string-array resource per region, read by the same
        // index as prefecture_regions.
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.prefecture_caution_status);

        List<TagsRowView.TagsRowParam> tagsRowParams = new ArrayList<>();
        // absoluteIndex keeps counting across regions so it lines up with the flat
        // prefecture_city_code array; the region arrays must list prefectures in that same overall
        // order.
        for (int regionIndex = 0, absoluteIndex = 0; regionIndex < prefectureRegions.length; regionIndex++) {
            int id = typedArray.getResourceId(regionIndex, 0);
            String[] prefectures = context.getResources().getStringArray(id);
            List<TagsView.TagsParam> tagsParams = new ArrayList<>();
            for (String prefecture : prefectures) {
                String prefectureCode = context.getResources().getStringArray(R.array.prefecture_city_code)[absoluteIndex];
                CautionLevel cautionLevel = levelFor(prefectureCode);
                // The tag id is the absolute index, and its priority follows the prefecture's
                // caution level.
                tagsParams.add(new TagsView.TagsParam(absoluteIndex, prefecture, priorityOf(cautionLevel), true));
                absoluteIndex++;
            }
            tagsRowParams.add(new TagsRowView.TagsRowParam(tagsParams, prefectureRegions[regionIndex]));
        }
        // The TypedArray is recycled once all region ids have been read.
        typedArray.recycle();
        return tagsRowParams;
    }

    /**
     * Lower numbers mean more severe levels: SPECIAL_WARNING 1, WARNING 3, ADVISORY 4, and
     * anything else, including null, 5.
     */
    public final int priorityOf(CautionLevel cautionLevel) {
        if (cautionLevel == CautionLevel.SPECIAL_WARNING) {
            return 1;
        } else if (cautionLevel == CautionLevel.WARNING) {
            return 3;
        } else if (cautionLevel == CautionLevel.ADVISORY) {
            return 4;
        }
        return 5;
    }

    /**
     * True as soon as any stored prefecture has a level other than NONE.
     */
    public boolean hasCaution() {
        Set<String> keys = mCautionMap.keySet();
        for (String key : keys) {
            if (levelFor(key) != CautionLevel.NONE) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public CautionLevel levelFor(String prefectureCode) {
        return mCautionMap.containsKey(prefectureCode) ? mCautionMap.get(prefectureCode) : CautionLevel.NONE;
    }

    @NonNull
    public String resolveImageUrl(@NonNull Context context) {
        if (hasCaution()) {
            return mImageUrl;
        }
        // Without a caution, builds an android.resource URI from the package name and the
        // weather_map_not_found resource id.
        return "android.resource://" + context.getPackageName() + "/" + R.drawable.weather_map_not_found;
    }

    @Nullable
    public String getUpdatedTime() {
        return mUpdatedTime;
    }

    @Override
    public String toString() {
        return "DisasterCautionViewModel(mImageUrl=" + mImageUrl + ", mCautionMap=" + mCautionMap + ", mUpdatedTime=" + getUpdatedTime() + ")";
    }
}
