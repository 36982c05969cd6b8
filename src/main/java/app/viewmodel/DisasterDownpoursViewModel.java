/*
 * Builds a serializable view model of downpour reports from an API response, grouped by the code
 * of the office that issued each one. The full constructor formats the response timestamp. It
 * keeps only reports created no more than 90 minutes before compareTime that have both an office
 * code and an event id. For each kept report it marks the office and that office's prefecture as
 * published and appends the report to the office's list. The three maps are filled only during
 * construction; the lookup methods and buildTags only read them.
 */
package app.viewmodel;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.Downpours;
import jp.or.evnedor.news.models.disaster.DownpoursList;
import jp.or.evnedor.news.views.custom.TagsRowView;
import jp.or.evnedor.news.views.custom.TagsView;

public class DisasterDownpoursViewModel implements Serializable {
    /**
     * Office code to Boolean. Only true is ever stored, so an absent key reads as not published.
     */
    public final Map authorityFlags;
    /**
     * Prefecture code to true, found through the parallel office and prefecture-code arrays. A
     * report whose office code is not in offices_array is stored under a null key, which
     * isPrefecturePublished never matches.
     */
    public final Map prefectureFlags;
    /**
     * Office code to its reports, kept in the order the API list gave them.
     */
    public final Map downpoursByAuthority;

    public String updatedTime;

    /**
     * Leaves all maps empty and updatedTime null, so every lookup returns false or an empty list.
     */
    public DisasterDownpoursViewModel() {
        authorityFlags = new HashMap<>();
        prefectureFlags = new HashMap<>();
        downpoursByAuthority = new HashMap<>();
    }

