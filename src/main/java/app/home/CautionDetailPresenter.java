/*
 * Loads caution warnings for the prefecture held in the detail view model, fills that model and
 * shows it. The `fetched` flag records that a fetch has completed. The flag is saved under
 * "IsFetched" through SavedStateProvider and read back by `restoreState`, so after recreation
 * `refreshDetail` redisplays the held detail instead of fetching again. `setRepository` and
 * `setDetail` must be called before `fetchDetail` or `refreshDetail`, because both use these
 * fields without null checks.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import app.repository.DisasterRepository;

import app.disposables.CompositeDisposable;

import app.util.CautionUtils;

import app.viewmodel.DisasterCautionDetailViewModel;

import app.views.NewsDetailView;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.CautionPrefecture;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.event.EventBus2;
import app.event.ToastEvent;

public class CautionDetailPresenter implements SavedStateRegistry.SavedStateProvider {
    public final Context context;
    public NewsDetailView view;
    public DisasterRepository repository;
    /**
     * Cleared in `detachView`. Only the redisplay in `refreshDetail` is added to it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public DisasterCautionDetailViewModel detail;
    /**
     * Becomes true only when the warnings stream completes, so after an error the next refresh
     * fetches again.
     */
    public boolean fetched;

    public CautionDetailPresenter(final Context context) {
        this.context = context;
    }

    public void attachView(NewsDetailView view) {
        this.view = view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    /**
     * The view is set to empty first. Each emitted prefecture then overwrites the same detail
     * object, and completion switches the view to content.
     */
    public void fetchDetail() {
        view.showEmpty();
        repository.fetchWarnings(detail.getPrefectureCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(prefecture -> showPrefecture((CautionPrefecture) prefecture), throwable -> showError((Throwable) throwable), this::onFetchComplete);
    }

    public void refreshDetail() {
        if(fetched) {
            // Already fetched once: show the held detail again instead of reloading it
            DisasterCautionDetailViewModel detail = this.detail;
            // Wrapping the held detail in an Observable delivers it on the main thread after this
            // method returns. Errors and completion are ignored.
            disposables.add(Observable.just(detail)
                                   .subscribeOn(Schedulers.io())
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(this::showDetail, CautionDetailPresenter::ignoreError, CautionDetailPresenter::doNothing));
        } else {
            fetchDetail();
        }
    }

    private void showDetail(final DisasterCautionDetailViewModel detail) {
        if (view != null) {
            view.showNewsDetail(detail);
        }
    }

    public static void ignoreError(final Throwable throwable) {

    }

    public static void doNothing() {

    }

    public void restoreState(final Bundle savedInstanceState) {
        // A null bundle on a fresh start leaves `fetched` false. A bundle without the key also
        // yields false.
        if (savedInstanceState != null) {
            this.fetched = savedInstanceState.getBoolean("IsFetched");
        }
    }

    public void setRepository(final DisasterRepository repository) {
        this.repository = repository;
    }

    private void onFetchComplete() {
        fetched = true;
        if (view != null) {
            view.showContent();
        }
    }

    private void showPrefecture(final CautionPrefecture prefecture) {
        new StringBuilder()
                .append("fetchCautionDetail#onNext : ")
                .append(prefecture.toString());
        // The detail is filled in place with the prefecture's name, its timestamp and its cities
        // flattened by CautionUtils. The same instance is then shown.
        detail.setData(context,
                prefecture.getPrefectureName(),
                prefecture.getTimestamp(),
                CautionUtils.flattenCities(prefecture));
        if (view != null) {
            view.showNewsDetail(detail);
        }
    }

    private void showError(final Throwable throwable) {
        // With a view attached, content is shown together with a communication-error toast.
        // Without a view nothing happens, and `fetched` is left unchanged either way.
        if (view != null) {
            view.showContent();
            EventBus2.getInstance().post(new ToastEvent(context.getString(R.string.communication_error_message), false));
        }
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        // The key must match the one read in `restoreState`.
        bundle.putBoolean("IsFetched", this.fetched);
        return bundle;
    }

    public void setDetail(final DisasterCautionDetailViewModel detail) {
        this.detail = detail;
    }
}
