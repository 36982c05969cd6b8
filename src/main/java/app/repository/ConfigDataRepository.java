package app.repository;

import app.prefs.ConfigDataStore;

/**
 * Forwards each numbered value to ConfigDataStore unchanged.
 */
public final class ConfigDataRepository implements SettingsStore {

    public final ConfigDataStore configDataStore;

    public ConfigDataRepository(ConfigDataStore configDataStore) {
        this.configDataStore = configDataStore;
    }

    /**
     * Every getter and setter here maps one-to-one onto the method of the same name in
     * ConfigDataStore. This class adds no caching, defaults or validation.
     */
    @Override
    public String getValue1() {
        return configDataStore.getValue1();
    }

    @Override
    public void setValue1(String updatedTime) {
        configDataStore.setValue1(updatedTime);
    }

    @Override
    public void setValue2(String updatedTime) {
        configDataStore.setValue2(updatedTime);
    }

    @Override
    public String getValue2() {
        return configDataStore.getValue2();
    }

    @Override
    public String getValue3() {
        return configDataStore.getValue3();
    }

    @Override
    public String getValue4() {
        return configDataStore.getValue4();
    }

    @Override
    public String getValue5() {
        return configDataStore.getValue5();
    }

    @Override
    public void setValue3(String url) {
        configDataStore.setValue3(url);
    }

    @Override
    public void setValue4(String updatedTime) {
        configDataStore.setValue4(updatedTime);
    }

    @Override
    public void setValue5(String url) {
        configDataStore.setValue5(url);
    }

    @Override
    public String getValue6() {
        return configDataStore.getValue6();
    }

    @Override
    public void setValue6(String url) {
        configDataStore.setValue6(url);
    }

    @Override
    public void setValue7(String updatedTime) {
        configDataStore.setValue7(updatedTime);
    }

    @Override
    public String getValue7() {
        return configDataStore.getValue7();
    }

    @Override
    public void setValue8(String updatedTime) {
        configDataStore.setValue8(updatedTime);
    }
}
