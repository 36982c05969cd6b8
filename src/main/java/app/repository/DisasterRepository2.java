/*
 * Serves disaster data from memory when it can, and otherwise fetches it from the disaster and
 * weather APIs on the io scheduler. Four kinds of data are cached: the nationwide Disaster list,
 * details for several areas, detail for a single area, and flash news. Each kind has a dirty flag,
 * an AsyncProcessor and a Disposable. A fetch method returns the cached value while its flag is
 * clear and data exists; otherwise it starts one subscription, stores the result in doOnNext, and
 * returns the processor, which gives every subscriber, including late ones, the final value and
 * completion. clearAll only sets the flags, and the remaining lookups go straight to the API
 * without caching.
 */
package app.repository;

import androidx.core.util.Pair;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.AsyncProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.or.evnedor.news.api.DisasterApiManager;
import jp.or.evnedor.news.api.IWeatherNewsApi;
import jp.or.evnedor.news.api.response.CityDisaster;
import jp.or.evnedor.news.api.response.TyphoonAll;
import jp.or.evnedor.news.models.disaster.CautionPublishInformationList;
import jp.or.evnedor.news.models.disaster.Disaster;
import jp.or.evnedor.news.models.disaster.DisasterEachArea;
import jp.or.evnedor.news.models.disaster.DisasterEarthquake;
import jp.or.evnedor.news.models.disaster.Downpours;
import jp.or.evnedor.news.models.disaster.DownpoursList;
import jp.or.evnedor.news.models.disaster.EarthquakeAll;
import jp.or.evnedor.news.models.disaster.FlashNewsList;
import jp.or.evnedor.news.models.disaster.JAlertAll;
import jp.or.evnedor.news.models.disaster.LInfo;
import jp.or.evnedor.news.models.disaster.LInformation;
import jp.or.evnedor.news.models.disaster.LandslideList;
import jp.or.evnedor.news.models.disaster.TimeSeriesWarningAll;
import jp.or.evnedor.news.models.disaster.Tornado;
import jp.or.evnedor.news.models.disaster.TornadoAll;
import jp.or.evnedor.news.models.disaster.TsunamiAll;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;

import app.di.CalendarProvider;
import app.util.PrefectureCodes;

/**
 * Implementation of {@link DisasterRepository} that caches disaster data
 * and avoids redundant network requests.
 */
public class DisasterRepository2 implements DisasterRepository {

	/** Cached disaster list from the last successful fetch. */
	public Disaster disaster;

	/** Cached per-area warning data keyed by registered area. */
	public Map areaDisasters = new HashMap<>();

	/** Cached per-area detail (evacuation, warnings, etc.) for a single area. */
	public DisasterEachArea eachArea;

	/** The registered area corresponding to {@link #eachArea}. */
	public RegisteredArea registeredArea;

	/** Cached flash news list. */
	public FlashNewsList flashNews;

	/**
	 * The dirty flags start false and clearAll sets all four. Each flag is cleared only in its
	 * store method after a successful fetch, so a failed refetch leaves it set and the next call
	 * tries again.
	 */
	public boolean disasterDirty = false;
	public boolean areaDirty = false;
	public boolean eachAreaDirty = false;
	public boolean flashDirty = false;
	/**
	 * Each processor and disposable pair belongs to one cached kind. The processor is recreated
	 * only when no fetch is in flight, so callers arriving during a fetch receive the same
	 * processor and share a single request.
	 */
	public AsyncProcessor disasterSubject;
	public Disposable disasterSubscription;
	public AsyncProcessor areaSubject;
	public Disposable areaSubscription;
	public AsyncProcessor eachAreaSubject;
	public Disposable eachAreaSubscription;
	public AsyncProcessor flashSubject;
	public Disposable flashSubscription;
	public final DisasterApiManager disasterApi;
	public final IWeatherNewsApi weatherApi;
	public final CalendarProvider clock;
	public final ApiKeyHolder apiKeys;

	public DisasterRepository2(DisasterApiManager disasterApi,
							   IWeatherNewsApi weatherApi,
							   CalendarProvider clockProvider,
							   ApiKeyHolder apiKeyHolder) {
		this.disasterApi = disasterApi;
		this.weatherApi = weatherApi;
		this.clock = clockProvider;
		this.apiKeys = apiKeyHolder;
	}

