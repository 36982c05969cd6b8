/*
 * Loads landslide detail information for the prefecture held in a serializable view model and
 * pushes the updated model to a topics view. The view model and detail source must be set before
 * fetchDetail or reloadDetail runs. The fetched flag is set when a fetch completes, so
 * reloadDetail can redisplay the stored model instead of fetching again. saveState and
 * restoreState carry both the model and that flag across recreation. Callbacks check for a null
 * view, so results that arrive after detachView update the model but are not displayed.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import app.event.EventBus2;
import app.event.ToastEvent;
import app.repository.DisasterRepository;
import app.viewmodel.DisasterLandslideDetailViewModel;
import app.views.TopicsView;

import io.reactivex.Observable;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.LandslideDetailInformation;

public class LandslidePresenter implements SavedStateRegistry.SavedStateProvider {

    public final Context context;
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public boolean fetched;
    public DisasterLandslideDetailViewModel viewModel;
    public DisasterRepository detailSource;
    public TopicsView view;

    public LandslidePresenter(Context context2) {
        context = context2;
    }

    private void onDetailReceived(LandslideDetailInformation landslideDetailInformation) {
        new StringBuilder().append("fetchLandslideDetailInformation#onNext : ").append(landslideDetailInformation.toString());
        // The model keeps its own prefecture name and takes in the new detail information.
        viewModel.update(context, viewModel.getPrefectureName(), landslideDetailInformation);
        if (view != null) {
            view.showTopics(viewModel);
        }
    }

    private void showError(Throwable th) {
        if (view != null) {
            view.showContent();
            // A failure leaves fetched false, so the next reloadDetail fetches again.
            EventBus2.getInstance().post(new ToastEvent(context.getString(R.string.toast_failed_to_fetch), false));
        }
    }

    private void onFetchComplete() {
        fetched = true;
        if (view != null) {
            view.showContent();
        }
    }

    private void showViewModel(DisasterLandslideDetailViewModel disasterLandslideViewModel) {
        if (view != null) {
            view.showTopics(disasterLandslideViewModel);
        }
    }

    public static void ignoreError(Throwable th) {
    }

    public static void doNothing() {
    }

    public void attachView(TopicsView topicsView) {
        view = topicsView;
    }

    public void detachView() {
        view = null;
    }

    public void fetchDetail() {
        // Unlike the callbacks, this line uses the view without a null check, so a view must be
        // attached.
        view.showEmpty();
        // Results are delivered on the Android main thread, and each received item updates the
        // model before the topics view is refreshed.
        detailSource.fetchWeatherForecast(viewModel.getPrefectureCode()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                landslideDetailInformation -> onDetailReceived((LandslideDetailInformation) landslideDetailInformation),
                throwable -> showError((Throwable) throwable),
                () -> onFetchComplete()
        );
    }

    public void reloadDetail() {
        if (fetched) {
            // The stored model is emitted once and shown on the main thread, and errors are
            // ignored. This subscription is kept in disposables.
            disposables.add(Observable.just(viewModel).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    disasterLandslideViewModel -> showViewModel((DisasterLandslideDetailViewModel) disasterLandslideViewModel),
                    throwable -> ignoreError((Throwable) throwable),
                    () -> doNothing()
            ));
        } else {
            fetchDetail();
        }
    }

    public void setDetailSource(DisasterRepository disasterRepository) {
        detailSource = disasterRepository;
    }

    public void setViewModel(DisasterLandslideDetailViewModel disasterLandslideViewModel) {
        viewModel = disasterLandslideViewModel;
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        // These keys must match the ones read in restoreState.
        bundle.putSerializable("DisasterLandslideDetailViewModel", viewModel);
        bundle.putBoolean("IsFetched", fetched);
        return bundle;
    }

    public void restoreState(Bundle bundle) {
        // A null bundle, as on first creation, leaves the current model and flag untouched.
        if (bundle != null) {
            viewModel = (DisasterLandslideDetailViewModel) bundle.getSerializable("DisasterLandslideDetailViewModel");
            fetched = bundle.getBoolean("IsFetched");
        }
    }
}
