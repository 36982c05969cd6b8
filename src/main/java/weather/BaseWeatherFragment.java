/*
 * Abstract base for the weather page fragments, holding the argument keys they share plus the page
 * position and category that subclasses load from their arguments in onCreate.
 */
package weather;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import jp.or.evnedor.news.models.weather.WeatherCategory;

public abstract class BaseWeatherFragment extends Fragment {

    protected static final String PagePositionKey = "PagePosition";
    protected static final String WeatherAreaDataKey = "WeatherAreaData";

    protected static final String WeatherCategoryKey = "WeatherCategory";
    protected static final String WeatherHolidayKey = "WeatherHoliday";
    protected static final String WeatherRegisteredAreaKey = "WeatherRegisteredArea";
    protected static final String WeatherTyphoonDataKey = "WeatherTyphoonData";

    public int pagePosition;
    public WeatherCategory category;


    public WeatherCategory getCategory() {
        return category;
    }
    /**
     * Only a null args falls back to the field; a bundle that lacks the category key returns null
     * instead.
     */
    public WeatherCategory getCategoryFromBundle(Bundle args) {
        return (args != null) ? (WeatherCategory)args.getSerializable(WeatherCategoryKey) : category;
    }

    public int getPagePosition() {
        return pagePosition;
    }

    public abstract void scrollToTop();
}