	/**
	 * Serves as the onErrorReturn fallback for the evacuation list and ignores the throwable. It
	 * returns a new empty list each time, so a failing list does not fail the whole area detail
	 * zip.
	 */
	public static List emptyListOnError(Throwable throwable) {
		return new ArrayList();
	}

	public static List emptyListFallback(Throwable throwable) {
		return new ArrayList();
	}

	/**
	 * Unwraps the LInformation payload from the LInfo response for the L-information source in
	 * fetchAreaDetail.
	 */
	public static LInformation toLInformation(LInfo lInfo) {
		return lInfo.getLInformation();
	}

	/**
	 * Replaces a failed L-information request with a default-constructed LInformation.
	 */
	public static LInformation emptyLInformation(Throwable throwable) {
		return new LInformation();
	}

	/**
	 * Builds the time-series fallback so that it still carries the area's caution code when the
	 * request fails.
	 */
	public static TimeSeriesWarningAll timeSeriesOnError(RegisteredArea registeredArea, Throwable throwable) {
		return new TimeSeriesWarningAll(registeredArea.getCautionCode());
	}

	// ---- Private helper: fetch single area data ----------------------------

	private ObservableSource fetchAreaDisaster(RegisteredArea registeredArea) {
		// Pairs the area with the single detail emission; an error in the detail fails this pair's
		// stream.
		return Observable.zip(
				Observable.just(registeredArea),
				fetchAreaDetail(registeredArea),
				(first, second) -> new Pair(first, second));
	}

	// ---- Private helper: put a single area entry into the map ---------------

	public static void putAreaEntry(Map map, Pair pair) {
		// Casts the raw Pair into a typed map entry; a later pair for the same area replaces the
		// earlier one.
		map.put((RegisteredArea) pair.first, (DisasterEachArea) pair.second);
	}

	private boolean needsFetch(RegisteredArea area) {
		// Never fetches a null area, and skips an area that is already a key in the cache. The key
		// lookup depends on RegisteredArea's equals and hashCode.
		return area != null && !areaDisasters.containsKey(area);
	}

	private void emitEachArea(DisasterEachArea eachArea) {
		eachAreaSubject.onNext(eachArea);
	}

	private void errorEachArea(Throwable throwable) {
		eachAreaSubject.onError(throwable);
	}

	private void completeEachArea() {
		eachAreaSubject.onComplete();
	}

	/**
	 * Records which area the cached detail belongs to, so fetchAreaWarnings can compare the next
	 * request against it.
	 */
	private void storeEachArea(RegisteredArea area, DisasterEachArea eachArea) {
		this.eachArea = eachArea;
		registeredArea = area;
		eachAreaDirty = false;
	}


	private Disaster buildDisaster(TsunamiAll tsunamiAll,
								   EarthquakeAll earthquakeAll,
								   TyphoonAll typhoonAll,
								   CautionPublishInformationList cautionList,
								   LandslideList landslideList,
								   TornadoAll tornadoAll,
								   DownpoursList downpoursList,
								   JAlertAll jAlertAll) {
		// Takes the timestamp from the injected clock when the eight results are combined, not
		// when the requests start.
		return new Disaster(
				clock.getCalendar().getTimeInMillis(),
				tsunamiAll,
				earthquakeAll,
				typhoonAll,
				cautionList,
				landslideList,
				tornadoAll,
				downpoursList,
				jAlertAll);
	}

	private void storeDisaster(Disaster disaster) {
		this.disaster = disaster;
		disasterDirty = false;
	}

	private void emitDisaster(Disaster disaster) {
		disasterSubject.onNext(disaster);
	}

	private void errorDisaster(Throwable throwable) {
		disasterSubject.onError(throwable);
	}

	private void completeDisaster() {
		disasterSubject.onComplete();
	}

	/**
	 * Merges the fetched entries into the cache instead of replacing it, so areas fetched earlier
	 * stay cached. A null map skips the merge and leaves areaDirty set.
	 */
	private void storeAreaDisasters(Map areaDisasters) {
		if (areaDisasters != null) {
			for (Map.Entry entry : (Set<Map.Entry>) areaDisasters.entrySet()) {
				this.areaDisasters.put((RegisteredArea) entry.getKey(), (DisasterEachArea) entry.getValue());
			}
			areaDirty = false;
		}
	}

	private void emitAreaDisasters(Map map) {
		// Emits the whole cache field rather than the map argument, so subscribers see every
		// retained area, including ones cached before this fetch.
		areaSubject.onNext(areaDisasters);
	}

	private void errorAreaDisasters(Throwable throwable) {
		areaSubject.onError(throwable);
	}

