package app.repository;

import j8.h_2;

import java.util.List;

import jp.or.evnedor.news.models.local.backup.RegisteredArea;

import ua.d_2;

/**
 * Fetches warnings for one registered area, with both a reactive and a coroutine-style entry
 * point.
 */
public interface AreaWarningRepository {
    h_2 fetchWarningsFor(RegisteredArea warningArea, List weatherPitches);

    void clearAll();
    // for Coroutines adaption
    Object fetchWarningsForCoroutine(RegisteredArea warningArea, List weatherPitches, d_2 continuation);
}
