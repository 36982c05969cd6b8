/*
 * Fetches three feeds from ISpecialArticleApi (main special articles, feature articles and feature
 * tags), caches each one as validated JSON in private SharedPreferences, and reads the caches back
 * as lists. Every feed keeps the same three pieces of state: a Disposable for its request, an
 * AsyncProcessor that emits true and completes on success or passes on the error, and a
 * needs-fetch flag that success clears and clearCache sets again. A load method skips the network
 * when its flag is clear and a cache exists, and reuses a request that is still running.
 * refreshDisaster runs all three loads and turns failures into false.
 */
package app.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.or.evnedor.news.api.ISpecialArticleApi;
import jp.or.evnedor.news.api.response.FeatureTagsResponse;
import jp.or.evnedor.news.models.news.FeatureArticleList;
import jp.or.evnedor.news.models.news.SyuyoSpecialArticle;
import jp.or.evnedor.news.models.news.SyuyoSpecialArticleList;

import app.weather.FeatureTagConverter;

import io.reactivex.disposables.Disposable;

import com.annimon.stream.Stream;

import com.google.common.collect.Lists;

public class SpecialArticleRepository implements DisasterStore {

    public final ISpecialArticleApi api;
    public final JsonAdapter<SyuyoSpecialArticleList> syuyoAdapter;
    public final JsonAdapter<FeatureArticleList> featureArticleAdapter;
    public final SharedPreferences prefs;
    public final JsonAdapter<FeatureTagsResponse> featureTagsAdapter;

    /**
     * Shared by loadSyuyoArticles and its two callbacks. The callbacks emit into whichever
     * processor this field holds when they run.
     */
    public Disposable syuyoSubscription;
    public io.reactivex.processors.AsyncProcessor<Boolean> syuyoSubject;
    /**
     * Starts true, so the first load always goes to the network even if a cache from an earlier
     * run exists.
     */
    public boolean syuyoNeedsFetch = true;

    public Disposable featureArticleSubscription;
    public io.reactivex.processors.AsyncProcessor<Boolean> featureArticleSubject;
    public boolean featureArticleNeedsFetch = true;

    public Disposable featureTagsSubscription;
    public io.reactivex.processors.AsyncProcessor<Boolean> featureTagsSubject;
    public boolean featureTagsNeedsFetch = true;

    public SpecialArticleRepository(Context context, ISpecialArticleApi api) {
        prefs = context.getSharedPreferences("special_article_repository", Context.MODE_PRIVATE);

        Moshi jsonMapper = new Moshi.Builder().build();
        syuyoAdapter = jsonMapper.adapter(SyuyoSpecialArticleList.class);
        featureArticleAdapter = jsonMapper.adapter(FeatureArticleList.class);
        featureTagsAdapter = jsonMapper.adapter(FeatureTagsResponse.class);

        this.api = api;
    }

    // 主要情報一覧を取得する
    public Flowable<Boolean> loadSyuyoArticles() {

        // すでに読み込み終わっている場合は中断する
        if (!syuyoNeedsFetch && hasRaw(SyuyoListKey)) {
            // Both conditions are needed: with the flag clear but the cache missing or empty, the
            // method still fetches.
            return Flowable.just(true);
        }

        // A subscription that is not yet disposed is treated as a request still running. Callers
        // then receive the existing processor, and no second request is started.
        if (syuyoSubscription == null || syuyoSubscription.isDisposed()) {
            // The processor is created before subscribing because the callbacks emit into this
            // field. AsyncProcessor hands its final value and completion to subscribers that
            // arrive late.
            syuyoSubject = io.reactivex.processors.AsyncProcessor.create();

            syuyoSubscription = fetchSyuyoSource()
                    .subscribe(
                            this::onSyuyoLoaded,
                            this::onSyuyoError
                    );
        }
        return syuyoSubject;
    }

    // 特徴的な記事を取得する
    public Flowable<Boolean> loadFeatureArticles() {
        // すでに読み込み終わっている場合は中断する
        if (!featureArticleNeedsFetch && hasRaw(FeatureArticleListKey)) {
            return Flowable.just(true);
        }

        // Same reuse rule as for the main list, with its own subscription, processor and flag.
        if (featureArticleSubscription == null || featureArticleSubscription.isDisposed()) {
            featureArticleSubject = io.reactivex.processors.AsyncProcessor.create();

            featureArticleSubscription = fetchFeatureArticleSource()
                    .subscribe(
                            this::onFeatureArticleLoaded,
                            this::onFeatureArticleError
                    );
        }

        return featureArticleSubject;
    }

