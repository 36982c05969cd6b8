package app.repository;

import jp.or.evnedor.news.models.setting.PushSettings;

/**
 * Stores push notification state: whether the device API was called after the migration and
 * whether it needs a call, settings, device token and registration id.
 */
public interface PushSettingsStore {
   boolean isDeviceApiCalledAfterMigration();

   void requestDeviceApiCall();

   void markDeviceApiCalledAfterMigration();

   PushSettings getPushSettings();

   boolean needsDeviceApiCall();

   String getDeviceToken();

   void saveDeviceToken(String token);

   String getRegistrationId();

   void saveRegistrationId(String registrationId);

   void savePushSettings(PushSettings settings);

   void clearDeviceApiCallRequest();
}
