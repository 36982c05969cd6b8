/*
 * Persists push notification settings and device-registration state in two private
 * SharedPreferences files. Settings go into the backup file as Moshi JSON; the device token, its
 * hash and two device-API flags go into the no-backup file. Construction first copies any values
 * from the gcm_settings_repository file into these two files and then clears it, so every getter
 * called afterwards already sees the migrated data. The flags let callers record that a device API
 * call is wanted, or that it was made after migration.
 */
package app.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import jp.or.evnedor.news.models.setting.PushSettings;

import app.util.HashUtil;

public class PushSettingRepository implements PushSettingsStore {

    public final SharedPreferences mBackupPreference;
    public final SharedPreferences mNoBackupPreference;
    public final JsonAdapter<PushSettings> mJsonAdapter;

    /**
     * Migration runs at the end of the constructor because the copy methods write through both
     * preference fields, which must already be opened.
     */
    public PushSettingRepository(Context context) {
        mBackupPreference = context.getSharedPreferences("backup_push_settings_repository", Context.MODE_PRIVATE);
        mNoBackupPreference = context.getSharedPreferences("no_backup_push_settings_repository", Context.MODE_PRIVATE);

        Moshi jsonMapper = new Moshi.Builder().build();
        mJsonAdapter = jsonMapper.adapter(PushSettings.class);

        // GCM 設定の移行
        migrateGcmSettings(context);
    }

    @Override
    public PushSettings getPushSettings() {
        try {
            // With no stored settings the empty default does not parse, Moshi throws an
            // IOException, and the catch returns null.
            final String json = mBackupPreference.getString(PushSettingsKey, "");
            final PushSettings settings = mJsonAdapter.fromJson(json);
            // migrateIfNeeded is applied on every read; its result is not written back, so the
            // stored JSON keeps its old form until savePushSettings is called.
            return settings != null ? settings.migrateIfNeeded() : null;
        } catch (IOException ignored) {
        }
        return null;
    }

    @Override
    public String getDeviceToken() {
        // Reads the hash key that saveRegistrationId writes, not the key that saveDeviceToken
        // writes; returns "" when no hash is stored.
        return mNoBackupPreference.getString(DeviceTokenHashKey, "");
    }

    @Override
    public void saveDeviceToken(String token) {
        // Written under the key that getRegistrationId reads.
        mNoBackupPreference.edit().putString(DeviceTokenKey, token).apply();
    }

    @Override
    public void requestDeviceApiCall() {
        mNoBackupPreference.edit().putBoolean(NeedsCallDeviceApiKey, true).apply();
    }

    @Override
    public void markDeviceApiCalledAfterMigration() {
        // Writes the same key that isDeviceApiCalledAfterMigration reads.
        mNoBackupPreference.edit().putBoolean(CallDeviceApiAfterMigratedKey, true).apply();
    }

    @Override
    public void saveRegistrationId(String id) {
        // A null or empty id returns early, so any hash stored before is kept.
        if (TextUtils.isEmpty(id)) return;
        // Only the hash of the id is written under this key; the id itself is not stored by this
        // method.
        mNoBackupPreference.edit().putString(DeviceTokenHashKey, HashUtil.hash(id)).apply();
    }

    @Override
    public void clearDeviceApiCallRequest() {
        mNoBackupPreference.edit().putBoolean(NeedsCallDeviceApiKey, false).apply();
    }

    @Override
    public String getRegistrationId() {
        return mNoBackupPreference.getString(DeviceTokenKey, null);
    }

    @Override
    public void savePushSettings(PushSettings settings) {
        mBackupPreference.edit()
                .putString(PushSettingsKey, mJsonAdapter.toJson(settings))
                .apply();
    }

    @Override
    public boolean isDeviceApiCalledAfterMigration() {
        return mNoBackupPreference.getBoolean(CallDeviceApiAfterMigratedKey, false);
    }

    @Override
    public boolean needsDeviceApiCall() {
        // Defaults to true, so a call counts as needed until clearDeviceApiCallRequest stores
        // false or a migrated value exists.
        return mNoBackupPreference.getBoolean(NeedsCallDeviceApiKey, true);
    }

    /*
     * GCM 設定からの移行
     */

    public final void migrateGcmSettings(Context context) {
        // Read from the old preference file that earlier settings were kept in.
        SharedPreferences gcmRepository = context.getSharedPreferences("gcm_settings_repository", Context.MODE_PRIVATE);
        // GCM設定を保持していなかったら移行をしてはいけない
        if (gcmRepository.getAll().isEmpty()) return;

        // Both copies run before the clear below, so values are moved before the source is
        // emptied.
        copyPushSettings(gcmRepository);
        copyNoBackupSettings(gcmRepository);

        // After this clear the file is empty, so the next construction returns at the isEmpty
        // check and does not copy again.
        gcmRepository.edit().clear().apply();
    }

    public final void copyPushSettings(SharedPreferences gcmRepository) {
        // The contains check means a key missing from the old file never overwrites a value
        // already stored here.
        if (gcmRepository.contains(PushSettingsKey)) {
            mBackupPreference.edit()
                    .putString(PushSettingsKey, gcmRepository.getString(PushSettingsKey, null))
                    .apply();
        }
    }

    /**
     * Each key is copied only if present. Because contains is checked first, the defaults passed
     * to getString and getBoolean are not the ones that get stored.
     */
    public final void copyNoBackupSettings(SharedPreferences gcmRepository) {
        if (gcmRepository.contains(DeviceTokenKey)) {
            mNoBackupPreference.edit()
                    .putString(DeviceTokenKey, gcmRepository.getString(DeviceTokenKey, null))
                    .apply();
        }

        if (gcmRepository.contains(DeviceTokenHashKey)) {
            mNoBackupPreference.edit()
                    .putString(DeviceTokenHashKey, gcmRepository.getString(DeviceTokenHashKey, null))
                    .apply();
        }

        if (gcmRepository.contains(NeedsCallDeviceApiKey)) {
            mNoBackupPreference.edit()
                    .putBoolean(NeedsCallDeviceApiKey, gcmRepository.getBoolean(NeedsCallDeviceApiKey, true))
                    .apply();
        }

        if (gcmRepository.contains(CallDeviceApiAfterMigratedKey)) {
            mNoBackupPreference.edit()
                    .putBoolean(CallDeviceApiAfterMigratedKey, gcmRepository.getBoolean(CallDeviceApiAfterMigratedKey, false))
                    .apply();
        }
    }

    // region private Key
    private static final String PushSettingsKey = "PushSettings";
    private static final String DeviceTokenKey = "DeviceKey";
    private static final String DeviceTokenHashKey = "HashDeviceTokenKey";
    private static final String NeedsCallDeviceApiKey = "NeedsCallDeviceApi_5_2_0";
    private static final String CallDeviceApiAfterMigratedKey = "CallDeviceApiAfterMigrated";
    // endregion

    @Override
    public String toString() {
        return "PushSettingRepository(" +
                "mBackupPreference=" + mBackupPreference +
                ", mNoBackupPreference=" + mNoBackupPreference +
                ", mJsonAdapter=" + mJsonAdapter +
                ')';
    }
}
