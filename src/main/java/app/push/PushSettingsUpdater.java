package app.push;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import app.repository.PushSettingsStore;

import j8.y_2;
import j8.z_2;

import jp.or.evnedor.news.workers.UpdatePushSettingsWorker;

import app.util.TokenUtils;

import u1.b_2;
import u1.d_2;
import u1.k_2;
import u1.s_2;

/**
 * Sends the FCM token to the server through a single replacing WorkManager job.
 */
public class PushSettingsUpdater implements PushTask {
    public final Context context;
    public final PushSettingsStore preferences;

    public PushSettingsUpdater(Context context, PushSettingsStore preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public void start() {
        getTokenTask()
                .s(token -> onRegisterSuccess((String) token), throwable -> onRegisterError((Throwable) throwable));
    }

    /**
     * Stop also queues an update, with isChangeSetting forced to true so it is never skipped.
     */
    @Override
    public void stop() {
        getTokenTask()
                .s(token -> onUnregisterSuccess((String) token), throwable -> onUnregisterError((Throwable) throwable));
    }

    /**
     * Errors are swallowed so a failed token fetch never reaches the caller.
     */
    public static void onRegisterError(Throwable error) {
        // token fetch failure is ignored
    }

    public static void onUnregisterError(Throwable error) {
        // token fetch failure is ignored
    }

    private void onRegisterSuccess(String token) {
        new StringBuilder().append("register#onSuccess : ").append(token);
        requestUpdatePushSettings(token, preferences.isVibrationEnabled());
    }

    private void onUnregisterSuccess(String token) {
        requestUpdatePushSettings(token, true);
    }

    public y_2 getTokenTask() {
        return createTokenTask();
    }

    public final y_2 createTokenTask() {
        return y_2.e(
                emitter -> fetchFirebaseToken(emitter)
        );
    }

    public static void fetchFirebaseToken(z_2 emitter) {
        FirebaseMessaging.getInstance()
                .getToken()
                .g(
                        token -> emitter.a(token)
                )
                .e(
                        error -> emitter.onError(error)
                );
    }

    /**
     * When isChangeSetting is false, nothing is queued if the normalized token is empty or equals
     * the stored device token.
     */
    public final void requestUpdatePushSettings(String newToken, boolean isChangeSetting) {
        new StringBuilder().append("requestUpdatePushSettings : ").append(newToken).append(", ").append(isChangeSetting);
        String currentToken = preferences.getDeviceToken();
        String normalizedNewToken = TokenUtils.normalize(newToken);
        if (!isChangeSetting) {
            if (TextUtils.isEmpty(normalizedNewToken) || normalizedNewToken.equals(currentToken)) {
                return;
            }
        }
        // The job runs only while a network connection is available.
        b_2 constraints =
                new b_2.a_2()
                        .b(k_2.CONNECTED)
                        .a();
        u1.l_2 request =
                (u1.l_2) ((u1.l_2.a_2) ((u1.l_2.a_2) new u1.l_2.a_2(UpdatePushSettingsWorker.class)
                        .f(UpdatePushSettingsWorker.v(newToken)))
                        .e(constraints))
                        .b();
        // REPLACE under one unique name means only the latest request survives, so repeated calls
        // never pile up.
        s_2.f(context).e("UpdatePushSettings", d_2.REPLACE, request);
    }
}
