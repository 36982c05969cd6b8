/*
 * Shows an alert with a message from its arguments plus retry and cancel buttons, and passes the
 * user's choice to the host activity when it implements RetryListener. Only the activity is
 * considered, never a parent fragment, and the listener is cleared in onDetach. The negative
 * button and a released back key both call onCancel; the positive button calls onRetry.
 */
package news.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class RetryDialogFragment extends DialogFragment {

    public interface RetryListener {
        void onRetry();
        void onCancel();
    }

    private RetryListener listener;

    public static RetryDialogFragment newInstance(String errorMessage) {
        RetryDialogFragment fragment = new RetryDialogFragment();
        Bundle args = new Bundle();
        args.putString("jp.or.evnedor.news.fragments.EXTRA_RETRY_MESSAGE", errorMessage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // コールバックパターンは利用しているActivityが実装していればfragmentでは受け取るだけ
        if (context instanceof RetryListener) {
            listener = (RetryListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Once cleared, taps while detached trigger no callback, through the null checks in each
        // handler.
        listener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // Falls back to a null message when the fragment was created without arguments rather than
        // through newInstance.
        String error = getArguments() != null ?
                getArguments().getString("jp.or.evnedor.news.fragments.EXTRA_RETRY_MESSAGE") : null;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder
                .setMessage(error)
                .setNegativeButton(2131951660, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (RetryDialogFragment.this.listener != null) {
                            RetryDialogFragment.this.listener.onCancel();
                        }
                    }
                })
                .setPositiveButton(2131952046, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (RetryDialogFragment.this.listener != null) {
                            RetryDialogFragment.this.listener.onRetry();
                        }
                    }
                });

        final AlertDialog alertDialog = dialogBuilder.create();
        // Outside touches cannot close it, which would bypass both callbacks.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only ACTION_UP reports onCancel, so one back press notifies once; returning true
                // consumes the key, and nothing in this listener dismisses the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (RetryDialogFragment.this.listener != null) {
                        RetryDialogFragment.this.listener.onCancel();
                    }
                    return true;
                }
                return false;
            }
        });

        return alertDialog;
    }

}
