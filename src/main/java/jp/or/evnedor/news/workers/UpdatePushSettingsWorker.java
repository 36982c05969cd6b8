/*
 * Registers a push token with the server, using the stored push settings or a new default
 * PushSettings when none are stored. The constructor builds a DeviceRegistrar from the AppGraph's
 * push API, settings store and area repository, so the context must be the NewsApplication.
 * createWork passes the token from createInputData to registerDevice and maps the returned integer
 * code through handleResult. After a retryable failure on a retry attempt, it posts a notification
 * whose tap sends a broadcast to the manual retry receiver.
 */
package jp.or.evnedor.news.workers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import app.repository.PushSettingsStore;

import io.reactivex.Single;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.fcm.FirebaseRegistrationManualRetryReceiver;
import jp.or.evnedor.news.models.setting.PushSettings;

import app.util.PendingIntents;

import app.di.AppGraph;

import app.push.DeviceRegistrar;

public class UpdatePushSettingsWorker extends RxWorker {

    public static Data createInputData(final String token) {
        return new Data.Builder()
            .putString("Token", token)
            .build();
    }

    public final PushSettingsStore settingsStore;
    public final DeviceRegistrar tokenSender;

    public UpdatePushSettingsWorker(@NonNull final Context context, @NonNull final WorkerParameters workerParams) {
        super(context, workerParams);

        final AppGraph appGraph = ((NewsApplication) context).getAppGraph();
        settingsStore = appGraph.getCoreComponent().getPushSettingsStore();

        tokenSender = new DeviceRegistrar(
            appGraph.getApiProvider().getPushApi(),
            settingsStore,
            appGraph.getCoreComponent().getAreaRepository()
        );
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        // The key must match the one written by createInputData.
        final String token = getInputData().getString("Token");

        // With no token there is nothing to register, so the work fails at once instead of
        // retrying.
        if (token == null) {
            return Single.just(Result.failure());
        }

        final PushSettings setting
            = settingsStore.getPushSettings() != null
            ? settingsStore.getPushSettings()
            : new PushSettings();

        // single(Result.failure()) takes the one mapped code, or yields failure if registerDevice
        // completes without emitting one. Errors from registerDevice are not mapped here and pass
        // through the returned Single.
        return tokenSender.registerDevice(getApplicationContext(),
                                          token,
                                          setting)
            .map(res -> handleResult(res))
            .single(Result.failure());
    }

    /**
     * Code 0 gives success, -1 fails outright, and -2 is retried once; any other code also fails.
     */
    @NonNull
    private Result handleResult(final int result) {
        switch (result) {
            case 0:
                return Result.success();
            case -1:
                new StringBuilder().append("Failed send Token to server : ").append(result);
                return Result.failure();
            case -2:
                new StringBuilder().append("Failed send Token to server : ").append(result)
                    .append(", retry count = ").append(getRunAttemptCount());
                // getRunAttemptCount is 0 on the first run. A first -2 therefore asks WorkManager
                // to retry, and a -2 on the next attempt (count 1) shows the notification and
                // fails.
                if (getRunAttemptCount() < 1) {
                    return Result.retry();
                } else {
                    showRetryNotification();
                    return Result.failure();
                }
            default:
                return Result.failure();
        }
    }

    /**
     * The request code and notification id are both fixed at 0, so repeated calls replace one
     * notification instead of stacking several.
     */
    public final void showRetryNotification() {
        final Context context = getApplicationContext();

        PendingIntent pendingIntent = PendingIntents.Companion.getImmutableBroadcast(
            context,
            0,
            FirebaseRegistrationManualRetryReceiver.createIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT
        );

        NotificationCompat.Builder builder =
            new NotificationCompat.Builder(context, "default")
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(context.getString(R.string.firebase_token_register_retry_title))
                .setContentText(context.getString(R.string.firebase_token_register_retry_text))
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(0, builder.build());
        }
    }
}