	private void completeAreaDisasters() {
		areaSubject.onComplete();
	}

	private void storeFlashNews(FlashNewsList flashNewsList) {
		flashNews = flashNewsList;
		flashDirty = false;
	}

	private void emitFlashNews(FlashNewsList flashNewsList) {
		flashSubject.onNext(flashNewsList);
	}

	private void errorFlashNews(Throwable throwable) {
		flashSubject.onError(throwable);
	}

	private void completeFlashNews() {
		flashSubject.onComplete();
	}

	// ---- Internal: per-area disaster detail flow ---------------------------

	/**
	 * Fetches detailed data for a single area: evacuation and shelter lists,
	 * L-information, caution and landslide info, time-series warnings,
	 * city disaster and typhoon info.
	 *
	 * Some of the sources fall back to default values on error. A null area
	 * yields an empty DisasterEachArea.
	 */
	public Observable fetchAreaDetail(RegisteredArea area) {
		// Returns a detail object whose eight parts are all null for a null area, without making
		// any network call.
		if (area == null) {
			return Observable.just(new DisasterEachArea(null, null, null, null, null, null, null, null));
		}

		String prefCode = PrefectureCodes.getPrefectureCode(area.getCityCode());

		// Waits for one item from each of the eight sources. Caution, landslide, city disaster and
		// typhoon have no fallback, so an error in any of them fails the whole detail; the other
		// four substitute defaults.
		return Observable.zip(
				// Evacuation list (falls back to empty list on error)
				disasterApi.filterEvacuationList(prefCode, PrefectureCodes.splitCsv(area.getEvacuationCode()))
						.onErrorReturn(th -> emptyListOnError(th)),
				// Shelter list (falls back to empty list on error)
				disasterApi.filterShelterList(prefCode, PrefectureCodes.splitCsv(area.getEvacuationCode()))
						.onErrorReturn(th -> emptyListFallback(th)),
				// L-information (unwrapped from LInfo, falls back to empty)
				disasterApi.lInformation(prefCode)
						.map(lInfo -> toLInformation((LInfo) lInfo))
						.toObservable()
						.onErrorReturn(th -> emptyLInformation(th)),
				// Caution/warning list
				disasterApi.cautionList(prefCode).toObservable(),
				// Landslide detail information
				disasterApi.landslideDetailInformation(prefCode).toObservable(),
				// Time-series warning (falls back to a result for the area's caution code on error)
				disasterApi.timeSeriesWarnings(area.getCautionCode())
						.toObservable()
						.onErrorReturn(th -> timeSeriesOnError(area, th)),
				// City disaster (river flood information list)
				fetchCityDisaster(area),
				// Typhoon information
				weatherApi.fetchTyphoon(apiKeys.getWeatherNewsApiConstants().getApiKey()).toObservable(),
				// Combines the results into a DisasterEachArea
				new DisasterEachAreaCreator());
	}

	// ---- Internal: per-area evacuation/warning fetch (multiple areas) -------

	/**
	 * Fetches disaster/evacuation detail for a list of registered areas.
	 * Each area is paired with its detail from fetchAreaDetail() and the
	 * pairs are collected into a HashMap keyed by area.
	 *
	 * If areas is null or empty, emits an empty map.
	 */
	public Observable fetchAreaDisasters(List areas) {
		if (areas != null && !areas.isEmpty()) {
			// Uses flatMap to subscribe to every area's request at once and merge the results in
			// completion order. collect emits the filled map only after all areas finish, and an
			// error in any one area fails the result.
			return Observable.fromIterable(areas)
					.flatMap(area -> fetchAreaDisaster((RegisteredArea) area))
					.collect(
							HashMap::new,
							(map, pair) -> putAreaEntry((Map) map, (Pair) pair))
					.toObservable();
		}
		// Returns an empty map for null or empty input. For example, a dirty cache refreshed with
		// an empty list stores nothing and only clears areaDirty.
		return Observable.just(new HashMap());
	}

	// ---- Internal: city disaster fetch --------------------------------------