    // 特報タグを取得する
    public final Flowable<Boolean> loadFeatureTags() {
        // すでに読み込み終わっている場合は中断する
        if (!featureTagsNeedsFetch && hasRaw(FeatureTagsKey)) {
            return Flowable.just(true);
        }

        // Same reuse rule as the other two feeds.
        if (featureTagsSubscription == null || featureTagsSubscription.isDisposed()) {
            featureTagsSubject = io.reactivex.processors.AsyncProcessor.create();

            featureTagsSubscription = fetchFeatureTagsSource()
                    .subscribe(
                            this::onFeatureTagsLoaded,
                            this::onFeatureTagsError
                    );
        }

        return featureTagsSubject;
    }

    /**
     * A missing key and an empty string both count as no cache.
     */
    public boolean hasRaw(String key) {
        String raw = prefs.getString(key, null);
        return !TextUtils.isEmpty(raw);
    }

    @Override
    public void clearCache() {
        // Only the flags are reset. The cached JSON stays, so the getCached methods keep returning
        // old data while the next load of each feed goes to the network.
        syuyoNeedsFetch = true;
        featureArticleNeedsFetch = true;
        featureTagsNeedsFetch = true;
    }

    // 特報タグの取得に成功した後に呼び出される
    private void onFeatureTagsLoaded(FeatureTagsResponse featureTagsInfo) {
        // The flag marks success only. When a tags response has no items, cacheFeatureTags stores
        // nothing, so if no tags were cached before, hasRaw stays false and the next load fetches
        // again.
        featureTagsNeedsFetch = false;
        featureTagsSubject.onNext(true);
        featureTagsSubject.onComplete();
    }

    // 特報タグの取得に失敗した場合に呼び出される
    private void onFeatureTagsError(Throwable err) {
        // The flag is left as it is. The processor ends with this error and replays it to new
        // subscribers until a later load creates a new processor.
        featureTagsSubject.onError(err);
    }

    // 特徴記事の取得に成功した後に呼び出される
    private void onFeatureArticleLoaded(FeatureArticleList featureArticleList) {
        featureArticleNeedsFetch = false;
        featureArticleSubject.onNext(true);
        featureArticleSubject.onComplete();
    }

    // 特徴記事の取得に失敗した場合に呼び出される
    private void onFeatureArticleError(Throwable err) {
        featureArticleSubject.onError(err);
    }

    // 主要情報一覧取得に成功した時に呼び出される
    private void onSyuyoLoaded(SyuyoSpecialArticleList syuyoSpecialArticleList) {
        syuyoNeedsFetch = false;
        syuyoSubject.onNext(true);
        syuyoSubject.onComplete();
    }

    // 主要情報一覧取得に失敗した時に呼び出される
    private void onSyuyoError(Throwable err) {
        syuyoSubject.onError(err);
    }

    /**
     * Used with onErrorReturn in refreshDisaster, so a failed feed contributes false instead of
     * ending the zip with an error.
     */
    public static Boolean syuyoErrorFallback(Throwable err) {
        new StringBuilder().append("loadSyuyoSpecialArticleList error.").append(err.getMessage());
        return false;
    }

    public static Boolean featureTagsErrorFallback(Throwable err) {
        new StringBuilder().append("loadFeatureTags error. ").append(err.getMessage());
        return false;
    }

    public static Boolean featureArticleErrorFallback(Throwable err) {
        new StringBuilder().append("loadFeatureArticleList error. ").append(err.getMessage());
        return false;
    }

    public static Boolean isAnyTrue(Boolean x, Boolean y, Boolean z) {
        // For example, (false, true, false) gives true; the result is false only when all three
        // feeds failed.
        return x || y || z;
    }

    @Override
    public Flowable<Boolean> refreshDisaster() {
        // Each input emits a single value, so the zip emits one combined Boolean. The load methods
        // subscribe when they are called, so their fetches start as soon as this method builds the
        // zip, before anyone subscribes to it.
        return Flowable.zip(loadSyuyoArticles().onErrorReturn(SpecialArticleRepository::syuyoErrorFallback),
                loadFeatureArticles().onErrorReturn(SpecialArticleRepository::featureArticleErrorFallback),
                loadFeatureTags().onErrorReturn(SpecialArticleRepository::featureTagsErrorFallback),
                SpecialArticleRepository::isAnyTrue);
    }

    @Override
    public List getCachedAreas() {
        // Returns an empty list when the cache is missing, cannot be read, or holds no articles.
        if (hasRaw(FeatureArticleListKey)) {
            List list = new ArrayList<>();

            FeatureArticleList featureArticleList = readFeatureArticleList();

            if (featureArticleList != null && !featureArticleList.getFeatureArticleInfo().isEmpty()) {
                // Keeps the first 19 entries in stored order; a list of 25 yields 19.
                Stream.of(featureArticleList.getFeatureArticleInfo())
                        .limit(19L)
                        .forEach(list::add);
            }

            if (!list.isEmpty()) {
                return list;
            }
        }
        return new ArrayList<>();
    }

