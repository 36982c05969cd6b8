/*
 * Builds published flags for each prefecture from a landslide list response, plus a formatted
 * update time, and turns the flags into rows of tags. The constructor fills prefectureFlags
 * synchronously from the prefecture list, and buildTags then reads it. Each flag comes from the
 * entry's own publish flag, so a prefecture can be stored as false.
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.Landslide;
import jp.or.evnedor.news.models.disaster.LandslideList;
import jp.or.evnedor.news.views.custom.TagsRowView;
import jp.or.evnedor.news.views.custom.TagsView;

public class DisasterLandslideViewModel2 implements Serializable {
    /**
     * Prefecture code to Boolean. A later entry with the same code overwrites an earlier one.
     */
    public final Map prefectureFlags;

    public String updatedTime;


    /**
     * Gives an empty map and a null update time, so every prefecture reads as unpublished.
     */
    public DisasterLandslideViewModel2() {
        prefectureFlags = new HashMap();
    }

    public DisasterLandslideViewModel2(Context context, LandslideList disasterList) {
        this.prefectureFlags = new HashMap();

        if(disasterList != null){
            // An empty or missing timestamp leaves updatedTime null.
            if (!TextUtils.isEmpty(disasterList.getTimestamp())) {
                updatedTime = formatTime(context, disasterList.getTimestamp());
            }

            if(disasterList.getPrefectureList() != null) {
                // Subscribed without a scheduler, so the map is filled before the constructor
                // returns.
                io.reactivex.Observable.fromIterable(disasterList.getPrefectureList())
                        .subscribe(p ->{
                            addLandslide((Landslide) p);
                        });
            }
        }
    }

    public String formatTime(Context context, String timestamp) {
        final SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());

        try {
            // A parse failure returns null. The constructor never passes an empty timestamp here.
            final long timeValue = parseFormat.parse(timestamp).getTime();

            return new SimpleDateFormat(context.getString(R.string.disaster_updated_time), Locale.getDefault())
                    .format(new Date(timeValue));

        } catch (ParseException e) {
            return null;
        }
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public boolean isPrefecturePublished(String code){
        if(!TextUtils.isEmpty(code) && prefectureFlags.containsKey(code)) {
            return (boolean)prefectureFlags.get(code);
        }

        return false;
    }


    public List buildTags(Context context){

        final String[] arrayPrefecture = context.getResources().getStringArray(R.array.area_normal_array);
        // Each entry is the resource id of one row's array of prefecture names, parallel to
        // area_normal_array.
        final TypedArray arrayPrefectureIds = context.getResources().obtainTypedArray(R.array.area_landslide_array);

        final List tagsRowParams = new ArrayList<>();

        int index = 0;
        for(int i = 0; i < arrayPrefecture.length; ++i){
            int prefectureId = arrayPrefectureIds.getResourceId(i, 0);
            String[] arrayName = context.getResources().getStringArray(prefectureId);

            List tagsParams = new ArrayList<>();

            for(String name : arrayName) {
                // index runs across all rows, so the names, read row by row, must line up with
                // mesh_highest_prefecture_code_array.
                final String prefectureCode =  context.getResources().getStringArray(R.array.mesh_highest_prefecture_code_array)[index];
                boolean isPrefecturePublished = isPrefecturePublished(prefectureCode);

                // tag style: 2 for a published prefecture, 5 otherwise
                int style = (isPrefecturePublished)? 2 : 5;

                tagsParams.add(new TagsView.TagsParam(index, name, style, true));
                index++;
            }

            tagsRowParams.add(new TagsRowView.TagsRowParam(tagsParams, arrayPrefecture[i]));
        }

        arrayPrefectureIds.recycle();

        return tagsRowParams;
    }

    private void addLandslide(Landslide landslide) {
        // Only the exact string "1" gives true. For example, "0" or null stores false.
        this.prefectureFlags.put(landslide.getPrefectureCode(), "1".equals(landslide.getPublishFlg()));
    }

    @Override
    public String toString() {
        return "DisasterLandslideViewModel(" +
                "mUpdatedTime=" + getUpdatedTime() +
                ", mLandslideMap=" + this.prefectureFlags +
                ")";
    }
}
