/*
 * Reads the web view whitelist from the stored config constants on every call. When no config is
 * saved it returns an immutable empty list instead.
 */
package app.repository;

import java.util.Collections;
import java.util.List;

import jp.or.evnedor.news.models.config.ConfigConstants;

public class WebViewWhiteListProvider implements app.repository.BookmarkRepository {
    public ConfigRepository constantRepository;

    public WebViewWhiteListProvider(ConfigRepository constantRepository) {
        this.constantRepository = constantRepository;
    }

    @Override
    public List getAll() {
        ConfigConstants constants = constantRepository.getConfigConstants();
        return constants != null ? constants.getWebViewWhiteList() : Collections.emptyList();
    }
}
