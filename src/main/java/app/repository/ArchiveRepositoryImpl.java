/*
 * Reads the holiday list out of the current config on every call and returns it as a raw List.
 * When no config is loaded, it returns an immutable empty list.
 */
package app.repository;

import java.util.Collections;
import java.util.List;

import jp.or.evnedor.news.models.config.ConfigConstants;

/**
 * Supplies the holidays listed in the config, as "yyyyMMdd" strings.
 */
public class ArchiveRepositoryImpl implements RecentItemsSource {
    public ConfigRepository configRepository;

    public ArchiveRepositoryImpl(ConfigRepository configRepository) {
        this.configRepository = configRepository;
    }

    @Override
    public List getItems() {
        final ConfigConstants configConstants = configRepository.getConfigConstants();
        return configConstants != null ? configConstants.getHolidayList() : Collections.emptyList();
    }
}
