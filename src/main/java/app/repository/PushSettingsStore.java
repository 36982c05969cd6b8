package app.repository;

import jp.or.evnedor.news.models.setting.PushSettings;

/**
 * Stores push notification state: enabled flag, settings, device token and registration id.
 */
public interface PushSettingsStore {
   boolean isPushEnabled();

   void enablePush();

   void disablePush();

   PushSettings getPushSettings();

   boolean isVibrationEnabled();

   String getDeviceToken();

   void saveDeviceToken(String token);

   String getRegistrationId();

   void saveRegistrationId(String registrationId);

   void savePushSettings(PushSettings settings);

   void resetPushSettings();
}
