/*
 * Hands out the weather-news API constants that the stored config holds, in one call.
 */
package app.repository;

import jp.or.evnedor.news.models.config.WeatherNewsApiConstants;

/**
 * The weather-news API key and settings from the stored config.
 */
public interface ApiKeyHolder {
    WeatherNewsApiConstants getWeatherNewsApiConstants();
}
