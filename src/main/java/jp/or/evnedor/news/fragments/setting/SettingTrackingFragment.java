/*
 * Shows one switch bound to the tracker's privacy status. onCreate fetches the tracker from the
 * application graph. onCreateView inflates the layout, sets the switch from isOptedIn and wires
 * two listeners. A switch change writes OPTED_IN or OPTED_OUT through setOptedIn, and a tap on the
 * container flips the switch, which fires that same listener. onDestroyView unbinds and clears the
 * binding.
 */
package jp.or.evnedor.news.fragments.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import analytics.Tracker2;

import jp.or.evnedor.news.NewsApplication;

import app.binding.SwitchBinding;

/**
 * 設定画面のアクセス解析設定のフラグメント.
 */
public class SettingTrackingFragment extends Fragment {

    public static SettingTrackingFragment newInstance() {
        final SettingTrackingFragment fragment = new SettingTrackingFragment();
        return fragment;
    }

    public SwitchBinding binding;
    public Tracker2 trackingSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        trackingSettings = ((NewsApplication) requireActivity().getApplication()).getAppGraph().getTracker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, 2131558503, container, false);

        // The stored state is applied before the listener is attached, so showing it does not
        // write it back to the tracker.
        binding.switchView.setChecked(isOptedIn());
        binding.switchView.setOnCheckedChangeListener((v, b) -> onSwitchChanged(v, b));
        binding.container.setOnClickListener(view -> toggleSwitch(view));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        binding = null;
    }

    private void onSwitchChanged(CompoundButton view, boolean state) {
        setOptedIn(state);
    }

    public final boolean isOptedIn() {
        // Any status other than OPTED_IN reads as off.
        return trackingSettings.getPrivacyStatus() == Tracker2.PrivacyStatus.OPTED_IN ? true : false;
    }

    public final void setOptedIn(boolean state) {
        trackingSettings.setPrivacyStatus(state ? Tracker2.PrivacyStatus.OPTED_IN : Tracker2.PrivacyStatus.OPTED_OUT);
    }
    
    public static void toggleSwitch(View view) {
        // Looks up the child tagged "switch" under the clicked view; if it is absent or not a
        // SwitchCompat, the tap does nothing.
        final View switchView = view.findViewWithTag("switch");
        if (switchView instanceof SwitchCompat) {
            final SwitchCompat switchCompat = (SwitchCompat) switchView;
            switchCompat.setChecked(!switchCompat.isChecked());
        }
    }
}
