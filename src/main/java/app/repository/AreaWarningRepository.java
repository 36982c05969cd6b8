/*
 * Contract for fetching heatstroke prefecture entries as a string-keyed map for one warning area
 * plus a list of weather areas. It offers both an Rx Flowable and a continuation-based flow form,
 * plus a clearAll reset.
 */
package app.repository;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import jp.or.evnedor.news.models.disaster.HeatstrokePrefecture;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;

import kotlin.coroutines.Continuation;

public interface AreaWarningRepository {
    Flowable<Map<String, HeatstrokePrefecture>> fetchWarningsFor(RegisteredArea warningArea, List<RegisteredArea> weatherPitches);

    void clearAll();
    // for Coroutines adaption
    Object flowAlerts(RegisteredArea warningArea, List<RegisteredArea> weatherPitches, Continuation<? super kotlinx.coroutines.flow.Flow<?>> continuation);
}
