/*
 * Gathers the disaster feeds behind one object built from a text reader and three API interfaces.
 * Most methods hand back the API's Single unchanged. The tornado and tsunami results combine
 * several requests with zip, and the evacuation and shelter lists are narrowed to the requested
 * cities. The earthquake methods build one date key per day, call the list API once per day with
 * blockingGet, and parse each chosen detail through readEarthquakeDetail, which the tsunami path
 * also uses.
 */
package jp.or.evnedor.news.api;

import org.simpleframework.xml.core.Persister;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.push.TokenReader;

import jp.or.evnedor.news.models.disaster.CautionPrefecture;
import jp.or.evnedor.news.models.disaster.CautionPublishInformationList;
import jp.or.evnedor.news.models.disaster.DownpoursDetailInformation;
import jp.or.evnedor.news.models.disaster.DownpoursList;
import jp.or.evnedor.news.models.disaster.Earthquake;
import jp.or.evnedor.news.models.disaster.EarthquakeAll;
import jp.or.evnedor.news.models.disaster.EarthquakeDailyList;
import jp.or.evnedor.news.models.disaster.EarthquakeDetail;
import jp.or.evnedor.news.models.disaster.EarthquakeList;
import jp.or.evnedor.news.models.disaster.EvacuationInformation;
import jp.or.evnedor.news.models.disaster.FlashNewsList;
import jp.or.evnedor.news.models.disaster.JAlertAll;
import jp.or.evnedor.news.models.disaster.LInfo;
import jp.or.evnedor.news.models.disaster.LandslideDetailInformation;
import jp.or.evnedor.news.models.disaster.LandslideList;
import jp.or.evnedor.news.models.disaster.ShelterInformation;
import jp.or.evnedor.news.models.disaster.TimeSeriesWarningAll;
import jp.or.evnedor.news.models.disaster.TornadoAll;
import jp.or.evnedor.news.models.disaster.TornadoDetailInformation;
import jp.or.evnedor.news.models.disaster.TsunamiAll;
import jp.or.evnedor.news.models.disaster.TsunamiPublishInformation;
import jp.or.evnedor.news.models.disaster.TsunamiRelativeEarthquake;

/**
 * One entry point to the disaster feeds. Most calls pass straight to an API; the earthquake and
 * tsunami calls also read the linked earthquake detail XML (Shift_JIS) through the text reader,
 * so they block and must run off the main thread.
 */
public class DisasterApiManager {

    /**
     * Only readEarthquakeDetail uses this, to fetch a detail document by its URL.
     */
    public final TokenReader textReader;
    /**
     * disasterApi serves most calls, while disaster2Api serves only the L-information, evacuation
     * and shelter calls.
     */
    public final IDisasterApi disasterApi;
    public final IDisaster2Api disaster2Api;
    public final ITimeSeriesWarningApi timeSeriesWarningApi;

    /**
     * Only stores the dependencies; no request is made until a fetch method is subscribed.
     */
    public DisasterApiManager(TokenReader textReader,
                              IDisasterApi disasterApi,
                              IDisaster2Api disaster2Api,
                              ITimeSeriesWarningApi timeSeriesWarningApi) {
        this.textReader = textReader;
        this.disasterApi = disasterApi;
        this.disaster2Api = disaster2Api;
        this.timeSeriesWarningApi = timeSeriesWarningApi;
    }

    public Single<FlashNewsList> flashNewsList() {
        return disasterApi.flashNewsList();
    }

    public Single<JAlertAll> jAlert() {
        return disasterApi.jAlert();
    }

    public Single<CautionPublishInformationList> cautionPublishInformationList() {
        return disasterApi.cautionPublishInformationList();
    }

    public Single<CautionPrefecture> cautionList(String prefectureCode) {
        return disasterApi.cautionList(prefectureCode);
    }

    public Single<LandslideList> landslidePrefList() {
        return disasterApi.landslidePrefList();
    }

    public Single<LandslideDetailInformation> landslideDetailInformation(String prefectureCode) {
        return disasterApi.landslideDetailInformation(prefectureCode);
    }

    public Single<DownpoursList> downpoursList() {
        return disasterApi.downpoursList();
    }

    public Single<DownpoursDetailInformation> downpoursDetailInformation(String authoritiesCode, String eventId) {
        return disasterApi.downpoursDetailInformation(authoritiesCode, eventId);
    }

    public Single<TornadoDetailInformation> tornadoDetailInformation(String prefectureCode, String authoritiesCode, String cycleNo) {
        return disasterApi.tornadoDetailInformation(prefectureCode, authoritiesCode, cycleNo);
    }

    public Single<TornadoDetailInformation> tornadoOccurredDetailInformation(String prefectureCode, String authoritiesCode, String cycleNo) {
        return disasterApi.tornadoOccurredDetailInformation(prefectureCode, authoritiesCode, cycleNo);
    }

    public Observable<TornadoAll> fetchTornadoAll() {
        // Both lists are requested together, and the combined TornadoAll is emitted only when both
        // succeed; an error from either one ends the stream.
        return Single.zip(disasterApi.tornadoList(), disasterApi.occurredTornadoList(), TornadoAll::new)
                .toObservable();
    }

    public Single<LInfo> lInformation(String prefectureCode) {
        return disaster2Api.lInformation(prefectureCode);
    }

