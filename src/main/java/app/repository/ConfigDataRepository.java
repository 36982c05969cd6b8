/*
 * Passes every settings read and write straight through to a ConfigDataStore, with no caching,
 * validation or conversion. This covers update timestamps for disaster, constants, info, live and
 * recommend content, plus the FAQ, announce and info URLs.
 */
package app.repository;

import app.prefs.ConfigDataStore;

public final class ConfigDataRepository implements SettingsStore {

    /**
     * The only backing state; every getter returns whatever this store returns, and every setter
     * hands the value over unchanged.
     */
    public final ConfigDataStore configDataStore;

    public ConfigDataRepository(ConfigDataStore configDataStore) {
        this.configDataStore = configDataStore;
    }

    @Override
    public String getDisasterUpdatedTime() {
        return configDataStore.getDisasterUpdatedTime();
    }

    @Override
    public void setDisasterUpdatedTime(String updatedTime) {
        configDataStore.setDisasterUpdatedTime(updatedTime);
    }

    @Override
    public void setConstantsUpdatedTime(String updatedTime) {
        configDataStore.setConstantsUpdatedTime(updatedTime);
    }

    @Override
    public String getConstantsUpdatedTime() {
        return configDataStore.getConstantsUpdatedTime();
    }

    @Override
    public String getInfoUpdatedTime() {
        return configDataStore.getInfoUpdatedTime();
    }

    @Override
    public String getLiveUpdatedTime() {
        return configDataStore.getLiveUpdatedTime();
    }

    @Override
    public String getRecommendContentUpdatedTime() {
        return configDataStore.getRecommendContentUpdatedTime();
    }

    @Override
    public void setInfoUpdatedTime(String updatedTime) {
        configDataStore.setInfoUpdatedTime(updatedTime);
    }

    @Override
    public void setLiveUpdatedTime(String updatedTime) {
        configDataStore.setLiveUpdatedTime(updatedTime);
    }

    @Override
    public void setRecommendContentUpdatedTime(String updatedTime) {
        configDataStore.setRecommendContentUpdatedTime(updatedTime);
    }

    @Override
    public String getFaqUrl() {
        return configDataStore.getFaqUrl();
    }

    @Override
    public void setFaqUrl(String url) {
        configDataStore.setFaqUrl(url);
    }

    @Override
    public void setAnnounceUrl(String url) {
        configDataStore.setAnnounceUrl(url);
    }

    @Override
    public String getAnnounceUrl() {
        return configDataStore.getAnnounceUrl();
    }

    /**
     * This class offers a setter for the info URL but no matching getter.
     */
    @Override
    public void setInfoUrl(String url) {
        configDataStore.setInfoUrl(url);
    }
}
