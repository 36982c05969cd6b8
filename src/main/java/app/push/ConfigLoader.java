/*
 * Turns one Config into a single emission of that same Config once each cached section is up to
 * date. Every section follows one path: it checks its ConfigUrl with isValidUrl, compares the
 * endpoint time with the stored one through parseTimestamp, reads the text, checks it with
 * parseJson, saves the raw JSON, and only then stores the new time. The freshness checks (except
 * live's), the saved info URL and the NONE status all run while fetchConfig is being called, but
 * the downloads run only when the result is subscribed. The recommend section reports its outcome
 * as a StatusEvent on EventBus2.
 */
package app.push;

import android.text.TextUtils;

import com.squareup.moshi.Moshi;

import app.repository.ConfigInfoRepository;
import app.repository.ConfigRepository;
import app.repository.DisasterConfigRepository;
import app.repository.LiveRepository;
import app.repository.RecommendContentStore;
import app.repository.SettingsStore;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import jp.or.evnedor.news.api.IBackupLiveApi;
import jp.or.evnedor.news.api.IConfigApi;
import jp.or.evnedor.news.api.response.BackupLiveAll;
import jp.or.evnedor.news.models.config.Config;
import jp.or.evnedor.news.models.config.ConfigConstants;
import jp.or.evnedor.news.models.config.ConfigDisaster;
import jp.or.evnedor.news.models.config.ConfigInfo;
import jp.or.evnedor.news.models.config.ConfigRecommendContentInfoList;
import jp.or.evnedor.news.models.config.ConfigUrl;
import jp.or.evnedor.news.models.live.ConfigLiveList;

import app.util.ServiceIntents;

import app.event.EventBus2;
import app.event.StatusEvent;

/**
 * Refreshes the cached configuration sections (constants, info, live, recommend content, disaster)
 * from the endpoints named in a Config. Each section is re-downloaded only when its endpoint's
 * update time is newer than the stored one, or when nothing is stored yet.
 */
public class ConfigLoader {

    public final IConfigApi configApi;
    /**
     * Reads the text at a URL for every section; a failed read ends that section as false.
     */
    public final TokenReader textFetcher;
    public final IBackupLiveApi backupLiveApi;
    /**
     * Holds each section's stored update time, plus the info, FAQ and announce URLs.
     */
    public final SettingsStore localStore;
    /**
     * Most section stores below also report whether they already hold data; an empty store forces
     * a download even when the times match.
     */
    public final DisasterConfigRepository disasterStore;
    public final ConfigInfoRepository infoStore;
    public final LiveRepository liveStore;
    public final RecommendContentStore recommendStore;
    public final ConfigRepository constantsStore;

    public ConfigLoader(
            IConfigApi configApi,
            TokenReader textFetcher,
            IBackupLiveApi backupLiveApi,
            SettingsStore localStore,
            DisasterConfigRepository disasterStore,
            ConfigInfoRepository infoStore,
            LiveRepository liveStore,
            RecommendContentStore recommendStore,
            ConfigRepository constantsStore
    ) {
        this.configApi = configApi;
        this.textFetcher = textFetcher;
        this.backupLiveApi = backupLiveApi;
        this.localStore = localStore;
        this.disasterStore = disasterStore;
        this.infoStore = infoStore;
        this.liveStore = liveStore;
        this.recommendStore = recommendStore;
        this.constantsStore = constantsStore;
    }

    /**
     * If the application check fails, the config is emitted unchanged and no section is fetched.
     * Each section's error is mapped to false, so a failure in one does not stop the others. The
     * zip only runs once all five sources have emitted.
     */
    public Flowable fetchConfig(Config config) {
        // Returning the bare config skips every store, so the stored times and URLs stay as they
        // were.
        if (!ServiceIntents.isApplicationOk(config.getConfigApplication())) {
            return Flowable.just(config);
        }
        // The combiner's parameters follow the source order, constants first and disaster last;
        // each source emits exactly one value, so the zip emits once.
        return Flowable.zip(
                fetchConstants(config.getConfigEndpoint().getConstants())
                        .onErrorReturn(ignoreConstants -> ignoreConstantsError((Throwable) ignoreConstants)),
                fetchInfo(config.getConfigEndpoint().getInfo())
                        .onErrorReturn(ignoreInfo -> ignoreInfoError((Throwable) ignoreInfo)),
                fetchLive(config.getConfigEndpoint().getLive())
                        .onErrorReturn(ignoreConfigLive -> ignoreConfigLiveError((Throwable) ignoreConfigLive)),
                fetchRecommend(config.getConfigEndpoint().getRecommendContent())
                        .onErrorReturn(ignoreRecommend -> ignoreRecommendError((Throwable) ignoreRecommend)),
                fetchDisaster(config.getConfigEndpoint().getDisaster())
                        .onErrorReturn(ignoreDisaster -> ignoreDisasterError((Throwable) ignoreDisaster)),
                (hasNewConstants, hasNewInfo, hasNewLive, hasNewRecommend, disasterUpdated) ->
                        storeEndpointUrls(config, (Boolean) hasNewConstants, (Boolean) hasNewInfo, (Boolean) hasNewLive,
                                (Boolean) hasNewRecommend, (Boolean) disasterUpdated)
        );
    }

