/*
 * Shows a list of tornado details loaded through a TornadoPresenter into a SummaryListAdapter,
 * with pull-to-refresh. The presenter and the AutoRefreshManager are created in onAttach, and
 * their saved state is taken back in onCreate from the SavedStateRegistry. They are registered as
 * state providers in onCreateView and unregistered in onDestroyView. onActivityCreated gives the
 * presenter the disaster repository and reloads. The LatestView methods update the refresh spinner
 * and the adapter, and pull-to-refresh goes through the activity when it implements StatefulView.
 */
package app.disaster.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;

import app.binding.RefreshableListBinding;
import app.home.TornadoPresenter;
import app.util.AutoRefreshManager;
import app.viewmodel.DisasterTornadoDetailViewModel;
import app.views.LatestView;
import app.views.StatefulView;

import adapters.SummaryListAdapter;

import news.ui.TabSource;

public class TornadoListFragment extends Fragment implements LatestView, TabSource {

    public DisasterTornadoDetailViewModel detail;
    public RefreshableListBinding binding;
    public SummaryListAdapter adapter;
    public TornadoPresenter presenter;
    public AutoRefreshManager loader;

    /**
     * "TornadoDetailData" is the same key that onCreate reads and setDetail writes.
     */
    public static TornadoListFragment newInstance(DisasterTornadoDetailViewModel detail) {
        TornadoListFragment fragment = new TornadoListFragment();
        Bundle args = new Bundle();
        args.putSerializable("TornadoDetailData", detail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCurrentPosition() {
        // Returns the same fixed int for every instance, whatever the fragment's state.
        return 2131689473;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cache expiry comes from the application's graph, so the application object must be a
        // NewsApplication.
        loader = new AutoRefreshManager(((NewsApplication) context.getApplicationContext()).getAppGraph().getCacheExpiryMillis());
        // The presenter is created here because onCreate, which comes after onAttach, already
        // calls into it.
        presenter = new TornadoPresenter(context);
        presenter.setView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the detail is read. consumeRestoredStateForKey gives null on first creation,
        // and each key can be consumed only once per restore.
        restoreStateInternal();
        if (getArguments() != null) {
            detail = (DisasterTornadoDetailViewModel) getArguments().getSerializable("TornadoDetailData");
        }
        // Missing arguments give an empty model, so setViewModel and the adapter title never get
        // null from here.
        if (detail == null) {
            detail = new DisasterTornadoDetailViewModel();
        }
        presenter.setViewModel(detail);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // The keys are the class names, matching those consumed in restoreStateInternal.
        // Registering the same key twice throws, which is why onDestroyView unregisters them
        // before the view can be created again.
        getSavedStateRegistry().registerSavedStateProvider(presenter.getClass().getName(), presenter);
        getSavedStateRegistry().registerSavedStateProvider(loader.getClass().getName(), loader);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_disaster_tornado_detail, container, false);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter takes the default title once, here, so a later setDetail does not change it.
        adapter = new SummaryListAdapter(requireContext(), detail.getDefaultTitle());
        binding.list.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, state saved while the view is gone includes neither the presenter nor the
        // loader.
        getSavedStateRegistry().unregisterSavedStateProvider(loader.getClass().getName());
        getSavedStateRegistry().unregisterSavedStateProvider(presenter.getClass().getName());
        adapter = null;
        binding.unbind();
        binding = null;
    }

    @Override
    public void showNetworkError() {
        // Does nothing when the activity is not a StatefulView. Otherwise the loader decides
        // whether that view is refreshed.
        if (getActivity() instanceof StatefulView) {
            loader.refreshIfNeeded((StatefulView) getActivity());
        }
    }

    @Override
    public void showLoading() {
        // The update time is recorded before the list is requested, so the loader's expiry counts
        // from the start of the request.
        loader.updateLastUpdateTime();
        presenter.loadList();
    }

    @Override
    public void showContent() {
        // The binding is null after onDestroyView, and this check makes late calls skip the
        // spinner instead of failing.
        if (binding != null) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showEmpty() {
        if (binding != null) {
            binding.refreshLayout.setRefreshing(true);
        }
    }

    /**
     * With a StatefulView activity the activity's showLoading decides what happens next. Otherwise
     * the spinner is stopped at once.
     */
    private void onRefresh() {
        if (getActivity() instanceof StatefulView) {
            StatefulView view = (StatefulView) getActivity();
            view.showLoading();
        } else {
            showContent();
        }
    }

    /**
     * Items that arrive with no view, and so no adapter, are dropped.
     */
    @Override
    public void showLatest(List items) {
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The repository must be set before reload, which loads through it.
        presenter.setDetailSource(((NewsApplication) requireActivity().getApplication())
                .getAppGraph().getCoreComponent().getDisasterRepository());
        presenter.reload();
    }

    @Override
    public void onDetach() {
        // The view is detached from the presenter before the fragment loses its host.
        presenter.detachView();
        super.onDetach();
    }

    public final void restoreStateInternal() {
        presenter.restoreState(getSavedStateRegistry().consumeRestoredStateForKey(presenter.getClass().getName()));
        loader.restoreState(getSavedStateRegistry().consumeRestoredStateForKey(loader.getClass().getName()));
    }

    @Override
    public boolean isReady() {
        return true;
    }

    public DisasterTornadoDetailViewModel getDetail() {
        return detail;
    }

    /**
     * The arguments are updated so that a recreated fragment uses this detail. The presenter then
     * takes the new model and loads the list again.
     */
    public void setDetail(DisasterTornadoDetailViewModel detail) {
        if (getArguments() != null) {
            getArguments().putSerializable("TornadoDetailData", detail);
        }
        this.detail = detail;
        presenter.restoreViewModel(detail);
        presenter.loadList();
    }
}
