/*
 * Exposes the roaming flag as a generic boolean setting by delegating reads and writes to
 * RoamingDataStore, holding no state of its own.
 */
package app.repository;

import app.prefs.RoamingDataStore;

public final class RoamingSettingsRepository implements BooleanSetting {

    public final RoamingDataStore roamingDataStore;

    public RoamingSettingsRepository(RoamingDataStore roamingDataStore) {
        this.roamingDataStore = roamingDataStore;
    }

    @Override
    public void setEnabled(boolean enabled) {
        roamingDataStore.setRoamingEnabled(enabled);
    }

    @Override
    public boolean isEnabled() {
        return roamingDataStore.isRoamingEnabled();
    }
}
