/*
 * Shows a downpours summary page: an update time, a table of tags built from a
 * DisasterDownpoursViewModel, and a map button. Data arrives through the newInstance arguments or
 * setDownpoursData. It is drawn by bindDownpoursData, which does nothing until a view exists and
 * runs again on every onResume. Tapping a tag builds a DownpoursDetailViewModel for that code and
 * hands it to the parent fragment through DisasterDetailCallbacks.
 */
package app.disaster.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.home.LocationNewsPresenter;

import jp.or.evnedor.news.activities.MapActivity;
import jp.or.evnedor.news.models.disaster.DisasterCategory;

import app.binding.OfficesBinding2;

import app.viewmodel.DisasterDownpoursViewModel;
import app.viewmodel.DownpoursDetailViewModel;

public class DownpoursSummaryFragment extends
        BaseDisasterFragment{

    public interface MapClickListener {
        void onMapClick();
    }

    public OfficesBinding2 binding;

    public DisasterDetailCallbacks callbacks;
    public DisasterDownpoursViewModel downpoursData;

    public static DownpoursSummaryFragment newInstance(final int position,
                    final DisasterCategory category,
                    final DisasterDownpoursViewModel downpoursData) {
        final DownpoursSummaryFragment fragment = new DownpoursSummaryFragment();

        final Bundle args = new Bundle();
        args.putInt("PagePosition", position);
        args.putSerializable("DisasterCategory", category);
        args.putSerializable("DownpoursData", downpoursData);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set only when the parent implements the callbacks; otherwise callbacks stays null.
        if (getParentFragment() instanceof DisasterDetailCallbacks) {
            callbacks = (DisasterDetailCallbacks) getParentFragment();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            position = args.getInt("PagePosition");
            category = (DisasterCategory) args.getSerializable("DisasterCategory");
            downpoursData = (DisasterDownpoursViewModel) args
                            .getSerializable("DownpoursData");
        }

        // An empty model lets bindDownpoursData and openTagDetail dereference downpoursData
        // without checks.
        if (downpoursData == null) {
            downpoursData = new DisasterDownpoursViewModel();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                        inflater, 2131558473, container, false);
        binding.setViewModel(() -> {
            openMap();
        });

        // bindViews here and clearViews in onDestroyView come from the base class and bracket the
        // view's lifetime.
        bindViews(binding.getRoot());
        // Each tag tap delivers the tag text and a code, which openTagDetail uses to select
        // downpours by authority.
        binding.offices.setOnTagClickListener(this::openTagDetail);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
        binding.unbind();
        binding = null;
    }

    public void setDownpoursData(final DisasterDownpoursViewModel downpoursData) {
        // A null model is ignored and the previous data stays on screen; otherwise the arguments
        // are updated for recreation.
        if (downpoursData != null) {
            this.downpoursData = downpoursData;
            getArguments().putSerializable("DownpoursData", downpoursData);
            bindDownpoursData(this.downpoursData);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on resume draws data that arrived while no view existed, because
        // bindDownpoursData skipped it then.
        bindDownpoursData(downpoursData);
    }

    public final void bindDownpoursData(final DisasterDownpoursViewModel downpoursData) {
        // Guards calls from setDownpoursData made before onCreateView or after onDestroyView, when
        // binding is null.
        if (!isViewCreated()) {
            return;
        }

        binding.title.setText(downpoursData.getUpdatedTime());
        binding.offices.setTagsTableInfo(downpoursData.buildTags(getContext()));

    }

    private void openMap() {
        // Opens MapActivity for the rain disaster type.
        DownpoursSummaryFragment.this
                        .startActivity(MapActivity
                                        .newIntent(getContext(),
                                                        LocationNewsPresenter.DisasterType.Rain));
    }

    private void openTagDetail(final String tag, final String code) {
        // Example: tapping tag T with code C builds a detail from T, C and the downpours the model
        // returns for authority C, then the parent receives it via onDownpoursSelected.
        final DownpoursDetailViewModel detail = new DownpoursDetailViewModel();
        detail.initialize(getContext(), tag, code, downpoursData.getDownpoursByAuthority(code));
        callbacks.onDownpoursSelected(detail);
    }
}
