/*
 * Builds a sorted list of tornado entries paired with their detail information and hands it to a
 * view. loadList merges the model's two tornado lists and drops entries that lack a prefecture or
 * authorities code. It then fetches each entry's detail, pairs it with its tornado and sorts the
 * pairs newest first. On the main thread it refills the model's details, and the view shows them
 * on completion. The fetched flag lets reload redisplay the model instead of loading again. Only
 * that flag is saved, so the model must be supplied again after recreation.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.savedstate.SavedStateRegistry;

import app.event.EventBus2;
import app.event.ToastEvent;
import app.repository.DisasterRepository;
import app.viewmodel.DisasterTornadoDetailViewModel;
import app.views.LatestView;

import androidx.core.util.Pair;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.Tornado;
import jp.or.evnedor.news.models.disaster.TornadoDetailInformation;

import io.reactivex.functions.BiFunction;

public class TornadoPresenter implements SavedStateRegistry.SavedStateProvider {

    public final Context context;
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public DisasterTornadoDetailViewModel viewModel;
    public LatestView view;
    public DisasterRepository detailSource;
    public boolean fetched;

    public TornadoPresenter(Context context2) {
        context = context2;
    }

    /**
     * Both codes must be non-empty, and entries that fail this are filtered out before any detail
     * is fetched.
     */
    public static boolean hasCodes(Tornado tornado) {
        return !TextUtils.isEmpty(tornado.getPrefectureCode()) && !TextUtils.isEmpty(tornado.getAuthoritiesCode());
    }

    /**
     * Returns epoch milliseconds, parsed with the default locale and time zone. An empty, null or
     * unparseable string yields 0, which sorts after every real time in compareDetails.
     */
    public final long parseTime(String str) {
        if (!TextUtils.isEmpty(str)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            try {
                Date parse = simpleDateFormat.parse(str);
                if (parse != null) {
                    return parse.getTime();
                }
            } catch (ParseException unused) {
            }
        }
        return 0;
    }

    // Newest first; on equal times an occurred tornado is placed before the other
    private int compareDetails(Pair<Tornado, TornadoDetailInformation> pair, Pair<Tornado, TornadoDetailInformation> pair2) {
        // On a tie, an occurred first tornado returns -1 and any other returns 1. A null first
        // tornado returns 0.
        if (((int) (parseTime(((TornadoDetailInformation) pair.second).getCreateTime()) - parseTime(((TornadoDetailInformation) pair2.second).getCreateTime()))) == 0) {
            Tornado tornado = pair.first;
            if (tornado != null) {
                return ((Tornado) tornado).isOccurred() ? -1 : 1;
            }
            return 0;
        }
        // The arguments are reversed to sort in descending order. With times 2000 and 1000,
        // Long.compare(1000, 2000) gives -1, so the 2000 entry comes first.
        return Long.compare(parseTime(((TornadoDetailInformation) pair2.second).getCreateTime()), parseTime(((TornadoDetailInformation) pair.second).getCreateTime()));
    }

    private void updateList(List<Pair<Tornado, TornadoDetailInformation>> list) {
        // Details are rebuilt from scratch on each emission, and pairs with a null tornado or a
        // null detail are skipped.
        viewModel.clearDetails();
        for (int i = 0; i < list.size(); i++) {
            Pair<Tornado, TornadoDetailInformation> pair = list.get(i);
            if (!(pair.first == null || pair.second == null)) {
                viewModel.addDetail(context, ((Tornado) pair.first).isOccurred(), (TornadoDetailInformation) pair.second);
            }
        }
    }

    private void showError(Throwable th) {
        if (view != null) {
            view.showContent();
            EventBus2.getInstance().post(new ToastEvent(context.getString(R.string.toast_failed_to_fetch), false));
        }
    }

    /**
     * The view receives the details only here, after updateList has filled the model.
     */
    private void onFetchComplete() {
        fetched = true;
        if (view != null) {
            view.showLatest(viewModel.getDetails());
            view.showContent();
        }
    }

    private void showData(DisasterTornadoDetailViewModel disasterTornadoDetailViewModel) {
        if (view != null) {
            view.showLatest(disasterTornadoDetailViewModel.getDetails());
        }
    }

    public static void ignoreError(Throwable th) {
    }

    public static void doNothing() {
    }

    public void setDetailSource(DisasterRepository disasterRepository) {
        detailSource = disasterRepository;
    }

    public void setViewModel(DisasterTornadoDetailViewModel disasterTornadoDetailViewModel) {
        viewModel = disasterTornadoDetailViewModel;
    }

    /**
     * Clearing fetched forces the next reload to load the list again for the new model.
     */
    public void restoreViewModel(DisasterTornadoDetailViewModel disasterTornadoDetailViewModel) {
        viewModel = disasterTornadoDetailViewModel;
        fetched = false;
    }

    public void setView(LatestView latestView) {
        view = latestView;
    }

    public void detachView() {
        // Disposes the subscriptions collected by reload before dropping the view.
        disposables.clear();
        view = null;
    }

    public Observable<List<Pair<Tornado, TornadoDetailInformation>>> loadSortedDetails(List<Tornado> list, List<Tornado> list2) {
        // Two empty lists emit one empty list at once, without calling the detail source.
        if (list.isEmpty() && list2.isEmpty()) {
            return Observable.just(new ArrayList());
        }
        // flatMap may interleave detail results, but toSortedList waits for all of them and emits
        // one ordered list, or an error if any fetch fails.
        return Observable.merge(Observable.fromIterable(list), Observable.fromIterable(list2)).filter(tornado -> {
            return hasCodes((Tornado) tornado);
        }).flatMap(tornado -> {
            return combineWithDetail((Tornado) tornado);
        }).toSortedList((pair1, pair2) -> {
            return compareDetails((Pair<Tornado, TornadoDetailInformation>) pair1, (Pair<Tornado, TornadoDetailInformation>) pair2);
        }).toObservable();
    }

    private ObservableSource<Pair<Tornado, TornadoDetailInformation>> combineWithDetail(Tornado tornado) {
        // zip pairs the tornado with the emitted detail, and because the tornado source has one
        // item, at most one pair comes out.
        return Observable.zip(Observable.just(tornado), fetchDetail(tornado), new BiFunction<Tornado, TornadoDetailInformation, Pair<Tornado, TornadoDetailInformation>>() {
            @Override
            public Pair<Tornado, TornadoDetailInformation> apply(Tornado tornado, TornadoDetailInformation tornadoDetailInformation) {
                return combine(tornado, tornadoDetailInformation);
            }

            private Pair<Tornado, TornadoDetailInformation> combine(Tornado tornado, TornadoDetailInformation tornadoDetailInformation) {
                return new Pair<>(tornado, tornadoDetailInformation);
            }
        });
    }

    public Observable<TornadoDetailInformation> fetchDetail(Tornado tornado) {
        // Empty codes get a blank detail object instead of a repository call. loadSortedDetails
        // already filters out such entries, so this guard matters only to direct callers.
        return (TextUtils.isEmpty(tornado.getPrefectureCode()) || TextUtils.isEmpty(tornado.getAuthoritiesCode())) ? Observable.just(new TornadoDetailInformation()) : detailSource.fetchTornadoInfo(tornado);
    }

    public void loadList() {
        // The view must be attached, since it is used here without a null check.
        view.showEmpty();
        // The work subscribes on the io scheduler and is delivered to the main thread.
        loadSortedDetails(viewModel.getTornadoList(), viewModel.getTornadoOccurredList()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                list -> updateList((List<Pair<Tornado, TornadoDetailInformation>>) list),
                throwable -> showError((Throwable) throwable),
                () -> onFetchComplete()
        );
    }

    public void reload() {
        if (fetched) {
            // The details already built are shown again without fetching, and errors are ignored.
            disposables.add(Observable.just(viewModel).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    disasterTornadoDetailViewModel -> showData((DisasterTornadoDetailViewModel) disasterTornadoDetailViewModel),
                    throwable -> ignoreError((Throwable) throwable),
                    () -> doNothing()
            ));
        } else {
            loadList();
        }
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        // The view model itself is not saved, only whether loading completed.
        bundle.putBoolean("IsFetched", fetched);
        return bundle;
    }

    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            fetched = bundle.getBoolean("IsFetched");
        }
    }
}
