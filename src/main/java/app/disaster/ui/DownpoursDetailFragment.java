/*
 * Shows a downpours detail as a swipe-to-refresh list, with this fragment registered as the view
 * of a DownpoursPresenter. onAttach creates the AutoRefreshManager and the presenter. onCreate
 * restores the manager's saved state and gives the presenter the view model from the arguments.
 * onActivityCreated then supplies the repository and reloads. Models passed to showSubscriptions
 * go to the adapter, while showEmpty and showContent only switch the refresh spinner.
 * setDetailData swaps the model later and keeps the arguments in step.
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

import app.home.DownpoursPresenter;

import java.util.List;

import jp.or.evnedor.news.NewsApplication;

import app.views.StatefulView;
import app.views.SubscriptionView;

import app.binding.RecyclerRefreshBinding;

import app.viewmodel.DownpoursDetailViewModel;

import app.util.AutoRefreshManager;

import adapters.InfoListAdapter;

import news.ui.TabSource;

public class DownpoursDetailFragment extends  Fragment implements SubscriptionView, TabSource{

    /**
     * Swipe handler: a StatefulView host is asked to show loading, and without such a host nothing
     * reloads, so the spinner is stopped at once instead of spinning forever.
     */
    private void requestRefresh() {
        if (getActivity() instanceof StatefulView) {
            ((StatefulView) getActivity()).showLoading();
        } else {
            showContent();
        }
    }

    private static final String BUNDLE_KEY_DOWNPOURS_DETAIL_DATA = "DownpoursDetailData";

    /**
     * The view model travels as a Serializable argument so it survives recreation, and onCreate
     * reads it back under the same key.
     */
    public static DownpoursDetailFragment newInstance(final DownpoursDetailViewModel detailData) {
        final DownpoursDetailFragment fragment = new DownpoursDetailFragment();

        final Bundle args = new Bundle();
        args.putSerializable(BUNDLE_KEY_DOWNPOURS_DETAIL_DATA, detailData);
        fragment.setArguments(args);

        return fragment;
    }

    public DownpoursPresenter loader;

    /**
     * Tracks the last update time; its state is saved in the SavedStateRegistry under its class
     * name.
     */
    public AutoRefreshManager presenter;
    public RecyclerRefreshBinding binding;

    public DownpoursDetailViewModel detailData;
    public InfoListAdapter adapter;

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The repository is set here, after onCreate has given the presenter its model, so reload
        // runs with both in place.
        loader.setRepository(((NewsApplication) requireActivity().getApplication())
                .getAppGraph().getCoreComponent().getDisasterRepository());
        loader.reload();
    }

    @Override
    public void showLoading() {
        // Records the time before loading, so later refreshIfNeeded calls measure from this
        // request.
        presenter.updateLastUpdateTime();
        loader.loadDownpours();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Both objects are created in onAttach rather than onCreate because onCreate already needs
        // presenter to restore state and loader to take the model.
        presenter = new AutoRefreshManager(((NewsApplication) context
                .getApplicationContext()).getAppGraph().getCacheExpiryMillis());
        loader = new DownpoursPresenter(context);
        loader.setView(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same key that onCreateView registers under; consumeRestoredStateForKey returns
        // null on a first creation.
        presenter.restoreState(getSavedStateRegistry().consumeRestoredStateForKey(presenter.getClass().getName()));

        if (getArguments() != null) {
            detailData = (DownpoursDetailViewModel) getArguments()
                            .getSerializable(BUNDLE_KEY_DOWNPOURS_DETAIL_DATA);
        }

        // An empty model keeps setModel and the getDefaultTitle call in onCreateView from seeing
        // null.
        if (detailData == null) {
            detailData = new DownpoursDetailViewModel();
        }
        loader.setModel(detailData);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // Registered per view and removed in onDestroyView, because registering the same key twice
        // throws.
        getSavedStateRegistry().registerSavedStateProvider(presenter.getClass().getName(), presenter);
        binding = DataBindingUtil
                        .inflate(inflater, 2131558474,
                                        container, false);
        binding.swipeRefresh.setOnRefreshListener(() -> requestRefresh());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter takes the default title once, at creation, and setDetailData does not
        // rebuild it.
        adapter = new InfoListAdapter(requireContext(), detailData.getDefaultTitle());
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getSavedStateRegistry().unregisterSavedStateProvider(presenter.getClass().getName());

        // Nulling these sends later presenter calls into the null checks in showSubscriptions,
        // showEmpty and showContent.
        adapter = null;
        binding.unbind();
        binding = null;
    }

    @Override
    public void onDetach() {
        // Released before super.onDetach; this is the counterpart of the presenter created in
        // onAttach.
        loader.release();
        super.onDetach();
    }

    @Override
    public int getCurrentPosition() {
        return 2131689473;
    }

    @Override
    public void showEmpty() {
        if (binding != null) {
            binding.swipeRefresh.setRefreshing(true);
        }
    }

    @Override
    public void showSubscriptions(final List models) {
        if (adapter != null) {
            adapter.setItems(models);
        }
    }

    @Override
    public void showContent() {
        if (binding != null) {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    public DownpoursDetailViewModel getDetailData() {
        return detailData;
    }

    @Override
    public void showNetworkError() {
        // Only a StatefulView host is involved; the manager uses the recorded update time to
        // decide whether to refresh it.
        if (getActivity() instanceof StatefulView) {
            presenter.refreshIfNeeded((StatefulView) getActivity());
        }
    }

    public void setDetailData(final DownpoursDetailViewModel detailData) {
        // The arguments are updated so that a recreated fragment starts from this model, not the
        // one given to newInstance.
        if (getArguments() != null) {
            getArguments().putSerializable(BUNDLE_KEY_DOWNPOURS_DETAIL_DATA, detailData);
        }
        this.detailData = detailData;
        // Pushes the model to the presenter and loads at once, which relies on onAttach having
        // created loader.
        loader.updateModel(detailData);
        loader.loadDownpours();
    }
}