    /**
     * The five flags are not used. The FAQ and announce URLs are stored whatever the other fetches
     * returned.
     */
    private Config storeEndpointUrls(
            Config config,
            Boolean hasNewConstants, Boolean hasNewInfo, Boolean hasNewLive,
            Boolean hasNewRecommend, Boolean disasterUpdated) {
        // Runs inside the zip combiner, so the URLs are stored once per subscription, after all
        // five sections have finished or failed.
        if (isValidUrl(config.getConfigEndpoint().getFrequentlyAskedQuestions())) {
            localStore.setFaqUrl(config.getConfigEndpoint().getFrequentlyAskedQuestions().getUrl());
        }
        if (isValidUrl(config.getConfigEndpoint().getAnnounce())) {
            localStore.setAnnounceUrl(config.getConfigEndpoint().getAnnounce().getUrl());
        }
        return config;
    }

    /**
     * Maps any constants failure to false; the throwable is dropped without being logged.
     */
    public static Boolean ignoreConstantsError(Throwable ignore) {
        return Boolean.FALSE;
    }

    public Flowable fetchConstants(ConfigUrl urlInfo) {
        // An invalid URL skips the section and yields true, the same as an up-to-date section.
        if (isValidUrl(urlInfo)) {
            String updateTime = urlInfo.getUpdatedTime();
            String lastTime = localStore.getConstantsUpdatedTime();
            // An empty or unparsable stored time counts as 0, so a first run or a corrupt value
            // always triggers a download. The download also runs when the store has no data, even
            // if the times match.
            if (parseTimestamp(lastTime) < parseTimestamp(updateTime) ||
                    !constantsStore.hasConfig()) {
                String url = urlInfo.getUrl();
                // The body runs on each subscription, on the subscribing thread, and emits at most
                // one value before completing or failing.
                return Flowable.create(emitter -> loadConstants(url, updateTime, emitter), BackpressureStrategy.DROP);
            }
        }
        // Example: both times parse to the same value and the store holds data, so the check fails
        // and no read happens.
        return Flowable.just(Boolean.TRUE);
    }

    private void loadConstants(String url, String updateTime, FlowableEmitter emitter) {
        try {
            // Any exception from the read, the parse or a store call is caught below and ends the
            // section as false through onErrorReturn.
            String raw = textFetcher.read(url);
            // The JSON is validated before anything is saved. A malformed body throws here and
            // leaves both the store and the stored time untouched.
            String config = parseJson(ConfigConstants.class, raw);
            constantsStore.saveConfigJson(config);
            // The time is saved only after the data, so a failed save cannot mark the section as
            // up to date.
            localStore.setConstantsUpdatedTime(updateTime);
            emitter.onNext(Boolean.TRUE);
            emitter.onComplete();
        } catch (Exception error) {
            // Both parseJson's IOException and Moshi's unchecked JsonDataException for a type
            // mismatch reach this catch.
            emitter.onError(error);
        }
    }

    /**
     * Maps an info failure to false; the info URL saved earlier stays stored.
     */
    public static Boolean ignoreInfoError(Throwable ignore) {
        return Boolean.FALSE;
    }

    public Flowable fetchInfo(ConfigUrl urlInfo) {
        if (isValidUrl(urlInfo)) {
            String updateTime = urlInfo.getUpdatedTime();
            // The info URL is saved before the freshness check, so it is kept even when no
            // download happens.
            localStore.setInfoUrl(urlInfo.getUrl());
            // The URL above is written while fetchConfig is being called, before any subscription,
            // so it is stored even if the result is never subscribed.
            String updatedTime = localStore.getInfoUpdatedTime();

            if (parseTimestamp(updatedTime) < parseTimestamp(updateTime) ||
                    !infoStore.hasConfigInfo()) {
                String url = urlInfo.getUrl();
                return Flowable.create(emitter -> loadInfo(url, updateTime, emitter), BackpressureStrategy.DROP);
            }
        }
        return Flowable.just(Boolean.TRUE);
    }

    private void loadInfo(String url, String updateTime, FlowableEmitter emitter) {
        try {
            // The update time goes into the query string, for example
            // "?update_time=20240101120000", so a changed time gives a different URL.
            String raw = textFetcher.read(url + "?update_time=" + updateTime);
            String config = parseJson(ConfigInfo.class, raw);
            infoStore.setConfigInfoRaw(config);
            // Stored only after setConfigInfoRaw returns, so a failed save keeps the old time and
            // the next run downloads again.
            localStore.setInfoUpdatedTime(updateTime);
            emitter.onNext(Boolean.TRUE);
            emitter.onComplete();
        } catch (Exception error) {
            emitter.onError(error);
        }
    }

