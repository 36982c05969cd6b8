/*
 * Fragment that lists evacuation data in a RecyclerView, with a divider between rows and the
 * refresh gesture turned off. The data arrives as a Serializable argument through newInstance and
 * is read back in onCreate. It can be replaced later with setEvacuationData. bindAdapter builds an
 * adapter only when both the view binding and the data exist, so either path may run first. The
 * binding lives only between onCreateView and onDestroyView.
 */
package app.disaster.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.MixedListAdapter2;

import app.binding.RecyclerRefreshBinding2;
import app.divider.SpacedDividerDecoration;
import app.viewmodel.DisasterEvacuationViewModel;

import jp.or.evnedor.news.R;

import news.ui.TabSource;

/**
 * The evacuation page of an area: the evacuation orders by kind and the opening shelters, pushed
 * over the disaster pager.
 */
public class DisasterDetailFragment3 extends Fragment implements TabSource {
    public RecyclerRefreshBinding2 binding;
    public DisasterEvacuationViewModel evacuationData;

    public static DisasterDetailFragment3 newInstance(DisasterEvacuationViewModel value) {
        DisasterDetailFragment3 fragment = new DisasterDetailFragment3();
        Bundle args = new Bundle();
        // This key must match the one read in onCreate and written in setEvacuationData.
        args.putSerializable("EvacuationData", value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            evacuationData = (DisasterEvacuationViewModel) getArguments().getSerializable("EvacuationData");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_disaster_evacuation_information, container, false);
        // Turns off pull-to-refresh for this page; the layout's refresh wrapper stays only as a
        // container.
        binding.swipeRefreshLayout.setEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new SpacedDividerDecoration(getContext(), R.drawable.disaster_item_divider));
        bindAdapter();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, nulling the field makes bindAdapter do nothing until the next
        // onCreateView.
        binding.unbind();
        binding = null;
    }

    public void setEvacuationData(DisasterEvacuationViewModel value) {
        evacuationData = value;
        // Writing the value back to the arguments makes it the one restored if the fragment is
        // re-created. This needs arguments to be set, as newInstance does.
        getArguments().putSerializable("EvacuationData", value);
        bindAdapter();
    }

    private void bindAdapter() {
        if (binding != null && evacuationData != null) {
            // A fresh MixedListAdapter2 replaces the previous one rather than updating it.
            binding.recyclerView.setAdapter(new MixedListAdapter2(getContext(), evacuationData));
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public int getCurrentPosition() {
        // Returns the detail menu's resource id, not a list position.
        return R.menu.menu_disaster_detail;
    }
}
