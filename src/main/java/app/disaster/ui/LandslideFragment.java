/*
 * Shows the landslide warning page as a table of prefecture tags plus a button that opens the
 * warning map. The data comes from the arguments and is drawn on every onResume and by
 * setLandslideData. setLandslideData also writes the new value back into the arguments so a
 * recreated fragment starts from it. Tapping a prefecture builds a landslide detail view model
 * from its name and code and passes it to the parent fragment through DisasterDetailCallbacks.
 */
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
import app.viewmodel.DisasterLandslideDetailViewModel;
import app.viewmodel.DisasterLandslideViewModel2;

import jp.or.evnedor.news.activities.MapActivity;
import jp.or.evnedor.news.models.disaster.DisasterCategory;

public class LandslideFragment extends BaseDisasterFragment
{
    public PrefectureListBaseBinding binding;
    public DisasterDetailCallbacks listener;
    /**
     * Replaced with an empty view model when the arguments lack it, so drawing never sees null.
     */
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
        args.putSerializable("LandslideData", value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // listener is set only when the parent implements DisasterDetailCallbacks.
        if (getParentFragment() instanceof DisasterDetailCallbacks) {
            listener = (DisasterDetailCallbacks) getParentFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (null != args) {
            // position and category are fields inherited from BaseDisasterFragment.
            position = args.getInt("PagePosition");
            category = (DisasterCategory) args.getSerializable("DisasterCategory");
            landslideData = (DisasterLandslideViewModel2) args.getSerializable("LandslideData");
        }
        if (null == landslideData) {
            landslideData = new DisasterLandslideViewModel2();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (PrefectureListBaseBinding) DataBindingUtil.inflate(inflater, 2131558479,
                container, false);

        bindViews(binding.getRoot());

        // The button opens MapActivity on the warning type.
        binding.button.setOnClickListener(this::openWarningMap);

        binding.prefecturesView.setOnTagClickListener((name, code) -> sendTagSearch(name, code));

        return binding.getRoot();
    }


    /**
     * Builds a new detail model per tap; the context is passed along with the name, and the parent
     * listener must be set for the selection to be delivered.
     */
    private void sendTagSearch(@NonNull String name, @NonNull String code) {
        DisasterLandslideDetailViewModel landslideViewModel = new DisasterLandslideDetailViewModel();
        landslideViewModel.setPrefectureName(getContext(), name);
        landslideViewModel.setPrefectureCode(code);
        listener.onDisasterItemSelected(landslideViewModel);
    }

    public void setLandslideData(DisasterLandslideViewModel2 value) {
        if (null != value) {
            landslideData = value;
            // Requires arguments, as set by newInstance; storing the value there lets a recreated
            // fragment show the latest data.
            getArguments().putSerializable("LandslideData", landslideData);
            bindLandslideData(landslideData);
        }
    }

    public final void bindLandslideData(@NonNull DisasterLandslideViewModel2 data) {
        // Before the view exists nothing is drawn; onResume draws the stored data later.
        if (!isViewCreated()) {
            return;
        }

        binding.titleText.setText(data.getUpdatedTime());
        binding.prefecturesView.setTagsTableInfo(data.buildTags(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every resume, so data set while the view was absent still appears.
        bindLandslideData(landslideData);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
        // Binding is released after clearViews so no view reference outlives the view.
        binding.unbind();
        binding = null;
    }

    private void openWarningMap(View view) {
        startActivity(MapActivity.newIntent(getContext(), LocationNewsPresenter.DisasterType.Warning));
    }
}
