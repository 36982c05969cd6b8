/*
 * Contract for showing weather content and asking it to refresh.
 */
package app.views;

public interface WeatherView {
  void showWeather();

  void refreshWeather();
}
