/*
 * Sends the device's position to a location tracker API, but only when the position lies inside
 * the latitude and longitude box defined here and has moved far enough from the last stored
 * position. The constructor takes the API and the LocationStore from the application's AppGraph,
 * so the context it receives must be the NewsApplication. createWork reads the input built by
 * createInputData and asks shouldSendLocation whether to send. After a successful send it saves
 * the position, so the next run compares against it. A send error ends the work as failure, and a
 * skipped send counts as success.
 */
package jp.or.evnedor.news.workers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import app.repository.LocationStore;

import io.reactivex.Single;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.api.ILocationTrackerApi;

import app.di.AppGraph;

public class SendLocationWorker extends RxWorker {

    public final ILocationTrackerApi locationApi;
    public final LocationStore locationRepository;

    /**
     * Latitude threshold in degrees. For example, a previous latitude of 35.000 and a new one of
     * 35.020 differ by 0.020, which is more than 0.018, so the location is sent.
     */
    private static final double ALLOWED_DIFFERENCE = 0.018;
    /**
     * Longitude threshold in degrees. A change beyond either this or the latitude threshold is
     * enough to send.
     */
    private static final double ALLOWED_LONGITUDE_DIFFERENCE = 0.02;

    // 日本領域
    private static final double LOWER_LATITUDE_LIMIT = 20.41;
    private static final double UPPER_LATITUDE_LIMIT = 45.65;

    private static final double LOWER_LONGITUDE_LIMIT = 122.91;
    private static final double UPPER_LONGITUDE_LIMIT = 154;

    public static Data createInputData(final String deviceKey, final double latitude, final double longitude) {
        return new Data.Builder()
            .putString("deviceKey", deviceKey)
            .putDouble("latitude", latitude)
            .putDouble("longitude", longitude)
            .build();
    }

    public SendLocationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        final AppGraph graph = ((NewsApplication)context).getAppGraph();
        locationApi = graph.getApiProvider().getLocationTrackerApi();
        locationRepository = graph.getCoreComponent().getLocationStore();
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        final String deviceKey = getInputData().getString("deviceKey");
        // Missing coordinates default to 0, which lies outside the box checked by isInJapan, so
        // such input is never sent.
        final double latitude = getInputData().getDouble("latitude", 0.0);
        final double longitude = getInputData().getDouble("longitude", 0);

        final boolean shouldSendLocation = shouldSendLocation(locationRepository, latitude, longitude, deviceKey);
        if (shouldSendLocation) {
            // doOnComplete stores the position only when the call succeeded. An error becomes
            // failure, never retry.
            return locationApi.sendLocation(deviceKey, latitude, longitude)
                .doOnError(SendLocationWorker::ignoreError)
                .doOnComplete(() -> storeLocation(latitude, longitude))
                .toSingleDefault(Result.success())
                .onErrorReturn(SendLocationWorker::failureResult);
        } else {
            return Single.just(Result.success());
        }
    }

    public static void ignoreError(final Throwable t) {
        // 位置情報送信でエラーになっても何もしない
    }

    public static Result failureResult(final Throwable t) {
        return Result.failure();
    }

    private void storeLocation(final double latitude, final double longitude) {
        updateLocation(latitude, longitude);
    }

    /**
     * Checks run in this order: an empty or null device key, a position outside the box, no stored
     * previous position (which always sends), then movement beyond either threshold. The stored
     * values are read first but only matter for the last two checks.
     */
    public static boolean shouldSendLocation(
        final LocationStore repository,
        final double latitude,
        final double longitude,
        final String deviceKey) {

        final Double prevLatitude = repository.getLatitude();
        final Double prevLongitude = repository.getLongitude();

        // デバイスキーが無い
        if (TextUtils.isEmpty(deviceKey)) {
            return false;
        }

        // 日本国外
        if (!isInJapan(latitude, longitude)) {
            return false;
        }

        // 前回位置情報が無い
        if (prevLatitude == null || prevLongitude == null) {
            return true;
        }

        // 前回送信から位置が変わった？
        return Math.abs(prevLatitude - latitude) > ALLOWED_DIFFERENCE
            || Math.abs(prevLongitude - longitude) > ALLOWED_LONGITUDE_DIFFERENCE;
    }

    public final void updateLocation(final double latitude, final double longitude) {
        locationRepository.saveLocation(latitude, longitude);
    }

    /**
     * All four bounds are inclusive. For example, latitude 20.41 with longitude 130 passes, while
     * latitude 20.40 fails.
     */
    public static boolean isInJapan(final double latitude, final double longitude) {
        return LOWER_LATITUDE_LIMIT <= latitude
            && latitude <= UPPER_LATITUDE_LIMIT
            && LOWER_LONGITUDE_LIMIT <= longitude
            && longitude <= UPPER_LONGITUDE_LIMIT;
    }
}