    @Override
    public List<SyuyoSpecialArticle> getCachedEarthquakes() {
        // A new mutable list is built on each call from the cached JSON.
        List<SyuyoSpecialArticle> list = new ArrayList<>();

        SyuyoSpecialArticleList syuyoList = readSyuyoList();

        if (syuyoList != null && !syuyoList.getSyuyoSpecialArticleInfo().isEmpty()) {
            Stream.of(syuyoList.getSyuyoSpecialArticleInfo())
                    .filter(article -> !TextUtils.isEmpty(article.getTitle()) && !TextUtils.isEmpty(article.getLink()))
                    .forEach(list::add);
        }

        return list;
    }

    @Override
    public List getCachedWarnings() {
        String raw = prefs.getString(SpecialArticleRepository.FeatureTagsKey, null);
        // Only null is handled here. An empty string goes on to fromJson, fails there, and ends in
        // the catch below.
        if (raw == null) {
            return Collections.emptyList();
        }

        try {
            FeatureTagsResponse response = featureTagsAdapter.fromJson(raw);
            if (response == null) {
                return Collections.emptyList();
            }
            // Guava's Lists.transform returns a view, so FeatureTagConverter.convert runs each
            // time an element is read, and the list cannot be added to.
            return Lists.transform(response.getItems(), FeatureTagConverter::convert);
        } catch (IOException e) {
            new StringBuilder().append("loadFeatureTags raw data conversion failure. ").append(e.getMessage());
        }

        return Collections.emptyList();
    }

    public final Single<FeatureArticleList> fetchFeatureArticleSource() {
        // doOnSuccess runs the cache write on the io thread before the success callback, so the
        // cache is in place by the time the flag is cleared.
        return api.getFeatureArticleNews()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSuccess(this::cacheFeatureArticleList);
    }

    public final Single<FeatureTagsResponse> fetchFeatureTagsSource() {
        return api.fetchFeatureTags()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSuccess(this::cacheFeatureTags);
    }

    public final Single<SyuyoSpecialArticleList> fetchSyuyoSource() {
        return api.getSyuyoSpecialArticleNews()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSuccess(this::cacheSyuyoList);
    }

    // 一覧をプリファレンスに保存
    private void cacheSyuyoList(SyuyoSpecialArticleList syuyoSpecialArticleList) throws IOException {
        // The list is serialized and then parsed again before storing. An IOException thrown here
        // turns the request into an error, so onSyuyoError runs and the flag stays true.
        putRaw(SyuyoListKey, validateJson(SyuyoSpecialArticleList.class, syuyoAdapter.toJson(syuyoSpecialArticleList)));
    }

    private void cacheFeatureArticleList(FeatureArticleList featureArticleList) throws IOException {
        putRaw(FeatureArticleListKey, validateJson(FeatureArticleList.class, featureArticleAdapter.toJson(featureArticleList)));
    }

    private void cacheFeatureTags(final FeatureTagsResponse response) {
        // An empty tag list is not cached, so an earlier non-empty cache is kept. Unlike the other
        // two feeds, a failure while checking the JSON is swallowed here and the load still
        // succeeds.
        if (response.getItems().isEmpty()) {
            return; // ignore caching here
        }

        try {
            putRaw(FeatureTagsKey, validateJson(FeatureTagsResponse.class, featureTagsAdapter.toJson(response)));
        } catch (IOException e) {
        }
    }

    public final String validateJson(Class clazz, String raw) throws IOException {
        // Builds a fresh Moshi adapter on each call. The parsed value is not kept; only a thrown
        // IOException matters, and raw is returned unchanged.
        JsonAdapter validationAdapter = new Moshi.Builder().build().adapter(clazz);
        validationAdapter.fromJson(raw);
        return raw;
    }

    /**
     * Returns null when the cache is missing, empty or cannot be parsed.
     */
    public FeatureArticleList readFeatureArticleList() {
        String raw = prefs.getString(SpecialArticleRepository.FeatureArticleListKey, null);
        if (!TextUtils.isEmpty(raw)) {
            try {
                return featureArticleAdapter.fromJson(raw);
            } catch (IOException e) {
                return null;
            }
        }

        return null;
    }

    public void putRaw(String key, String raw) {
        // apply updates the in-memory preferences at once, so hasRaw sees the new value straight
        // away while the disk write happens in the background.
        prefs.edit()
                .putString(key, raw)
                .apply();
    }

    public SyuyoSpecialArticleList readSyuyoList() {
        String raw = prefs.getString(SpecialArticleRepository.SyuyoListKey, null);
        if (!TextUtils.isEmpty(raw)) {
            try {
                return syuyoAdapter.fromJson(raw);
            } catch (IOException e) {
                return null;
            }
        }

        return null;
    }

    // region private Key
    public static final String FeatureTagsKey = "FeatureTagsRaw";
    public static final String FeatureArticleListKey = "FeatureArticleListRaw";
    public static final String SyuyoListKey = "SyuyoSpecialArticleListRaw";
    // endregion private Key
}
