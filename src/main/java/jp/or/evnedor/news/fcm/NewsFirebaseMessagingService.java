/*
 * Turns incoming FCM data messages into system notifications and reacts to token refreshes.
 * onMessageReceived passes title, body, show_view and image from the payload to sendNotification,
 * then stores any non-empty date value. sendNotification takes the next notification id from
 * SharedPreferences and posts the notification with a tap PendingIntent keyed by that id. If an
 * image URL is present, it also enqueues a network-constrained worker carrying the same id.
 * onNewToken stops the push task only when both agreement checks pass.
 */
package jp.or.evnedor.news.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.repository.AgreementSettings;
import repository.PushDateRepository;

import java.util.Map;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.activities.MainActivity;
import jp.or.evnedor.news.workers.LoadNotificationImageWorker;

import app.util.PendingIntents;

import app.di.AppGraph;

import app.push.PushTask;

/**
 * FCMのデータメッセージを受信して通知を表示するサービス。
 * 画像URLが含まれる場合は、同じ通知IDで画像読み込みのWorkerを登録する。
 */
public class NewsFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        // Missing keys come back from the map as null, and sendNotification treats null and empty
        // alike through TextUtils.isEmpty.
        final Map<String, String> data = message.getData();
        sendNotification(
                /* title */ data.get("title"),
                /* message */ data.get("body"),
                /* show_view */ data.get("show_view"),
                /* image */ data.get("image"));

        final String dateString = data.get("date");
        // The date is saved even when sendNotification returned early because title and body were
        // both empty.
        if (!TextUtils.isEmpty(dateString)) {
            new PushDateRepository(this).saveDate(dateString);
        }
    }
    
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        
        final StringBuilder sb = new StringBuilder();
        sb.append("onNewToken : ");
        sb.append(token);

        final AppGraph appGraph = ((NewsApplication) getApplication()).getAppGraph();
        final PushTask pushTask = appGraph.getPushTask();
        final AgreementSettings agreement = appGraph.getCoreComponent().getAgreementSettings();
        // Both the agreement flag and the latest-agreement flag must be true; otherwise a new
        // token leaves the push task untouched.
        if (agreement.isAgreed() && agreement.isLatestAgreed()) {
            pushTask.stop();
        }
    }

    // 通知ID(100以上)を採番し、SharedPreferencesに保存する。
    public final void sendNotification(String title, String message, String showView, String imageUrl) {
        final StringBuilder sb = new StringBuilder();
        sb.append("sendNotification : ");
        sb.append(title);
        sb.append(", ");
        sb.append(message);
        sb.append(", ");
        sb.append(showView);
        sb.append(", ");
        sb.append(imageUrl);
        
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
            // タイトルと本文がどちらも空なら通知しない。
            return;
        }
        
        final NotificationManager notificationManager =
            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        final Intent intent =
            MainActivity.createIntent(this, showView, message);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The new id is one above the stored value: a stored 104 gives 105, and with nothing
        // stored the default 100 gives 101.
        int id = nextNotificationId(loadNotificationId(this));
        final PendingIntents.Companion events = PendingIntents.Companion;
        final PendingIntent pendingIntent =
            events.getImmutableActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        final NotificationCompat.Builder builder =
            new NotificationCompat.Builder(this, "default")
                       .setColor(ContextCompat.getColor(this, 2131100432))
                       .setSmallIcon(2131230840)
                       .setDefaults(7)
                       .setAutoCancel(true)
                       .setContentIntent(pendingIntent);

        if (!TextUtils.isEmpty(title)) {
            builder.setContentTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setContentText(message)
                   .setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        }
        // The worker is queued before notify and is given the same id, title, message and showView
        // as this notification.
        if (!TextUtils.isEmpty(imageUrl)) {
            enqueueImageWorker(id, title, message, showView, imageUrl);
        }

        // The id is saved only when the manager is non-null. If nothing is posted, the counter
        // does not advance and the next message computes the same id.
        if (notificationManager != null) {
            notificationManager.notify(id, builder.build());
            saveNotificationId(this, id);
        }
    }

    /**
     * Wraps from Integer.MAX_VALUE back to 100 instead of overflowing to a negative number; any
     * other value simply gains one.
     */
    public final int nextNotificationId(int currentId) {
        if (currentId == Integer.MAX_VALUE) {
            return 100;
        }
        return currentId + 1;
    }

    public final int loadNotificationId(Context context) {
        // Clamps to at least 100, so a missing key or a smaller stored number both make the
        // sequence continue from 100.
        return Math.max(getPreferences(context).getInt("NotificationID", 100), 100);
    }

    public final SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("notification", Context.MODE_PRIVATE);
    }

    public final void enqueueImageWorker(int id, String title, String message, String showView, String imageUrl) {
        final Constraints constraints = new Constraints.Builder()
           .setRequiredNetworkType(NetworkType.CONNECTED)
           .build();
        final OneTimeWorkRequest notificationRequest = 
            new OneTimeWorkRequest.Builder(LoadNotificationImageWorker.class)
                .setInputData(LoadNotificationImageWorker.createInputData(id, title, message, showView, imageUrl))
                .setConstraints(constraints)
                .build();

        final WorkManager workManager = WorkManager.getInstance(this);
        // The work name is unique per id, for example "LoadNotificationImage105". REPLACE cancels
        // a still-pending image load queued under the same id.
        workManager.enqueueUniqueWork("LoadNotificationImage" + id, ExistingWorkPolicy.REPLACE, notificationRequest);
    }

    public final void saveNotificationId(Context context, int id) {
        getPreferences(context)
           .edit()
           .putInt("NotificationID", id)
           .apply();
    }
}
