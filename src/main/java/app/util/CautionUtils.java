/*
 * Flattens a prefecture caution tree, nested up to five area levels, into one list of cities, and
 * holds small parsers for caution data. flattenCities starts the walk. Each collectLevelNCities
 * adds its own cities and then recurses into its child areas, so the result is depth-first, with
 * an area's cities ahead of its sub-areas' cities. Null areas and null lists are skipped rather
 * than failing. The remaining methods map an intensity string to an icon, pull an id out of a file
 * path, and parse a Japanese-formatted timestamp into epoch millis.
 */
package app.util;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.CautionCity;
import jp.or.evnedor.news.models.disaster.CautionPrefecture;
import jp.or.evnedor.news.models.disaster.CautionPrefectureLevel1;
import jp.or.evnedor.news.models.disaster.CautionPrefectureLevel2;
import jp.or.evnedor.news.models.disaster.CautionPrefectureLevel3;
import jp.or.evnedor.news.models.disaster.CautionPrefectureLevel4;
import jp.or.evnedor.news.models.disaster.CautionPrefectureLevel5;

public abstract class CautionUtils {

    @NonNull
    public static List<CautionCity> flattenCities(@Nullable CautionPrefecture area) {
        // This one list is passed down by reference and every collect method appends to it.
        // Callers always get a non-null list, which is empty when area is null or holds no cities.
        List<CautionCity> list = new ArrayList<>();
        if (area != null) {
            if (area.getLevel0CityList() != null) {
                for (CautionCity city : area.getLevel0CityList()) {
                    list.add(city);
                }
            }

            if (area.getLevel1AreaList() != null) {
                // Example: level0 cities [A], then level1 area X with cities [B] and a level2 area
                // holding [C], then level1 area Z with [D], gives [A, B, C, D].
                for (CautionPrefectureLevel1 level1Area : area.getLevel1AreaList()) {
                    collectLevel1Cities(list, level1Area);
                }
            }
        }
        return list;
    }

    /**
     * Public, so a subtree can be appended to an existing list. Nothing is deduplicated, so a city
     * listed under two areas appears twice.
     */
    public static void collectLevel1Cities(@NonNull List<CautionCity> list, @Nullable CautionPrefectureLevel1 area) {
        if (area != null) {
            if (area.getLevel1CityList() != null) {
                for (CautionCity city : area.getLevel1CityList()) {
                    list.add(city);
                }
            }

            if (area.getLevel2AreaList() != null) {
                for (CautionPrefectureLevel2 level2Area : area.getLevel2AreaList()) {
                    collectLevel2Cities(list, level2Area);
                }
            }
        }
    }

    public static void collectLevel2Cities(@NonNull List<CautionCity> list, @Nullable CautionPrefectureLevel2 area) {
        if (area != null) {
            if (area.getLevel2CityList() != null) {
                for (CautionCity city : area.getLevel2CityList()) {
                    list.add(city);
                }
            }

            if (area.getLevel3AreaList() != null) {
                for (CautionPrefectureLevel3 level3Area : area.getLevel3AreaList()) {
                    collectLevel3Cities(list, level3Area);
                }
            }
        }
    }

    public static void collectLevel3Cities(@NonNull List<CautionCity> list, @Nullable CautionPrefectureLevel3 area) {
        if (area != null) {
            if (area.getLevel3CityList() != null) {
                for (CautionCity city : area.getLevel3CityList()) {
                    list.add(city);
                }
            }

            if (area.getLevel4AreaList() != null) {
                for (CautionPrefectureLevel4 level4Area : area.getLevel4AreaList()) {
                    collectLevel4Cities(list, level4Area);
                }
            }
        }
    }

    public static void collectLevel4Cities(@NonNull List<CautionCity> list, @Nullable CautionPrefectureLevel4 area) {
        if (area != null) {
            if (area.getLevel4CityList() != null) {
                for (CautionCity city : area.getLevel4CityList()) {
                    list.add(city);
                }
            }

            if (area.getLevel5AreaList() != null) {
                for (CautionPrefectureLevel5 level5Area : area.getLevel5AreaList()) {
                    collectLevel5Cities(list, level5Area);
                }
            }
        }
    }

    /**
     * Level 5 is the deepest level read, so recursion ends here.
     */
    public static void collectLevel5Cities(@NonNull List<CautionCity> list, @Nullable CautionPrefectureLevel5 area) {
        if (area != null) {
            if (area.getLevel5CityList() != null) {
                for (CautionCity city : area.getLevel5CityList()) {
                    list.add(city);
                }
            }
        }
    }

    @DrawableRes
    public static int intensityIconRes(@NonNull String intensity) {
        // Matching is exact on the string, and the halves of 5 and 6 carry '-' or '+' suffixes.
        // Any other value, including an empty string or a bare "5", throws
        // IllegalArgumentException.
        switch (intensity) {
            case "1": {
                return R.drawable.icon_intensity_1;
            }

            case "2": {
                return R.drawable.icon_intensity_2;
            }

            case "3": {
                return R.drawable.icon_intensity_3;
            }

            case "4": {
                return R.drawable.icon_intensity_4;
            }

            case "5-": {
                return R.drawable.icon_intensity_5_lower;
            }

            case "5+": {
                return R.drawable.icon_intensity_5_upper;
            }

            case "6-": {
                return R.drawable.icon_intensity_6_lower;
            }

            case "6+": {
                return R.drawable.icon_intensity_6_upper;
            }

            case "7": {
                return R.drawable.icon_intensity_7;
            }

            default: {
                throw new IllegalArgumentException("invalid intensity." + intensity);
            }
        }
    }

    @Nullable
    public static String extractJsId(@Nullable String path) {
        if (!TextUtils.isEmpty(path)) {
            // When there is no slash, lastIndexOf gives -1 and the whole string becomes the name.
            // Example: "dir/JS0123_ab.xml" gives name "JS0123_ab.xml" and returns "0123", the text
            // between the JS prefix and the first underscore. "JS_x" returns an empty string.
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (name.startsWith("JS") && name.contains("_")) {
                return name.substring(2, name.indexOf("_"));
            }
        }
        return null;
    }

    public static long parseDateMillis(@Nullable String source) {
        if (!TextUtils.isEmpty(source)) {
            // A new format per call means no SimpleDateFormat instance is shared between threads.
            // Text is read in the default locale and time zone, and parse ignores any trailing
            // text after the pattern.
            DateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH時mm分ごろ", Locale.getDefault());
            try {
                return format.parse(source).getTime();
            } catch (ParseException e) {
                // no-op
            }
        }
        // 0 is returned for null, empty or unparseable input, so callers cannot tell it from the
        // epoch itself.
        return 0;
    }
}
