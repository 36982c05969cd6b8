/*
 * Presenter that links attachView and detachView to repository subscriptions started by
 * loadEarthquake. Results are moved to the main thread, each emitted item is cast to
 * DisasterEarthquake, and the detail for the id is shown through SettingsView's showSettings and
 * then showContent. Any error shows the network error instead.
 */
package app.home;

import app.disposables.CompositeDisposable;

import app.repository.DisasterRepository;

import app.viewmodel.DisasterEarthquakeDetailViewModel;

import app.views.SettingsView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import jp.or.evnedor.news.models.disaster.DisasterEarthquake;

/**
 * Loads one earthquake by its id for EarthquakeDetailFragment. The detail comes from the recent
 * earthquakes the repository fetches; an id without a detail gives a model whose detail is
 * unavailable.
 */
public class EarthquakePresenter {
    public final DisasterRepository repository;
    public SettingsView view;
    public CompositeDisposable disposables = new CompositeDisposable();

    public EarthquakePresenter(final DisasterRepository repository) {
        this.repository = repository;
    }

    public void attachView(final SettingsView view) {
        this.view = view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    /**
     * Each call adds one more subscription, and every emission of fetchAllDisasters redraws the
     * view; detachView clears them all together.
     */
    public void loadEarthquake(final String earthquakeId) {
        disposables.add(repository.fetchAllDisasters()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(earthquake -> showEarthquake(earthquakeId, (DisasterEarthquake) earthquake),
                        error -> showError()));
    }

    private void showEarthquake(final String earthquakeId, final DisasterEarthquake earthquake) {
        // view is null after detachView, so results that arrive later are dropped here.
        if (view != null) {
            view.showSettings(new DisasterEarthquakeDetailViewModel(earthquakeId,
                    earthquake.getEarthquakeAll().getEarthquakeDetail(earthquakeId)));
            view.showContent();
        }
    }

    private void showError() {
        if (view != null) {
            view.showNetworkError();
        }
    }
}
