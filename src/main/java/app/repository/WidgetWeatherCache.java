/*
 * Contract for a cache of WidgetWeather entries keyed by an int id.
 */
package app.repository;

import jp.or.evnedor.news.models.widget.WidgetWeather;

public interface WidgetWeatherCache {
    WidgetWeather get(int id);

    void put(WidgetWeather widgetWeather);

    void delete(int id);
}
