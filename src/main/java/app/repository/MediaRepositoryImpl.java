/*
 * Reads the web movie constants out of the current config on each call. When no config is loaded,
 * it returns a freshly built default NewsWebMovieApiConstants, so the missing-config case never
 * yields null.
 */
package app.repository;

import jp.or.evnedor.news.models.config.ConfigConstants;
import jp.or.evnedor.news.models.config.NewsWebMovieApiConstants;

/**
 * Supplies the web movie constants from config.
 */
public class MediaRepositoryImpl implements WebMovieConstantsProvider {
    public ConfigRepository configRepository;

    public MediaRepositoryImpl(ConfigRepository configRepository) {
        this.configRepository = configRepository;
    }

    @Override
    public NewsWebMovieApiConstants getWebMovieConstants() {
        final ConfigConstants configConstants = configRepository.getConfigConstants();
        return configConstants != null ? configConstants.getNewsWebMovie() : new NewsWebMovieApiConstants();
    }
}
