/*
 * Contract for disaster data fetches: forecasts by city code, warnings by area code, area code
 * list or registered area, downpour and tornado info from URL sets, disaster lists, and a clearAll
 * reset. All fetches return raw Rx types, so callers cast emitted items.
 */
package app.repository;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import jp.or.evnedor.news.models.disaster.Downpours;
import jp.or.evnedor.news.models.disaster.Tornado;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;

public interface DisasterRepository {
    Observable fetchWeatherForecast(String cityCode);

    Observable fetchWarnings(String areaCode);

    Observable fetchDownpourInfo(Downpours downpourUrls);

    Observable fetchTornadoInfo(Tornado tornadoUrls);

    Flowable fetchWarningsForAreas(List warningAreaCodes);

    Flowable fetchAreaWarnings(RegisteredArea area);

    Flowable fetchDisasterList();

    Flowable fetchLatestDisasters();

    Observable fetchAllDisasters();

    void clearAll();
}
