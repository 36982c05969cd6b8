/*
 * Binds one WeatherViewModel, created with no forecast data, into the two-day row layout and into
 * a standalone one-day layout, then compares the texts. The row hands each day to an included
 * ForecastDetailBinding, so matching texts show that the include receives the same day and
 * formatting as the direct binding. executePendingBindings runs after each set, so the views hold
 * their texts before they are read.
 */
package jp.or.evnedor.news.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.ForecastDetailBinding;
import app.binding.TwoDayWeatherBinding;
import app.viewmodel.WeatherViewModel;
import jp.or.evnedor.news.R;

/**
 * One weather view model bound two ways: through the today/tomorrow row, which hands each day to
 * an included one-day layout, and straight into a one-day layout, whose texts are formatted spans.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewModelBindingTest {

    @Test
    public void dayForecastShowsTheSameTextsThroughAnIncludeAndDirectly() {
        // The application context is wrapped with the app theme so that themed attributes resolve
        // during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Default);
        LayoutInflater inflater = LayoutInflater.from(context);
        // An empty list gives a model with no forecast, which the assertions below expect to show
        // as a dash before each unit.
        WeatherViewModel weather = WeatherViewModel.create(false, Collections.emptyList());

        TwoDayWeatherBinding row = DataBindingUtil.inflate(inflater, R.layout.list_weather_area_today_tomorrow, null, false);
        row.setItem(weather);
        row.executePendingBindings();

        ForecastDetailBinding day = DataBindingUtil.inflate(inflater, R.layout.view_one_day_weather, null, false);
        day.setForecast(weather.getToday());
        day.executePendingBindings();

        // No forecast yet: each temperature is "-" followed by its unit span.
        assertEquals("-℃", day.day.getText().toString());
        assertEquals("-℃", day.morning.getText().toString());
        assertEquals(context.getString(R.string.weather_today), day.title.getText().toString());

        // The include field's class shows that the row's left half uses the same one-day binding
        // as the direct inflation.
        assertSame(ForecastDetailBinding.class, row.leftInclude.getClass());
        assertEquals(day.day.getText().toString(), row.leftInclude.day.getText().toString());
        assertEquals(day.morning.getText().toString(), row.leftInclude.morning.getText().toString());
        assertEquals(context.getString(R.string.weather_today), row.leftInclude.title.getText().toString());
        // The right include must carry the tomorrow title, so the row binds different days to its
        // two halves.
        assertEquals(context.getString(R.string.weather_tomorrow), row.rightInclude.title.getText().toString());
    }
}
