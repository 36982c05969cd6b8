/*
 * Lists related-information entries in a RecyclerView, building a TableAdapter from a serialized
 * view model taken from the arguments or set later through setRelatedData. The fragment is its own
 * StatefulView. A pull-to-refresh is passed to the host activity when that activity is a
 * StatefulView, and otherwise it just stops the spinner. An AutoRefreshManager is created and
 * restored in onCreate and is saved under its class name while the view exists. It stamps the
 * refresh time on showLoading and decides on network errors whether to ask the host to reload.
 */
package app.disaster.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.RefreshListBinding;
import app.divider.SpacedDividerDecoration;
import app.util.AutoRefreshManager;
import app.viewmodel.LInformationViewModel;
import app.views.StatefulView;

import adapters.TableAdapter;

import jp.or.evnedor.news.NewsApplication;

import news.ui.TabSource;

public class RelatedInformationFragment extends Fragment
        implements TabSource, StatefulView {
    public RefreshListBinding binding;
    public LInformationViewModel relatedData;
    public AutoRefreshManager cache;

    public RelatedInformationFragment() {
    }

    @NonNull
    public static RelatedInformationFragment newInstance(@NonNull LInformationViewModel value) {
        RelatedInformationFragment fragment = new RelatedInformationFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreate and written in setRelatedData exactly as
        // spelled.
        args.putSerializable("RelatedInformationDta", value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public int getCurrentPosition() {
        return 2131689473;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Stays null when there are no arguments, and the adapter then receives null.
            relatedData =
                    (LInformationViewModel) getArguments().getSerializable("RelatedInformationDta");
        }

        // getActivity is non-null during onCreate, so the application object can supply the cache
        // expiry here.
        cache = new AutoRefreshManager(
                ((NewsApplication) getActivity().getApplication()).getAppGraph().getCacheExpiryMillis());
        // Gets null on first creation, when no state was saved.
        cache.restoreState(getSavedStateRegistry().consumeRestoredStateForKey(cache.getClass().getName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered per view and removed in onDestroyView, so re-creating the view does not
        // register the key twice.
        getSavedStateRegistry().registerSavedStateProvider(cache.getClass().getName(), cache);

        binding = (RefreshListBinding) DataBindingUtil.inflate(inflater, 2131558481,
                container, false);

        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new SpacedDividerDecoration(getContext(), 2131230948));
        // The adapter is built from whatever relatedData holds at view creation.
        binding.recyclerView.setAdapter(new TableAdapter(getContext(), relatedData));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getSavedStateRegistry().unregisterSavedStateProvider(cache.getClass().getName());
        binding.unbind();
        binding = null;
    }

    private void onRefreshRequested() {
        if (getActivity() instanceof StatefulView) {
            ((StatefulView) getActivity()).showLoading();
        } else {
            // Without a StatefulView host the swipe ends at once.
            showEmpty();
        }
    }

    @Override
    public void showLoading() {
        // Records the refresh time and then stops the spinner, since no data is fetched here.
        cache.updateLastUpdateTime();
        showEmpty();
    }

    @Override
    public void showContent() {
        // Both showContent and showEmpty only stop the spinner, and only while a view exists.
        if (null != binding && null != binding.refreshLayout) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showEmpty() {
        if (null != binding && null != binding.refreshLayout) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Needs arguments and a created view, because both are used without checks; a new adapter
     * replaces the old one instead of updating it.
     */
    public void setRelatedData(LInformationViewModel value) {
        relatedData = value;
        getArguments().putSerializable("RelatedInformationDta", relatedData);
        binding.recyclerView.setAdapter(new TableAdapter(getContext(), relatedData));
    }

    @Override
    public void showNetworkError() {
        if (getActivity() instanceof StatefulView) {
            // Delegates to the cache only when the host activity is a StatefulView.
            cache.refreshIfNeeded((StatefulView) getActivity());
        }
    }
}
