/*
 * Shows the settings top list and fills it with registered area names, the selected station and
 * the current theme, all taken from repositories in the application's graph. onCreateView builds
 * the adapter only when the host is a SettingActivity. It also adds a global layout listener that
 * pushes the adapter's counts to the activity after layout and then removes itself. Each onResume
 * reloads all three through refreshAll, onPause resets the adapter, and onDestroyView drops the
 * adapter and the binding. Theme changes reported by ThemeDialog reload the theme and redraw the
 * list.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.SettingsPresenter;

import app.repository.AreaRepository;
import app.repository.DeviceInfo2;
import app.repository.StationRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.activities.SettingActivity;
import jp.or.evnedor.news.models.AreaType;
import jp.or.evnedor.news.models.config.Station;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;

import adapters.SettingsAdapter;

import app.binding.RecyclerListBinding;

import news.ui.Screen;
import news.ui.ThemeDialog;

import app.util.PrefectureCodes;

public class AreaListFragment2 extends Fragment implements ThemeDialog.ThemeDialogListener {

  public SettingsAdapter areaListAdapter;
  public RecyclerListBinding binding;
  public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

  public AreaRepository areaRepository;
  public StationRepository stationRepository;
  public DeviceInfo2 weatherRepository;

  /**
   * The clicked type code is mapped to a SettingItem and only reported to the activity's tracking
   * helper; no navigation happens here.
   */
  public static void selectAreaType(SettingActivity activity, int type) {
    SettingsPresenter.SettingItem item = SettingsPresenter.SettingItem.fromCode(type);
    activity.getTrackingHelper().onItemClick(item);
  }

  /**
   * Runs after layout so the adapter's counts are final. It then unregisters itself, so it fires
   * once for each created view.
   */
  private void onLayoutChanged() {
    if (getActivity() instanceof SettingActivity) {
      ((SettingActivity) getActivity()).setMenuState(areaListAdapter.getFirstCount());
      ((SettingActivity) getActivity()).setTitleState(areaListAdapter.getSecondCount());
      ((SettingActivity) getActivity()).getTrackingHelper().onStationCheck();
    }
    removeLayoutListener(binding.recyclerView.getViewTreeObserver(), layoutListener);
  }

  public static AreaListFragment2 newInstance() {
    AreaListFragment2 fragment = new AreaListFragment2();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    areaRepository = ((NewsApplication) requireContext().getApplicationContext()).getAppGraph().getCoreComponent().getAreaRepository();

    stationRepository = ((NewsApplication) requireContext().getApplicationContext()).getAppGraph().getCoreComponent().getStationRepository();
    weatherRepository = ((NewsApplication) requireContext().getApplicationContext()).getAppGraph().getCoreComponent().getDeviceInfo();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_top, container, false);
    RecyclerView list = binding.recyclerView;
    list.setLayoutManager(new LinearLayoutManager(getContext()));

    SettingActivity activity = (SettingActivity) getActivity();
    if (activity != null) {
      areaListAdapter = new SettingsAdapter(activity);
      areaListAdapter.setListener(type -> selectAreaType(activity, type));
      areaListAdapter.setItemWidth(binding.recyclerView.getWidth());
      list.setAdapter(areaListAdapter);
      // Kept in a field because removeOnGlobalLayoutListener needs the same instance that was
      // added.
      layoutListener = this::onLayoutChanged;
      activity.setSelectedArea(binding.recyclerView.getPaddingTop());
      binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the listener releases the lambda that captures the activity; the null checks in the
    // update methods then skip the adapter.
    if (areaListAdapter != null) {
      areaListAdapter.setListener(null);
      areaListAdapter = null;
    }
    binding = null;
  }

  /**
   * The theme is loaded before notifyDataSetChanged so that rebound rows use the new theme.
   */
  @Override
  public void onThemeChanged() {
    updateWeather();
    areaListAdapter.notifyDataSetChanged();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (areaListAdapter != null) {
      areaListAdapter.reset();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    refreshAll();
  }

  public final void removeLayoutListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener) {
    viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
  }

  public void showThemeDialog() {
    ThemeDialog themeDialog = ThemeDialog.newInstance();
    themeDialog.show(getFragmentManager(), Screen.SELECT_THEME_DIALOG.name());
  }

  /**
   * Each area's order becomes an AreaType key. Its value is the prefecture name followed directly
   * by the detail city name, with no separator. A later area with the same order overwrites an
   * earlier one. Without a context there are no resources for names, so the method returns early.
   */
  public final void updateAreaNames() {
    Context context = getContext();
    if (context == null) {
      return;
    }
    List<RegisteredArea> areas = areaRepository.getAllRegisteredAreas();

    Map<AreaType, String> areaData = new HashMap<>();
    for (int i = 0; i < areas.size(); i++) {
      RegisteredArea area = areas.get(i);
      areaData.put(AreaType.toAreaType(area.getOrder()),
              PrefectureCodes.getPrefectureName(context, PrefectureCodes.getPrefectureCodeOf(area))
                      + area.getDetailCityName());
    }
    if (areaListAdapter != null) {
      areaListAdapter.updateAreaNames(areaData);
    }
  }

  /**
   * Runs on every resume so that changes made on sub-screens show when returning.
   */
  public final void refreshAll() {
    updateAreaNames();
    updateStation();
    updateWeather();
  }

  public final void updateStation() {
    // Without a saved station, the adapter keeps whatever station name it already has.
    if (!stationRepository.hasStation()) {
      return;
    }
    Station station = stationRepository.loadStation();
    if (areaListAdapter != null) {
      areaListAdapter.setStationName(station.getDisplayName());
    }
  }

  public final void updateWeather() {
    areaListAdapter.setTheme(weatherRepository.loadTheme());
  }
}
