/*
 * Screen contract that shows a settings view model, with load states.
 */
package app.views;

import app.viewmodel.DisasterEarthquakeDetailViewModel;

public interface SettingsView extends ContextView, StatefulView {
  void showSettings(DisasterEarthquakeDetailViewModel settings);
}
