/*
 * Supplies WeatherNews API constants from the stored config and never returns null: a missing
 * config or a missing constants section yields a freshly constructed default object on each call.
 */
package app.repository;

import jp.or.evnedor.news.models.config.ConfigConstants;
import jp.or.evnedor.news.models.config.WeatherNewsApiConstants;

public final class WeatherNewsConstantsProvider implements ApiKeyHolder {

    public final ConfigRepository constantRepository;

    public WeatherNewsConstantsProvider(ConfigRepository constantRepository) {
        this.constantRepository = constantRepository;
    }

    @Override
    public WeatherNewsApiConstants getWeatherNewsApiConstants() {
        ConfigConstants configConstants = constantRepository.getConfigConstants();
        WeatherNewsApiConstants weatherNewsApiConstants;
        // The assignment inside the condition stores the getter's result, so
        // getWeatherNewsApiConstants is called only once.
        return (configConstants == null || (weatherNewsApiConstants = configConstants.getWeatherNewsApiConstants()) == null) ? new WeatherNewsApiConstants() : weatherNewsApiConstants;
    }
}
