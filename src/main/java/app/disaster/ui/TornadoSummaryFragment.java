/*
 * Shows tornado data for one page: the updated time and a table of office tags from a
 * DisasterTornadoViewModel. The model comes through the arguments, is read in onCreate, and is
 * bound on every onResume and whenever setTornado supplies a new one. setTornado also writes the
 * model back into the arguments. Tapping a tag builds a DisasterTornadoDetailViewModel from that
 * tag's lists and passes it to the parent through onTsunamiSelected, and the button opens the map
 * for tornadoes.
 */
package app.disaster.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding.OfficesBinding4;
import app.home.LocationNewsPresenter;
import app.viewmodel.DisasterTornadoDetailViewModel;
import app.viewmodel.DisasterTornadoViewModel;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.activities.MapActivity;
import jp.or.evnedor.news.models.disaster.DisasterCategory;

public class TornadoSummaryFragment extends BaseDisasterFragment {
    public OfficesBinding4 binding;
    public DisasterDetailCallbacks host;
    public DisasterTornadoViewModel tornado;

    public TornadoSummaryFragment() {
    }

    public static TornadoSummaryFragment newInstance(
            int position,
            DisasterCategory category,
            DisasterTornadoViewModel vm
    ) {
        TornadoSummaryFragment fragment = new TornadoSummaryFragment();
        Bundle args = new Bundle();
        args.putInt(PAGE_POSITION, position);
        args.putSerializable(CATEGORY, category);
        args.putSerializable(TORNADO_DATA, vm);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null model is ignored. getArguments is expected to be non-null, as it is for instances
     * made by newInstance.
     */
    public void setTornado(DisasterTornadoViewModel model) {
        if (model != null) {
            tornado = model;
            getArguments().putSerializable(TORNADO_DATA, tornado);
            bindTornado(tornado);
        }
    }

    /**
     * Returns early without views. Unlike the caution page, the title is set even when the time is
     * empty.
     */
    public final void bindTornado(DisasterTornadoViewModel model) {
        if (!isViewCreated()) return;
        binding.titleText.setText(model.getUpdatedTime());
        binding.officesView.setTagsTableInfo(model.createTagGroups(getContext()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // host stays null unless the object implements DisasterDetailCallbacks.
        if (getParentFragment() instanceof DisasterDetailCallbacks) {
            host = (DisasterDetailCallbacks) getParentFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            position = args.getInt(PAGE_POSITION);
            category = (DisasterCategory) args.getSerializable(CATEGORY);
            tornado = (DisasterTornadoViewModel) args.getSerializable(TORNADO_DATA);
        }
        // A missing model is replaced by an empty one so that bindTornado and onTagClicked never
        // get null.
        if (tornado == null) {
            tornado = new DisasterTornadoViewModel();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // bindViews runs before onResume so that bindTornado finds isViewCreated true.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_disaster_tornado, container, false);
        bindViews(binding.getRoot());
        binding.button.setOnClickListener(this::openMap);
        binding.officesView.setOnTagClickListener(this::onTagClicked);
        return binding.getRoot();
    }

    /**
     * The tag id selects both of the model's lists. Those lists are passed to init with the tag's
     * title and id.
     */
    private void onTagClicked(String tagTitle, String tagId) {
        DisasterTornadoDetailViewModel vm = new DisasterTornadoDetailViewModel();
        vm.init(getContext(), tagTitle, tagId,
                tornado.getTornadoList2(tagId), tornado.getOccurredTornadoList(tagId));
        host.onTsunamiSelected(vm);
    }

    /**
     * Opens the map with the Tornado disaster type.
     */
    private void openMap(View view) {
        startActivity(MapActivity.newIntent(getContext(), LocationNewsPresenter.DisasterType.Tornado));
    }

    /**
     * clearViews runs before the binding is released, so a later setTornado call returns early in
     * bindTornado.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
        binding.unbind();
        binding = null;
    }

    /**
     * Binding again on each resume shows whatever model setTornado stored while the page was off
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        bindTornado(tornado);
    }

}
