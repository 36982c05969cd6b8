/*
 * Saves the chosen station, loads it back, and reports whether one is saved.
 */
package app.repository;

import jp.or.evnedor.news.models.config.Station;

/**
 * The local station the user chose for station news.
 */
public interface StationRepository {
    void saveStation(Station station);

    boolean hasStation();

    Station loadStation();
}
