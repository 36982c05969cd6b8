package app.repository;

import j8.h_2;
import j8.p_2;

import java.util.List;

import jp.or.evnedor.news.models.disaster.Downpours;
import jp.or.evnedor.news.models.disaster.Tornado;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;

/**
 * Disaster and weather data fetches exposed as reactive streams, plus a way to clear cached data.
 */
public interface DisasterRepository {
    p_2 fetchWeatherForecast(String cityCode);

    p_2 fetchWarnings(String areaCode);

    p_2 fetchDownpourInfo(Downpours downpourUrls);

    p_2 fetchTornadoInfo(Tornado tornadoUrls);

    /**
     * Takes a list of warning area codes and fetches them as one operation.
     */
    h_2 fetchWarningsForAreas(List warningAreaCodes);

    h_2 fetchAreaWarnings(RegisteredArea area);

    h_2 fetchDisasterList();

    h_2 fetchLatestDisasters();

    p_2 fetchAllDisasters();

    void clearAll();
}
