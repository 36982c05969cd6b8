/*
 * Shows a selectable list of areas for one AreaType and drives an AreaPresenter that loads areas
 * by code, searches by device location, or removes registered areas. onCreate reads the area type
 * from the arguments and builds the presenter and a RegisteredAreaRepository from the
 * application's object graph. onCreateView routes list selections either to the presenter or to
 * the permission flow in LocationPermissions. Between onStart and onStop the fragment is attached
 * as the presenter's ChannelView and subscribed to Play services update events. Navigation and
 * messages go to the host only when it is a SettingActivity.
 */
package app.screens;

import android.app.ProgressDialog;
import android.content.Context;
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

import app.di.ApiProvider;
import app.di.AppGraph;
import app.di.DataComponent;
import app.home.AreaPresenter;
import app.push.LocationProvider;
import app.repository.AreaRepository;
import app.repository.RegisteredAreaRepository;
import app.util.LocationPermissionUtils;
import app.util.PrefectureCodes;
import app.util.ProgressDialogFactory;
import app.views.ChannelView;

import adapters.NumberListAdapter;

import app.binding.RecyclerBinding2;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import com.google.android.gms.common.ConnectionResult;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.activities.SettingActivity;
import jp.or.evnedor.news.models.AreaType;
import jp.or.evnedor.news.widget.WeatherThreeDayWidgetProvider;
import jp.or.evnedor.news.widget.WeatherWeeklyWidgetProvider;

import app.event.EventBus2;
import app.event.PlayServicesUpdateEvent;

import app.exception.ApiException;
import app.exception.NetworkException;
import app.exception.ServiceException;
import app.exception.TimeoutException2;

public class AreaFragment extends Fragment implements ChannelView {

  /**
   * The area type is stored as a Serializable argument so it survives fragment recreation;
   * onCreate reads it back under the same key.
   */
  public static AreaFragment newInstance(AreaType areaType) {
    AreaFragment fragment = new AreaFragment();
    Bundle args = new Bundle();
    args.putSerializable(AREA_TYPE, areaType);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Only a SettingActivity host is told to show the station list; the prefecture code is first
   * turned into a display name, and this fragment's own areaType is passed along.
   */
  @Override
  public void showChannelList(String prefectureCode, List areaList) {
    if (getActivity() instanceof SettingActivity) {
      ((SettingActivity) getActivity()).showAreaStationList(PrefectureCodes.getPrefectureName(getActivity(), prefectureCode), areaType, areaList);
    }
  }

  /**
   * Argument key shared by newInstance and onCreate.
   */
  private static final String AREA_TYPE = "AREA_TYPE";

  /**
   * Asked once in onCreateView whether an order exists at this area type's index; the answer is
   * handed to the adapter.
   */
  public AreaRepository areaAdapterData;
  public AreaType areaType;

  public AreaPresenter presenter;
  /**
   * Created in onStart and disposed and nulled in onStop, so it is null while the fragment is
   * stopped.
   */
  public CompositeDisposable subscription;
  /**
   * Set by showRetry and cleared by hideLoading; null means no retry dialog is showing.
   */
  public ProgressDialog progressDialog;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Instances made by newInstance always carry this argument; without arguments areaType stays
    // null.
    if (getArguments() != null) {
      areaType = (AreaType) getArguments().getSerializable(AREA_TYPE);
    }
    Context context = requireContext();
    // The cast expects the application to be a NewsApplication, whose graph supplies the APIs,
    // repositories and push task used below.
    NewsApplication application = (NewsApplication) context.getApplicationContext();
    AppGraph appGraph = application.getAppGraph();
    ApiProvider apiFactory = appGraph.getApiProvider();
    DataComponent coreComponent = appGraph.getCoreComponent();
    // The presenter and the repository built below share the same area API, map store and push
    // task from the graph.
    presenter = new AreaPresenter(
            areaType,
            new LocationProvider(context),
            apiFactory.getAreaApi(),
            apiFactory.getLocationApi(),
            coreComponent.getAreaRepository(),
            coreComponent.getMapStore(),
            appGraph.getPushTask());

    areaAdapterData = new RegisteredAreaRepository(
        application.getDatabase(),
        apiFactory.getAreaApi(),
        coreComponent.getMapStore(),
        appGraph.getPushTask());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    RecyclerBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_select_area_type, container, false);
    RecyclerView list = binding.recyclerView;
    list.setLayoutManager(new LinearLayoutManager(getContext()));

