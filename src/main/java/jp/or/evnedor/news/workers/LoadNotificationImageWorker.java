/*
 * Background work that downloads an image and then posts a notification that shows it as the large
 * icon. Callers build the input with createInputData, whose keys doWork reads back. doWork fetches
 * the image with Picasso on the worker thread and then calls showNotification. showNotification
 * builds the tap intent and posts the notification under the given id. A failed download ends the
 * work as failed, and no notification is posted.
 */
package jp.or.evnedor.news.workers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.squareup.picasso.Picasso;

import java.io.IOException;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.activities.MainActivity;

import app.util.PendingIntents;

public class LoadNotificationImageWorker extends Worker {

    /**
     * The key names here must match those read in doWork, and notificationId must not be -1, the
     * value doWork rejects.
     */
    public static Data createInputData(int notificationId, String title, String message, String showView, String imageUrl) {
        return new Data.Builder()
            .putInt("notificationId", notificationId)
            .putString("title", title)
            .putString("message", message)
            .putString("showView", showView)
            .putString("imageUrl", imageUrl)
            .build();
    }

    public LoadNotificationImageWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        String imagePath = getInputData().getString("imageUrl");

        // -1 is also the default when the key is missing, so a missing id and an explicit -1 are
        // treated alike.
        int notificationId = getInputData().getInt("notificationId", -1);
        String title = getInputData().getString("title");
        String message = getInputData().getString("message");
        String showView = getInputData().getString("showView");

        // This throws rather than returning a failure Result, so bad input surfaces as an
        // exception from the worker.
        if (notificationId == -1) {
            throw new IllegalStateException("notification id is abnormal.");
        }

        try {
            // get() blocks until the image has loaded; this is acceptable because Worker runs
            // doWork off the main thread.
            Bitmap loaded = Picasso.get()
                .load(imagePath)
                .get();
            showNotification(notificationId, title, message, showView, loaded);
        }  catch (IOException e) {
            new StringBuilder()
                .append("fetch image failed : ").append(imagePath);
            return Result.failure();
        }

        return Result.success();
    }

    public final void showNotification(int notificationId, String title, String message, String showView, Bitmap image) {
        new StringBuilder()
            .append("update notification : ").append(notificationId);

        final Context context = getApplicationContext();
        Intent intent = MainActivity.createIntent(context, showView, message);
        // Using notificationId as the request code keeps the pending intents of different
        // notifications apart, and FLAG_UPDATE_CURRENT replaces the extras of an existing intent
        // with the same id.
        PendingIntent pendingIntent = PendingIntents.Companion.getImmutableActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder =
            new NotificationCompat.Builder(context, "default")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(title)
                .setContentText(message)
                .setLargeIcon(image)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // When no NotificationManager is returned, nothing is posted, yet doWork still reports
        // success.
        if (manager != null) {
            manager.notify(notificationId, builder.build());
        }
    }
}
