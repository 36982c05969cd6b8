/*
 * Click callbacks the fragments give ForecastAdapter for map, web and typhoon actions.
 */
package weather;

public interface WeatherItemListener {

    void onMapClick();

    void onWebClick();

    void onTyphoonClick();

}
