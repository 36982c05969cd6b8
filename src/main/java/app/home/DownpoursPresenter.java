/*
 * Loads detail information for each entry in a DownpoursDetailViewModel's list and shows the
 * result in a SubscriptionView. loadDownpours skips entries without both ids, fetches the rest
 * from the repository, sorts them newest create time first and refills the model's details. On
 * completion it sets pendingReload, so reload only shows the model's existing list again until
 * updateModel clears the flag. model, repository and view must be set before loading.
 */
package app.home;

import android.content.Context;
import android.text.TextUtils;

import app.event.EventBus2;
import app.event.ToastEvent;

import androidx.core.util.Pair;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.Downpours;
import jp.or.evnedor.news.models.disaster.DownpoursDetailInformation;

import app.repository.DisasterRepository;

import app.viewmodel.DownpoursDetailViewModel;

import app.views.SubscriptionView;

public class DownpoursPresenter {

    public DisasterRepository repository;
    public SubscriptionView view;
    public DownpoursDetailViewModel model;
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public boolean pendingReload;
    public final Context context;

    public DownpoursPresenter(Context applicationContext) {
        this.context = applicationContext;
    }

    /**
     * TextUtils.isEmpty treats null as empty, so both codes must be non-null and non-empty.
     */
    public static boolean hasValidIds(Downpours downpours) {
        return !TextUtils.isEmpty(downpours.getAuthoritiesCode()) && !TextUtils.isEmpty(downpours.getEventId());
    }

    private ObservableSource<Pair<Downpours, DownpoursDetailInformation>> loadDetail(Downpours item) {
        // zip pairs the item with the first detail emission only.
        Observable<Pair<Downpours, DownpoursDetailInformation>> zip = Observable.zip(Observable.just(item), loadDetailInformation(item), Pair::new);
        return zip;
    }

    private void showDownpoursDetails(List<Pair<Downpours, DownpoursDetailInformation>> detailInformationList) {
        // Details are rebuilt in sorted order; null details are skipped.
        model.clearDetails();
        for (int i = 0; i < detailInformationList.size(); i++) {
            DownpoursDetailInformation detailInformation = detailInformationList.get(i).second;
            if (detailInformation != null) {
                model.addDetail(context, detailInformation);
            }
        }
    }

    private int compareByCreateTime(Pair<Downpours, DownpoursDetailInformation> first, Pair<Downpours, DownpoursDetailInformation> second) {
        // The arguments are swapped so newer times come first. Times that are empty or fail to
        // parse count as 0 and so sort after times later than the epoch.
        return Long.compare(parseCreateTime(second.second.getCreateTime()), parseCreateTime(first.second.getCreateTime()));
    }

    /**
     * The toast is posted only while a view is attached.
     */
    private void onLoadError(Throwable throwable) {
        if (view != null) {
            view.showContent();

            ToastEvent event = new ToastEvent(context.getString(R.string.toast_network_down), false);
            EventBus2.getInstance().post(event);// 共通エラーメッセージ
        }
    }

    private void onLoadComplete() {
        // Marks the model as filled, so the next reload shows it without fetching again.
        pendingReload = true;
        if (view != null) {
            view.showSubscriptions(model.getDetailList());
            view.showContent();
        }
    }

    /**
     * No-op error and completion callbacks for the reload re-render.
     */
    public static void ignoreError(Throwable throwable) {
    }

    public static void doNothing() {
    }

    public void setModel(DownpoursDetailViewModel model) {
        this.model = model;
    }

    /**
     * A new model has no fetched details yet, so the next reload must fetch.
     */
    public void updateModel(DownpoursDetailViewModel model) {
        this.model = model;
        this.pendingReload = false;
    }

    public void setView(SubscriptionView view) {
        this.view = view;
    }

    public void release() {
        // clear, unlike dispose, leaves the composite usable for later reloads.
        disposables.clear();
        view = null;
    }

    public Observable<List<Pair<Downpours, DownpoursDetailInformation>>> loadDetails(List<Downpours> downpoursList) {
        // An empty input emits one empty list. Otherwise flatMap may finish the fetches in any
        // order, and toSortedList emits a single sorted list once all of them complete.
        if (!downpoursList.isEmpty()) {
            return Observable
                    .fromIterable(downpoursList)
                    .filter(DownpoursPresenter::hasValidIds)
                    .flatMap(this::loadDetail)
                    .toSortedList(this::compareByCreateTime)
                    .toObservable();
        } else {
            List<Pair<Downpours, DownpoursDetailInformation>> list = new ArrayList<>();
            return Observable.just(list);
        }
    }

    public Observable<DownpoursDetailInformation> loadDetailInformation(Downpours downpours) {
        // Without both ids, an empty detail object is returned and the repository is not called.
        if (TextUtils.isEmpty(downpours.getAuthoritiesCode()) || TextUtils.isEmpty(downpours.getEventId())) {
            DownpoursDetailInformation empty = new DownpoursDetailInformation();
            return Observable.just(empty);
        }
        return repository.fetchDownpourInfo(downpours);
    }

    public void loadDownpours() {
        // Needs a non-null view; the empty state stays until the error or completion callback.
        view.showEmpty();
        loadDetails((List<Downpours>) model.getDownpoursList())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showDownpoursDetails,
                        this::onLoadError,
                        this::onLoadComplete);
    }

    private void onModelLoaded(DownpoursDetailViewModel model) {
        if (view != null) {
            view.showSubscriptions(model.getDetailList());
        }
    }

    public void reload() {
        if (pendingReload) {
            Observable<DownpoursDetailViewModel> payload = Observable.just(model)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            disposables.add(payload.subscribe(this::onModelLoaded,
                    DownpoursPresenter::ignoreError,
                    DownpoursPresenter::doNothing));
        } else {
            loadDownpours();
        }
    }

    public final long parseCreateTime(String createTime) {
        if (!TextUtils.isEmpty(createTime)) {
            // Expects a 14-digit string of year, month, day, hour, minute and second, read in the
            // default locale and time zone.
            DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            try {
                Date time = format.parse(createTime);
                if (time != null) {
                    return time.getTime();
                }
            } catch (ParseException ignore) {
            }
        }
        return 0;
    }

    public void setRepository(DisasterRepository repository) {
        this.repository = repository;
    }
}
