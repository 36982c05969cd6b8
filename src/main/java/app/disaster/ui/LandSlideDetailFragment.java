/*
 * Shows the detail of a landslide warning for one prefecture: a serialized detail view model from
 * the arguments, or an empty one when none is given, goes to a LandslidePresenter. The presenter
 * calls showTopics to fill the title, update time and warning-city table. onAttach must create the
 * presenter and cache before onCreate restores their saved state. onActivityCreated then sets the
 * repository and reloads. Pull-to-refresh, loading and network errors are forwarded to the host
 * activity when it is a StatefulView.
 */
package app.disaster.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.TagsBaseBinding;
import app.home.LandslidePresenter;
import app.util.AutoRefreshManager;
import app.viewmodel.DisasterLandslideDetailViewModel;
import app.views.StatefulView;
import app.views.TopicsView;

import jp.or.evnedor.news.NewsApplication;

import news.ui.TabSource;

public class LandSlideDetailFragment extends Fragment
        implements TopicsView, TabSource
{
    /**
     * Exists only between onCreateView and onDestroyView; showTopics and the show methods guard
     * against null.
     */
    public TagsBaseBinding binding;
    public LandslidePresenter presenter;
    /**
     * Created in onAttach with the app's cache expiry, and saved and restored under its class
     * name.
     */
    public AutoRefreshManager cache;

    public LandSlideDetailFragment() {
    }

    @NonNull
    public static LandSlideDetailFragment newInstance(@NonNull DisasterLandslideDetailViewModel value) {
        LandSlideDetailFragment fragment = new LandSlideDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("LandSlideDetailData", value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showTopics(@NonNull DisasterLandslideDetailViewModel data) {
        // Results that arrive after the view is gone are dropped.
        if (null == binding) {
            return;
        }
        binding.subtitleText.setText(data.getTitleText());
        binding.detailText.setText(data.getUpdateTime());
        binding.tagsTable.setTagsTableInfo(data.getWarningCities());

        // With warnings the city table replaces the title text; without warnings only the title
        // shows.
        binding.titleText.setVisibility(data.hasWarnings() ? View.GONE : View.VISIBLE);
        binding.tagsTable.setVisibility(data.hasWarnings() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onCreate calls restoreState, which needs both cache and presenter, so they are built
        // here before it.
        cache = new AutoRefreshManager(
                ((NewsApplication) context.getApplicationContext()).getAppGraph().getCacheExpiryMillis());

        presenter = new LandslidePresenter(context);
        presenter.attachView(this);
    }

    @Override
    public int getCurrentPosition() {
        return 2131689473;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores saved state first, then hands the presenter the arguments' model.
        restoreState();

        DisasterLandslideDetailViewModel landslideModel = null;
        if (getArguments() != null) {
            landslideModel =
                    (DisasterLandslideDetailViewModel) getArguments().getSerializable("LandSlideDetailData");
        }
        if (null == landslideModel) {
            // Falls back to a fresh empty model so the presenter never receives null.
            landslideModel = new DisasterLandslideDetailViewModel();
        }
        presenter.setViewModel(landslideModel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The repository must be set before reloadDetail asks for data.
        presenter.setDetailSource(((NewsApplication) requireActivity().getApplication()).getAppGraph().getCoreComponent().getDisasterRepository());
        presenter.reloadDetail();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered under the same class-name keys that restoreState consumes, and unregistered
        // in onDestroyView so a new view can register them again.
        getSavedStateRegistry().registerSavedStateProvider(presenter.getClass().getName(), presenter);
        getSavedStateRegistry().registerSavedStateProvider(cache.getClass().getName(), cache);

        binding = (TagsBaseBinding) DataBindingUtil.inflate(inflater, 2131558480,
                container, false);

        // Swipe-down refresh is routed to onRefreshRequested.
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        presenter.detachView();
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering both providers here avoids a duplicate-key error when the view is created
        // again.
        getSavedStateRegistry().unregisterSavedStateProvider(cache.getClass().getName());
        getSavedStateRegistry().unregisterSavedStateProvider(presenter.getClass().getName());
        binding.unbind();
        binding = null;
    }

    private void onRefreshRequested() {
        // Without a StatefulView host the swipe only stops the spinner.
        if (getActivity() instanceof StatefulView) {
            ((StatefulView) getActivity()).showLoading();
        } else {
            showContent();
        }
    }

    public final void restoreState() {
        // Each consume call yields null on first creation and removes the entry, so restoring
        // happens once per saved state.
        presenter.restoreState(getSavedStateRegistry().consumeRestoredStateForKey(presenter.getClass().getName()));
        cache.restoreState(getSavedStateRegistry().consumeRestoredStateForKey(cache.getClass().getName()));
    }

    @Override
    public void showLoading() {
        // The cache's last-update time is stamped before the presenter fetches.
        cache.updateLastUpdateTime();
        presenter.fetchDetail();
    }

    @Override
    public void showContent() {
        if (null != binding) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showEmpty() {
        // Here the empty state turns the refresh spinner on.
        if (null != binding) {
            binding.refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void showNetworkError() {
        if (getActivity() instanceof StatefulView) {
            // The cache decides through refreshIfNeeded whether the host activity should reload.
            cache.refreshIfNeeded((StatefulView) getActivity());
        }
    }
}
