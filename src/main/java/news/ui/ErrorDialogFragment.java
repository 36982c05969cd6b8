package news.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Shows a single-button dialog with the message passed to newInstance.
 */
public class ErrorDialogFragment extends DialogFragment {

    public static ErrorDialogFragment newInstance(String errorMessage) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("jp.or.evnedor.news.fragments.EXTRA_ERROR_MESSAGE", errorMessage);
        fragment.Y3(args);
        return fragment;
    }

    @Override
    public Dialog t4(Bundle savedInstanceState) {
        super.t4(savedInstanceState);
        // With no arguments the message is null and the dialog shows no text.
        String error = R1() != null ?
                R1().getString("jp.or.evnedor.news.fragments.EXTRA_ERROR_MESSAGE") : null;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(N1());
        dialogBuilder
                .d(error)
                .setPositiveButton(2131952030, null);

        return dialogBuilder.create();
    }

}