	/**
	 * Fetches river-flood (city disaster) information for the given area.
	 * Builds a city disaster code by concatenating the area's city code and
	 * detail city code, then calls weatherApi.fetchCityDisaster(apiKey, code)
	 * and extracts the river flood information list.
	 */
	public final Observable fetchCityDisaster(RegisteredArea area) {
		if (area != null) {
			// Concatenates the codes as plain strings, so city code "123" and detail code "45"
			// give "12345". The API key is read when this method is called.
			String cityDisasterCode = area.getCityCode() + area.getDetailCityCode();
			return weatherApi.fetchCityDisaster(apiKeys.getWeatherNewsApiConstants().getApiKey(), cityDisasterCode)
					.map(cityDisaster -> ((CityDisaster) cityDisaster).getRiverFloodInformationList())
					.toObservable();
		}
		// Returns an empty river flood list for a null area instead of making a request.
		return Observable.just(Collections.emptyList());
	}

	// ---- Internal: filter areas that haven't been cached yet -----------------

	public List filterNewAreas(List areas) {
		// Keeps, in input order, only the non-null areas that have no cached entry.
		return com.annimon.stream.Stream.of(areas)
				.filter(area -> needsFetch((RegisteredArea) area))
				.toList();
	}

	// ---- Interface implementations ------------------------------------------

	@Override
	public void clearAll() {
		// Only marks the caches stale. Cached values and any fetch in flight are kept, and each
		// kind refetches on its next call.
		disasterDirty = true;
		areaDirty = true;
		eachAreaDirty = true;
		flashDirty = true;
	}

	@Override
	public Observable fetchWeatherForecast(String areaCode) {
		// Makes a fresh landslide detail request for the given code on the io scheduler on every
		// call, with no caching.
		return disasterApi.landslideDetailInformation(areaCode)
				.subscribeOn(Schedulers.io())
				.toObservable();
	}

	@Override
	public Observable fetchWarnings(String encodedCityCode) {
		return disasterApi.cautionList(encodedCityCode)
				.subscribeOn(Schedulers.io())
				.toObservable();
	}

	@Override
	public Observable fetchDownpourInfo(Downpours downpours) {
		// Identifies the downpour by its authorities code and event id, with no caching.
		return disasterApi.downpoursDetailInformation(downpours.getAuthoritiesCode(),
						downpours.getEventId())
				.toObservable()
				.subscribeOn(Schedulers.io());
	}

	@Override
	public Observable fetchAllDisasters() {
		// Makes a fresh earthquake request and wraps the result in a DisasterEarthquake. The
		// calendar is read when this method is called, not at subscription.
		return disasterApi.fetchRecentEarthquakes(3, clock.getCalendar(), 2)
				.subscribeOn(Schedulers.io())
				.map(earthquakeAll -> new DisasterEarthquake((EarthquakeAll) earthquakeAll));
	}

	@Override
	public Flowable fetchAreaWarnings(RegisteredArea area) {
		// Reuses the cached detail only while it is clean and isSameArea matches the last stored
		// area.
		boolean needsFetch = eachAreaDirty || !PrefectureCodes.isSameArea(registeredArea, area);

		if (!needsFetch) {
			return Flowable.just(eachArea);
		}

		Disposable existing = eachAreaSubscription;
		// Treats a subscription that has terminated as disposed, so a new processor and request
		// are created unless a fetch is still running; in that case the caller joins it.
		if (existing == null || existing.isDisposed()) {
			eachAreaSubject = AsyncProcessor.create();

			// Stores the result in doOnNext before it reaches the processor, so the cache and flag
			// are updated before any subscriber hears of it. The processor itself emits only on
			// completion.
			eachAreaSubscription = fetchAreaDetail(area)
					.subscribeOn(Schedulers.io())
					.doOnNext(result -> storeEachArea(area, (DisasterEachArea) result))
					.subscribe(
							result -> emitEachArea((DisasterEachArea) result),
							throwable -> errorEachArea((Throwable) throwable),
							() -> completeEachArea());
		}

		return eachAreaSubject;
	}

	@Override
	public Observable fetchTornadoInfo(Tornado tornado) {
		Single source;
		// Sends occurred tornadoes to a separate endpoint; both endpoints take the same
		// prefecture, authorities code and cycle number.
		if (tornado.isOccurred()) {
			source = disasterApi.tornadoOccurredDetailInformation(
					tornado.getPrefectureCode(),
					tornado.getAuthoritiesCode(),
					tornado.getCycleNo());
		} else {
			source = disasterApi.tornadoDetailInformation(
					tornado.getPrefectureCode(),
					tornado.getAuthoritiesCode(),
					tornado.getCycleNo());
		}

		return source.toObservable().subscribeOn(Schedulers.io());
	}

