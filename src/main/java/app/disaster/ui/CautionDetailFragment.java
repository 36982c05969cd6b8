/*
 * Shows the detail of a disaster caution: a serialized caution view model comes in through the
 * fragment arguments, is handed to a CautionDetailPresenter, and the presenter later calls
 * showNewsDetail to draw the title, update time and city tag table. The order of lifecycle steps
 * matters: onAttach creates the presenter and dataManager, onCreate restores their saved state and
 * passes the detail, and onActivityCreated gives the presenter its repository and starts a
 * refresh. Both objects are registered as saved-state providers under their class names while the
 * view exists. Refresh and error handling go through the host activity when it is a StatefulView.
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

import app.binding.TagsBinding;
import app.home.CautionDetailPresenter;
import app.util.AutoRefreshManager;
import app.viewmodel.DisasterCautionDetailViewModel;
import app.views.NewsDetailView;
import app.views.StatefulView;

import jp.or.evnedor.news.NewsApplication;

import news.ui.TabSource;

public class CautionDetailFragment extends Fragment
        implements NewsDetailView, TabSource {
    /**
     * Non-null only between onCreateView and onDestroyView, so every presenter callback that
     * touches views checks it first.
     */
    public TagsBinding binding;
    public CautionDetailPresenter presenter;
    /**
     * Stays null when the fragment has no arguments, and is passed to the presenter as is.
     */
    public DisasterCautionDetailViewModel cautionData;
    public AutoRefreshManager dataManager;

    public CautionDetailFragment() {
    }

    /**
     * The value is stored in the arguments bundle so that onCreate can read it back under the same
     * key after the fragment is recreated.
     */
    @NonNull
    public static CautionDetailFragment newInstance(
            @NonNull DisasterCautionDetailViewModel value) {
        CautionDetailFragment fragment = new CautionDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("CautionDetailData", value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showNewsDetail(@NonNull DisasterCautionDetailViewModel data) {
        // The presenter may answer after the view is destroyed; the result is then dropped.
        if (null == binding) {
            return;
        }
        binding.bodyText.setText(data.getTitleText());
        binding.footerText.setText(data.getUpdateTime());
        binding.tagsTable.setTagsTableInfo(data.getCautionCityList());

        // The title and the tag table are shown one at a time: with caution cities the table is
        // visible and the title is gone, and without them it is the other way round.
        binding.titleText.setVisibility(data.hasCautionCities() ? View.GONE : View.VISIBLE);
        binding.tagsTable.setVisibility(data.hasCautionCities() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here rather than in onCreate because restoreState, called at the start of
        // onCreate, already uses both dataManager and presenter.
        dataManager = new AutoRefreshManager(
                ((NewsApplication) context.getApplicationContext()).getAppGraph().getCacheExpiryMillis());

        presenter = new CautionDetailPresenter(context);
        presenter.attachView(this);
    }

    @Override
    public int getCurrentPosition() {
        return 2131689473;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved presenter and dataManager state is restored before the arguments' detail reaches
        // the presenter.
        restoreState();

        if (getArguments() != null) {
            cautionData =
                    (DisasterCautionDetailViewModel) getArguments().getSerializable("CautionDetailData");
        }

        presenter.setDetail(cautionData);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The binding exists here because onCreateView runs before onActivityCreated, so the title
        // shows before the refresh returns.
        if (null != cautionData) {
            binding.bodyText.setText(cautionData.getTitleText());
        }

        // Set the detail source data's repository.
        presenter.setRepository(((NewsApplication) requireActivity().getApplication()).getAppGraph().getCoreComponent().getDisasterRepository());

        // Refresh detail info.
        presenter.refreshDetail();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The keys are the class names, which are the same keys restoreState consumes;
        // SavedStateRegistry rejects a second registration under a key, so onDestroyView must
        // unregister them before the view is created again.
        getSavedStateRegistry().registerSavedStateProvider(presenter.getClass().getName(), presenter);
        getSavedStateRegistry().registerSavedStateProvider(dataManager.getClass().getName(), dataManager);

        binding = (TagsBinding) DataBindingUtil.inflate(inflater, 2131558471,
                container, false);

        // Pull-to-refresh is routed through onRefreshRequested.
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // The presenter is detached before the fragment loses its context, so it stops calling
        // back into this view.
        presenter.detachView();
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees both keys so the next onCreateView can register them again without a duplicate-key
        // error.
        getSavedStateRegistry().unregisterSavedStateProvider(dataManager.getClass().getName());
        getSavedStateRegistry().unregisterSavedStateProvider(presenter.getClass().getName());
        // Nulling the binding makes late presenter callbacks return early.
        binding.unbind();
        binding = null;
    }

    private void onRefreshRequested() {
        // The host activity decides how to load; without a StatefulView host the spinner is simply
        // stopped.
        if (getActivity() instanceof StatefulView) {
            ((StatefulView) getActivity()).showLoading();
        } else {
            showContent();
        }
    }

    public final void restoreState() {
        // consumeRestoredStateForKey gives null on first creation or once the key was consumed, so
        // both restoreState methods receive null then.
        presenter.restoreState(getSavedStateRegistry().consumeRestoredStateForKey(presenter.getClass().getName()));
        dataManager.restoreState(getSavedStateRegistry().consumeRestoredStateForKey(dataManager.getClass().getName()));
    }

    @Override
    public void showLoading() {
        // The refresh time is recorded before the fetch starts.
        dataManager.updateLastUpdateTime();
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
        if (null != binding) {
            // In this class the empty state leaves the refresh spinner running.
            binding.refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void showNetworkError() {
        if (getActivity() instanceof StatefulView) {
            // Nothing happens unless the host activity is a StatefulView.
            dataManager.refreshIfNeeded((StatefulView) getActivity());
        }
    }
}
