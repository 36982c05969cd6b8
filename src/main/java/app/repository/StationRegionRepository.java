/*
 * Lists station regions from the config of a ConfigRepository, or nothing when no config is
 * available.
 */
package app.repository;

import java.util.Collections;
import java.util.List;

import jp.or.evnedor.news.models.config.ConfigConstants;

public class StationRegionRepository implements ListSource {

    public ConfigRepository configRepository;

    public StationRegionRepository(ConfigRepository configRepository) {
        this.configRepository = configRepository;
    }

    @Override
    public List getItems() {
        final ConfigConstants configConstants = configRepository.getConfigConstants();
        // When there is no config, the result is an immutable empty list.
        return configConstants != null ? configConstants.getStationRegionListConstants() : Collections.emptyList();
    }
}