    NumberListAdapter adapter = new NumberListAdapter(
        requireContext(),
        areaAdapterData.hasOrder(areaType.getIndex()));
    // There are three outcomes: "none" starts the location permission flow, a concrete code makes
    // the presenter load that area's list, and "all" asks the presenter to remove the areas at the
    // index.
    adapter.setListener(new NumberListAdapter.SelectionListener() {
      @Override
      public void onNoneSelected() {
        // If both location permissions are already held, onLocationPermissionGranted runs at once;
        // otherwise the system is asked, and the answer returns through
        // onRequestPermissionsResult.
        LocationPermissions.requestLocationPermission(AreaFragment.this);
      }

      @Override
      public void onNumberSelected(String areaCode) {
        presenter.loadAreaList(areaCode);
      }

      @Override
      public void onAllSelected() {
        presenter.removeAreasAtIndex();
      }
    });
    list.setAdapter(adapter);
    return binding.getRoot();
  }

  /**
   * ServiceException shows a Play services error for its error code. ApiException shows a location
   * error and pops the whole back stack. Network and timeout errors only show a message. Any other
   * exception, or a host that is not a SettingActivity, is ignored.
   */
  @Override
  public void showException(Exception e) {
    if (getActivity() instanceof SettingActivity) {
      if (e instanceof ServiceException) {
        ConnectionResult errorInfo = ((ServiceException) e).getErrorInfo();
        ((SettingActivity) getActivity()).showPlayServicesError(errorInfo.getErrorCode());

      } else if (e instanceof ApiException) {
        String errorMessage = getString(R.string.advert_error_msg_location);
        showMessage(errorMessage);
        ((SettingActivity) getActivity()).popAllBackStack();
      } else if (e instanceof NetworkException || e instanceof TimeoutException2) {
        String errorMessage = getString(R.string.toast_msg_network_error);
        showMessage(errorMessage);
      }
    }
  }

  @Override
  public void showEmpty() {
    // Any retry dialog is dismissed before leaving the screen.
    hideLoading();
    if (getActivity() instanceof SettingActivity)
      ((SettingActivity) getActivity()).popAllBackStack();
  }

  /**
   * No dialog is shown here; both weather widget providers are asked to update instead.
   */
  @Override
  public void showLoading() {
    WeatherThreeDayWidgetProvider.Companion.requestUpdate(requireContext());
    WeatherWeeklyWidgetProvider.requestUpdate(requireContext());
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Results for request code 6 are handed on, leading to onLocationPermissionGranted or
    // requestLocationIfGranted.
    LocationPermissions.handlePermissionResult(this, requestCode, grantResults);
  }

  @Override
  public void onStart() {
    super.onStart();
    // A fresh container is made on each start because the previous one was disposed in onStop.
    subscription = new CompositeDisposable();
    subscription.add(EventBus2.getInstance().observe(PlayServicesUpdateEvent.class)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(event -> onPlayServicesUpdate((PlayServicesUpdateEvent) event)));
    presenter.attachView(this);

  }

  @Override
  public void onStop() {
    super.onStop();
    // Paired with attachView in onStart, so presenter callbacks are tied to the started period.
    presenter.detachView();

    subscription.dispose();
    subscription = null;
  }

  /**
   * When Play services report available, the location permission flow is retried; the event's
   * class is consumed on the bus in both cases.
   */
  private void onPlayServicesUpdate(PlayServicesUpdateEvent updateEvent) {
    String message = "received PlayServicesUpdateEvent : " + updateEvent.isAvailable();
    if (updateEvent.isAvailable()) {
      LocationPermissions.requestLocationPermission(this);
    }
    EventBus2.getInstance().consume(updateEvent.getClass());
  }

  /**
   * Reached when not every requested permission was granted; a refresh still runs if coarse
   * location alone is held.
   */
  public void requestLocationIfGranted() {
    if (LocationPermissionUtils.hasCoarseLocation(requireContext())) {
      refreshAreas();
    }
  }

  public AreaType getAreaType() {
    return areaType;
  }

  /**
   * Both permission paths end here to start the presenter's location search.
   */
  public final void refreshAreas() {
    presenter.startLocationSearch();
  }

  public void onLocationPermissionGranted() {
    refreshAreas();
  }

  @Override
  public void hideLoading() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    // The field is nulled even when no dialog existed, so repeated calls do nothing further.
    progressDialog = null;
  }

  public final void showMessage(String errorMessage) {
    // Messages are dropped when the host is not a SettingActivity; the flag passed to showError is
    // always true here.
    if (getActivity() instanceof SettingActivity)
      ((SettingActivity) getActivity()).showError(errorMessage, true);
  }

  @Override
  public void showRetry() {
    // Any previous dialog is dismissed first, so at most one retry dialog is held in the field.
    hideLoading();
    // When the fragment has no context, no dialog is created.
    if (getContext() != null) {
      progressDialog = ProgressDialogFactory.createProgressDialog(getContext(), R.string.msg_retry_location);
      progressDialog.show();
    }
  }
}
