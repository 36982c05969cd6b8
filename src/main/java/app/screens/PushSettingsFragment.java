/*
 * Shows the push notification settings as a set of switches plus an earthquake-scale row. It loads
 * them from the push settings store and writes them back when the view is destroyed or when
 * background location is confirmed. Each switch maps to one PushSettings field stored as "on" or
 * "off". The earthquake row keeps its setting key in the view tag and a readable label as its
 * text. Turning the location switch on starts a chain of dialogs and permission requests, ending
 * in the public hook methods that LocationPermissionHelper calls to set the switch.
 */
package app.screens;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.SettingsBinding;
import app.di.AppGraph;
import io.reactivex.disposables.Disposable;
import app.push.PushTask;
import app.repository.PushSettingsStore;
import app.util.LocationPermissionUtils;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.activities.SettingActivity;
import jp.or.evnedor.news.models.setting.PushSettings;
import jp.or.evnedor.news.tracking.LocationTracker;

import news.ui.ConfirmDialogFragment;
import news.ui.EarthquakeScaleDialogFragment;
import news.ui.LocationAccessDialogFragment;
import news.ui.Screen;
import news.ui.TabSource;

/**
 * プッシュ通知設定画面.
 */
public class PushSettingsFragment
        extends Fragment
        implements TabSource, ConfirmDialogFragment.ConfirmListener,
        LocationAccessDialogFragment.DismissListener, EarthquakeScaleDialogFragment.ScaleSelectListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every method that reads or sets the
     * switches needs a live view.
     */
    public SettingsBinding binding;
    public Disposable subscription;
    public PushTask settingsSaver;
    public PushSettingsStore pushSettingsStore;

    public static PushSettingsFragment newInstance() {
        PushSettingsFragment fragment = new PushSettingsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any host other than SettingActivity fails immediately with an IllegalStateException.
        if (!(getActivity() instanceof SettingActivity)) {
            throw new IllegalStateException("must used in SettingActivity.");
        }
        AppGraph appGraph = ((NewsApplication) getActivity().getApplication()).getAppGraph();
        settingsSaver = appGraph.getPushTask();
        pushSettingsStore = appGraph.getCoreComponent().getPushSettingsStore();
        // onActivityCreated runs after onCreateView, so binding exists here. The toggle7 listener
        // is attached after the stored state is applied, so restoring a saved "on" does not open
        // the location dialog.
        applySettingsToViews();
        binding.toggle7.setOnCheckedChangeListener((button, isChecked) -> onLocationSwitchChanged(button, isChecked));
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, 2131558497, container, false);
        // Every row click goes to onRowClicked through the handler bound in the layout.
        binding.setHandler(this::onRowClicked);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Settings are saved while binding is still set. Doing this after unbind and nulling would
        // throw.
        saveSettings();
        binding.unbind();
        binding = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (subscription != null) {
            subscription.dispose();
        }
        subscription = null;
    }

    public void onTabSelected() {
        // not implemented
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    public final void showBackgroundLocationDialog() {
        // Looking up the tag first prevents a second copy of the dialog from opening while one is
        // already showing.
        if (getChildFragmentManager().findFragmentByTag(Screen.BACKGROUND_LOCATION_ACCESS_ALERT_DIALOG.name()) != null) {
            return;
        }
        ConfirmDialogFragment.newInstance().show(getChildFragmentManager(), Screen.BACKGROUND_LOCATION_ACCESS_ALERT_DIALOG.name());
    }

    public final void showLocationDialog() {
        if (getChildFragmentManager().findFragmentByTag(Screen.LOCATION_ACCESS_ALERT_DIALOG.name()) != null) {
            return;
        }
        LocationAccessDialogFragment.newInstance().show(getChildFragmentManager(), Screen.LOCATION_ACCESS_ALERT_DIALOG.name());
    }

    @Override
    public void onConfirm() {
        // The current switch states are saved before background access is requested.
        saveSettings();
        LocationPermissionHelper.requestBackgroundLocation(this);
    }

    @Override
    public void onCancel() {
        // Declining the background location explanation leaves the switches as they are.
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        LocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onDismiss() {
        // On API 30 and later, foreground and background access are requested in separate steps.
        // Below that, all three permissions are requested at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            LocationPermissionHelper.requestLocation(this);
        } else {
            LocationPermissionHelper.requestCoarseLocation(this);
        }
    }

    public final void onRowClicked(View rowView) {
        // The earthquake row opens a picker instead of toggling. Any other row flips the switch
        // tagged "switch" inside it, which also fires that switch's change listener, so a click on
        // the location row behaves like a tap on its switch.
        if (rowView.getId() == R.id.settings_items3) {
            showEarthquakeScaleDialog();
            return;
        }
        View toggle = rowView.findViewWithTag("switch");
        if (toggle instanceof SwitchCompat) {
            boolean isChecked = ((SwitchCompat) toggle).isChecked();
            ((SwitchCompat) toggle).setChecked(!isChecked);
        }
    }

    public final void showEarthquakeScaleDialog() {
        if (getChildFragmentManager().findFragmentByTag(Screen.SELECT_EARTHQUAKE_SCALE_DIALOG.name()) != null) {
            return;
        }
        EarthquakeScaleDialogFragment.newInstance().show(getChildFragmentManager(), Screen.SELECT_EARTHQUAKE_SCALE_DIALOG.name());
    }

    @Override
    public void onScaleSelected(TextView view) {
        // The chosen option's text becomes the label, and its tag becomes the setting key that
        // saveSettings reads back.
        binding.settingsTitle.setText(view.getText().toString());
        binding.settingsTitle.setTag(view.getTag().toString());
    }

    /**
     * Maps a stored key to a label; for example, "scale4_over" picks the string of the third case.
     * Any other value throws IllegalArgumentException, and a null value throws
     * NullPointerException from the string switch.
     */
    public final String earthquakeScaleText(String earthquakeScaleSetting) {
        int textRes;
        switch (earthquakeScaleSetting) {
            case "off":
                textRes = 2131952071;
                break;
            case "scale3_over":
                textRes = 2131952072;
                break;
            case "scale4_over":
                textRes = 2131952073;
                break;
            case "scale5lower_over":
                textRes = 2131952074;
                break;
            default: {
                throw new IllegalArgumentException("convertToEarthquakeScaleText : invalid parameter." + earthquakeScaleSetting);
            }
        }
        return getString(textRes);
    }

    public final void applySettingsToViews() {

        PushSettings pushSettings = pushSettingsStore.getPushSettings();

        // When nothing is stored, a new PushSettings supplies the values. equals is called on each
        // getter's result, so those default values must be non-null.
        if (pushSettings == null) {
            pushSettings = new PushSettings();
        }

        // Only the exact string "on" turns a switch on. Any other value leaves it off.
        binding.toggle8.setChecked(pushSettings.getOnlyFlashNewsSetting().equals("on"));
        binding.toggle4.setChecked(pushSettings.getOnlyInfoFirstSetting().equals("on"));
        binding.toggle5.setChecked(pushSettings.getOnlyInfoSecondSetting().equals("on"));
        binding.toggle9.setChecked(pushSettings.getNewsOrderSetting().equals("on"));
        binding.toggle12.setChecked(pushSettings.getWeatherAlertSetting().equals("on"));
        binding.toggle6.setChecked(pushSettings.getLandslideAlertSetting().equals("on"));
        binding.toggle3.setChecked(pushSettings.getHeavyRainInfoSetting().equals("on"));
        binding.toggle10.setChecked(pushSettings.getRiverInfoSetting().equals("on"));
        binding.toggle1.setChecked(pushSettings.getEvacuationAlertSetting().equals("on"));
        binding.toggle2.setChecked(pushSettings.getHeatstrokeInfoSetting().equals("on"));
        binding.toggle7.setChecked(pushSettings.getLocationSetting().equals("on"));
        binding.toggle11.setChecked(pushSettings.getTsunamiSetting().equals("on"));
        // The key goes in the tag and its label in the text. saveSettings reads the tag, not the
        // text.
        binding.settingsTitle.setText(earthquakeScaleText(pushSettings.getEarthquakeSetting()));
        binding.settingsTitle.setTag(pushSettings.getEarthquakeSetting());
    }

    // region interface methods for LocationPermissionHelper

    public void syncLocationSwitch() {
        // After background access is refused, the switch shows whether any location permission is
        // held, so a foreground grant keeps it on.
        boolean hasAnyPermission = LocationPermissionUtils.hasAnyLocationPermission(requireContext());

        this.binding.toggle7.setChecked(hasAnyPermission);
    }

    public void onLocationPermissionDenied() {
        // If coarse access alone was granted, the switch stays on and the background step still
        // runs. If nothing was granted, the switch is turned off.
        boolean hasCoarse = LocationPermissionUtils.hasCoarseLocation(requireContext());
        if (hasCoarse) {
            enableLocationAndRequest();
        }else{
            this.binding.toggle7.setChecked(false);
        }
    }

    public void restoreLocationSwitch() {
        // Used when the combined request (code 5) is refused, so a partial grant leaves the switch
        // on.
        boolean hasAnyPermission = LocationPermissionUtils.hasAnyLocationPermission(requireContext());
        this.binding.toggle7.setChecked(hasAnyPermission);
    }

    public void enableLocationSwitch() {
        this.binding.toggle7.setChecked(true);
    }

    public void requestBackgroundPermission() {
        enableLocationAndRequest();
    }

    public void enableSwitchAfterGrant() {
        this.binding.toggle7.setChecked(true);
    }

    // endregion

    // region private helpers

    public final void enableLocationAndRequest() {
        // The switch is turned on first. The explanation dialog for background access appears only
        // when shouldShowRequestPermissionRationale returns true. Otherwise nothing more is
        // requested from here.
        this.binding.toggle7.setChecked(true);
        final boolean hasBackgroundLocation = shouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);

        if (hasBackgroundLocation) {
            showBackgroundLocationDialog();
        }
    }

    // endregion
    private void onLocationSwitchChanged(CompoundButton button, boolean isChecked) {
        // A detached fragment ignores the change. Turning the switch off does nothing here; the
        // off state is written only by the next saveSettings.
        if (getContext() == null) {
            return;
        }

        if (!isChecked) {
            return;
        }

        showLocationDialog();
    }

    /**
     * Builds a new PushSettings from the views instead of editing the stored one. The earthquake
     * tag must be non-null, or toString throws.
     */
    public final void saveSettings() {
        PushSettings pushSettings = new PushSettings();
        pushSettings.setOnlyFlashNewsSetting(binding.toggle8.isChecked() ? "on" : "off");
        pushSettings.setOnlyInfoFirstSetting(binding.toggle4.isChecked() ? "on" : "off");
        pushSettings.setOnlyInfoSecondSetting(binding.toggle5.isChecked() ? "on" : "off");
        pushSettings.setNewsOrderSetting(binding.toggle9.isChecked() ? "on" : "off");
        pushSettings.setWeatherAlertSetting(binding.toggle12.isChecked() ? "on" : "off");
        pushSettings.setLandslideAlertSetting(binding.toggle6.isChecked() ? "on" : "off");
        pushSettings.setHeavyRainInfoSetting(binding.toggle3.isChecked() ? "on" : "off");
        pushSettings.setRiverInfoSetting(binding.toggle10.isChecked() ? "on" : "off");
        pushSettings.setEvacuationAlertSetting(binding.toggle1.isChecked() ? "on" : "off");
        pushSettings.setHeatstrokeInfoSetting(binding.toggle2.isChecked() ? "on" : "off");
        pushSettings.setLocationSetting(binding.toggle7.isChecked() ? "on" : "off");
        pushSettings.setTsunamiSetting(binding.toggle11.isChecked() ? "on" : "off");
        pushSettings.setEarthquakeSetting(binding.settingsTitle.getTag().toString());

        pushSettingsStore.savePushSettings(pushSettings);
        // The push task is stopped after every save.
        settingsSaver.stop();

        // Tracking follows the saved switch value, not the permission state. With no context,
        // tracking is left as it was.
        Context context = getContext();
        if (context != null) {
            if (pushSettings.isSettingEnabled(pushSettings.getLocationSetting())) {
                LocationTracker.startTracking(context);
            } else {
                LocationTracker.stopTracking(context);
            }
        }
    }

    public interface OnTapListener {
        void onTap(View view);
    }
}
