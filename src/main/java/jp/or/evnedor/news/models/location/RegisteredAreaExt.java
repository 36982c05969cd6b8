/*
 * Extends a RegisteredArea with longitude and latitude. The constructor copies the ten values it
 * reads from the given area into the superclass and takes the coordinates from an
 * android.location.Location.
 */
package jp.or.evnedor.news.models.location;

import jp.or.evnedor.news.models.local.backup.RegisteredArea;

public class RegisteredAreaExt extends RegisteredArea {

    private double mLongitude;
    private double mLatitude;


    /**
     * registered must not be null, because its getters are called before any check; only location
     * may be null.
     */
    public RegisteredAreaExt(final RegisteredArea registered, final android.location.Location location) {

        super(registered.getId(), registered.getUpdate(), registered.getName(),
                registered.getCityCode(), registered.getDetailCityCode(), registered.getDetailCityName(),
                registered.getCautionCode(), registered.getLandslideCode(), registered.getEvacuationCode(), registered.getOrder());

        // Coordinates stay 0 when no location is known
        if (location != null) {
            mLongitude = location.getLongitude();
            mLatitude = location.getLatitude();
        }
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

}
