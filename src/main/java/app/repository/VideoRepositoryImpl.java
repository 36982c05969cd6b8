/*
 * Looks up the NhkPlus constants in the current config at every call. Without a loaded config it
 * builds a new default NhkPlusApiConstants, so that case hands back an object rather than null.
 */
package app.repository;

import jp.or.evnedor.news.models.config.ConfigConstants;
import jp.or.evnedor.news.models.config.NhkPlusApiConstants;

/**
 * Supplies the simulcast (plus service) constants from config.
 */
public class VideoRepositoryImpl implements NhkPlusConstantsProvider {
    public ConfigRepository configRepository;

    public VideoRepositoryImpl(ConfigRepository configRepository) {
        this.configRepository = configRepository;
    }

    @Override
    public NhkPlusApiConstants getNhkPlusConstants() {
        final ConfigConstants configConstants = configRepository.getConfigConstants();
        return configConstants != null ? configConstants.getNhkPlus() : new NhkPlusApiConstants();
    }
}
