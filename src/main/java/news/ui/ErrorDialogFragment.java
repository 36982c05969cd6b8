/*
 * Shows a one-button alert whose message travels in the fragment arguments, so it is still
 * available when the fragment is recreated.
 */
package news.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class ErrorDialogFragment extends DialogFragment {

    public static ErrorDialogFragment newInstance(String errorMessage) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("jp.or.evnedor.news.fragments.EXTRA_ERROR_MESSAGE", errorMessage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // Falls back to a null message when the fragment was created without arguments rather than
        // through newInstance; the positive button has no listener and only closes the dialog.
        String error = getArguments() != null ?
                getArguments().getString("jp.or.evnedor.news.fragments.EXTRA_ERROR_MESSAGE") : null;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder
                .setMessage(error)
                .setPositiveButton(2131952030, null);

        return dialogBuilder.create();
    }

}
