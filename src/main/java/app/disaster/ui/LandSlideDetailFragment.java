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
import app.viewmodel.DisasterLandslideViewModel;
import app.views.StatefulView;
import app.views.TopicsView;

import jp.or.evnedor.news.NewsApplication;

import news.ui.TabSource;

/**
 * Detail page for one landslide model; it mirrors CautionDetailFragment's lifecycle and refresh
 * handling.
 */
public class LandSlideDetailFragment extends Fragment
        implements TopicsView, TabSource
{
    public TagsBaseBinding binding;
    public LandslidePresenter presenter;
    public AutoRefreshManager cache;

    public LandSlideDetailFragment() {
    }

    @NonNull
    public static LandSlideDetailFragment newInstance(@NonNull DisasterLandslideViewModel value) {
        LandSlideDetailFragment fragment = new LandSlideDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("LandSlideDetailData", value);
        fragment.Y3(args);
        return fragment;
    }

    @Override
    public void showTopics(@NonNull DisasterLandslideViewModel data) {
        binding.subtitleText.setText(data.getTitleText());
        binding.detailText.setText(data.getUpdateTime());
        binding.tagsTable.setTagsTableInfo(data.getWarningCities());

        // The title text appears only when there are no warnings, and the city table only when
        // there are.
        binding.titleText.setVisibility(data.hasWarnings() ? View.GONE : View.VISIBLE);
        binding.tagsTable.setVisibility(data.hasWarnings() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * The refresh cache and presenter are built at attach so onCreate can restore their state.
     */
    @Override
    public void M2(Context context) {
        super.M2(context);
        cache = new AutoRefreshManager(
                ((NewsApplication) context.getApplicationContext()).getAppGraph().getCacheExpiryMillis());

        presenter = new LandslidePresenter(context);
        presenter.attachView(this);
    }

    @Override
    public int getMenuResId() {
        return 2131689473;
    }

    @Override
    public void P2(@Nullable Bundle savedInstanceState) {
        super.P2(savedInstanceState);
        // State is restored first; the argument model then replaces the presenter's detail.
        restoreState();

        DisasterLandslideViewModel landslideModel = null;
        if (R1() != null) {
            landslideModel =
                    (DisasterLandslideViewModel) R1().getSerializable("LandSlideDetailData");
        }
        // The presenter never receives null: an empty model is used when there is no argument.
        if (null == landslideModel) {
            landslideModel = new DisasterLandslideViewModel();
        }
        presenter.setDetail(landslideModel);
    }

    @Override
    public void J2(@Nullable Bundle savedInstanceState) {
        super.J2(savedInstanceState);
        presenter.setRepository(((NewsApplication) Q3().getApplication()).getAppGraph().getCoreComponent().getDisasterRepository());
        presenter.refreshDetail();
    }

    @Override
    public View T2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered under class-name keys, the same keys restoreState and W2 use.
        A0().h(presenter.getClass().getName(), presenter);
        A0().h(cache.getClass().getName(), cache);

        binding = (TagsBaseBinding) DataBindingUtil.inflate(inflater, 2131558480,
                container, false);

        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);

        return binding.getRoot();
    }

    @Override
    public void X2() {
        presenter.detachView();
        super.X2();
    }

    @Override
    public void W2() {
        super.W2();
        A0().j(cache.getClass().getName());
        A0().j(presenter.getClass().getName());
        binding.unbind();
        binding = null;
    }

    private void onRefreshRequested() {
        if (N1() instanceof StatefulView) {
            ((StatefulView) N1()).showLoading();
        } else {
            showEmpty();
        }
    }

    public final void restoreState() {
        presenter.restoreState(A0().b(presenter.getClass().getName()));
        cache.restoreState(A0().b(cache.getClass().getName()));
    }

    @Override
    public void showLoading() {
        // The refresh time is stamped before fetching, so refreshIfNeeded will not fire again
        // right away.
        cache.updateLastUpdateTime();
        presenter.fetchDetail();
    }

    @Override
    public void showContent() {
        if (null != binding) {
            binding.refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void showEmpty() {
        if (null != binding) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showNetworkError() {
        if (N1() instanceof StatefulView) {
            cache.refreshIfNeeded((StatefulView) N1());
        }
    }
}
