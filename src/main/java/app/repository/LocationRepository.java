/*
 * Persists the last latitude and longitude as decimal strings in a private preferences file. It
 * reads each back as a Double, or as null when it was never saved or is stored empty.
 */
package app.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class LocationRepository implements app.repository.LocationStore {
    public final SharedPreferences preferences;

    public LocationRepository(Context context) {
        preferences = context.getSharedPreferences("location_repository", Context.MODE_PRIVATE);
    }

    @Override
    public void saveLocation(double latitude, double longitude) {
        // Both values go into one editor, so they are applied together rather than one at a time.
        preferences.edit()
                .putString(kLatitude, String.valueOf(latitude))
                .putString(kLongitude, String.valueOf(longitude))
                .apply();
    }

    @Override
    public Double getLatitude() {
        // A null return means no usable value, so callers must check it before unboxing.
        if (preferences.contains(kLatitude)) {
            String lat = preferences.getString(kLatitude, null);
            if (!TextUtils.isEmpty(lat)) {
                // Double.valueOf parses the text written by String.valueOf, so a saved 35.5 reads
                // back as 35.5.
                return Double.valueOf(lat);
            }
        }

        return null;
    }

    @Override
    public Double getLongitude() {
        if (preferences.contains(kLongitude)) {
            String lng = preferences.getString(kLongitude, null);
            if (!TextUtils.isEmpty(lng)) {
                return Double.valueOf(lng);
            }
        }

        return null;
    }

    private static final String kLatitude = "Latitude";
    private static final String kLongitude = "Longitude";
}
