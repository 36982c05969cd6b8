package app.home;

import android.location.Location;

import app.push.AreaLocator;
import app.push.LocationController;
import app.push.PushTask;

import app.repository.AreaRepository;
import app.repository.MapStore;

import app.views.ChannelView;

import pair.Pair2;

import schedulers.IoSchedulers;

import reactive.ValueSource;
import reactive.Payload;

import java.util.List;

import jp.or.evnedor.news.api.IAreaApi;
import jp.or.evnedor.news.api.ILocationApi;
import jp.or.evnedor.news.models.AreaType;
import jp.or.evnedor.news.models.config.AreaList;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;

import mainthread.MainSchedulers;

import app.disposables.Subscriber;

import events.EventBus2;
import events.LocationEvent;

import errors.ApiException;
import errors.NetworkException;
import errors.TimeoutException2;

/**
 * Registers the area found for the device location, or the chosen area, into the slot given by
 * areaType's index.
 */
public class AreaPresenter {

    public final AreaType areaType;
    public final IAreaApi areaApi;
    public final PushTask areaSaver;
    public final AreaLocator areaRepository;
    public final LocationController locationProvider;
    public final MapStore areaCache;
    public final AreaRepository registeredAreas;
    public ChannelView view;
    public Subscriber areaSubscription;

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
        // The locator is built here from the APIs and cache. It is not injected.
        this.areaRepository = new AreaLocator(areaApi, locationApi, cache);
        this.registeredAreas = registeredAreas;
        this.areaSaver = areaSaver;
    }

    public void attachView(final ChannelView view) {
        this.view = view;
        // Location updates stay stopped while attached and are restarted on detach, the same as in
        // LocationNewsPresenter.
        this.locationProvider.stop();
    }

    public void detachView() {
        if (this.areaSubscription != null && !this.areaSubscription.isDisposed()) {
            this.areaSubscription.dispose();
        }
        locationProvider.start();
        this.view = null;
    }

    // Pairs the location with the area found for its coordinates
    private ValueSource fetchAreaForLocation(final Location location) {
        EventBus2.getInstance().post(new LocationEvent(location));
        return Payload.zip(Payload.just(location),
                           areaRepository.findAreaByLocation(location.getLatitude(), location.getLongitude()),
                           Pair2::of)
                      .subscribeOn(IoSchedulers.io())
                      .firstOrError();
    }

    public void startLocationSearch() {
        // The subscription is replaced without disposing the previous one, so only the latest
        // request is cancelled on detach.
        areaSubscription = locationProvider.getLocation()
                                           .subscribeOn(IoSchedulers.io())
                                           .flatMap(this::fetchAreaForLocation)
                                           .observeOn(MainSchedulers.main())
                                           .doOnNext(this::onLocationNext)
                                           .doOnComplete(this::onLocationComplete)
                                           .subscribe(this::saveArea,
                                                      this::onLocationError);
    }

    private void onLocationNext(final Subscriber subscription) {
        view.showRetry();
    }

    private void onLocationComplete() {
        view.hideLoading();
    }

    /**
     * Requires an attached view. areaType.getIndex() is stored as the area's order, and
     * removeAreasAtIndex matches on that same value.
     */
    private void saveArea(final Pair2<Location, RegisteredArea> pair) {
        final Location location = pair.first;
        final RegisteredArea area = pair.second;

        if (location == null || area == null) {
            return;
        }

        try {
            area.setOrder(this.areaType.getIndex());
            registeredAreas.save(area);
            areaSaver.stop();
            view.showLoading();
            view.showEmpty();
        } catch (ApiException e) {
            view.hideLoading();
            view.showException(e);
        }
    }

    /**
     * Every failure is reported as a NetworkException, whatever the cause.
     */
    private void onLocationError(final Throwable throwable) {
        view.hideLoading();
        view.showException(new NetworkException());
    }

    public void loadAreaList(final String areaId) {
        areaSubscription = areaApi.areaList(areaId)
                                   .subscribeOn(IoSchedulers.io())
                                   .observeOn(MainSchedulers.main())
                                   .doOnNext(this::onAreaListStart)
                                   .subscribe(areaList -> onAreaListLoaded(areaId, areaList),
                                              this::onAreaListError);
    }

    private void onAreaListStart(final Subscriber subscription) {
        view.showRetry();
    }

    private void onAreaListLoaded(final String areaId, final AreaList areaList) {
        view.hideLoading();
        view.showChannelList(areaId, areaList.getAreaList());
    }

    /**
     * Every failure is shown as a timeout.
     */
    private void onAreaListError(final Throwable throwable) {
        view.hideLoading();
        view.showException(new TimeoutException2());
    }

    /**
     * Removes every registered area in this slot, not just the first match.
     */
    public void removeAreasAtIndex() {
        List<RegisteredArea> areas = registeredAreas.getAll();

        for (RegisteredArea area : areas) {
            if (area.getOrder() == areaType.getIndex()) {
                registeredAreas.remove(area);
            }
        }
        areaSaver.stop();
        view.showEmpty();
    }
}
