/*
 * Declares one callback that takes an area code string, which the host implements.
 */
package app.views;

/**
 * The host of the weather pages: shows the map for an area code (city and detail city code, or
 * null for no area).
 */
public interface HasMapView {
  void showMessage(String code);
}
