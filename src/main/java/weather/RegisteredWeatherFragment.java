/*
 * Shows the forecast for a RegisteredAreaExt in a RecyclerView through a ForecastAdapter, with the
 * same argument handling, lifecycle and click routing as LocalWeatherFragment. Unlike it, onCreate
 * also reads the holiday list, and refreshData runs only while a view and context exist and
 * substitutes a default model and toggle when data is missing. openMap also still notifies the map
 * when there is no area. Updates through updateArea and setTyphoonData are written back into the
 * arguments so recreation restores them.
 */
package weather;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.binding.RecyclerBinding7;
import app.viewmodel.Toggle;
import app.viewmodel.WeatherViewModel;
import app.views.HasMapView;
import adapters.ForecastAdapter;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.activities.WebActivity;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;
import jp.or.evnedor.news.models.location.RegisteredAreaExt;
import jp.or.evnedor.news.models.weather.WeatherCategory;

public class RegisteredWeatherFragment extends BaseWeatherFragment {

    public RecyclerBinding7 binding;
    public ForecastAdapter adapter;

    public RegisteredAreaExt area;
    public WeatherViewModel areaData;
    /**
     * Raw List of holiday strings from the arguments, used only to build a default
     * WeatherViewModel in refreshData.
     */
    public List holidays;
    public Toggle typhoonData;

    public HasMapView mapView;
    /**
     * Stays null when the parent fragment is not a TyphoonListener, so typhoon clicks are then
     * ignored.
     */
    public TyphoonListener typhoonListener;


