/*
 * Shows the alert page of the disaster pager as a vertical list that SimpleListAdapter builds from
 * a DisasterAlertViewModel. The data comes from the arguments set by newInstance and from
 * setAlertData, which the pager adapter calls on updates; both keep the model in the arguments, so
 * onCreate of a recreated fragment reads the latest one.
 */
package app.disaster.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SimpleListAdapter;

import app.binding.RecyclerBinding6;
import app.divider.OptionalLastDividerDecoration;
import app.viewmodel.DisasterAlertViewModel;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.DisasterCategory;

public class JAlertFragment extends BaseDisasterFragment {

    public RecyclerBinding6 binding;
    public DisasterAlertViewModel alertViewModel;

    /**
     * The keys written here are the ones onCreate reads back.
     */
    public static JAlertFragment newInstance(int position, DisasterCategory category, DisasterAlertViewModel viewModel) {
        JAlertFragment fragment = new JAlertFragment();
        Bundle args = new Bundle();
        args.putInt("PagePosition", position);
        args.putSerializable("DisasterCategory", category);
        args.putParcelable("DisasterJAlertData", viewModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            super.position = args.getInt("PagePosition");
            super.category = (DisasterCategory) args.getSerializable("DisasterCategory");
            this.alertViewModel = (DisasterAlertViewModel) args.getParcelable("DisasterJAlertData");
        }
        // An empty model stands in when no data was passed, so bindAdapter always has a model to
        // wrap.
        if (this.alertViewModel == null) {
            this.alertViewModel = new DisasterAlertViewModel();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_disaster_jalert, container, false);
        // bindViews must set super.recyclerView from the layout; if it does not, the fragment
        // throws here.
        super.bindViews(binding.getRoot());
        RecyclerView recyclerView = super.recyclerView;
        if (recyclerView == null) {
            throw new RuntimeException("must need RecyclerView.");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        OptionalLastDividerDecoration decoration = new OptionalLastDividerDecoration(getContext(), R.drawable.disaster_item_divider);
        super.recyclerView.addItemDecoration(decoration);

        // Binds the data already stored, which may have come from setAlertData before this view
        // existed.
        bindAdapter();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        super.clearViews();
        binding.unbind();
        binding = null;
    }

    public void setAlertData(DisasterAlertViewModel viewModel) {
        if (viewModel != null) {
            this.alertViewModel = viewModel;
            // Writing the model back into the arguments lets a recreated fragment start from this
            // data rather than the data given to newInstance; a null model is ignored.
            getArguments().putParcelable("DisasterJAlertData", viewModel);
            bindAdapter();
        }
    }

    public final void bindAdapter() {
        // Until a view exists only the model is stored; onCreateView binds it later.
        if (!isViewCreated()) {
            return;
        }
        // A new adapter is made for each bind; swapAdapter with true removes and recycles the
        // views of the old one.
        super.recyclerView.swapAdapter(new SimpleListAdapter(this.alertViewModel), true);
    }
}
