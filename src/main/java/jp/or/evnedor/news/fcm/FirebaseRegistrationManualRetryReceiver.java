/*
 * Handles the manual-retry broadcast. createIntent builds an explicit Intent aimed at this
 * receiver with a fixed action string. onReceive acts only when that same action arrives: it
 * reaches the application's object graph and calls stop on its push task.
 */
package jp.or.evnedor.news.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.or.evnedor.news.NewsApplication;

public class FirebaseRegistrationManualRetryReceiver extends BroadcastReceiver {

    public static Intent createIntent(Context context) {
        final Intent intent = new Intent(context, FirebaseRegistrationManualRetryReceiver.class);
        intent.setAction("jp.or.evnedor.news.fcm.FirebaseRegistrationManualRetryReceiver.MANUAL_RETRY");
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        StringBuilder sb = new StringBuilder();
        sb.append("onReceive : ");
        sb.append(action);

        // The action must equal the string set in createIntent; any other action, or a null one,
        // fails equals and is ignored.
        if ("jp.or.evnedor.news.fcm.FirebaseRegistrationManualRetryReceiver.MANUAL_RETRY".equals(action)) {
            final NewsApplication application = (NewsApplication) context.getApplicationContext();
            application.getAppGraph().getPushTask().stop();
        }
    }
}
