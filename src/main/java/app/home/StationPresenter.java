/*
 * Saves the chosen station through the repository and then tells the view it is ready. The view
 * must be attached, since `selectStation` calls it without a null check.
 */
package app.home;

import app.repository.StationRepository;

import jp.or.evnedor.news.models.config.Station;

import app.views.ReadyView;

public class StationPresenter {
    public ReadyView view;
    public final StationRepository repository;

    public StationPresenter(final StationRepository repository) {
        this.repository = repository;
    }

    public void attachView(final ReadyView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void selectStation(final Station station) {
        // The station is saved before the view is told it is ready.
        repository.saveStation(station);
        view.showReady();
    }
}
