/*
 * Converts a `TyphoonAll` response into a screen model holding an update-time label, a list of
 * typhoon items and a list of tropical-cyclone items. The constructor formats the creation time,
 * then filters each source list by whether an image URL is present and wraps each kept entry in
 * its nested view model. Static helpers shared by both nested models turn raw position, pressure,
 * wind and course strings into display text, using "-" when any needed part is null.
 * `TyphoonViewModel` also keeps a mutable image-button index that picks which image URL is shown
 * and notifies bound views when it changes.
 */
package app.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.api.response.TropicalCyclone;
import jp.or.evnedor.news.api.response.Typhoon;
import jp.or.evnedor.news.api.response.TyphoonAll;

import com.annimon.stream.Stream;

public class DisasterTyphoonViewModel extends BaseObservable implements Serializable {
    public final String updatedTimeText;
    public final List<TyphoonViewModel> typhoonList = new ArrayList<>();
    public final List<TropicalCycloneViewModel> tropicalCycloneList = new ArrayList<>();

    /**
     * Empty model: null update text and both lists empty, so `hasItems` returns false.
     */
    public DisasterTyphoonViewModel() {
        this.updatedTimeText = null;
    }

    /**
     * Keeps only tropical cyclones that have a 5-day forecast image URL. Others are dropped from
     * the list.
     */
    public static boolean hasTropicalCycloneName(TropicalCyclone tropicalCyclone) {
        return tropicalCyclone.getForecast5DaysImageUrl() != null;
    }

    public static TropicalCycloneViewModel toTropicalCycloneViewModel(Context context, TropicalCyclone tropicalCyclone) {
        return new TropicalCycloneViewModel(context, tropicalCyclone);
    }

    /**
     * Keeps only typhoons with a current image URL. That URL is also the last fallback in
     * `pickAvailable`.
     */
    public static boolean hasTyphoonName(Typhoon typhoon) {
        return typhoon.getCurrentImageUrl() != null;
    }

    public static TyphoonViewModel toTyphoonViewModel(Context context, Typhoon typhoon) {
        return new TyphoonViewModel(context, typhoon);
    }

    public static String joinWithSpace(String value1, String value2) {
        return value1 + " " + value2;
    }

    /**
     * Returns "-" if either part is null; otherwise value and unit are joined by a single space.
     */
    public static String joinPressureOrDash(String pressure, String pressureUnit) {
        if (pressure == null || pressureUnit == null) {
            return "-";
        }

        return joinWithSpace(pressure, pressureUnit);
    }

    /**
     * Returns "-" if any part is null. Otherwise the course prefix is followed by the speed text:
     * for example course "00" with speed "15" and unit "U" gives "15 U", while a non-digit speed
     * appears without its unit.
     */
    public static String formatCourse(String course, String speed, String speedUnit) {
        if (course == null || speed == null || speedUnit == null) {
            return "-";
        }

        return formatPrefix(course) + joinIfNumeric(speed, speedUnit);
    }

    /**
     * Splits each coordinate into its last two characters and everything before them. For example,
     * "3512" becomes "35" and "12". Each string must have at least two characters, or `substring`
     * throws. The format resource takes four slots in the order latitude pair, then longitude
     * pair.
     */
    public static String formatPeriod(Context context, String latitude, String longitude) {
        if (latitude == null || longitude == null) {
            return "-";
        }

        String format = context.getString(R.string.label_typhoon_position_format);
        String latitudeDegree = latitude.substring(0, latitude.length() - 2);
        String latitudeMinute = latitude.substring(latitude.length() - 2);
        String longitudeDegree = longitude.substring(0, longitude.length() - 2);
        String longitudeMinute = longitude.substring(longitude.length() - 2);
        return String.format(format, latitudeDegree, latitudeMinute, longitudeDegree, longitudeMinute);
    }

    /**
     * Adds the unit only when the speed is made entirely of digits. "25" gives "25 U", while
     * "slow" stays "slow". `speed` must be non-null.
     */
    public static String joinIfNumeric(String speed, String speedUnit) {
        Pattern pattern = Pattern.compile("^[0-9]+$");
        Matcher matcher = pattern.matcher(speed);
        return matcher.find()
                ? joinWithSpace(speed, speedUnit)
                : speed;
    }

    /**
     * A course of exactly "00" yields an empty prefix. Any other value is kept and followed by a
     * space so the speed text can follow directly.
     */
    public static String formatPrefix(String course) {
        return course.equals("00") ? "" : (course + " ");
    }

    public static String joinWindSpeedOrDash(String speed, String speedUnit) {
        if (speed == null || speedUnit == null) {
            return "-";
        }

        return joinWithSpace(speed, speedUnit);
    }

    /**
     * A creation time of zero or less is treated as missing and gives null.
     */
    public String formatUpdatedTime(Context context, TyphoonAll typhoonAll) {
        long updatedTimeMillis = typhoonAll.getCreatedMillis();
        if (updatedTimeMillis > 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    context.getString(R.string.label_last_update_datetime),
                    Locale.getDefault());

            return dateFormat.format(new Date(updatedTimeMillis));
        }

