/*
 * Finds the area for the device's location and saves it as a registered area at this area type's
 * index, loads an area list for an area id, and removes registered areas saved at that index.
 * Every result is reported through the attached ChannelView. `startLocationSearch` and
 * `loadAreaList` share `areaSubscription`, and each disposes the previous request first, so
 * starting one cancels the other. `attachView` stops the location controller and `detachView`
 * disposes any pending request and starts it again. The callbacks use `view` without null checks,
 * so a view must stay attached while a request runs.
 */
package app.home;

import android.location.Location;

import app.push.AreaLocator;
import app.push.LocationController;
import app.push.PushTask;

import app.repository.AreaRepository;
import app.repository.MapStore;

import app.views.ChannelView;

import androidx.core.util.Pair;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.SingleSource;
import io.reactivex.Observable;

import java.util.List;

import jp.or.evnedor.news.api.IAreaApi;
import jp.or.evnedor.news.api.ILocationApi;
import jp.or.evnedor.news.models.AreaType;
import jp.or.evnedor.news.models.config.AreaList;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import app.event.EventBus2;
import app.event.LocationChangedEvent;

import app.exception.ApiException;
import app.exception.NetworkException;
import app.exception.TimeoutException2;

public class AreaPresenter {

    public final AreaType areaType;
    public final IAreaApi areaApi;
    public final PushTask areaSaver;
    public final AreaLocator areaRepository;
    public final LocationController locationProvider;
    public final MapStore areaCache;
    public final AreaRepository registeredAreas;
    public ChannelView view;
    public Disposable areaSubscription;

    public AreaPresenter(final AreaType areaType,
                         final LocationController locationProvider,
                         final IAreaApi areaApi,
                         final ILocationApi locationApi,
                         final AreaRepository registeredAreas,
                         final MapStore cache,
                         final PushTask areaSaver) {
        this.areaType = areaType;
        this.locationProvider = locationProvider;
        this.areaApi = areaApi;
        this.areaCache = cache;
        // The locator is built here from both APIs and the cache. The location API is not kept
        // anywhere else in this class.
        this.areaRepository = new AreaLocator(areaApi, locationApi, cache);
        this.registeredAreas = registeredAreas;
        this.areaSaver = areaSaver;
    }

    public void attachView(final ChannelView view) {
        this.view = view;
        this.locationProvider.stop();
    }

    public void detachView() {
        // The pending request is disposed before `view` is cleared, so none of its callbacks
        // reaches a null view.
        if (this.areaSubscription != null && !this.areaSubscription.isDisposed()) {
            this.areaSubscription.dispose();
        }
        locationProvider.start();
        this.view = null;
    }

    // Pairs the location with the area found for its coordinates
    private SingleSource fetchAreaForLocation(final Location location) {
        // The event is posted for every location before the area lookup starts, so subscribers
        // hear about it even when the lookup fails.
        EventBus2.getInstance().post(new LocationChangedEvent(location));
        // `zip` pairs the single location with the first area the locator emits. `firstOrError`
        // turns that into a Single that fails if the locator completes without an area. The return
        // type is raw, which is why the callers below cast.
        return Observable.zip(Observable.just(location),
                           areaRepository.findAreaByLocation(location.getLatitude(), location.getLongitude()),
                           Pair::create)
                      .subscribeOn(Schedulers.io())
                      .firstOrError();
    }

    public void startLocationSearch() {
        // Any previous request is disposed before the subscription is replaced, so none outlives detach.
        if (areaSubscription != null) areaSubscription.dispose();
        // Flow: the location is obtained on io, then mapped to a (location, area) pair, then
        // delivered on the main thread. `doOnSubscribe` shows retry before anything arrives.
        // `doFinally` hides loading after success, after an error, and also on dispose.
        areaSubscription = locationProvider.getLocation()
                                           .subscribeOn(Schedulers.io())
                                           .flatMap(this::fetchAreaForLocation)
                                           .observeOn(AndroidSchedulers.mainThread())
                                           .doOnSubscribe(subscription -> onLocationNext((Disposable) subscription))
                                           .doFinally(this::onLocationComplete)
                                           .subscribe(pair -> saveArea((Pair<Location, RegisteredArea>) pair),
                                                      throwable -> onLocationError((Throwable) throwable));
    }

    /**
     * Runs when the chain is subscribed, before any location is received. The Disposable argument
     * only satisfies the hook's signature.
     */
    private void onLocationNext(final Disposable subscription) {
        view.showRetry();
    }

    private void onLocationComplete() {
        view.hideLoading();
    }

    /**
     * If either half of the pair is null, nothing is saved and the view is not updated here,
     * although `doFinally` still hides loading. The area's order is set to this type's index, and
     * `removeAreasAtIndex` later matches on that value.
     */
    private void saveArea(final Pair<Location, RegisteredArea> pair) {
        final Location location = pair.first;
        final RegisteredArea area = pair.second;

        if (location == null || area == null) {
            return;
        }

        try {
            area.setOrder(this.areaType.getIndex());
            registeredAreas.saveArea(area);
            areaSaver.stop();
            view.showLoading();
            view.showEmpty();
        } catch (ApiException e) {
            view.hideLoading();
            view.showException(e);
        }
    }

    /**
     * Location failures and lookup failures alike are replaced by a NetworkException, so the
     * original cause is not shown.
     */
    private void onLocationError(final Throwable throwable) {
        view.hideLoading();
        view.showException(new NetworkException());
    }

    public void loadAreaList(final String areaId) {
        // This disposes any running location search too, and that search's `doFinally` then hides
        // loading.
        if (areaSubscription != null) areaSubscription.dispose();
        areaSubscription = areaApi.areaList(areaId)
                                   .subscribeOn(Schedulers.io())
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .doOnSubscribe(this::onAreaListStart)
                                   .subscribe(areaList -> onAreaListLoaded(areaId, areaList),
                                              this::onAreaListError);
    }

    private void onAreaListStart(final Disposable subscription) {
        view.showRetry();
    }

    private void onAreaListLoaded(final String areaId, final AreaList areaList) {
        view.hideLoading();
        // The area id is passed back with the list, so the view knows which area the list belongs
        // to.
        view.showChannelList(areaId, areaList.getAreaList());
    }

    private void onAreaListError(final Throwable throwable) {
        view.hideLoading();
        // Any failure of the list request is shown as a TimeoutException2.
        view.showException(new TimeoutException2());
    }

    /**
     * Deletes every registered area whose order equals this type's index. For example, with index
     * 2, all areas saved with order 2 are removed and the others stay. The view then always shows
     * the empty state.
     */
    public void removeAreasAtIndex() {
        List<RegisteredArea> areas = registeredAreas.getAllRegisteredAreas();

        for (RegisteredArea area : areas) {
            if (area.getOrder() == areaType.getIndex()) {
                registeredAreas.deleteArea(area);
            }
        }
        areaSaver.stop();
        view.showEmpty();
    }
}
