/*
 * Contract for storing raw config info text and reading it back as a list or a parsed object.
 */
package app.repository;

import java.util.List;

import jp.or.evnedor.news.models.config.ConfigInfoList;

public interface ConfigInfoRepository {
    void saveConfigInfo(String configInfoRaw);

    List getConfigInfoList();

    boolean hasConfigInfo();

    void setConfigInfoRaw(String configInfoRaw);

    ConfigInfoList getConfigInfo();
}
