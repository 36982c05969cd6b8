/*
 * Lists stations from the station region repository and saves the one the user taps through
 * StationPresenter. The fragment is attached as the presenter's ReadyView only between onStart and
 * onStop. When the presenter reports ready, a SettingActivity host pops its whole back stack.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppGraph;
import app.home.StationPresenter;
import app.repository.ListSource;
import app.binding.RecyclerViewBinding2;
import app.views.ReadyView;

import adapters.StationAdapter;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.activities.SettingActivity;
import jp.or.evnedor.news.models.config.Station;

public class StationFragment extends Fragment implements ReadyView {

  public static StationFragment newInstance() {
    return new StationFragment();
  }

  /**
   * Read only in onCreateView, where its items fill the adapter.
   */
  public ListSource areaPresenter;
  public StationPresenter stationPresenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppGraph appGraph = ((NewsApplication)requireContext().getApplicationContext()).getAppGraph();
    areaPresenter = appGraph.getCoreComponent().getStationRegionRepository();
    stationPresenter = new StationPresenter(appGraph.getCoreComponent().getStationRepository());
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    RecyclerViewBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_select_station, container, false);
    RecyclerView list = binding.list;
    list.setLayoutManager(new LinearLayoutManager(getContext()));

    // Items are read once, when the view is created.
    StationAdapter adapter = new StationAdapter(requireContext(), areaPresenter.getItems());
    adapter.setListener(this::onStationSelected);
    list.setAdapter(adapter);

    return binding.getRoot();
  }

  private void onStationSelected(Station station) {
    // A selection goes only to the presenter; leaving the screen waits for showReady.
    stationPresenter.selectStation(station);
  }

  @Override
  public void showReady() {
    if (getActivity() instanceof SettingActivity) {
      ((SettingActivity) getActivity()).popAllBackStack();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Paired with detachView in onStop, so the view is attached only while the fragment is
    // started.
    stationPresenter.attachView(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    stationPresenter.detachView();
  }
}