    public static Boolean ignoreConfigLiveError(Throwable ignore) {
        return Boolean.FALSE;
    }

    /**
     * Maps a failure of the backup live API to false.
     */
    public static Boolean ignoreBackupLiveError(Throwable ignore) {
        return Boolean.FALSE;
    }

    /**
     * Used as the zip function of fetchLive.
     */
    public static Boolean combineLiveResults(Boolean configLive, Boolean backupLive) {
        // Errors of either source are ignored; the combined result is always true.
        new StringBuilder().append("fetchConfigLiveIfNeeded : configLive = ")
                .append(configLive)
                .append(", backupLive = ")
                .append(backupLive);
        return Boolean.TRUE;
    }

    /**
     * The live config and the backup live data are both requested every time. Their errors become
     * false, and the combined result is still true.
     */
    public Flowable fetchLive(ConfigUrl urlInfo) {
        // Result of the live config request.
        Flowable configLivePipeline = Single.create(emitter -> {
            // Runs on subscription, so the live freshness check happens then, not when fetchLive
            // is called.
            loadLiveConfig(urlInfo, emitter);
        }).onErrorReturn(error -> ignoreLiveFetchError((Throwable) error)).toFlowable();

        // Result of backup API Call.
        Flowable backupLivePipeline = backupLiveApi.backupLive()
                .map(backupInfo -> saveBackupLive((BackupLiveAll) backupInfo))
                .onErrorReturn(error -> ignoreBackupLiveError((Throwable) error))
                .toFlowable();

        // The backup API is asked on every run, with no stored-time check, and its answer is saved
        // through saveBackupLive. Both sides already map errors to false and the combiner returns
        // true, so ignoreConfigLiveError in fetchConfig only sees failures raised outside these
        // two pipelines.
        return Flowable.zip(configLivePipeline, backupLivePipeline,
                (configLive, backupLive) -> combineLiveResults((Boolean) configLive, (Boolean) backupLive));
    }

    /**
     * Writes the result to the SingleEmitter instead of returning it; the read blocks the
     * subscribing thread.
     */
    private void loadLiveConfig(ConfigUrl urlInfo, SingleEmitter out) {
        if (isValidUrl(urlInfo)) {
            String updateTimeLive = urlInfo.getUpdatedTime();
            String lastTimeLive = localStore.getLiveUpdatedTime();
            // Example: when nothing is stored yet, lastTimeLive parses to 0, which is below any
            // parsed endpoint time, so the list is downloaded.
            if (parseTimestamp(lastTimeLive) < parseTimestamp(updateTimeLive) ||
                    !liveStore.hasLiveList()) {

                try {
                    String url = urlInfo.getUrl();
                    String raw = textFetcher.read(url + "?update_time=" + updateTimeLive);
                    String config = parseJson(ConfigLiveList.class, raw);
                    liveStore.setLiveRaw(config);
                    // Stored after setLiveRaw, so a failed save keeps the old time.
                    localStore.setLiveUpdatedTime(updateTimeLive);
                } catch (Exception error) {
                    // After reporting an error, the code still goes on to emit true.
                    out.onError(error);
                }
            }
        }
        // A Single emitter delivers only its first terminal signal, so after onError this
        // onSuccess is dropped and the subscriber gets false from ignoreLiveFetchError; in every
        // other case it gets true.
        out.onSuccess(Boolean.TRUE);
    }

    /**
     * Maps a failure of the live config request inside fetchLive to false.
     */
    public static Boolean ignoreLiveFetchError(Throwable error) {
        return Boolean.FALSE;
    }

    /**
     * Called for every successful backup answer; the result is true once restoreBackup returns.
     */
    private Boolean saveBackupLive(BackupLiveAll backupInfo) {
        liveStore.restoreBackup(backupInfo);
        return Boolean.TRUE;
    }

    /**
     * Maps a recommend failure to false; FAILED has already been posted by loadRecommend.
     */
    public static Boolean ignoreRecommendError(Throwable ignore) {
        return Boolean.FALSE;
    }

