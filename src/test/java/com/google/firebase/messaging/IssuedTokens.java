/*
 * Writes a token straight into the messaging SDK's token store, keyed by the default app's sender
 * id and the app's version code, so the SDK's lookup for this app version finds it; FirebaseApp's
 * default instance must already exist, since store starts from it.
 */
package com.google.firebase.messaging;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * FCM's part when it issues a token, which these machines cannot reach: the SDK keeps the token in
 * its store, where {@code FirebaseMessaging.getToken()} finds it, and then hands it to the app's
 * messaging service. In this package to use the SDK's own store and its test hook.
 */
public final class IssuedTokens {

    public static void store(String token) {
        FirebaseApp app = FirebaseApp.getInstance();
        Context context = app.getApplicationContext();
        // the store is kept in a static: start from the preferences this test's run reads
        FirebaseMessaging.clearStoreForTest();
        new Store(context).saveToken("", Metadata.getDefaultSenderId(app), token, new Metadata(context).getAppVersionCode());
    }
}
