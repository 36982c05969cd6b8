/*
 * Everything is created in onCreate in dependency order and held for the life of the process, so
 * the getters return null before onCreate has run. Activities reach the graph and the database by
 * casting getApplication to this class, as MainActivity does.
 */
package jp.or.evnedor.news;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.work.Configuration;

import com.google.firebase.FirebaseApp;

import com.adobe.marketing.mobile.MobileCore;

import app.database.AppDatabase;
import app.di.AppGraph;
import app.di.AppGraphImpl;

/**
 * The application: opens the database, builds the object graph once and creates the notification
 * channel that push and worker notifications use. Library manifests are not merged here, so it sets
 * up what their initialisers would: FirebaseApp from the options in res/values, and WorkManager on
 * demand from {@link #getWorkManagerConfiguration()}.
 */
public class NewsApplication extends Application implements Configuration.Provider {

    /**
     * Notifications posted with this channel id share the single channel made in
     * createNotificationChannel.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "default";

    private AppDatabase database;
    private AppGraph appGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileCore.setApplication(this);
        FirebaseApp.initializeApp(this);
        // The database opens before the graph, because the graph takes it as an argument.
        database = new AppDatabase(this);
        appGraph = new AppGraphImpl(this, database);
        createNotificationChannel();
    }

    public AppGraph getAppGraph() {
        return appGraph;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    public AppDatabase getDatabase() {
        return database;
    }

    private void createNotificationChannel() {
        // Channels exist from API 26 on, so nothing is made below that. Creating a channel whose
        // id already exists does not reset the user's settings for it, so this can run at every
        // start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
