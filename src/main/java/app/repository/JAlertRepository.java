/*
 * Supplies JAlertConstants taken from the config held by a ConfigRepository.
 */
package app.repository;

import jp.or.evnedor.news.models.config.ConfigConstants;
import jp.or.evnedor.news.models.config.JAlertConstants;

public class JAlertRepository implements AlertConstantsProvider {
    public ConfigRepository configRepository;

    public JAlertRepository(ConfigRepository configRepository) {
        this.configRepository = configRepository;
    }

    @Override
    public JAlertConstants getAlertConstants() {
        final ConfigConstants configConstants = configRepository.getConfigConstants();
        // When getConfigConstants returns null, a newly built default JAlertConstants is returned
        // instead.
        return configConstants != null ? configConstants.getJAlertConstants() : new JAlertConstants();
    }
}
