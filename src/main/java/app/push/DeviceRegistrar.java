/*
 * Registers the device for push with the server and reduces the outcome to an integer status. The
 * request combines the app version, the stored and new registration ids, all registered areas and
 * the push settings. HTTP errors become a DeviceInfo instead of failing the stream, and a returned
 * device key is written to the settings store.
 */
package app.push;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.repository.AreaRepository;
import app.repository.PushSettingsStore;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import jp.or.evnedor.news.api.IPushApi;
import jp.or.evnedor.news.models.DeviceInfo;
import jp.or.evnedor.news.models.DeviceRequest;
import jp.or.evnedor.news.models.setting.PushSettings;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class DeviceRegistrar {
    public final IPushApi pushApi;
    public final PushSettingsStore preferences;
    public final AreaRepository deviceInfoProvider;

    public DeviceRegistrar(IPushApi api, PushSettingsStore preferences, AreaRepository deviceInfoProvider) {
        this.pushApi = api;
        this.preferences = preferences;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    /**
     * Status codes are 0 when a device key came back and was saved, -1 when only a result message
     * came back, and -2 when neither did. The network call runs on the io scheduler.
     */
    public io.reactivex.Observable<Integer> registerDevice(Context context, String registrationId, PushSettings pushSettings) {
        return pushApi.device(buildDeviceRequest(context, registrationId, pushSettings))
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> parseDeviceInfoError((Throwable) throwable))
                .map(deviceInfo -> saveDeviceKey(registrationId, (DeviceInfo) deviceInfo))
                .toObservable();
    }

    public DeviceRequest buildDeviceRequest(Context context, String registrationId, PushSettings pushSettings) {
        String appVersion = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // keep the empty version
        }
        // The stored registration id is read here, before saveDeviceKey overwrites it, so the
        // request carries both the old id and the new one. Null settings are replaced by a default
        // PushSettings.
        return new DeviceRequest(preferences.getRegistrationId(), appVersion, registrationId, deviceInfoProvider.getAllRegisteredAreas(), pushSettings != null ? pushSettings : new PushSettings());
    }

    /**
     * A result comes only from an HttpException whose non-empty JSON error body holds a "result"
     * string. A missing key, an unreadable body or any other error gives an empty DeviceInfo,
     * which saveDeviceKey maps to -2.
     */
    public static DeviceInfo parseDeviceInfoError(Throwable e) {
        if (e instanceof HttpException) {
            try {
                ResponseBody errorBody = ((HttpException) e).response().errorBody();
                if (errorBody != null) {
                    String errorMessage = errorBody.string();
                    new StringBuilder().append("sendTokenToSever : ").append(errorMessage);
                    if (!TextUtils.isEmpty(errorMessage)) {
                        return new DeviceInfo(new JSONObject(errorMessage).getString("result"), null);
                    }
                }
            } catch (IOException | JSONException ignored) {
                // falls back to an empty DeviceInfo
            }
        }
        return new DeviceInfo(null, null);
    }

    private Integer saveDeviceKey(String registrationId, DeviceInfo deviceInfo) {
        // The token, the registration id and the cleared request flag are written only when a key
        // is present, so a failed registration leaves the stored state unchanged.
        if (!TextUtils.isEmpty(deviceInfo.getDeviceKey())) {
            preferences.saveDeviceToken(deviceInfo.getDeviceKey());
            preferences.saveRegistrationId(registrationId);
            preferences.clearDeviceApiCallRequest();
            return 0;
        } else if (!TextUtils.isEmpty(deviceInfo.getResult())) {
            return -1;
        } else {
            return -2;
        }
    }
}
