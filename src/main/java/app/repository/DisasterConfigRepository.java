/*
 * Contract to save raw disaster config JSON, check for it and read ConfigDisaster.
 */
package app.repository;

import jp.or.evnedor.news.models.config.ConfigDisaster;

public interface DisasterConfigRepository {

    void saveDisasterConfigRaw(String json);

    ConfigDisaster getConfigDisaster();

    boolean hasDisasterConfig();
}
