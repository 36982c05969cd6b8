/*
 * Lets a parent fragment receive a request to show a weather category type.
 */
package weather;

import jp.or.evnedor.news.models.weather.WeatherCategory;

public interface TyphoonListener {

    void onTyphoonRequested(WeatherCategory.Type type);
}
