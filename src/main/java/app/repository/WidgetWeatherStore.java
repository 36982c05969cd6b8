/*
 * Contract for storing, reading and clearing WidgetWeather by int id.
 */
package app.repository;

import jp.or.evnedor.news.models.widget.WidgetWeather;

public interface WidgetWeatherStore {
    WidgetWeather get(int id);

    void put(WidgetWeather widgetWeather);

    void clear(int id);
}
