package app.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import j8.h_2;
import j8.y_2;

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

import app.disposables.b_2;

import m2.f_2;

import x6.z_2;

/**
 * Caches three feeds (syuyo list, feature articles, feature tags) as raw JSON in SharedPreferences
 * and exposes them as the disaster store. Each feed keeps its own subscription, subject and
 * needs-fetch flag, so the three load independently.
 */
public class SpecialArticleRepository implements DisasterStore {

    public final ISpecialArticleApi api;
    public final JsonAdapter<SyuyoSpecialArticleList> syuyoAdapter;
    public final JsonAdapter<FeatureArticleList> featureArticleAdapter;
    public final SharedPreferences prefs;
    public final JsonAdapter<FeatureTagsResponse> featureTagsAdapter;

    public b_2 syuyoSubscription;
    public h9.a_2<Boolean> syuyoSubject;
    public boolean syuyoNeedsFetch = true;

    public b_2 featureArticleSubscription;
    public h9.a_2<Boolean> featureArticleSubject;
    public boolean featureArticleNeedsFetch = true;

    public b_2 featureTagsSubscription;
    public h9.a_2<Boolean> featureTagsSubject;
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
    public h_2<Boolean> loadSyuyoArticles() {

        // すでに読み込み終わっている場合は中断する
        if (!syuyoNeedsFetch && hasRaw(SyuyoListKey)) {
            // Returns immediately only when a successful load has happened since the last
            // clearCache and the raw JSON is still stored. Either condition failing forces a
            // network fetch.
            return h_2.o(true);
        }

        // A fetch still in flight is reused, so concurrent callers share one request and one
        // subject instead of starting duplicates.
        if (syuyoSubscription == null || syuyoSubscription.isDisposed()) {
            syuyoSubject = h9.a_2.K();

            syuyoSubscription = fetchSyuyoSource()
                    .s(
                            this::onSyuyoLoaded,
                            this::onSyuyoError
                    );
        }
        // Callers receive the subject, not the request, so they all observe the same true or error
        // outcome.
        return syuyoSubject;
    }

    // 特徴的な記事を取得する
    public h_2<Boolean> loadFeatureArticles() {
        // すでに読み込み終わっている場合は中断する
        if (!featureArticleNeedsFetch && hasRaw(FeatureArticleListKey)) {
            return h_2.o(true);
        }

        // Same sharing rule as the syuyo load: a new subject and request are made only when no
        // request is live.
        if (featureArticleSubscription == null || featureArticleSubscription.isDisposed()) {
            featureArticleSubject = h9.a_2.K();

            featureArticleSubscription = fetchFeatureArticleSource()
                    .s(
                            this::onFeatureArticleLoaded,
                            this::onFeatureArticleError
                    );
        }

        return featureArticleSubject;
    }

    // 特報タグを取得する
    public final h_2<Boolean> loadFeatureTags() {
        // すでに読み込み終わっている場合は中断する
        if (!featureTagsNeedsFetch && hasRaw(FeatureTagsKey)) {
            return h_2.o(true);
        }

        // Same sharing rule as the other two loads.
        if (featureTagsSubscription == null || featureTagsSubscription.isDisposed()) {
            featureTagsSubject = h9.a_2.K();

            featureTagsSubscription = fetchFeatureTagsSource()
                    .s(
                            this::onFeatureTagsLoaded,
                            this::onFeatureTagsError
                    );
        }

        return featureTagsSubject;
    }

    /**
     * A missing key and an empty string both count as absent.
     */
    public boolean hasRaw(String key) {
        String raw = prefs.getString(key, null);
        return !TextUtils.isEmpty(raw);
    }

    /**
     * Only marks the feeds stale; the stored JSON stays, so the cached getters keep returning old
     * data until a fetch replaces it.
     */
    @Override
    public void clearCache() {
        syuyoNeedsFetch = true;
        featureArticleNeedsFetch = true;
        featureTagsNeedsFetch = true;
    }

    // 特報タグの取得に成功した後に呼び出される
    private void onFeatureTagsLoaded(FeatureTagsResponse featureTagsInfo) {
        // The flag is cleared before the subject completes, so a load started from an onNext
        // observer already takes the early-return path.
        featureTagsNeedsFetch = false;
        featureTagsSubject.onNext(true);
        featureTagsSubject.onComplete();
    }

