/*
 * Shows a typhoon page as a RecyclerView whose MixedListAdapter receives the whole
 * DisasterTyphoonViewModel. The model comes from the newInstance arguments, defaulting to an empty
 * one, or from setTyphoonData. bindTyphoonData pushes it to the adapter once onCreateView has
 * created one. The adapter's single listener opens the typhoon map.
 */
package app.disaster.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.home.LocationNewsPresenter;

import jp.or.evnedor.news.activities.MapActivity;
import jp.or.evnedor.news.models.disaster.DisasterCategory;

import app.viewmodel.DisasterTyphoonViewModel;

import app.binding.ListBaseBinding;

import adapters.MixedListAdapter;

import app.divider.HolderAwareDividerDecoration;

public class TyphoonDetailFragment extends BaseDisasterFragment {

    public DisasterTyphoonViewModel typhoonData;
    public MixedListAdapter adapter;

    public ListBaseBinding binding;

    public static TyphoonDetailFragment newInstance(final int position, final DisasterCategory category,
                    final DisasterTyphoonViewModel typhoonData) {
        final TyphoonDetailFragment fragment = new TyphoonDetailFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("PagePosition", position);
        bundle.putSerializable("DisasterCategory", category);
        bundle.putSerializable("TyphoonData", typhoonData);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            position = args.getInt("PagePosition");
            category = (DisasterCategory) args.getSerializable("DisasterCategory");
            typhoonData = (DisasterTyphoonViewModel) args.getSerializable("TyphoonData");
        }

        // An empty model means bindTyphoonData never passes null to the adapter.
        if (typhoonData == null) {
            typhoonData = new DisasterTyphoonViewModel();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil
                        .inflate(inflater, 2131558485, container, false);
        bindViews(binding.getRoot());
        // bindViews must have found a RecyclerView in the layout; otherwise the setup below would
        // dereference null.
        if (recyclerView == null) {
            throw new RuntimeException("must need RecyclerView.");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a HolderAwareDividerDecoration built from the context and a fixed resource id.
        recyclerView.addItemDecoration(new HolderAwareDividerDecoration(getContext(), 2131230948));

        adapter = new MixedListAdapter(requireContext());
        // The listener takes no arguments, and every event it reports opens the typhoon map.
        adapter.setListener(() -> openTyphoonMap());
        recyclerView.setAdapter(adapter);

        // Draws the model read in onCreate, or one set earlier through setTyphoonData, now that
        // the adapter exists.
        bindTyphoonData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();

        // With adapter null, bindTyphoonData does nothing until the next onCreateView.
        adapter = null;
        binding.unbind();
        binding = null;
    }

    public void setTyphoonData(final DisasterTyphoonViewModel model) {
        // A null model is ignored. Otherwise it replaces the current one, is written back to the
        // arguments for recreation, and is shown at once if the adapter exists.
        if (model != null) {
            typhoonData = model;
            if (getArguments() != null) {
                getArguments().putSerializable("TyphoonData", typhoonData);
            }
            bindTyphoonData();
        }
    }

    private void openTyphoonMap() {
        TyphoonDetailFragment.this
                        .startActivity(MapActivity
                                        .newIntent(
                                                        requireContext(),
                                                        LocationNewsPresenter.DisasterType.Typhoon));
    }

    public final void bindTyphoonData() {
        // Calls made before onCreateView or after onDestroyView only update the field, and the
        // next onCreateView draws it.
        if (adapter == null) {
            return;
        }
        adapter.setContent(typhoonData);
    }
}
