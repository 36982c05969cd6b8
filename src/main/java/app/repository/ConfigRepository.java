/*
 * Contract to save config JSON, check for it and read ConfigConstants.
 */
package app.repository;

import jp.or.evnedor.news.models.config.ConfigConstants;

public interface ConfigRepository {

    ConfigConstants getConfigConstants();

    void saveConfigJson(String json);

    boolean hasConfig();
}