	@Override
	public Flowable fetchDisasterList() {
		// Forces a fetch when disaster is null, even if the flag is clear, which covers the first
		// call.
		boolean needsFetch = disasterDirty || disaster == null;

		if (!needsFetch) {
			return Flowable.just(disaster);
		}

		Disposable existing = disasterSubscription;
		if (existing == null || existing.isDisposed()) {
			disasterSubject = AsyncProcessor.create();

			// Requires all eight sources to succeed, since none has an error fallback. One failure
			// reaches every subscriber as an error and leaves the cache and flag unchanged.
			disasterSubscription = Observable.zip(
							disasterApi.fetchTsunamiPublication(),
							disasterApi.fetchEarthquakesForDays(clock.getCalendar(), 2),
							weatherApi.fetchTyphoon(apiKeys.getWeatherNewsApiConstants().getApiKey()).toObservable(),
							disasterApi.cautionPublishInformationList().toObservable(),
							disasterApi.landslidePrefList().toObservable(),
							disasterApi.fetchTornadoAll(),
							disasterApi.downpoursList().toObservable(),
							disasterApi.jAlert().toObservable(),
							(tsunami, earthquake, typhoon, caution, landslide, tornado, downpours, jAlert) ->
									buildDisaster(
											(TsunamiAll) tsunami,
											(EarthquakeAll) earthquake,
											(TyphoonAll) typhoon,
											(CautionPublishInformationList) caution,
											(LandslideList) landslide,
											(TornadoAll) tornado,
											(DownpoursList) downpours,
											(JAlertAll) jAlert))
					.subscribeOn(Schedulers.io())
					.doOnNext(result -> storeDisaster((Disaster) result))
					.subscribe(
							result -> emitDisaster((Disaster) result),
							throwable -> errorDisaster((Throwable) throwable),
							() -> completeDisaster());
		}

		return disasterSubject;
	}

	@Override
	public Flowable fetchWarningsForAreas(List areas) {
		// Drops cached areas that are not in the requested list first, so the cache and the map it
		// emits cover only the current areas.
		retainAreas(areas);

		// Refetches every requested area when the cache is dirty, and otherwise only areas without
		// an entry. For example, a cache holding {A, B} and a request for [B, C] drops A, keeps B
		// and fetches only C.
		List newAreas = areaDirty ? areas : filterNewAreas(areas);

		boolean shouldFetch = areaDirty == true || !newAreas.isEmpty();
		if (!shouldFetch) {
			// Returns the live cache map itself, not a copy.
			return Flowable.just(areaDisasters);
		}

		Disposable existing = areaSubscription;
		// Shares a fetch already in flight, together with its processor and result, with every
		// caller that arrives during it.
		if (existing == null || existing.isDisposed()) {
			areaSubject = AsyncProcessor.create();

			areaSubscription = fetchAreaDisasters(newAreas)
					.subscribeOn(Schedulers.io())
					.doOnNext(result -> storeAreaDisasters((Map) result))
					.subscribe(
							result -> emitAreaDisasters((Map) result),
							throwable -> errorAreaDisasters((Throwable) throwable),
							() -> completeAreaDisasters());
		}

		return areaSubject;
	}

	@Override
	public Flowable fetchLatestDisasters() {
		// Forces a fetch on the first call when flashNews is null, even though flashDirty starts
		// false.
		boolean needsFetch = flashDirty || (flashNews == null);

		if (!needsFetch) {
			return Flowable.just(flashNews);
		}

		Disposable existing = flashSubscription;
		if (existing == null || existing.isDisposed()) {
			flashSubject = AsyncProcessor.create();

			// Stores the Single's value on success, then converts it with toObservable so it uses
			// the same subscribe form as the other caches and completes after the one item.
			flashSubscription = disasterApi.flashNewsList()
					.subscribeOn(Schedulers.io())
					.doOnSuccess(result -> storeFlashNews((FlashNewsList) result))
					.toObservable()
					.subscribe(
							result -> emitFlashNews((FlashNewsList) result),
							throwable -> errorFlashNews((Throwable) throwable),
							() -> completeFlashNews());
		}

		return flashSubject;
	}

	/**
	 * Removes entries through the key-set iterator, which also removes them from the map;
	 * membership is tested with the list's contains.
	 */
	public final void retainAreas(List areas) {
		Set keys = areaDisasters.keySet();
		Iterator iterator = keys.iterator();
		while (iterator.hasNext()) {
			Object key = iterator.next();
			if (!areas.contains(key)) {
				iterator.remove();
			}
		}
	}
}
