/*
 * Callbacks that the disaster child fragments call on their parent fragment: one per kind of
 * selected detail, one for a category change and one for opening a URL. Each child fragment casts
 * its parent to this interface in onActivityCreated, but only when the parent implements it.
 */
package app.disaster.ui;

import jp.or.evnedor.news.models.disaster.DisasterCategory;

import app.viewmodel.DisasterCautionDetailViewModel;
import app.viewmodel.DisasterEvacuationViewModel;
import app.viewmodel.DisasterLandslideDetailViewModel;
import app.viewmodel.DisasterTornadoDetailViewModel;
import app.viewmodel.DownpoursDetailViewModel;
import app.viewmodel.LInformationViewModel;

public interface DisasterDetailCallbacks {
	void onDownpoursItemSelected(final DisasterCautionDetailViewModel downpours);

	void onDisasterItemSelected(final DisasterLandslideDetailViewModel downpour);

	void onDownpoursSelected(final DownpoursDetailViewModel downpour);

	void onTsunamiSelected(final DisasterTornadoDetailViewModel tsunami);

	void onTyphoonSelected(final LInformationViewModel typhoon);

	void onEarthquakeSelected(final DisasterEvacuationViewModel earthquake);

	void onCategoryChanged(DisasterCategory.Type type);

	/**
	 * EarthquakeListFragment and TsunamiDetailFragment pass an earthquake id here, and the tsunami
	 * screen can pass null.
	 */
	void openUrl(final String url);
}
