/*
 * Shows a national or prefectural weather map page whose state lives in a serializable view model.
 * The page position and category come from the arguments. onCreate restores the view model from
 * the SavedStateRegistry and registers this fragment as its provider. onActivityCreated builds the
 * presenter and binds it to the layout. onResume attaches the presenter and loads weather for the
 * view model's forecast area, and onPause detaches it. The presenter answers through the ListsView
 * callbacks, which push lists or a date type into the view model, and a change of map area stores
 * the new area and reloads.
 */
package weather;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.savedstate.SavedStateRegistry;

import java.util.List;

import app.binding.WeatherBinding;
import app.di.AppGraph;
import app.home.WeatherMapPresenter;
import app.viewmodel.CategoryNode;
import app.viewmodel.WeatherViewModel2;
import app.views.ListsView;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.weather.WeatherCategory;
import jp.or.evnedor.news.models.weather.WeatherDateType;
import jp.or.evnedor.news.views.custom.WeatherMapView;

/**
 * 気象の都道府県天気予報表示を行うフラグメント。
 */
public class WeatherNationalFragment extends BaseWeatherFragment
    implements ListsView, WeatherMapView.WeatherAreaListener, SavedStateRegistry.SavedStateProvider {

  public WeatherBinding binding;
  public WeatherViewModel2 viewModel;
  public WeatherMapPresenter presenter;

  /**
   * Puts the position and category into the arguments, which outlive recreation, so onCreate can
   * read them back on every new instance.
   */
  public static WeatherNationalFragment newInstance(int position, WeatherCategory category) {
    WeatherNationalFragment fragment = new WeatherNationalFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_PAGE_POSITION, position);
    args.putSerializable(ARG_CATEGORY, category);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // 気象予報データ取得用プレゼンターの生成
    if (getActivity() != null) {
      // The cast requires the application object to be a NewsApplication, or a ClassCastException
      // is thrown.
      final AppGraph appGraph = ((NewsApplication) getActivity().getApplication()).getAppGraph();
      presenter = new WeatherMapPresenter(
          getActivity(),
          appGraph.getCalendarProvider(),
          appGraph.getCoreComponent().getWeatherRepository(),
          appGraph.getCoreComponent().getArchiveRepository());
      // The binding is already set here because onCreateView runs before onActivityCreated.
      binding.setWeatherData(presenter);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Restores first, so that the check below creates a fresh view model only when no saved one
    // was found.
    restoreViewModel();

    final Bundle bundle = getArguments();
    if (bundle != null) {
      pagePosition = bundle.getInt(ARG_PAGE_POSITION);
      category = (WeatherCategory) bundle.getSerializable(ARG_CATEGORY);
    }
    if (viewModel == null) {
      viewModel = new WeatherViewModel2();
    }

    // The provider is keyed by class name, so restoreViewModel only finds a state saved by an
    // earlier instance of this same class.
    getSavedStateRegistry().registerSavedStateProvider(getClass().getName(), this);
  }

  @Override
  public void onDestroy() {
    // Uses the same key as the registration in onCreate.
    getSavedStateRegistry().unregisterSavedStateProvider(getClass().getName());
    super.onDestroy();
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                 final ViewGroup container,
                 Bundle savedInstanceState) {

    // DataBindingのセットアップ
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weather_national, container, false);
    // Binds the restored or fresh view model, so the page redraws from saved state after
    // recreation.
    binding.setViewModel(viewModel);
    binding.mapView.setListener(this);
    binding.subtitleText.setOnClickListener(this::onRefreshClick);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding.unbind();
    // Runnables posted by scrollToTop can run after this point, which is why resetScrollPosition
    // checks for a null binding.
    binding = null;
  }

  /**
   * Both replaceLists and showLists fill the block weather, while appendLists fills the prefecture
   * weather.
   */
  @Override
  public void replaceLists(List headlines, List items) {
    viewModel.setBlockWeather(headlines, items);
  }

  @Override
  public void appendLists(List headlines, List items) {
    viewModel.setPrefectureWeather(headlines, items);
  }

  @Override
  public void showLists(List headlines, List items) {
    viewModel.setBlockWeather(headlines, items);
  }

  @Override
  public void showListsLoading() {
    viewModel.setDateType(WeatherDateType.TODAY);
  }

  @Override
  public void showEmptyLists() {
    viewModel.setDateType(WeatherDateType.TOMORROW);
  }

  private void resetScrollPosition() {
    if (binding == null) {
      return;
    }
    // Keeps the horizontal offset and resets only the vertical one.
    binding.scrollView.scrollTo(binding.scrollView.getScrollX(), 0);
  }

  @Override
  public void scrollToTop() {
    if (category == null || binding == null) {
      return;
    }
    // Dispatches a synthetic down touch at (0, 0) first, then posts the reset, so the reset runs
    // on a later main-thread pass.
    MotionEvent event = MotionEvent
        .obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
            0, 0, 0);
    binding.scrollView.dispatchTouchEvent(event);
    binding.scrollView.post(this::resetScrollPosition);

    // Clears the category's reset request so it is handled once; WeatherVideoFragment reads the
    // same flag when it builds its view.
    category.setResetScrollPosition(false);
    binding.mapView.advanceToEnd();
    releasePresenter();
  }

  /**
   * Only asks the presenter to update map visibility, and does nothing before the presenter
   * exists.
   */
  public void releasePresenter() {
    if (presenter != null) {
      presenter.updateMapVisibility();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // presenter is only set when getActivity() was non-null in J2; otherwise this throws.
    presenter.detachView();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.attachView(this);
    // Reloads for the area kept in the view model, which may have been restored from saved state.
    presenter.loadWeather(viewModel.getForecastArea());
    releasePresenter();
  }

  private void onRefreshClick(View view) {
    // Ignores the boolean that refreshContent returns from the same call.
    binding.mapView.advanceArea();
  }

  public boolean refreshContent() {
    return binding.mapView.advanceArea();
  }

  @Override
  public void onWeatherAreaChanged(CategoryNode area) {
    // Stores the area before loading, so a later onResume or updatePresenter reloads this same
    // area.
    viewModel.setForecastArea(area);
    presenter.loadWeather(area);
  }

  public void updatePresenter() {
    presenter.loadWeather(viewModel.getForecastArea());
  }

  @Override
  public Bundle saveState() {
    final Bundle bundle = new Bundle();
    // Saves the whole view model under one key, which restoreViewModel reads back.
    bundle.putSerializable(BUNDLE_VIEW_MODEL, viewModel);
    return bundle;
  }

  public final void restoreViewModel() {
    // Returns the bundle only on the first call for the key, so a second restore in the same
    // instance finds nothing.
    Bundle state = getSavedStateRegistry().consumeRestoredStateForKey(getClass().getName());
    if (state != null) {
      viewModel = (WeatherViewModel2) state.getSerializable(BUNDLE_VIEW_MODEL);
    }
  }

  private static final String ARG_PAGE_POSITION = "PagePosition";
  private static final String ARG_CATEGORY = "WeatherCategory";
  private static final String BUNDLE_VIEW_MODEL = "WeatherNationalViewModel";
}