    public Flowable fetchRecommend(ConfigUrl urlInfo) {
        if (isValidUrl(urlInfo)) {
            String updateTimeRecommend = urlInfo.getUpdatedTime();
            String lastTimeRecommend = localStore.getRecommendContentUpdatedTime();

            // The download runs again when the store reports recommendations as disabled, even if
            // the times match.
            if (parseTimestamp(lastTimeRecommend) < parseTimestamp(updateTimeRecommend) || !recommendStore.isRecommendEnabled()) {
                String url = urlInfo.getUrl();
                // This path posts no NONE event; loadRecommend posts SUCCESS or FAILED when the
                // Flowable is subscribed.
                return Flowable.create(emitter -> loadRecommend(url, updateTimeRecommend, emitter), BackpressureStrategy.DROP);
            }
        }
        // Nothing to fetch, just update status.
        EventBus2.getInstance().post(new StatusEvent(StatusEvent.StatusCode.NONE));
        // For an invalid URL or up-to-date content, NONE is posted at once, while fetchConfig is
        // being called and before any subscription.
        return Flowable.just(Boolean.TRUE);
    }

    private void loadRecommend(String url, String updateTime, FlowableEmitter emitter) {
        try {
            String raw = textFetcher.read(url + "?update_time=" + updateTime);
            String config = parseJson(ConfigRecommendContentInfoList.class, raw);
            // This is called with the newly parsed raw JSON, and the update time is saved only
            // after it returns.
            recommendStore.clearRecommendContents(config);
            localStore.setRecommendContentUpdatedTime(updateTime);
            // Posted only after both store calls have returned, so SUCCESS means the new content
            // and its time are both saved.
            EventBus2.getInstance().post(new StatusEvent(StatusEvent.StatusCode.SUCCESS));
            emitter.onNext(Boolean.TRUE);
            emitter.onComplete();
        } catch (Exception error) {
            // Posted for any failure of the read, the parse or a store call, just before the
            // section becomes false.
            EventBus2.getInstance().post(new StatusEvent(StatusEvent.StatusCode.FAILED));
            emitter.onError(error);
        }
    }

    /**
     * Maps a disaster failure to false.
     */
    public static Boolean ignoreDisasterError(Throwable ignore) {
        return Boolean.FALSE;
    }

    public Flowable fetchDisaster(ConfigUrl urlInfo) {
        if (isValidUrl(urlInfo)) {
            String updateTimeOfDisaster = urlInfo.getUpdatedTime();
            String lastTimeOfDisaster = localStore.getDisasterUpdatedTime();
            if (parseTimestamp(lastTimeOfDisaster) < parseTimestamp(updateTimeOfDisaster) ||
                    !disasterStore.hasDisasterConfig()) {
                // The query string is added here, unlike the other sections, where it is added
                // inside the loader.
                String url = urlInfo.getUrl() + "?update_time=" + urlInfo.getUpdatedTime();
                // loadDisaster gets the full URL and the bare time separately, so only the time is
                // stored.
                return Flowable.create(emitter -> loadDisaster(url, updateTimeOfDisaster, emitter), BackpressureStrategy.DROP);
            }
        }
        return Flowable.just(Boolean.TRUE);
    }

    private void loadDisaster(String url, String updateTime, FlowableEmitter emitter) {
        try {
            // The URL already carries the update_time query that fetchDisaster added.
            String raw = textFetcher.read(url);
            String config = parseJson(ConfigDisaster.class, raw);
            disasterStore.saveDisasterConfigRaw(config);
            // A null time is stored as an empty string, which parseTimestamp reads as 0.
            localStore.setDisasterUpdatedTime(updateTime != null ? updateTime : "");
            emitter.onNext(Boolean.TRUE);
            emitter.onComplete();
        } catch (Exception error) {
            emitter.onError(error);
        }
    }

    /**
     * Parses a 14-digit time in the device time zone, for example "20240101120000" for 12:00:00 on
     * 1 January 2024. An empty, null or unparsable value returns 0.
     */
    public final long parseTimestamp(String date) {
        if (!TextUtils.isEmpty(date)) {
            // SimpleDateFormat is not thread-safe, so a new one for each call keeps concurrent
            // callers apart; it is lenient by default, so out-of-range fields roll over instead of
            // failing.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            try {
                // DateFormat.parse reads from the start and ignores trailing text; both times are
                // parsed in the same zone, so the comparison does not depend on the zone.
                return formatter.parse(date).getTime();
            } catch (ParseException error) {
                // Just skip.
            }
        }
        return 0L;
    }

    /**
     * False for a null entry or an empty URL, which disables that section's download.
     */
    public final boolean isValidUrl(ConfigUrl config) {
        // Only emptiness is checked: any non-empty text, even a single space, counts as a valid
        // URL.
        return (config != null && !TextUtils.isEmpty(config.getUrl()));
    }

    /**
     * Throws IOException when the JSON does not match the model. A null result for an input such
     * as "null" does not throw.
     */
    public final String parseJson(Class theClass, String json) throws IOException {
        // Parsed only to validate the JSON; the raw text is returned.
        new Moshi.Builder()
                .build()
                .adapter(theClass)
                .fromJson(json);
        // A new Moshi is built on every call, and the input text is returned unchanged, so the
        // stores receive exactly the downloaded JSON.
        return json;
    }
}
