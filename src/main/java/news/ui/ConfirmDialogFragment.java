/*
 * Shows a confirmation alert with a message and positive and negative buttons, and reports the
 * user's choice to a listener found at attach time. onAttach picks the parent fragment if it
 * implements ConfirmListener, otherwise the host context, and onDestroy clears it, so later
 * callbacks are dropped by the null checks in the notify helpers. The positive button maps to
 * onConfirm, while the negative button and a released back key both map to onCancel.
 */
package news.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class ConfirmDialogFragment extends DialogFragment {

    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }

    private ConfirmListener listener;

    private void onPositiveClick(DialogInterface dialog, int which) {
        notifyConfirmed();
    }

    private void onNegativeClick(DialogInterface dialog, int which) {
        notifyCancelled();
    }

    /**
     * Reacts only on ACTION_UP, so one back press, which also delivers an ACTION_DOWN, reports
     * cancel once; returning true stops the default back handling, so the dialog is dismissed here
     * by hand.
     */
    private boolean onBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            notifyCancelled();
            dialog.dismiss();
            return true;
        }
        return false;
    }

    public static ConfirmDialogFragment newInstance() {
        return new ConfirmDialogFragment();
    }

    private void notifyCancelled() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void notifyConfirmed() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The parent fragment is checked first, so when both it and the activity implement
        // ConfirmListener, the parent receives the callbacks.
        if (getParentFragment() instanceof ConfirmListener) {
            listener = (ConfirmListener) getParentFragment();
        } else if (context instanceof ConfirmListener) {
            listener = (ConfirmListener) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        listener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        final ConfirmDialogFragment that = this;

        String content = requireContext().getResources().getString(2131951653);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());
        dialogBuilder
                .setMessage(content)
                .setPositiveButton(2131951953, (d, w) -> that.onPositiveClick(d, w))
                .setNegativeButton(2131951660, (d, w) -> that.onNegativeClick(d, w));

        final AlertDialog alertDialog = dialogBuilder.create();
        // Touching outside must not close the dialog, since that would close it without either
        // callback firing.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener((d, k, e) -> that.onBackKey(d, k, e));

        return alertDialog;
    }

}
