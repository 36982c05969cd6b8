/*
 * Builds tornado display state from a TornadoAll snapshot. Items from the regular list and the
 * occurred list are kept only if they were created within 90 minutes of now and carry both an
 * authority code and a prefecture code. Kept items are grouped by authority code and flagged per
 * authority and per prefecture. The prefecture is found by position in two parallel string-array
 * resources. The has-queries and createTagGroups read these maps after the constructor fills them.
 */
package app.viewmodel;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;

import java.io.Serializable;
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

import io.reactivex.Observable;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.Tornado;
import jp.or.evnedor.news.models.disaster.TornadoAll;
import jp.or.evnedor.news.models.disaster.TornadoList;
import jp.or.evnedor.news.views.custom.TagsRowView;
import jp.or.evnedor.news.views.custom.TagsView;

/**
 *  竜巻情報ViewModel
 */
public class DisasterTornadoViewModel implements Serializable {

    /**
     * Holds the formatted later timestamp of the two lists, or null when neither parses.
     */
    public String mUpdatedTime;

    /**
     * Keyed by authority code and set by both lists, so it marks any recent tornado in that area;
     * every stored value is true.
     */
    public Map<String, Boolean> mTornadoMap = new HashMap<>();
    /**
     * Filled from the regular list only. An authority code missing from the office array yields a
     * null key, which HashMap accepts.
     */
    public Map<String, Boolean> mTornadoPrefectureMap = new HashMap<>();
    public Map<String, Boolean> mTornadoOccurredPrefectureMap = new HashMap<>();
    /**
     * Per-authority lists in arrival order; the occurred items go into the map below instead.
     */
    public Map<String, List<Tornado>> mTornadoListMap = new HashMap<>();
    public Map<String, List<Tornado>> mTornadoOccurredListMap = new HashMap<>();

    /**
     * Empty state: getUpdatedTime returns null and every has-query returns false.
     */
    public DisasterTornadoViewModel() {
    }

    /**
     * The office arrays are read once and passed to each add call. With no scheduler set,
     * fromIterable emits on the subscribing thread, so the maps are full before the constructor
     * returns.
     */
    public DisasterTornadoViewModel(Context context, TornadoAll tornadoAll, long now) {
        List<String> officesCodes = Arrays.asList(context.getResources().getStringArray(R.array.array_offices_code));
        List<String> officesPrefectureCodes = Arrays.asList(context.getResources().getStringArray(R.array.array_offices_prefecture_code));

        if (tornadoAll != null) {
            mUpdatedTime = formatUpdatedTime(context, tornadoAll.getTornado(), tornadoAll.getOccurredTornado());

            if (tornadoAll.getTornado() != null) {
                filterRecent(tornadoAll.getTornado().getTornadoList(), now)
                    .subscribe(tornado -> addTornado(officesCodes, officesPrefectureCodes, tornado));
            }

            if (tornadoAll.getOccurredTornado() != null) {
                filterRecent(tornadoAll.getOccurredTornado().getTornadoList(), now)
                    .subscribe(tornado -> addOccurredTornado(officesCodes, officesPrefectureCodes, tornado));
            }
        }
    }

    /**
     * The cutoff is inclusive. With now at 10:00:00, an item created at 08:30:00 passes and one
     * created at 08:29:59 does not. An empty or unparsable create time parses to 0 and so falls
     * before the cutoff.
     */
    private boolean isRecent(long timestamp, Tornado tornado) {
        return timestamp - (TimeUnit.HOURS.toMillis(1) + TimeUnit.MINUTES.toMillis(30)) <= parseTime(tornado.getCreateTime())
                && !TextUtils.isEmpty(tornado.getAuthoritiesCode())
                && !TextUtils.isEmpty(tornado.getPrefectureCode());
    }

    /**
     * Sets the occurred flag to false before filing, so the item records which list it came from.
     * A list is created the first time an authority code is seen and appended to afterwards.
     */
    private void addTornado(List<String> officesCodes, List<String> officesPrefectureCodes, Tornado tornado) {
        tornado.setOccurred(false);

        mTornadoMap.put(tornado.getAuthoritiesCode(), true);

        mTornadoPrefectureMap.put(
                findPrefecture(officesCodes, officesPrefectureCodes, tornado.getAuthoritiesCode()),
                true);

        if (mTornadoListMap.containsKey(tornado.getAuthoritiesCode())) {
            List<Tornado> tornadoList = mTornadoListMap.get(tornado.getAuthoritiesCode());
            tornadoList.add(tornado);

        } else {
            List<Tornado> tornadoList = new ArrayList<>();
            tornadoList.add(tornado);
            mTornadoListMap.put(tornado.getAuthoritiesCode(), tornadoList);
        }
    }

    /**
     * Mirrors addTornado for the occurred list: it sets the shared authority flag, but writes only
     * the occurred prefecture and list maps.
     */
    private void addOccurredTornado(List<String> officesCodes, List<String> officesPrefectureCodes, Tornado tornado) {
        tornado.setOccurred(true);

        mTornadoMap.put(tornado.getAuthoritiesCode(), true);

        mTornadoOccurredPrefectureMap.put(
                findPrefecture(officesCodes, officesPrefectureCodes, tornado.getAuthoritiesCode()),
                true);

        if (mTornadoOccurredListMap.containsKey(tornado.getAuthoritiesCode())) {
            List<Tornado> tornadoList = mTornadoOccurredListMap.get(tornado.getAuthoritiesCode());
            tornadoList.add(tornado);

        } else {
            List<Tornado> tornadoList = new ArrayList<>();
            tornadoList.add(tornado);
            mTornadoOccurredListMap.put(tornado.getAuthoritiesCode(), tornadoList);
        }
    }

