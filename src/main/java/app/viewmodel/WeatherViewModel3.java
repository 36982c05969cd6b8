/*
 * Groups a screen's weather view models: the current registered area with its model, a map from
 * other registered areas to their models, and a video model. refreshAreaViewModels gives every
 * model a heatstroke alert, taken from a map keyed by prefecture code. findAreaViewModel matches
 * areas by city code and creates a new model when no area matches.
 */
package app.viewmodel;

import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.or.evnedor.news.models.disaster.HeatstrokePrefecture;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;
import jp.or.evnedor.news.models.location.RegisteredAreaExt;

import app.util.PrefectureCodes;
import app.weather.WeatherMovie;

public class WeatherViewModel3 implements Serializable {
    public RegisteredAreaExt registeredArea;
    public WeatherViewModel areaWeatherViewModel;
    /**
     * Keys are RegisteredArea and values are WeatherViewModel; setAreaViewModelMap replaces the
     * whole content.
     */
    public Map areaViewModelMap = new HashMap();
    public WeatherVideoViewModel videoViewModel;

    public WeatherViewModel getAreaWeatherViewModel() {
        return areaWeatherViewModel;
    }

    public RegisteredAreaExt getRegisteredArea() {
        return registeredArea;
    }

    /**
     * Compares city codes instead of relying on key equality, so a different object for the same
     * city still matches. If several keys share a code, the HashMap's iteration order decides
     * which one wins.
     */
    public WeatherViewModel findAreaViewModel(RegisteredArea area, List biginnerMessages) {
        for(RegisteredArea registeredArea : (Set<RegisteredArea>) areaViewModelMap.keySet()) {
            if(registeredArea.getCityCode().equals(area.getCityCode())) {
                return (WeatherViewModel) areaViewModelMap.get(registeredArea);
            }
        }
        // With no match, a new model is created from the given messages rather than returning
        // null.
        return WeatherViewModel.create(true, biginnerMessages);
    }

    public WeatherVideoViewModel getVideoViewModel() {
        return videoViewModel;
    }

    public void setRegisteredArea(RegisteredAreaExt area, WeatherViewModel viewModel) {
        // A null model is ignored and the previous area is kept too, so area and model always
        // change together.
        if(viewModel != null) {
            this.registeredArea = area;
            this.areaWeatherViewModel = viewModel;
        }
    }

    public void refreshAreaViewModels(Context context, Map map) {
        // The current area is updated only once both it and its model are set.
        if(areaWeatherViewModel != null && registeredArea != null) {
            bindHeatstrokeInfo(context, registeredArea, areaWeatherViewModel, map);
        }

        // Every mapped area is updated, whether or not it is also the current area.
        for (Map.Entry areaViewModel : (Set<Map.Entry>) areaViewModelMap.entrySet()) {
            bindHeatstrokeInfo(context, (RegisteredArea) areaViewModel.getKey(), (WeatherViewModel) areaViewModel.getValue(), map);
        }
    }

    public final void bindHeatstrokeInfo(Context context, RegisteredArea area, WeatherViewModel viewModel, Map map) {
        final String prefCode = PrefectureCodes.getPrefectureCodeOf(area);
        final HeatstrokePrefecture heatstrokePref = (HeatstrokePrefecture)map.get(prefCode);
        // A prefecture with no entry gets an empty heatstroke model. Otherwise the city and
        // detail-city codes pick the data and the two alert flags.
        viewModel.setAlert(heatstrokePref != null
                ? HeatstrokeViewModel.create(context,
                        heatstrokePref.getHeatstroke(area.getCityCode(),area.getDetailCityCode()),
                        heatstrokePref.isExistHeatstrokeAlert(area.getCityCode(),area.getDetailCityCode()),
                        heatstrokePref.isExistHeatstrokeSpecialAlert(area.getCityCode(),area.getDetailCityCode()))
                : HeatstrokeViewModel.createEmpty());
    }

    public void setAreaViewModelMap(Map map) {
        // A null map leaves the current content unchanged. Otherwise the entries are copied into
        // this map, so later changes to the caller's map have no effect.
        if(map != null) {
            areaViewModelMap.clear();
            areaViewModelMap.putAll(map);
        }
    }

    public void updateVideoViewModel(Context context, WeatherMovie forecast) {
        // Each call replaces the previous video model.
        videoViewModel = new WeatherVideoViewModel(context, forecast);
    }

    @Override
    public String toString() {
        return "WeatherViewModel(" +
                "mRegisteredArea=" + getRegisteredArea() +
                ", mCurrentAreaWeatherViewModel=" + getAreaWeatherViewModel() +
                ", mWeatherAreaViewModelMap=" + areaViewModelMap +
                ", mWeatherVideoViewModel=" + getVideoViewModel() +
                ")";
    }
}