    /**
     * Same packing as LocalWeatherFragment.newInstance; holidayList must be non-null because
     * toArray is called on it.
     */
    public static RegisteredWeatherFragment newInstance(int pagePosition, WeatherCategory category, RegisteredArea area, WeatherViewModel areaData, Toggle typhoonData, List<String> holidayList) {
        RegisteredWeatherFragment fragment = new RegisteredWeatherFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PagePositionKey, pagePosition);
        bundle.putSerializable(WeatherCategoryKey, category);
        bundle.putSerializable(WeatherRegisteredAreaKey, area);
        bundle.putSerializable(WeatherAreaDataKey, areaData);
        bundle.putSerializable(WeatherTyphoonDataKey, typhoonData);
        bundle.putStringArray(WeatherHolidayKey, holidayList.toArray(new String[0]));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both values also go into the arguments, since onCreate rebuilds the fields from them after
     * recreation.
     */
    public void updateArea(RegisteredAreaExt area, WeatherViewModel areaData) {
        this.areaData = areaData;
        this.area = area;
        Bundle args = getArguments();
        if (args != null) {
            args.remove(WeatherRegisteredAreaKey);
            args.putSerializable(WeatherRegisteredAreaKey, area);
            args.remove(WeatherAreaDataKey);
            args.putSerializable(WeatherAreaDataKey, areaData);
        }
        refreshData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            pagePosition = args.getInt(PagePositionKey);
            category = (WeatherCategory)args.getSerializable(WeatherCategoryKey);
            area = (RegisteredAreaExt)args.getSerializable(WeatherRegisteredAreaKey);
            areaData = (WeatherViewModel)args.getSerializable(WeatherAreaDataKey);
            typhoonData = (Toggle)args.getSerializable(WeatherTyphoonDataKey);
            String[] holiday = args.getStringArray(WeatherHolidayKey);
            // A missing holiday array becomes an empty list, so the default model in refreshData
            // gets a list rather than null.
            holidays = (holiday != null) ? Arrays.asList(holiday) : new ArrayList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DataBindingの設定
        binding = (RecyclerBinding7) DataBindingUtil.inflate(inflater, R.layout.fragment_weather_current_position, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // ForecastAdapterを設定
        adapter = new ForecastAdapter(requireContext());
        // Saves the adapter's state under its class name; consume returns the saved bundle once,
        // or null on first creation, and the key must be unregistered in onDestroyView before it
        // can be registered again.
        getSavedStateRegistry().registerSavedStateProvider(adapter.getClass().getName(), adapter);
        adapter.restoreState(getSavedStateRegistry().consumeRestoredStateForKey(adapter.getClass().getName()));
        adapter.setListener(new WeatherItemListener() {
            @Override
            public void onMapClick() {
                openMap();
            }

            @Override
            public void onWebClick() {
                openWebPage();
            }

            @Override
            public void onTyphoonClick() {
                notifyTyphoonListener();
            }
        });
        binding.recyclerView.setAdapter(adapter);

        // スクロール位置をリセット
        if (category.isResetScrollPosition()) {
            // Defers the scroll to the first layout pass, then removes itself so it runs once;
            // after the view is destroyed it does nothing.
            final ViewTreeObserver treeObserver = binding.recyclerView.getViewTreeObserver();
            treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (binding != null) {
                        binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        scrollToTop();
                    }
                }
            });
        }

        // データ設定反映
        refreshData();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (adapter != null) {
            // Frees the key for the adapter created by the next onCreateView.
            getSavedStateRegistry().unregisterSavedStateProvider(adapter.getClass().getName());
        }
        adapter = null;
        binding.unbind();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The map request needs a HasMapView from getActivity(), so a missing one fails at once rather than
        // on the first click.
        if (getActivity() instanceof HasMapView) {
            mapView = (HasMapView)getActivity();
        } else {
            throw new RuntimeException("must implements HasMapView");
        }
        if (getParentFragment() instanceof TyphoonListener) {
            typhoonListener = (TyphoonListener)getParentFragment();
        }
    }


    @Override
    public void scrollToTop() {
        if (category == null) return;
        if (binding != null) {
            binding.recyclerView.scrollToPosition(0);
        }
        // Cleared even without a view, so the reset request is used up only once.
        category.setResetScrollPosition(false);
    }


    //region イベント処理

    /**
     * Web表示要求処理
     */
    public final void openWebPage() {
        // code5 is getCityCode and getDetailCityCode combined with +, the same value openMap
        // sends.
        String code5 = area.getCityCode() + area.getDetailCityCode();
        String url = String.format("https://www3.broadcast.example/news/heatstroke/webview.html?city14=%s", code5);
        startActivity(WebActivity.createIntent(requireContext(), url));
    }

    /**
     * 地図表示要求処理
     */
    public final void openMap() {
        if (area != null) {
            String code5 = area.getCityCode() + area.getDetailCityCode();
            mapView.showMessage(code5);
        } else {
            // With no area the map is still asked to show, with null in place of a code.
            mapView.showMessage(null);
        }
    }

    /**
     * 台風表示要求処理
     */
    public final void notifyTyphoonListener() {
        if (typhoonListener != null) {
            typhoonListener.onTyphoonRequested(WeatherCategory.Type.TYPHOON);
        }
    }

    //endregion

    //region データ設定

    /**
     * 台風情報データ設定
     */
    public void setTyphoonData(Toggle typhoonData) {
        this.typhoonData = typhoonData;
        Bundle args = getArguments();
        if (args != null) {
            args.putSerializable(WeatherTyphoonDataKey, typhoonData);
        }
        refreshData();
    }

    /**
     * 気象データ設定反映
     */
    public final void refreshData() {
        Context context = getContext();
        // Before onCreateView, after onDestroyView or when detached, this returns and only the
        // fields stay updated.
        if (binding == null || context == null) {
            return;
        }
        // The local areaData shadows the field: with no stored model, a fresh one comes from
        // WeatherViewModel.create(false, holidays) and is not kept in the field.
        WeatherViewModel areaData = this.areaData != null ? this.areaData : WeatherViewModel.create(false, holidays);
        // The condition tests the field, not the local: with typhoonData set but no stored model,
        // the fallback model gets Toggle.create() instead of typhoonData; with both stored,
        // typhoonData is applied.
        areaData.setStatus(typhoonData != null && this.areaData != null ? typhoonData : Toggle.create());
        if (adapter != null) adapter.setData(area, areaData);
    }

    //endregion
}
