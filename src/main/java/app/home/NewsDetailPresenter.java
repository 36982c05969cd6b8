/*
 * Fetches a news item's detail by id when no station is given, and shows the first item as a view
 * model built with the current time from the clock and the setting flag. When a station is given,
 * the fetch is skipped and an empty detail is shown instead. A non-null Completion is called once
 * on the main thread in each of these paths, unless `detachView` clears the disposables first. The
 * view is checked for null in every callback, so results that arrive after detach are dropped.
 */
package app.home;

import android.content.Context;

import app.disposables.CompositeDisposable;

import app.di.CalendarProvider;

import app.repository.BooleanSetting;

import app.viewmodel.NewsDetailViewModel;

import app.views.ArticleDetailView;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;


import java.util.List;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.api.INewsApi;
import jp.or.evnedor.news.api.response.News;
import jp.or.evnedor.news.models.config.Station;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.weather.NewsCache;

import app.event.EventBus2;
import app.event.ToastEvent;

public class NewsDetailPresenter {

    public final INewsApi newsApi;
    public final Context context;
    public final CalendarProvider clock;
    public final BooleanSetting userProvider;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ArticleDetailView view;

    /**
     * Called after the detail has been shown, or after an error or the station case has been
     * handled.
     */
    public interface Completion {
        void onComplete();
    }

    public NewsDetailPresenter(final Context context,
                               final INewsApi newsApi,
                               final CalendarProvider clock,
                               final BooleanSetting userProvider) {
        this.newsApi = newsApi;
        this.context = context;
        this.clock = clock;
        this.userProvider = userProvider;
    }

    public void attachView(final ArticleDetailView view) {
        this.view = view;
    }

    public void detachView() {
        this.disposables.clear();
        this.view = null;
    }

    public void loadNews(final String newsId, final Station station) {
        // Loads without a Completion.
        loadNewsDetail(newsId, station, null);
    }

    public void loadNewsDetail(final String newsId, final Station station, Completion callback) {
        // Only a null station leads to a network fetch.
        if(station == null) {
            disposables.add(newsApi.getNewsDetail(newsId)
                                   .subscribeOn(Schedulers.io())
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(
                                           newsCache -> onNewsFetched(callback, newsCache),
                                           throwable -> {
                                               onNewsError(throwable);
                                               notifyComplete(callback);
                                           }));

        } else {
            // With a station, content and an empty detail are shown at once, without any request.
            if(view != null) {
                view.showContent();
                view.showEmptyDetail();
            }

            if(callback != null) {
                // The Completion is invoked on the main thread, as after a fetch.
                disposables.add(Single.just(callback)
                                               .subscribeOn(Schedulers.io())
                                               .observeOn(AndroidSchedulers.mainThread())
                                               .subscribe(NewsDetailPresenter::notifyComplete));
            }
        }
    }

    /**
     * Only the first news item is shown. A null cache or an empty list shows no detail, but
     * content is still shown and the callback still runs. The time comes from the clock at the
     * moment of display.
     */
    private void onNewsFetched(final Completion onComplete, final NewsCache news) {
        if(news != null) {
            List<News> newsList = news.getNews();
            if(view != null && newsList != null && !newsList.isEmpty()) {
                NewsDetailViewModel viewModel = new NewsDetailViewModel(context,
                        newsList.get(0),
                        clock.getCalendar().getTimeInMillis(),
                        userProvider.isEnabled());
                view.showDetailPage(viewModel);
            }
        }

        if (view != null) {
            view.showContent();
        }

        // The callback runs even when no view is attached.
        if (onComplete != null) {
            onComplete.onComplete();
        }
    }

    /**
     * The callback is not invoked here. The error subscriber notifies the Completion after this returns.
     */
    private void onNewsError(final Throwable throwable) {
        final StringBuilder builder = new StringBuilder()
                .append("fetchNews:onError:")
                .append(throwable.toString());

        // Without a view, no toast is posted. The Completion is still called by the error
        // subscriber.
        if (view != null) {
            view.showEmptyDetail();
            view.showContent();
            EventBus2.getInstance().post(new ToastEvent(context.getString(R.string.communication_error_message), false));
        }
    }

    /**
     * Tolerates null, so it can serve as a method reference whether or not a callback was given.
     */
    public static void notifyComplete(final Completion completion) {
        if(completion != null) {
            completion.onComplete();
        }
    }
}
