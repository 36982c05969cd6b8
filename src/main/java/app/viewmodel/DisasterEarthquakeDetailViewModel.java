/*
 * Wraps one earthquake detail record and its id, and turns the record into display strings and
 * table rows. Almost every accessor first checks isDetailAvailable, which requires a non-null
 * detail with a non-empty date/time, and returns null or 0 when it fails. buildInfoItems builds
 * rows for epicenter with depth, location and magnitude, then one row for each intensity group
 * listing its area names. Times in the record are parsed with the yyyy/MM/dd HH:mm:ss pattern and
 * formatted again with patterns from string resources.
 */
package app.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.EarthquakeArea;
import jp.or.evnedor.news.models.disaster.EarthquakeAreaList;
import jp.or.evnedor.news.models.disaster.EarthquakeDetail;
import jp.or.evnedor.news.views.custom.MultiLineTableRowView;

import app.util.CautionUtils;
import androidx.core.content.ContextCompat;

public class DisasterEarthquakeDetailViewModel implements Serializable {
    public final String earthquakeId;
    public final EarthquakeDetail earthquakeDetail;

    /**
     * detail may be null; the availability checks guard every access to it.
     */
    public DisasterEarthquakeDetailViewModel(String earthquakeId, EarthquakeDetail detail) {
        this.earthquakeId = earthquakeId;
        this.earthquakeDetail = detail;
    }

    public boolean hasDetailImage() {
        // A record with no date/time counts as unavailable even if it has image URLs.
        return isDetailAvailable() && !TextUtils.isEmpty(earthquakeDetail.getDetailImageUrl());
    }

    public boolean isDetailAvailable() {
        return (earthquakeDetail != null && !TextUtils.isEmpty(earthquakeDetail.getDateTime()));
    }

    public boolean hasGlobalImage() {
        return (isDetailAvailable() && !TextUtils.isEmpty(earthquakeDetail.getGlobalImageUrl()));
    }

    public boolean hasLocalImage() {
        return (isDetailAvailable() && !TextUtils.isEmpty(earthquakeDetail.getLocalImageUrl()));
    }

    public String getDetailImageUrl() {
        // Returns null rather than an empty string when there is no image, so callers can test for
        // null.
        return hasDetailImage() ? "" + earthquakeDetail.getDetailImageUrl() : null;
    }

    public EarthquakeDetail getEarthquakeDetail() {
        return earthquakeDetail;
    }

    public List buildInfoItems(Context context) {
        if(isDetailAvailable()) {
            // Rows are added in a fixed order: epicenter, location, magnitude, then the intensity
            // groups.
            final List items = new ArrayList();

            items.add(MultiLineTableRowView.MultiLineTableRowInfo.builder()
                    .title(context.getString(R.string.disaster_earthquake_detail_epicenter_title))
                    .content(getEpicenterAndDepth())
                    .build());

            items.add(MultiLineTableRowView.MultiLineTableRowInfo.builder()
                    .title(context.getString(R.string.disaster_earthquake_detail_epicenter_location_title))
                    .content(getLocationText(context))
                    .build());

            // The magnitude row is always added; its content is empty when there is no magnitude.
            items.add(MultiLineTableRowView.MultiLineTableRowInfo.builder()
                    .title(context.getString(R.string.disaster_earthquake_detail_earthquake_magnitude_title))
                    .content(!TextUtils.isEmpty(earthquakeDetail.getMagnitude())
                            ? context.getString(R.string.text_magnitude_header) + earthquakeDetail.getMagnitude()
                            : "")
                    .build());

            // With no area list, only the first three rows are returned.
            if (earthquakeDetail.getAreaList() != null) {
                for (EarthquakeAreaList area : earthquakeDetail.getAreaList()) {
                    // A group with no areas gets no row.
                    if (area.getAreaList() == null) {
                        continue;
                    }

                    StringBuilder area_builder = new StringBuilder();

                    for (EarthquakeArea areaItem : area.getAreaList()) {
                        // Every name is followed by a full-width space, including the last one.
                        area_builder.append(areaItem.getName()).append("　");
                    }

                    // An IllegalArgumentException while building this row drops only this group's
                    // row; the rows already added remain.
                    try {
                        items.add(MultiLineTableRowView.MultiLineTableRowInfo.builder()
                                .title(context.getString(R.string.disaster_earthquake_detail_earthquake_scale_title))
                                .content(area_builder.toString())
                                .drawableIcon(ContextCompat.getDrawable(context, CautionUtils.intensityIconRes(area.getIntensity())))
                                .build());
                    } catch (IllegalArgumentException e) {
                        // ignore
                    }
                }
            }

            return items;
        }

        // Returns null, not an empty list, when the detail is unavailable.
        return null;
    }

    public String getEarthquakeId() {
        return earthquakeId;
    }

    public String getEpicenter() {
        return isDetailAvailable() ? earthquakeDetail.getEpicenter() : null;
    }

    public String getEpicenterAndDepth() {
        return isDetailAvailable() ? (earthquakeDetail.getEpicenter() + " / " + earthquakeDetail.getDepth()) : null;
    }

    public String getGlobalImageUrl() {
        return hasGlobalImage() ? "" + earthquakeDetail.getGlobalImageUrl() : null;
    }

    public String getLocalImageUrl() {
        return hasLocalImage() ? "" + earthquakeDetail.getLocalImageUrl() : null;
    }

    public String getLocationText(Context context) {
        // The resource string receives latitude and longitude as its format arguments.
        return isDetailAvailable() ?
                context.getString(R.string.disaster_earthquake_detail_epicenter_location,
                        earthquakeDetail.getLatitude(),
                        earthquakeDetail.getLongitude()) : null;
    }

    public String getMagnitude() {
        return isDetailAvailable() ? earthquakeDetail.getMagnitude() : null;
    }

    public String formatDateTime(Context context) {
        if(isDetailAvailable()) {
            final SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());

            try {
                // isDetailAvailable ensures the date/time is non-empty, but it can still fail to
                // parse; the method then returns null.
                final long timeVaule = format.parse(earthquakeDetail.getDateTime()).getTime();

                return new SimpleDateFormat(context.getString(R.string.earthquake_datetime), Locale.getDefault())
                        .format(new Date(timeVaule));
            } catch (ParseException e) {
                // ignored
            }
        }

        return null;
    }

    public long getTimestampMillis() {
        if(isDetailAvailable()) {
            final SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());

            try {
                // Parses the timestamp field, not the date/time that isDetailAvailable checks. A
                // parse failure returns 0.
                return format.parse(earthquakeDetail.getTimestamp()).getTime();
            } catch (ParseException e) {
                // ignored
            }
        }

        return 0;
    }

    public String formatUpdatedTime(Context context) {
        if(isDetailAvailable()) {
            final SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());

            try {
                final long timeValue = format.parse(earthquakeDetail.getTimestamp()).getTime();

                // Uses the same timestamp, formatted with the disaster_updated_time pattern.
                return new SimpleDateFormat(context.getString(R.string.disaster_updated_time), Locale.getDefault())
                        .format(new Date(timeValue));
            } catch (ParseException e) {
                // ignored
            }
        }

        return null;
    }

    @Override
    public String toString() {
        return "DisasterEarthquakeDetailViewModel(" +
                "mEarthquakeId=" + getEarthquakeId() +
                ", mEarthquakeDetail=" + getEarthquakeDetail() +
                ")";
    }
}
