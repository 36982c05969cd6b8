/*
 * Builds URLs for a map page from a disaster type, the device coordinates or a city code, extra
 * query pairs and a menu flag, and hands each URL to the view's `showWarning`. `requestLocation`
 * fetches a location and opens the page with coordinates on success, or without them on failure,
 * and clears the retry state in both cases. `attachView` stops the location controller;
 * `detachView` disposes the pending request, starts the controller again and drops the view.
 */
package app.home;

import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import app.push.LocationController;

import app.views.ErrorView;

import androidx.core.util.Pair;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import app.event.EventBus2;
import app.event.LocationChangedEvent;

public class LocationNewsPresenter {

    /**
     * Each constant carries the value sent as `contenttype`, which is its label rather than its
     * enum name.
     */
    public enum DisasterType {
        Rain("rain"),
        Tsunami("tsunami"),
        Earthquake("earthquake"),
        Typhoon("typhoon"),
        Warning("warning"),
        Landslide("mudflow"),
        Tornado("tornado");

        public final String label;

        DisasterType(final String label) {
            this.label = label;
        }

        /**
         * Returns a new array on each call, in declaration order, so a caller can change it
         * without affecting others.
         */
        public static DisasterType[] all() {
            return new DisasterType[]{
                    Rain, Tsunami, Earthquake,
                    Typhoon, Warning, Landslide,
                    Tornado
            };
        }

        public String getLabel() {
            return label;
        }
    }

    public final LocationController locationProvider;
    public ErrorView view;
    public Disposable locationSubscription;

    public LocationNewsPresenter(final LocationController locationProvider) {
        this.locationProvider = locationProvider;
    }

    public void attachView(final ErrorView view) {
        this.view = view;
        this.locationProvider.stop();
    }

    public void detachView() {
        if (this.locationSubscription != null && !this.locationSubscription.isDisposed()) {
            this.locationSubscription.dispose();
        }
        locationProvider.start();
        this.view = null;
    }

    private void onLocationReceived(final DisasterType type,
                                    final List<Pair<String, String>> params,
                                    final boolean openMenu,
                                    final Location location) {
        // The event is posted before the page is opened, and retry is cleared last.
        EventBus2.getInstance().post(new LocationChangedEvent(location));
        openUrl(type, params, location, openMenu);
        this.view.hideRetry();
    }

    // Without a location the page is still opened, only without coordinates
    private void onLocationError(final DisasterType type,
                                 final List<Pair<String, String>> params,
                                 final boolean openMenu,
                                 final Throwable throwable) {
        openUrlWithoutLocation(type, params, openMenu);
        view.showException((Exception) throwable);
        view.hideRetry();
    }

    /**
     * Query order is `contenttype`, `lat`, `lon`, the extra pairs, then `openMenu`. Duplicate keys
     * are appended, not replaced. For example, Rain at 35.0, 139.0 with openMenu gives
     * `?contenttype=rain&lat=35.0&lon=139.0&openMenu=true`.
     */
    public void openUrl(final DisasterType type,
                        final List<Pair<String, String>> params,
                        final Location location,
                        final boolean openMenu) {
        final String ROOT_URL = "https://maps.example/html/amagumo_app3.html";
        Uri.Builder builder = Uri.parse(ROOT_URL).buildUpon();
        List<Pair<String, String>> parameters = new ArrayList<>();

        if (type != null) {
            parameters.add(Pair.create("contenttype", type.getLabel()));
        }

        if (location != null) {
            parameters.add(Pair.create("lat", String.valueOf(location.getLatitude())));
            parameters.add(Pair.create("lon", String.valueOf(location.getLongitude())));
        }

        if (params != null) {
            parameters.addAll(params);
        }

        if (openMenu) {
            parameters.add(Pair.create("openMenu", String.valueOf(true)));
        }

        for (Pair<String, String> p : parameters) {
            builder.appendQueryParameter(p.first, p.second);
        }

        view.showWarning(builder.toString());
    }

    public void requestLocation(final DisasterType type,
                                final List<Pair<String, String>> params,
                                final boolean openMenu) {
        // Retry is shown before the request, and both callbacks hide it again.
        view.showRetry();
        if (locationSubscription != null) locationSubscription.dispose();
        // Each location emitted opens the page again with its coordinates. A new request disposes
        // the previous one.
        locationSubscription = locationProvider.getLocation()
                                               .subscribeOn(Schedulers.io())
                                               .observeOn(AndroidSchedulers.mainThread())
                                               .subscribe(
                                                       (location) -> onLocationReceived(type, params, openMenu, location),
                                                       (throwable) -> onLocationError(type, params, openMenu, throwable));
    }

    /**
     * Sends `citycode` instead of coordinates and never adds `openMenu`. A null or empty city code
     * is simply left out.
     */
    public void openCityUrl(final DisasterType type,
                            final List<Pair<String, String>> params,
                            final String cityCode) {
        final String ROOT_URL = "https://maps.example/html/amagumo_app3.html";
        Uri.Builder builder = Uri.parse(ROOT_URL).buildUpon();
        List<Pair<String, String>> parameters = new ArrayList<>();

        if (type != null) {
            parameters.add(Pair.create("contenttype", type.getLabel()));
        }

        if (!TextUtils.isEmpty(cityCode)) {
            parameters.add(Pair.create("citycode", cityCode));
        }

        if (params != null) {
            parameters.addAll(params);
        }

        for (Pair<String, String> p : parameters) {
            builder.appendQueryParameter(p.first, p.second);
        }

        view.showWarning(builder.toString());
    }

    public void openUrlWithoutLocation(final DisasterType type,
                                       final List<Pair<String, String>> params,
                                       final boolean openMenu) {
        // Passing a null location makes `openUrl` skip both `lat` and `lon`.
        openUrl(type, params, null, openMenu);
    }
}
