/*
 * Shows a list of areas of one area type in a RecyclerView and hands the area and code the user
 * taps to a registration presenter. newInstance packs the title, type and list into the arguments
 * bundle. onCreate unpacks them and builds the presenter from services on the app graph, and
 * onCreateView connects the adapter's selection callback to that presenter. The presenter is
 * attached as the view from onStart to onStop. In turn, an API error is shown through the hosting
 * settings activity, the loading callback asks both weather widgets to update, and the empty
 * callback clears the settings back stack.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.exception.ApiException;
import app.binding.RecyclerViewBinding;
import app.di.AppGraph;
import app.di.DataComponent;
import app.home.AreaRegistrationPresenter;
import app.views.LoadStateView;

import adapters.AreaAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.activities.SettingActivity;
import jp.or.evnedor.news.models.AreaType;
import jp.or.evnedor.news.models.config.Area;
import jp.or.evnedor.news.models.config.AreaCode;
import jp.or.evnedor.news.widget.WeatherThreeDayWidgetProvider;
import jp.or.evnedor.news.widget.WeatherWeeklyWidgetProvider;

/**
 * 設定画面で地域選択した時に表示する画面.
 */
public class AreaListFragment
        extends Fragment
        implements LoadStateView {

    public String title;
    public AreaType areaType;
    /**
     * A raw list read back from the arguments as parcelables and passed to the adapter as is. It
     * stays null when the fragment has no arguments.
     */
    public ArrayList areaList;
    public AreaRegistrationPresenter presenter;

    public static AreaListFragment newInstance(String title, AreaType areaType, List areaList) {
        AreaListFragment fragment = new AreaListFragment();
        Bundle args = new Bundle();
        args.putString("Title", title);
        args.putSerializable("AreaType", areaType);
        // The list is copied into a new ArrayList because putParcelableArrayList only accepts an
        // ArrayList. Each element must be Parcelable to be stored.
        args.putParcelableArrayList("AreaListData", new ArrayList(areaList));
        fragment.setArguments(args);
        return fragment;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, title, areaType and areaList stay null, and the presenter below is
        // built with a null area type.
        if (getArguments() != null) {
            title = getArguments().getString("Title");
            areaType = (AreaType) getArguments().getSerializable("AreaType");
            areaList = getArguments().getParcelableArrayList("AreaListData");
        }
        // requireContext throws if the fragment is not attached. The cast requires the application
        // object to be the class that exposes the app graph.
        AppGraph appGraph = ((NewsApplication) requireContext().getApplicationContext()).getAppGraph();
        DataComponent dataComponent = appGraph.getCoreComponent();
        presenter = new AreaRegistrationPresenter(
                areaType,
                appGraph.getCoreComponent().getAreaRepository(),
                appGraph.getPushTask(),
                dataComponent.getMapStore()
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerViewBinding binding = DataBindingUtil.inflate(inflater, 2131558498, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        AreaAdapter adapter = new AreaAdapter(requireContext(), areaList);
        // The lambda forwards each area and code pair chosen in the adapter to onAreaSelected,
        // which passes it to presenter.registerArea.
        adapter.setListener((area, areaCode) -> onAreaSelected(area, areaCode));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching in onStart and detaching in onStop ties the presenter's view reference to the
        // started lifetime of the fragment.
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    private void onAreaSelected(Area area, AreaCode areaCode) {
        presenter.registerArea(area, areaCode);
    }

    @Override
    public void showException(Exception e) {
        // An error is shown only for an ApiException, and only when the host is SettingActivity.
        // Any other exception or host produces no visible result.
        if (getActivity() instanceof SettingActivity) {
            if (e instanceof ApiException) {
                ((SettingActivity) getActivity()).showError(getString(2131951824), true);
            }
        }
    }

    @Override
    public void showLoading() {
        // Instead of showing progress, this callback asks both the three-day and the weekly
        // weather widgets to refresh.
        WeatherThreeDayWidgetProvider.Companion.requestUpdate(requireContext());
        WeatherWeeklyWidgetProvider.requestUpdate(requireContext());
    }

    @Override
    public void showEmpty() {
        // Pops every back stack entry of the hosting settings activity. Nothing happens under any
        // other host.
        if (getActivity() instanceof SettingActivity) {
            ((SettingActivity) getActivity()).popAllBackStack();
        }
    }
}
