/*
 * Tab fragment with a pull-to-refresh layout whose spinner is driven by its host activity and by
 * an AutoRefreshManager built with the app's cache expiry time. The manager's state is restored in
 * onCreate and saved through the SavedStateRegistry while a view exists. Pulling to refresh asks
 * the activity to show loading if it is a StatefulView, and otherwise stops the spinner.
 * showLoading records the update time and stops the spinner, and showNetworkError lets the manager
 * decide on a refresh for the activity. The host must be a CancelView, which onResume notifies
 * each time.
 */
package news.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;

import app.binding.RefreshScrollBinding2;
import app.util.AutoRefreshManager;
import app.views.CancelView;
import app.views.StatefulView;

import news.ui.TabSource;

/**
 * タブ下地用 Fragment
 */
public class RefreshFragment extends Fragment implements TabSource, StatefulView {

    /**
     * Created in onCreate with the app graph's cache expiry in milliseconds.
     */
    public AutoRefreshManager presenter;
    public RefreshScrollBinding2 binding;
    public CancelView headerView;

    public static RefreshFragment newInstance(){
        RefreshFragment fragment = new RefreshFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }
    /**
     * A StatefulView activity is told to show loading, and the spinner keeps turning until it is
     * stopped. Otherwise the spinner stops at once.
     */
    private void requestRefresh() {
        if(getActivity() instanceof StatefulView) {
            ((StatefulView) getActivity()).showLoading();
        }else
            showContent();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must be a CancelView; onResume calls it without a null check.
        if(!(getActivity() instanceof CancelView)) {
            throw new RuntimeException("must implements HeaderView");
        }
        headerView = (CancelView) getActivity();
    }

    @Override
    public void showLoading() {
        this.presenter.updateLastUpdateTime();
        showContent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        presenter = new AutoRefreshManager(((NewsApplication) getActivity().getApplication())
                .getAppGraph().getCacheExpiryMillis());
        // Restored in onCreate, before onCreateView registers the presenter again under the same key.
        presenter.restoreState(getSavedStateRegistry().consumeRestoredStateForKey(presenter.getClass().getName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is registered for each view and unregistered in onDestroyView, so the next
        // onCreateView can register the same key again.
        getSavedStateRegistry().registerSavedStateProvider(presenter.getClass().getName(), presenter);
        binding = DataBindingUtil.inflate(inflater,  R.layout.fragment_news_maintenance, container, false);
        binding.refreshLayout.setOnRefreshListener(this::requestRefresh);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getSavedStateRegistry().unregisterSavedStateProvider(presenter.getClass().getName());
        binding.unbind();
        binding = null;
    }

    @Override
    public int getCurrentPosition() {
        // Always returns the same resource id, whatever the state.
        return R.id.item_weather;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void showEmpty() {
        // Both checks are needed because the state methods can be called while no view exists.
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void showContent() {
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.headerView.onCancelled();
    }

    @Override
    public void showNetworkError() {
        // The manager is asked to refresh only when the activity is a StatefulView; otherwise
        // nothing happens.
        if(getActivity() instanceof StatefulView)
            presenter.refreshIfNeeded((StatefulView)getActivity());
    }
}
