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

    public AutoRefreshManager presenter;
    public RefreshScrollBinding2 binding;
    public CancelView headerView;

    public static RefreshFragment newInstance(){
        RefreshFragment fragment = new RefreshFragment();

        Bundle args = new Bundle();
        fragment.Y3(args);

        return fragment;
    }
    /**
     * Pull to refresh is handed to the host when it is a StatefulView; otherwise the spinner is
     * simply stopped.
     */
    private void requestRefresh() {
        if(N1() instanceof StatefulView) {
            ((StatefulView) N1()).showLoading();
        }else
            showContent();
    }


    @Override
    public void J2(Bundle savedInstanceState) {
        super.J2(savedInstanceState);
        // The host activity must be a CancelView; k3 calls it without a null check.
        if(!(N1() instanceof CancelView)) {
            throw new RuntimeException("must implements HeaderView");
        }
        headerView = (CancelView) N1();
    }

    @Override
    public void showLoading() {
        this.presenter.updateLastUpdateTime();
        showContent();
    }

    @Override
    public void P2(Bundle bundle) {
        super.P2(bundle);
        // Auto-refresh is driven by the app's cache expiry interval.
        presenter = new AutoRefreshManager(((NewsApplication) N1().getApplication())
                .getAppGraph().getCacheExpiryMillis());
        // Restored in P2, before onCreateView registers the presenter again under the same key.
        presenter.restoreState(getSavedStateRegistry().consumeRestoredStateForKey(presenter.getClass().getName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getSavedStateRegistry().registerSavedStateProvider(presenter.getClass().getName(), presenter);
        binding = DataBindingUtil.inflate(inflater,  R.layout.refresh_scroll, container, false);
        binding.refreshLayout.setOnRefreshListener(this::requestRefresh);
        return binding.getRoot();
    }

    @Override
    public void W2() {
        super.W2();
        getSavedStateRegistry().unregisterSavedStateProvider(presenter.getClass().getName());
        binding.unbind();
        binding = null;
    }

    @Override
    public int getCurrentPosition() {
        return R.id.item_weather;
    }

    @Override
    public boolean isReady() {
        // Always false, so callers never treat this tab as ready.
        return false;
    }

    @Override
    public void showEmpty() {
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
    public void k3() {
        super.k3();
        // Tells the host header to cancel after the base class has handled this step.
        this.headerView.onCancel2();
    }

    @Override
    public void showNetworkError() {
        if(N1() instanceof StatefulView)
            presenter.refreshIfNeeded((StatefulView)N1());
    }
}