        return null;
    }

    /**
     * A null or empty source list gives a new empty list. Otherwise cyclones without a 5-day image
     * are filtered out before conversion, keeping source order.
     */
    public List<TropicalCycloneViewModel> buildTropicalCycloneViewModels(Context context, TyphoonAll typhoonAll) {
        if (typhoonAll.getTropicalCycloneList() != null && !typhoonAll.getTropicalCycloneList().isEmpty()) {
            return Stream.of(typhoonAll.getTropicalCycloneList())
                    .filter(DisasterTyphoonViewModel::hasTropicalCycloneName)
                    .map(tropicalCyclone -> DisasterTyphoonViewModel.toTropicalCycloneViewModel(context, tropicalCyclone))
                    .toList();
        }

        return new ArrayList<>();
    }

    public List<TyphoonViewModel> buildTyphoonViewModels(Context context, TyphoonAll typhoonAll) {
        if (typhoonAll.getTyphoonList() != null && !typhoonAll.getTyphoonList().isEmpty()) {
            return Stream.of(typhoonAll.getTyphoonList())
                    .filter(DisasterTyphoonViewModel::hasTyphoonName)
                    .map(typhoon -> DisasterTyphoonViewModel.toTyphoonViewModel(context, typhoon))
                    .toList();
        }

        return new ArrayList<>();
    }

    /**
     * A null response leaves both lists empty and the update text null. Otherwise the typhoon list
     * is filled before the cyclone list; the two do not depend on each other.
     */
    public DisasterTyphoonViewModel(Context context, TyphoonAll typhoonAll) {
        if (typhoonAll != null) {
            this.updatedTimeText = formatUpdatedTime(context, typhoonAll);
            typhoonList.addAll(buildTyphoonViewModels(context, typhoonAll));
            tropicalCycloneList.addAll(buildTropicalCycloneViewModels(context, typhoonAll));
        } else {
            this.updatedTimeText = null;
        }
    }

    public boolean hasItems() {
        return !typhoonList.isEmpty() || !tropicalCycloneList.isEmpty();
    }

    public List<TropicalCycloneViewModel> getTropicalCycloneList() {
        return tropicalCycloneList;
    }

    public List<TyphoonViewModel> getTyphoonList() {
        return typhoonList;
    }

    public String getUpdatedTimeText() {
        return updatedTimeText;
    }

    /**
     * 台風のViewModel
     */
    public static class TyphoonViewModel extends BaseObservable implements Serializable {
        /**
         * The three URLs back image buttons 0, 1 and 2 in `getSelectedImageUrl`.
         */
        public final String currentImageUrl;
        public final String courseImageUrl;
        public final String forecastAfter5DaysImageUrl;
        public final int placeHolderImageResourceId;
        public final int errorImageResourceId;

        public final String name;
        public final String position;
        public final String atmosphericPressure;
        public final String windSpeed;
        public final String course;

        /**
         * Starts at 0, the current image. `setImageButtonIndex` is the route that also notifies
         * bound views.
         */
        public int imageButtonIndex = 0;

        /**
         * Returns the first non-null of the two URLs, falling back to `currentImageUrl` when both
         * are null. The constructor assigns `currentImageUrl` first, so the fallback sees its
         * value.
         */
        public final String pickAvailable(String first, String second) {
            if (first != null) {
                return first;
            }
            if (second != null) {
                return second;
            }
            return currentImageUrl;
        }

        /**
         * Drops the first two characters of the number, then at most one leading zero. For example
         * "2105" becomes "05", then "5", which fills the single format slot. `no` must be non-null
         * and at least two characters long.
         */
        public final String formatName(Context context, String no) {
            String year = no.substring(2);
            String format = context.getString(R.string.label_typhoon_name_format);
            return String.format(format, year.replaceFirst("^0", ""));
        }

        public TyphoonViewModel(Context context, Typhoon typhoon) {
            currentImageUrl = typhoon.getCurrentImageUrl();
            // Course prefers the 3-day image and the forecast prefers the 5-day image; each falls
            // back to the other, then to the current image.
            courseImageUrl = pickAvailable(typhoon.getForecast3DaysImageUrl(), typhoon.getForecast5DaysImageUrl());
            forecastAfter5DaysImageUrl = pickAvailable(typhoon.getForecast5DaysImageUrl(), typhoon.getForecast3DaysImageUrl());
            placeHolderImageResourceId = R.drawable.place_holder_typhoon_disaster_image;
            errorImageResourceId = R.drawable.error_typhoon_disaster_image;

            name = formatName(context, typhoon.getNo());
            position = formatPeriod(context, typhoon.getLatitude(), typhoon.getLongitude());
            atmosphericPressure = joinPressureOrDash(typhoon.getAtmosphericPressure(), typhoon.getAtmosphericPressureUnit());
            windSpeed = joinWindSpeedOrDash(typhoon.getWindSpeed(), typhoon.getWindSpeedUnit());
            course = formatCourse(typhoon.getCourse(), typhoon.getSpeed(), typhoon.getSpeedUnit());
        }

        public String getAtmosphericPressure() {
            return atmosphericPressure;
        }

        public String getCourse() {
            return course;
        }

        public int getErrorImageResourceId() {
            return errorImageResourceId;
        }

        public int getPlaceHolderImageResourceId() {
            return placeHolderImageResourceId;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        /**
         * Any index other than 0, 1 or 2 returns null.
         */
        public String getSelectedImageUrl() {
            switch (imageButtonIndex) {
                case 0:
                    return currentImageUrl;

                case 1:
                    return courseImageUrl;

                case 2:
                    return forecastAfter5DaysImageUrl;
            }

            return null;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public boolean isCourseSelected() {
            return imageButtonIndex == 1;
        }

        public boolean isCurrentSelected() {
            return imageButtonIndex == 0;
        }

        public boolean isForecastSelected() {
            return imageButtonIndex == 2;
        }

        public boolean isVisible() {
            return true;
        }

        /**
         * Raises five fixed data-binding property ids after storing the index, so views bound to
         * those ids re-read their values. Changing the field directly would skip this refresh.
         */
        public void setImageButtonIndex(int imageButtonIndex) {
            this.imageButtonIndex = imageButtonIndex;
            notifyPropertyChanged(16);
            notifyPropertyChanged(6);
            notifyPropertyChanged(5);
            notifyPropertyChanged(13);
            notifyPropertyChanged(15);
        }

        @Override
        public String toString() {
            return "DisasterTyphoonViewModel.TyphoonViewModel(mCurrentImageUrl=" + this.currentImageUrl + ", mCourseImageUrl=" + this.courseImageUrl + ", mForecastAfter5DaysImageUrl=" + this.forecastAfter5DaysImageUrl + ", mPlaceHolderImageResourceId=" + this.getPlaceHolderImageResourceId() + ", mErrorImageResourceId=" + this.getErrorImageResourceId() + ", mName=" + this.getName() + ", mPosition=" + this.getPosition() + ", mAtmosphericPressure=" + this.getAtmosphericPressure() + ", mWindSpeed=" + this.getWindSpeed() + ", mCourse=" + this.getCourse() + ", mImageButtonIndex=" + this.imageButtonIndex + ")";
        }
    }

    /**
     * 熱帯低気圧のViewModel
     */
    public static class TropicalCycloneViewModel extends BaseObservable implements Serializable {
        public final String forecastAfter5DaysImageUrl;
        public final int placeHolderImageResourceId;
        public final int errorImageResourceId;

        public final String position;
        public final String atmosphericPressure;
        public final String windSpeed;
        public final String course;

        /**
         * Shares the static formatting helpers with `TyphoonViewModel`, so the same "-" and unit
         * rules apply. It has no name and only the 5-day image, which the parent filter guarantees
         * is non-null.
         */
        public TropicalCycloneViewModel(Context context, TropicalCyclone tropicalCyclone) {
            forecastAfter5DaysImageUrl = tropicalCyclone.getForecast5DaysImageUrl();
            placeHolderImageResourceId = R.drawable.place_holder_typhoon_disaster_image;
            errorImageResourceId = R.drawable.error_typhoon_disaster_image;

            position = formatPeriod(context, tropicalCyclone.getLatitude(), tropicalCyclone.getLongitude());
            atmosphericPressure = joinPressureOrDash(tropicalCyclone.getAtmosphericPressure(), tropicalCyclone.getAtmosphericPressureUnit());
            windSpeed = joinWindSpeedOrDash(tropicalCyclone.getWindSpeed(), tropicalCyclone.getWindSpeedUnit());
            course = formatCourse(tropicalCyclone.getCourse(), tropicalCyclone.getSpeed(), tropicalCyclone.getSpeedUnit());
        }

        public String getAtmosphericPressure() {
            return atmosphericPressure;
        }

        public String getCourse() {
            return course;
        }

        public int getErrorImageResourceId() {
            return errorImageResourceId;
        }

        public String getForecastAfter5DaysImageUrl() {
            return forecastAfter5DaysImageUrl;
        }

        public int getPlaceHolderImageResourceId() {
            return placeHolderImageResourceId;
        }

        public String getPosition() {
            return position;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public boolean isVisible() {
            return true;
        }

        @Override
        public String toString() {
            return "DisasterTyphoonViewModel.TropicalCycloneViewModel(mForecastAfter5DaysImageUrl=" + this.forecastAfter5DaysImageUrl + ", mPlaceHolderImageResourceId=" + this.getPlaceHolderImageResourceId() + ", mErrorImageResourceId=" + this.getErrorImageResourceId() + ", mPosition=" + this.getPosition() + ", mAtmosphericPressure=" + this.getAtmosphericPressure() + ", mWindSpeed=" + this.getWindSpeed() + ", mCourse=" + this.getCourse() + ")";
        }
    }
}