    /**
     * If the occurred list is missing, its time defaults to the regular one. When both are missing
     * or unparsable, max is 0 and the result is null rather than an epoch date.
     */
    public String formatUpdatedTime(Context context, TornadoList tornado, TornadoList occurredTornado) {
        long tornadoTime = 0;
        if (tornado != null) {
            tornadoTime = parseTime(tornado.getTimestamp());
        }

        long occurredTime = tornadoTime;
        if (occurredTornado != null) {
            occurredTime = parseTime(occurredTornado.getTimestamp());
        }

        long max = Math.max(tornadoTime, occurredTime);

        if (max > 0) {
            SimpleDateFormat format = new SimpleDateFormat(context.getString(R.string.format_date_disaster_updated_time), Locale.getDefault());
            return format.format(new Date(max));
        }

        return null;
    }

    public Observable<Tornado> filterRecent(List<Tornado> tornadoList, long now) {
        return Observable.fromIterable(tornadoList)
            .filter(tornado -> isRecent(now, tornado));
    }

    /**
     * The two arrays must be index-aligned: the result is the prefecture entry at the position of
     * the first match of item. An unknown code returns null, and a size mismatch throws before any
     * lookup.
     */
    public final String findPrefecture(List<String> officesCodes, List<String> officesPrefectureCodes, String item) {
        if (officesCodes.size() != officesPrefectureCodes.size()) {
            throw new IllegalArgumentException("must same array_offices_code size and array_offices_prefecture_code size.");
        }

        int index = officesCodes.indexOf(item);
        if (index >= 0) {
            return officesPrefectureCodes.get(index);
        }
        return null;
    }

    /**
     * Group i takes its tag names from the string array whose id sits at position i of
     * disaster_group_resources. The id counter keeps counting across groups, so the nth tag
     * overall is checked against the nth office code. array_offices_code therefore needs at least
     * as many entries as all the tags together.
     */
    public List<TagsRowView.TagsRowParam> createTagGroups(Context context) {
        String[] groupNames = context.getResources().getStringArray(R.array.disaster_group_names);
        TypedArray obtainTypedArray = context.getResources().obtainTypedArray(R.array.disaster_group_resources);

        int id = 0;

        List<TagsRowView.TagsRowParam> groups = new ArrayList<>();

        for (int groupId = 0; groupId < groupNames.length; groupId++) {
            int resourceId = obtainTypedArray.getResourceId(groupId, 0);
            String[] tagNames = context.getResources().getStringArray(resourceId);
            String[] officesCodes = context.getResources().getStringArray(R.array.array_offices_code);
            List<TagsView.TagsParam> tagsGroup = new ArrayList<>();

            for (String tagName : tagNames) {
                boolean occurred = hasTornado(officesCodes[id]);
                // The value is 4 when the office has a recent tornado in either list and 5
                // otherwise.
                int colorResId = occurred ? 4 : 5;
                tagsGroup.add(new TagsView.TagsParam(id, tagName, colorResId, true));
                id++;
            }
            groups.add(new TagsRowView.TagsRowParam(tagsGroup, groupNames[groupId]));
        }
        // Frees the TypedArray once every resource id has been read; it must not be used after
        // this.
        obtainTypedArray.recycle();

        return groups;
    }

    /**
     * 各支局エリアの竜巻リストを取得。
     * @param authoritiesCode 支局コード
     * @return 竜巻リスト
     */
    public List<Tornado> getTornadoList2(String authoritiesCode) {
        // Returns the stored list itself, so a caller's changes show up here. An unknown code gets
        // a new empty list that is not stored.
        return mTornadoListMap.containsKey(authoritiesCode)
                ? mTornadoListMap.get(authoritiesCode)
                : new ArrayList<>();
    }

    /**
     * 各支局エリアの竜巻発生リストを取得。
     * @param authoritiesCode 支局コード
     * @return 竜巻発生リスト
     */
    public List<Tornado> getOccurredTornadoList(String authoritiesCode) {
        return mTornadoOccurredListMap.containsKey(authoritiesCode)
                ? mTornadoOccurredListMap.get(authoritiesCode)
                : new ArrayList<>();
    }

    public String getUpdatedTime() {
        return mUpdatedTime;
    }

    /**
     * Values are only ever stored as true, so this amounts to a key check that returns false for
     * unknown codes.
     */
    public boolean hasTornado(String authoritiesCode) {
        return mTornadoMap.containsKey(authoritiesCode)
                ? mTornadoMap.get(authoritiesCode)
                : false;
    }
    public boolean hasPrefectureTornado(String prefectureCode) {
        return mTornadoPrefectureMap.containsKey(prefectureCode)
                ? mTornadoPrefectureMap.get(prefectureCode)
                : false;
    }

    public boolean isPrefectureOccurred(String prefectureCode) {
        return mTornadoOccurredPrefectureMap.containsKey(prefectureCode)
                ? mTornadoOccurredPrefectureMap.get(prefectureCode)
                : false;
    }

    /**
     * Uses a slash-separated pattern in the default locale and time zone. Empty or unparsable
     * input returns 0 instead of throwing.
     */
    public final long parseTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
            try {
                return format.parse(time).getTime();
            } catch (ParseException e) {
                return 0;
            }
        }

        return 0;
    }

    @Override
    public String toString() {
        return "DisasterTornadoViewModel(" +
                "mUpdatedTime=" + getUpdatedTime() + ", " +
                "mTornadoMap=" + mTornadoMap + ", " +
                "mTornadoPrefectureMap=" + mTornadoPrefectureMap + ", " +
                "mTornadoOccurredPrefectureMap=" + mTornadoOccurredPrefectureMap + ", " +
                "mTornadoListMap=" + mTornadoListMap + ", " +
                "mTornadoOccurredListMap=" + mTornadoOccurredListMap + ")";
    }
}