    public Single<TimeSeriesWarningAll> timeSeriesWarnings(String cautionCode) {
        return timeSeriesWarningApi.timeSeriesWarnings(cautionCode);
    }

    /**
     * The evacuation orders of the prefecture, only for the given city codes.
     */
    public Observable<List<EvacuationInformation>> filterEvacuationList(String prefectureCode, List<String> cityCodes) {
        // Keeps the API's order, and a missing array gives an empty list rather than an error.
        return disaster2Api.evacuationList(prefectureCode)
                .map(list -> {
                    List<EvacuationInformation> found = new ArrayList<>();
                    if (list.getEvacuationInformationArray() != null) {
                        for (EvacuationInformation information : list.getEvacuationInformationArray()) {
                            // contains compares with equals, so a city is kept only when its code
                            // matches an entry exactly.
                            if (cityCodes.contains(information.getCityCode())) {
                                found.add(information);
                            }
                        }
                    }
                    return found;
                })
                .toObservable();
    }

    /**
     * The open shelters of the prefecture, only for the given city codes.
     */
    public Observable<List<ShelterInformation>> filterShelterList(String prefectureCode, List<String> cityCodes) {
        // Same filtering as filterEvacuationList, applied to the shelter array.
        return disaster2Api.shelterList(prefectureCode)
                .map(list -> {
                    List<ShelterInformation> found = new ArrayList<>();
                    if (list.getShelterInformationArray() != null) {
                        for (ShelterInformation information : list.getShelterInformationArray()) {
                            if (cityCodes.contains(information.getCityCode())) {
                                found.add(information);
                            }
                        }
                    }
                    return found;
                })
                .toObservable();
    }

    /**
     * The tsunami state; while a tsunami is announced, also its detail, the cautions and the
     * earthquake that caused it.
     */
    public Observable<TsunamiAll> fetchTsunamiPublication() {
        // With status NONE no further request is made, and TsunamiAll holds only the publication.
        // Otherwise the three requests are zipped, and the related earthquake's detail is read
        // inside the zip function. That read blocks whichever thread delivers the last of the
        // three results, and a failed read or parse becomes the stream's error.
        return disasterApi.tsunamiPublishInformation()
                .flatMap(publish -> publish.getStatus() == TsunamiPublishInformation.TsunamiStatus.NONE
                        ? Single.just(new TsunamiAll(publish))
                        : Single.zip(disasterApi.tsunamiDetailInformation(),
                                disasterApi.tsunamiCautionList(),
                                disasterApi.tsunamiRelativeEarthquake(),
                                (detail, caution, relative) -> new TsunamiAll(publish, detail, caution,
                                        relative.getId(), readEarthquakeDetail(relative.getUrl()))))
                .toObservable();
    }

    /**
     * The earthquakes of the given number of days, counting back from the calendar's day, with the
     * detail of the newest one (its time decides whether the latest-earthquake card shows).
     */
    public Observable<EarthquakeAll> fetchEarthquakesForDays(Calendar calendar, int days) {
        // A count of 1 means only the first earthquake found has its detail read.
        return fetchRecentEarthquakes(1, calendar, days);
    }

    /**
     * Like fetchEarthquakesForDays, with the details of the first count earthquakes.
     */
    public Observable<EarthquakeAll> fetchRecentEarthquakes(int count, Calendar calendar, int days) {
        // fromCallable defers every request until subscription, and any exception, from
        // blockingGet or from parsing, is emitted as onError.
        return Observable.fromCallable(() -> {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.JAPAN);
            // Cloning leaves the caller's calendar unchanged while the loop steps it back one day
            // at a time.
            Calendar day = (Calendar) calendar.clone();
            List<EarthquakeDailyList> dailyLists = new ArrayList<>();
            // With days = 3, this requests the calendar's day, then the day before, then the one
            // before that, in that order. Days of zero or less make no request and give an empty
            // list.
            for (int i = 0; i < days; i++) {
                EarthquakeList list = disasterApi.earthquakeList(format.format(day.getTime())).blockingGet();
                if (list.getEarthquakeDailyListList() != null) {
                    dailyLists.addAll(list.getEarthquakeDailyListList());
                }
                day.add(Calendar.DATE, -1);
            }
            Map<String, EarthquakeDetail> details = new HashMap<>();
            for (EarthquakeDailyList dailyList : dailyLists) {
                // A day without an earthquake list is skipped.
                if (dailyList.getEarthquakeList() == null) continue;
                for (Earthquake earthquake : dailyList.getEarthquakeList()) {
                    // The break leaves only the inner loop, but every later day also breaks on its
                    // first earthquake, so at most count details are read when the ids differ. A
                    // repeated id overwrites its entry and so lets one more detail be read. A
                    // count of zero or less reads none.
                    if (details.size() >= count) break;
                    details.put(earthquake.getId(), readEarthquakeDetail(earthquake.getUrl()));
                }
            }
            // The collected daily lists are rewrapped in one EarthquakeList, in the order they
            // were fetched.
            return new EarthquakeAll(new EarthquakeList(dailyLists), details);
        });
    }

    private EarthquakeDetail readEarthquakeDetail(String url) throws Exception {
        // Parsing is not strict, so elements and attributes that EarthquakeDetail doesn't map are
        // ignored instead of failing the read.
        return new Persister().read(EarthquakeDetail.class, textReader.read(url), false);
    }
}