    // 特報タグの取得に失敗した場合に呼び出される
    private void onFeatureTagsError(Throwable err) {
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
     * Turns a failed syuyo load into false so one failing feed cannot fail the combined refresh.
     * The built message is discarded.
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

    /**
     * Unboxes all three values, so a null argument throws. The refresh is true if any feed loaded.
     */
    public static Boolean isAnyTrue(Boolean x, Boolean y, Boolean z) {
        return x || y || z;
    }

    @Override
    public h_2<Boolean> refreshDisaster() {
        // Combines the three loads, each already mapped from error to false. The result is false
        // only when all three fail.
        return h_2.G(loadSyuyoArticles().w(SpecialArticleRepository::syuyoErrorFallback),
                loadFeatureArticles().w(SpecialArticleRepository::featureArticleErrorFallback),
                loadFeatureTags().w(SpecialArticleRepository::featureTagsErrorFallback),
                SpecialArticleRepository::isAnyTrue);
    }

    @Override
    public List getCachedAreas() {
        // Empty list when nothing is stored, when parsing fails, or when the stored list is empty.
        if (hasRaw(FeatureArticleListKey)) {
            List list = new ArrayList<>();

            FeatureArticleList featureArticleList = readFeatureArticleList();

            if (featureArticleList != null && !featureArticleList.getFeatureArticleInfo().isEmpty()) {
                // Keeps at most the first 19 feature articles.
                f_2.q0(featureArticleList.getFeatureArticleInfo())
                        .b0(19L)
                        .K(list::add);
            }

            if (!list.isEmpty()) {
                return list;
            }
        }
        return new ArrayList<>();
    }

    @Override
    public List<SyuyoSpecialArticle> getCachedEarthquakes() {
        List<SyuyoSpecialArticle> list = new ArrayList<>();

        SyuyoSpecialArticleList syuyoList = readSyuyoList();

        if (syuyoList != null && !syuyoList.getSyuyoSpecialArticleInfo().isEmpty()) {
            // Drops articles whose title or link is null or empty, so the caller never gets an
            // entry it cannot show or open.
            f_2.q0(syuyoList.getSyuyoSpecialArticleInfo())
                    .q(article -> !TextUtils.isEmpty(article.getTitle()) && !TextUtils.isEmpty(article.getLink()))
                    .K(list::add);
        }

        return list;
    }

    @Override
    public List getCachedWarnings() {
        // A stored empty string is still parsed here, unlike the other readers, and any parse
        // failure yields an empty list.
        String raw = prefs.getString(SpecialArticleRepository.FeatureTagsKey, null);
        if (raw == null) {
            return Collections.emptyList();
        }

        try {
            FeatureTagsResponse response = featureTagsAdapter.fromJson(raw);
            if (response == null) {
                return Collections.emptyList();
            }
            return z_2.h(response.getFeatureTags(), FeatureTagConverter::convert);
        } catch (IOException e) {
            new StringBuilder().append("loadFeatureTags raw data conversion failure. ").append(e.getMessage());
        }

        return Collections.emptyList();
    }

    public final y_2<FeatureArticleList> fetchFeatureArticleSource() {
        return api.getFeatureArticleNews()
                .u(i9.a_2.c())
                .i(this::cacheFeatureArticleList);
    }

    public final y_2<FeatureTagsResponse> fetchFeatureTagsSource() {
        return api.fetchFeatureTags()
                .u(i9.a_2.c())
                .i(this::cacheFeatureTags);
    }

    public final y_2<SyuyoSpecialArticleList> fetchSyuyoSource() {
        return api.getSyuyoSpecialArticleNews()
                .u(i9.a_2.c())
                .i(this::cacheSyuyoList);
    }

    // 一覧をプリファレンスに保存
    private void cacheSyuyoList(SyuyoSpecialArticleList syuyoSpecialArticleList) throws IOException {
        putRaw(SyuyoListKey, validateJson(SyuyoSpecialArticleList.class, syuyoAdapter.toJson(syuyoSpecialArticleList)));
    }

    private void cacheFeatureArticleList(FeatureArticleList featureArticleList) throws IOException {
        putRaw(FeatureArticleListKey, validateJson(FeatureArticleList.class, featureArticleAdapter.toJson(featureArticleList)));
    }

    private void cacheFeatureTags(final FeatureTagsResponse response) {
        // An empty tag response never overwrites the stored tags, so the last non-empty set
        // survives.
        if (response.getFeatureTags().isEmpty()) {
            return; // ignore caching here
        }

        // A failed cache write is swallowed, so the tag load still reports success.
        try {
            putRaw(FeatureTagsKey, validateJson(FeatureTagsResponse.class, featureTagsAdapter.toJson(response)));
        } catch (IOException e) {
        }
    }

    /**
     * Round-trips the serialized JSON through a fresh adapter, so an unparsable payload throws
     * IOException and is never stored.
     */
    public final String validateJson(Class clazz, String raw) throws IOException {
        JsonAdapter validationAdapter = new Moshi.Builder().build().adapter(clazz);
        validationAdapter.fromJson(raw);
        return raw;
    }

    public FeatureArticleList readFeatureArticleList() {
        String raw = prefs.getString(SpecialArticleRepository.FeatureArticleListKey, null);
        if (!TextUtils.isEmpty(raw)) {
            try {
                return featureArticleAdapter.fromJson(raw);
            } catch (IOException e) {
                // Corrupt JSON is treated like a missing cache.
                return null;
            }
        }

        return null;
    }

    public void putRaw(String key, String raw) {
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
