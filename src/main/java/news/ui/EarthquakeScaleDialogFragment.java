/*
 * Shows a dialog of selectable scale levels inflated from a layout, each a TextView tagged with a
 * string key, and hands the tapped view to the parent fragment before dismissing. Only a parent
 * fragment implementing ScaleSelectListener is used; the host activity is never asked, and
 * onDestroy clears the reference.
 */
package news.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import jp.or.evnedor.news.R;

public class EarthquakeScaleDialogFragment extends DialogFragment {

    public interface ScaleSelectListener {
        void onScaleSelected(TextView scale);
    }

    private ScaleSelectListener listener;
    /**
     * Shared by all four options, so the receiver tells them apart by the TextView it gets and the
     * tag set on it; the dialog closes even when no listener is attached.
     */
    private View.OnClickListener scaleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onScaleSelected((TextView) v);
            }
            dismiss();
        }
    };

    public static EarthquakeScaleDialogFragment newInstance() {
        return new EarthquakeScaleDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (getParentFragment() instanceof ScaleSelectListener) {
            listener = (ScaleSelectListener) getParentFragment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        listener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        View dialogView = inflater.inflate(2131558668, null);
        builder.setView(dialogView)
                .setTitle(2131952070)
                .setNegativeButton(2131951660, null);

        AlertDialog dialog = builder.create();

        // Each option's key is stored as its tag, e.g. select_scale_3 gets "scale3_over" and
        // select_none gets "off", so a listener can read the choice from the view it receives.
        TextView scale4 = (TextView) dialogView.findViewById(R.id.select_scale_3);
        scale4.setTag("scale3_over");
        scale4.setOnClickListener(scaleClickListener);
        TextView scale5L = (TextView) dialogView.findViewById(R.id.select_scale_4);
        scale5L.setTag("scale4_over");
        scale5L.setOnClickListener(scaleClickListener);
        TextView scale5U = (TextView) dialogView.findViewById(R.id.select_scale_5);
        scale5U.setTag("scale5lower_over");
        scale5U.setOnClickListener(scaleClickListener);
        TextView off = (TextView) dialogView.findViewById(R.id.select_none);
        off.setTag("off");
        off.setOnClickListener(scaleClickListener);

        return dialog;
    }

}
