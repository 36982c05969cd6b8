/*
 * Base screen that runs the location permission flow before calling a subclass's
 * onPlayServicesAvailable hook. Dismissing the location access dialog starts requests through
 * BackgroundLocationPermissions, and their results come back through onRequestPermissionsResult
 * into the granted and denied callbacks. Foreground success leads to the background check, and
 * each path ends either in the denied snackbar or in the Play Services check. The binding created
 * in onCreate is used by the snackbar, adapter and title methods, so onCreate must have run before
 * any of them.
 */
package app.permissions;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import adapters.WidgetConfigureChooser;

import app.binding.ListScreenBinding;
import app.push.LocationProvider;
import app.util.LocationPermissionUtils;

import jp.or.evnedor.news.R;

import news.ui.ConfirmDialogFragment;
import news.ui.LocationAccessDialogFragment;
import news.ui.Screen;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.SupportErrorDialogFragment;

public abstract class LocationPermissionActivity extends AppCompatActivity implements LocationAccessDialogFragment.DismissListener, ConfirmDialogFragment.ConfirmListener {

  public ListScreenBinding binding;

  /**
   * Created in onCreate; supplies the status read by checkGooglePlayServices.
   */
  public LocationProvider playServicesChecker;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ListScreenBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    playServicesChecker = new LocationProvider(this);

    binding.toolbar.setLogo(R.drawable.app_logo);
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    BackgroundLocationPermissions.onPermissionResult(this, requestCode, grantResults);
  }

  public final void checkGooglePlayServices() {
    int status = playServicesChecker.getPlayServicesStatus();
    // Any non-zero status is treated as unavailable and handed to the error dialog; only zero
    // continues to the subclass hook.
    if (status != 0) {
      showPlayServicesErrorDialog(status);
    } else {
      onPlayServicesAvailable();
    }
  }

  public final void checkBackgroundPermission() {
    // The rationale check comes first: when the system asks for an explanation, the confirm dialog
    // is shown, and its onConfirm issues the request. A checkSelfPermission result of 0 means the
    // permission is already granted.
    if (shouldShowRequestPermissionRationale("android.permission.ACCESS_BACKGROUND_LOCATION")) {
      showBackgroundLocationDialog();
    } else if (checkSelfPermission("android.permission.ACCESS_BACKGROUND_LOCATION") == 0) {
      checkGooglePlayServices();
    } else {
      showPermissionSnackbar();
    }
  }

  public void onAllGranted() {
    checkGooglePlayServices();
  }

  public void onForegroundGranted() {
    checkBackgroundPermission();
  }

  public void onBackgroundGranted() {
    checkGooglePlayServices();
  }

  public void onAllDenied() {
    // From SDK 29 on, a refused combined request always ends in the snackbar; below that, any
    // location permission already held is enough to go on to the Play Services check.
    if (Build.VERSION.SDK_INT >= 29 ||
      !LocationPermissionUtils.hasAnyLocationPermission(this)) {
      showPermissionSnackbar();
    } else {
      checkGooglePlayServices();
    }
  }

  public void onForegroundDenied() {
    // Coarse location alone is enough to move on to the background step.
    if (LocationPermissionUtils.hasCoarseLocation(this)) {
      checkBackgroundPermission();
    } else {
      showPermissionSnackbar();
    }
  }

  public void onBackgroundDenied() {
    showPermissionSnackbar();
  }

  public static void onDialogDismissed(DialogInterface dialog) {

  }

  public abstract void onPlayServicesAvailable();

  public void onLocationDisabled() {
    showLocationAlertDialog();
  }

  @Override public void onDismiss() {
    // On SDK 30 and later the foreground permissions are asked for alone, and the background
    // request follows through onForegroundGranted; earlier versions ask for all three at once.
    if (Build.VERSION.SDK_INT >= 30) { // Android R
      BackgroundLocationPermissions.requestForegroundPermissions(this);
    } else {
      BackgroundLocationPermissions.requestAllPermissions(this);
    }
  }

  @Override public void onConfirm() {
    BackgroundLocationPermissions.requestBackgroundPermission(this);
  }

  @Override public void onCancel() {
    showPermissionSnackbar();
  }

  public final void showBackgroundLocationDialog() {
    ConfirmDialogFragment.newInstance()
      .show(getSupportFragmentManager(), Screen.BACKGROUND_LOCATION_ACCESS_ALERT_DIALOG.name());
  }

  public void setAdapter(WidgetConfigureChooser adapter) {
    binding.recyclerView.setAdapter(adapter);
  }

  public final void showLocationAlertDialog() {
    LocationAccessDialogFragment.newInstance()
      .show(getSupportFragmentManager(), Screen.LOCATION_ACCESS_ALERT_DIALOG.name());
  }

  public final void showPlayServicesErrorDialog(int status) {
    Dialog dialog = GoogleApiAvailability.getInstance()
      .getErrorDialog(this, status, 0);
    // getErrorDialog can return null; in that case nothing is shown and onPlayServicesAvailable is
    // not called.
    if (dialog != null) {
      SupportErrorDialogFragment fragment = SupportErrorDialogFragment.newInstance(dialog, dialogInterface -> onDialogDismissed(dialogInterface));
      fragment.show(getSupportFragmentManager(), fragment.getTag());
    }
  }

  public final void showPermissionSnackbar() {
    Snackbar.make(binding.coordinator, getText(R.string.permission_denied), Snackbar.LENGTH_SHORT)
      .show();
  }

  @Override public void setTitle(int titleId) {
    // Clears the logo set in onCreate so the title text shows instead.
    binding.toolbar.setLogo(null);
    binding.toolbar.setTitle(titleId);
  }

  @Override public void setTitle(CharSequence title) {
    binding.toolbar.setLogo(null);
    binding.toolbar.setTitle(title);
  }
}
