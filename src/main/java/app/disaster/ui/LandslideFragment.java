package app.disaster.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.binding.PrefectureListBaseBinding;
import app.home.LocationNewsPresenter;
import app.viewmodel.DisasterLandslideViewModel;
import app.viewmodel.DisasterLandslideViewModel2;

import jp.or.evnedor.news.activities.MapActivity;
import jp.or.evnedor.news.models.disaster.DisasterCategory;

/**
 * Pager page listing landslide warnings by prefecture, with a link to the warning map.
 */
public class LandslideFragment extends BaseDisasterFragment
{
    public PrefectureListBaseBinding binding;
    public DisasterDetailCallbacks listener;
    public DisasterLandslideViewModel2 landslideData;

    public LandslideFragment() {
    }

    @NonNull
    public static LandslideFragment newInstance(int position,
                                                @NonNull DisasterCategory category,
                                                @NonNull DisasterLandslideViewModel2 value) {
        LandslideFragment fragment = new LandslideFragment();
        Bundle args = new Bundle();
        args.putInt("PagePosition", position);
        args.putSerializable("DisasterCategory", category);
        // The landslide data is kept in the arguments so the page can rebuild after recreation.
        args.putSerializable("LandslideData", value);
        fragment.Y3(args);
        return fragment;
    }

    @Override
    public void J2(@Nullable Bundle savedInstanceState) {
        super.J2(savedInstanceState);
        // Without a host implementing the callbacks, listener stays null; sendTagSearch would then
        // fail on a tag click.
        if (e2() instanceof DisasterDetailCallbacks) {
            listener = (DisasterDetailCallbacks) e2();
        }
    }

    @Override
    public void P2(@Nullable Bundle savedInstanceState) {
        super.P2(savedInstanceState);
        Bundle args = R1();
        if (null != args) {
            position = args.getInt("PagePosition");
            category = (DisasterCategory) args.getSerializable("DisasterCategory");
            landslideData = (DisasterLandslideViewModel2) args.getSerializable("LandslideData");
        }
        // Binding reads from landslideData without checks, so an empty model replaces a missing
        // one.
        if (null == landslideData) {
            landslideData = new DisasterLandslideViewModel2();
        }
    }

    @Override
    public View T2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (PrefectureListBaseBinding) DataBindingUtil.inflate(inflater, 2131558479,
                container, false);

        bindViews(binding.getRoot());

        binding.warningMapButton.setOnClickListener(this::openWarningMap);

        binding.tagsTable.setOnTagClickListener((name, code) -> sendTagSearch(name, code));

        return binding.getRoot();
    }


    /**
     * Builds a one-prefecture model from the tapped tag and hands it to the host.
     */
    private void sendTagSearch(@NonNull String name, @NonNull String code) {
        DisasterLandslideViewModel landslideViewModel = new DisasterLandslideViewModel();
        landslideViewModel.setPrefectureName(getContext(), name);
        landslideViewModel.setPrefectureCode(code);
        listener.onDisasterItemSelected(landslideViewModel);
    }

    public void setLandslideData(DisasterLandslideViewModel2 value) {
        if (null != value) {
            landslideData = value;
            // The arguments are updated too, so recreation shows the latest data rather than the
            // first.
            R1().putSerializable("LandslideData", landslideData);
            bindLandslideData(landslideData);
        }
    }

    /**
     * Returns quietly before the view exists; k3 binds again once the view is available.
     */
    public final void bindLandslideData(@NonNull DisasterLandslideViewModel2 data) {
        if (!isViewCreated()) {
            return;
        }

        binding.updatedText.setText(data.getUpdatedTime());
        binding.tagsTable.setTagsTableInfo(data.buildTags(getContext()));
    }

    /**
     * Rebinds on this lifecycle step so data set before the view existed still shows.
     */
    @Override
    public void k3() {
        super.k3();
        bindLandslideData(landslideData);
    }

    @Override
    public void W2() {
        super.W2();
        clearViews();
        binding.unbind();
        binding = null;
    }

    private void openWarningMap(View view) {
        i4(MapActivity.newIntent(getContext(), LocationNewsPresenter.DisasterType.Warning));
    }
}