    public DisasterDownpoursViewModel(Context context, DownpoursList downpoursApiResponse, long compareTime) {
        // These two resource arrays must be the same length and aligned by index;
        // findPrefectureCode throws IllegalArgumentException otherwise.
        final List offices = Arrays.asList(context.getResources().getStringArray(R.array.offices_array));
        final List officesPrefectureCodes = Arrays.asList(context.getResources().getStringArray(R.array.prefecture_code_array));

        this.authorityFlags = new HashMap<>();
        this.prefectureFlags = new HashMap<>();
        this.downpoursByAuthority = new HashMap<>();

        if(downpoursApiResponse != null) {
            // A null response leaves updatedTime null and all maps empty.
            updatedTime = formatUpdatedTime(context, downpoursApiResponse);

            // fromIterable is subscribed with no scheduler, so it runs synchronously and the maps
            // are complete when the constructor returns.
            filterDownpours(downpoursApiResponse.getDownpoursList(), compareTime)
                    .subscribe(downpours -> {
                        addDownpours(offices, officesPrefectureCodes, (Downpours) downpours);
                    });
        }
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String formatUpdatedTime(Context context, DownpoursList downpoursApiResponse) {
        // parseTime yields 0 for a missing or unparsable timestamp, and the method then returns
        // null.
        final long timeValue = (downpoursApiResponse != null) ? parseTime(downpoursApiResponse.getTimestamp()) : 0;

        if(timeValue > 0) {
            return new SimpleDateFormat(context.getString(R.string.disaster_downpours_updated_time), Locale.getDefault())
                    .format(new Date(timeValue));
        }

        return null;
    }

    public boolean isAuthorityPublished(String offices) {
        if(authorityFlags.containsKey(offices)) {
            return (Boolean)authorityFlags.get(offices);
        }

        return false;
    }

    public boolean isPrefecturePublished(String prefectureCode) {
        if(!TextUtils.isEmpty(prefectureCode) && prefectureFlags.containsKey(prefectureCode)) {
            return (Boolean)prefectureFlags.get(prefectureCode);
        }

        return false;
    }

    /**
     * Lazy: nothing is filtered until the returned Observable is subscribed.
     */
    public io.reactivex.Observable filterDownpours(List downpoursList, long compareTime) {
        return io.reactivex.Observable.fromIterable(downpoursList)
                .filter(downpours -> isValidDownpours(compareTime, (Downpours) downpours));
    }

    private boolean isValidDownpours(long compareTime, Downpours downpours) {
        // The window is 1 h + 30 min = 5,400,000 ms. If compareTime is 10:00, the cutoff is 08:30,
        // so 08:30:00 passes and 08:29:59 is dropped. An unparsable creation time parses to 0 and
        // falls below any positive cutoff. Times after compareTime are not rejected.
        return ((compareTime - (TimeUnit.HOURS.toMillis(1) + TimeUnit.MINUTES.toMillis(30))) <= parseTime(downpours.getCreateTime())
                && !TextUtils.isEmpty(downpours.getAuthoritiesCode())
                && !TextUtils.isEmpty(downpours.getEventId()));
    }

    public List getDownpoursByAuthority(String offices) {
        // Returns the stored list itself, so adding to the result changes the model.
        if(downpoursByAuthority.containsKey(offices)) {
            return (List) downpoursByAuthority.get(offices);
        }

        // return void list when authority was not found in the map.
        return new ArrayList<>();
    }

    public List buildTags(Context context) {
        // Each row has a label from area_normal_array. The matching entry of area_offices_array
        // holds the resource id of that row's array of office names.
        final String[] arrayPrefecture = context.getResources().getStringArray(R.array.area_normal_array);
        final TypedArray arrayOffices = context.getResources().obtainTypedArray(R.array.area_offices_array);

        final List tagsRowParams = new ArrayList<>();

        int index = 0;
        for(int i = 0; i < arrayPrefecture.length; ++i) {
            // A missing entry gives id 0, and getStringArray(0) throws
            // Resources.NotFoundException.
            int officeId = arrayOffices.getResourceId(i, 0);
            String[] arrayName = context.getResources().getStringArray(officeId);
            List tagsParams = new ArrayList<>();

            for (String name : arrayName) {
                // index counts across all rows, so the names in the nested arrays, read row by
                // row, must line up with offices_array. For example, if row 0 has three names, row
                // 1 starts at index 3.
                final String officeCode = context.getResources().getStringArray(R.array.offices_array)[index];
                // tag style: 2 for a published office, 5 otherwise
                int style = (isAuthorityPublished(officeCode)) ? 2 : 5;
                // The tag id is the flat index, not the position within the row.
                tagsParams.add(new TagsView.TagsParam(index, name, style, true));
                index++;
            }

            tagsRowParams.add(new TagsRowView.TagsRowParam(tagsParams, arrayPrefecture[i]));
        }

        // The TypedArray must be recycled once its ids have been read.
        arrayOffices.recycle();

        return tagsRowParams;
    }

    private void addDownpours(List offices, List officesPrefectureCodes, Downpours downpours) {
        // Several reports from one office just set the same flag again.
        authorityFlags.put(downpours.getAuthoritiesCode(), true);
        prefectureFlags.put(findPrefectureCode(offices, officesPrefectureCodes, downpours.getAuthoritiesCode()), true);

        if (downpoursByAuthority.containsKey(downpours.getAuthoritiesCode())) {
            ((List) downpoursByAuthority.get(downpours.getAuthoritiesCode())).add(downpours);
        } else {
            List downpoursList = new ArrayList<>();
            downpoursList.add(downpours);
            downpoursByAuthority.put(downpours.getAuthoritiesCode(), downpoursList);
        }
    }

    public final String findPrefectureCode(List offices, List officesPrefectureCodes, String authoritiesCode) {
        // The size check runs on every call, before the lookup.
        if (offices.size() != officesPrefectureCodes.size()) {
            throw new IllegalArgumentException("must same array_offices_code size and array_offices_prefecture_code size.");
        }

        // indexOf finds the first equal office code; if it is absent the result is null.
        final int index = offices.indexOf(authoritiesCode);
        if (index >= 0) {
            return (String) officesPrefectureCodes.get(index);
        }

        return null;
    }

    public final long parseTime(String dateString) {
        if (!TextUtils.isEmpty(dateString)) {
            // Parses in the default time zone. Empty input or a parse failure returns 0, which
            // callers treat as no time.
            DateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
            try {
                Date date = format.parse(dateString);
                return date.getTime();
            } catch (ParseException e) {
                return 0;
            }
        }

        return 0;
    }

    @Override
    public String toString() {
        // The labels use m-prefixed names that differ from the field names.
        return "DisasterDownpoursViewModel(" +
                "mDownpoursMap=" + authorityFlags +
                ", mDownpoursPrefectureMap=" + prefectureFlags +
                ", mDownpoursListMap=" + downpoursByAuthority +
                ", mUpdatedTime=" + getUpdatedTime() +
                ")";
    }
}
