/*
 * Builds a spinner ProgressDialog whose message comes from a string resource. The dialog is
 * non-cancelable, so neither back nor an outside touch dismisses it, and the caller must show and
 * dismiss it.
 */
package app.util;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public abstract class ProgressDialogFactory {

    @NonNull
    public static ProgressDialog createProgressDialog(@NonNull Context context, @StringRes int messageRes) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(messageRes));
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        return dialog;
    }
}
