/*
 * Contract for saving a coordinate pair and reading each part back as a boxed, possibly null,
 * Double.
 */
package app.repository;

public interface LocationStore {
    void saveLocation(double latitude, double longitude);
    Double getLatitude();
    Double getLongitude();
}
