/*
 * Schedules a background push-settings update with WorkManager once a Firebase Messaging token is
 * known. start and stop both fetch the token asynchronously. start schedules only when the store
 * asks for a device API call or the token's hash differs from the stored device token, while stop
 * always schedules. Token fetch failures are dropped silently.
 */
package app.push;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import app.repository.PushSettingsStore;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import jp.or.evnedor.news.workers.UpdatePushSettingsWorker;

import app.util.HashUtil;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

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
                .subscribe(token -> onRegisterSuccess((String) token), throwable -> onRegisterError((Throwable) throwable));
    }

    @Override
    public void stop() {
        getTokenTask()
                .subscribe(token -> onUnregisterSuccess((String) token), throwable -> onUnregisterError((Throwable) throwable));
    }

    /**
     * Passing these handlers to subscribe consumes token errors, so RxJava never routes them to
     * its global undelivered-error hook.
     */
    public static void onRegisterError(Throwable error) {
        // token fetch failure is ignored
    }

    public static void onUnregisterError(Throwable error) {
        // token fetch failure is ignored
    }

    private void onRegisterSuccess(String token) {
        new StringBuilder().append("register#onSuccess : ").append(token);
        requestUpdatePushSettings(token, preferences.needsDeviceApiCall());
    }

    private void onUnregisterSuccess(String token) {
        requestUpdatePushSettings(token, true);
    }

    /**
     * This method is non-final, so subclasses may supply another token source, while
     * createTokenTask itself is final.
     */
    public Single getTokenTask() {
        return createTokenTask();
    }

    public final Single createTokenTask() {
        return Single.create(
                emitter -> fetchFirebaseToken(emitter)
        );
    }

    /**
     * Each subscription starts a new getToken request, and the Task listeners complete the emitter
     * with the token or the failure.
     */
    public static void fetchFirebaseToken(SingleEmitter emitter) {
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnSuccessListener(
                        token -> emitter.onSuccess(token)
                )
                .addOnFailureListener(
                        error -> emitter.onError(error)
                );
    }

    public final void requestUpdatePushSettings(String newToken, boolean isChangeSetting) {
        new StringBuilder().append("requestUpdatePushSettings : ").append(newToken).append(", ").append(isChangeSetting);
        String currentToken = preferences.getDeviceToken();
        // Only the hash is compared with the stored token, while the raw token goes into the
        // worker input. When the update is not forced, an empty hash also returns early.
        String normalizedNewToken = HashUtil.hash(newToken);
        if (!isChangeSetting) {
            if (TextUtils.isEmpty(normalizedNewToken) || normalizedNewToken.equals(currentToken)) {
                return;
            }
        }
        // The work waits for a connected network before it runs.
        Constraints constraints =
                new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();
        OneTimeWorkRequest request =
                (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(UpdatePushSettingsWorker.class)
                        .setInputData(UpdatePushSettingsWorker.createInputData(newToken)))
                        .setConstraints(constraints))
                        .build();
        // With REPLACE under one unique name, a newer request cancels a still-pending one, so
        // rapid start and stop calls leave at most one update queued under that name.
        WorkManager.getInstance(context).enqueueUniqueWork("UpdatePushSettings", ExistingWorkPolicy.REPLACE, request);
    }
}
