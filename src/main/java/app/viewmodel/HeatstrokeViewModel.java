/*
 * Turns one heatstroke point and two alert flags into a tag type and a label for display. The
 * no-argument constructor and createEmpty produce the empty state. The other constructor and
 * create map levels 2 to 5 to their own text and tag type; any other level falls back to the empty
 * state's values while keeping the given alert flags. The has and is accessors read the same three
 * flags.
 */
package app.viewmodel;

import android.content.Context;

import java.io.Serializable;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.HeatstrokePoint;

public class HeatstrokeViewModel implements Serializable {
    public final String mText;
    public final int mTagType;
    /**
     * Unlike the other fields, this one is not final, because only the level branches set it to
     * true. The initializer supplies false for every other path, and a final field cannot be both
     * initialized here and assigned again in a constructor.
     */
    public boolean mExistHeatstroke = false;
    public final boolean mExistHeatstrokeAlert;
    public final boolean mExistHeatstrokeSpecialAlert;

    public static HeatstrokeViewModel createEmpty() {
        return new HeatstrokeViewModel();
    }

    public static HeatstrokeViewModel create(Context context, HeatstrokePoint heatstrokePoint, boolean existAlert, boolean existSpecialAlert) {
        return new HeatstrokeViewModel(context, heatstrokePoint, existAlert, existSpecialAlert);
    }

    /**
     * 空のViewModel
     */
    public HeatstrokeViewModel() {
        mExistHeatstrokeAlert = false;
        mExistHeatstrokeSpecialAlert = false;
        mExistHeatstroke = false;
        mText = null;
        // Tag type 5 with null text is the fallback pair, shared by this constructor and the
        // unmatched branches below.
        mTagType = 5;
    }

    /**
     * タグとテキストのViewModel
     */
    public HeatstrokeViewModel(Context context, HeatstrokePoint heatstrokePoint, boolean existAlert, boolean existSpecialAlert) {
        // The alert flags are taken as passed, independent of the level, so an instance can report
        // an alert while having no heatstroke level.
        mExistHeatstrokeAlert = existAlert;
        mExistHeatstrokeSpecialAlert = existSpecialAlert;

        // Levels map as 5 to tag 9, 4 to tag 10, 3 to tag 11 and 2 to tag 12. For example, level 3
        // gives the level-3 text, tag 11 and mExistHeatstroke true. A null point or any other
        // level keeps tag 5, null text and false.
        if (heatstrokePoint != null) {
            if (heatstrokePoint.getLevel() == 5) {
                mText = context.getString(R.string.weather_overview_heatstroke_level_5);
                mTagType = 9;
                mExistHeatstroke = true;
            } else if (heatstrokePoint.getLevel() == 4) {
                mText = context.getString(R.string.weather_overview_heatstroke_level_4);
                mTagType = 10;
                mExistHeatstroke = true;
            } else if (heatstrokePoint.getLevel() == 3) {
                mText = context.getString(R.string.weather_overview_heatstroke_level_3);
                mTagType = 11;
                mExistHeatstroke = true;
            } else if (heatstrokePoint.getLevel() == 2) {
                mText = context.getString(R.string.weather_overview_heatstroke_level_2);
                mTagType = 12;
                mExistHeatstroke = true;
            } else {
                mText = null;
                mTagType = 5;
            }
        } else {
            mText = null;
            mTagType = 5;
        }
    }

    // method impl-----------------------------------------------------------------------------------------------------------------------------------
    public boolean hasHeatstroke() {
        return mExistHeatstroke;
    }

    public boolean hasAlert() {
        return mExistHeatstrokeAlert;
    }

    public boolean hasSpecialAlert() {
        return mExistHeatstrokeSpecialAlert;
    }

    // property impl---------------------------------------------------------------------------------------------------------------------------------
    public String getText() {
        return mText;
    }

    public int getTagType() {
        return mTagType;
    }

    public boolean isHeatstroke() {
        return mExistHeatstroke;
    }

    public boolean isAlert() {
        return mExistHeatstrokeAlert;
    }

    public boolean isSpecialAlert() {
        return mExistHeatstrokeSpecialAlert;
    }

    // override impl---------------------------------------------------------------------------------------------------------------------------------
    @Override
    public String toString() {
        return "HeatstrokeViewModel(mText=" + this.getText() + ", mTagType=" + this.getTagType() + ", mExistHeatstroke=" + this.isHeatstroke() + ", mExistHeatstrokeAlert=" + this.isAlert() + ", mExistHeatstrokeSpecialAlert=" + this.isSpecialAlert() + ")";
    }
}
