/*
 * Holds the hourly weather rows for display. The no-argument constructor fills five blank items.
 * The other constructor builds one item per hourly entry, passing each the shared warning list.
 * getVisibleItems returns at most the first five of whatever items are stored.
 */
package app.viewmodel;

import android.content.Context;

import java.io.Serializable;
import java.util.List;

import jp.or.evnedor.news.api.response.HourlyWeather;
import jp.or.evnedor.news.api.response.PinPointAreaWeather;

import com.annimon.stream.Stream;

public class HourlyWeatherViewModel implements Serializable {
    public List<HourlyWeatherItem> mWeatherItemList;

    public HourlyWeatherViewModel() {
        mWeatherItemList = Stream.range(0, 5)
                .map(HourlyWeatherViewModel::emptyItem)
                .toList();
    }

    public HourlyWeatherViewModel(Context context, PinPointAreaWeather.AllHourlyWeather allHourlyWeather, List warningList) {
        mWeatherItemList = Stream.of(allHourlyWeather.getWeatherList())
                .map(val -> toItem(context, warningList, (HourlyWeather) val))
                .toList();
    }

    public static HourlyWeatherViewModel createEmpty() {
        return new HourlyWeatherViewModel();
    }

    public List<HourlyWeatherItem> getVisibleItems() {
        // Checks each index from 0 to 4 against the list size, so a list of 3 gives 3 items and a
        // list of 8 gives its first 5.
        return Stream.range(0, 5)
                .filter(this::hasItemAt)
                .map(this::itemAt)
                .toList();
    }

    private HourlyWeatherItem itemAt(Integer v) {
        return mWeatherItemList.get(v);
    }

    private boolean hasItemAt(Integer v) {
        return mWeatherItemList.size() > v;
    }

    /**
     * The index argument is ignored; it exists only so the method fits Stream.range's map.
     */
    public static HourlyWeatherItem emptyItem(Integer t) {
        return new HourlyWeatherItem();
    }

    public static HourlyWeatherItem toItem(Context context, List warningList, HourlyWeather v) {
        return new HourlyWeatherItem(context, v, warningList);
    }

    public List<HourlyWeatherItem> getItems() {
        return mWeatherItemList;
    }
}
