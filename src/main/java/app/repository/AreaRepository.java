/*
 * Keeps the user's registered areas with synchronous reads and writes of single areas and a lookup
 * by order number. Two server refreshes come back as Flowables whose Boolean tells the caller
 * whether to act.
 */
package app.repository;

import java.util.List;

import io.reactivex.Flowable;

import jp.or.evnedor.news.models.local.backup.RegisteredArea;

/**
 * The user's registered areas: stored locally and refreshed from the area API.
 */
public interface AreaRepository {
    List<RegisteredArea> getAllRegisteredAreas();

    boolean hasOrder(int order);

    void deleteArea(RegisteredArea area);

    void saveArea(RegisteredArea area);

    /**
     * Fills in the detail codes of areas saved without them; emits whether the user has to choose.
     */
    Flowable<Boolean> refreshAreaDetails();

    /**
     * Rewrites the areas of prefectures whose area list changed on the server; emits whether any
     * did.
     */
    Flowable<Boolean> refreshOutdatedAreas();
}
