/*
 * Shows a one-button message that cannot be closed by touching outside, and tells a
 * DismissListener when the user taps the button or releases back. The listener is taken at attach
 * time from the parent fragment if it implements DismissListener, otherwise from the host context,
 * and is cleared in onDestroy.
 */
package news.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class LocationAccessDialogFragment extends DialogFragment {

    public interface DismissListener {
        void onDismiss();
    }

    private DismissListener listener;

    private void onPositiveClick(DialogInterface dialog, int which) {
        notifyDismissed();
    }

    /**
     * Reports only on ACTION_UP, so one back press notifies once; returning true consumes the key,
     * so the dialog is dismissed here by hand.
     */
    private boolean onBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            notifyDismissed();
            dialog.dismiss();
            return true;
        }
        return false;
    }

    public static LocationAccessDialogFragment newInstance() {
        return new LocationAccessDialogFragment();
    }

    private void notifyDismissed() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The parent fragment wins when both it and the activity implement DismissListener.
        if (getParentFragment() instanceof DismissListener) {
            listener = (DismissListener) getParentFragment();
        } else if (context instanceof DismissListener) {
            listener = (DismissListener) context;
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
        final LocationAccessDialogFragment that = this;

        String content = requireContext().getResources().getString(2131951913);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());
        dialogBuilder
                .setMessage(content)
                .setPositiveButton(2131952030, (d, w) -> that.onPositiveClick(d, w));

        final AlertDialog alertDialog = dialogBuilder.create();
        // Keeps outside touches from closing the dialog without notifying the listener.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener((d, k, e) -> that.onBackKey(d, k, e));

        return alertDialog;
    }

}
