package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.viewmodel.WeatherForecastViewModel;

import app.binding.LinearBaseBinding;
import app.binding.SummaryBinding;

import com.annimon.stream.Stream;

public class WeeklyWeatherView extends LinearLayout {

    /** binding to interact with components in view */
    public LinearBaseBinding binding;

    /** the context of this view */
    public Context context;

    /**
     * constructor method
     *
     * @param context the context to use
     * @param attributeSet the attribute set
     */
    public WeeklyWeatherView(
            Context context,
            AttributeSet attributeSet
    ) {

        super(context, attributeSet);

        initView(context);
    }

    /**
     * initialize the view
     *
     * @param context the context to use
     */
    public final void initView(Context context) {

        this.context = context;

        // attachToParent is false and the root is added manually. It starts hidden until data
        // arrives.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558681, this, false);
        addView(binding.getRoot());
        binding.getRoot().setVisibility(GONE);
    }

    /**
     * Set the weekly weather forecast view models
     *
     * @param summaries the weekly forecast
     */
    public void setWeeklyWeather(List<WeatherForecastViewModel> summaries) {

        binding.getRoot().setVisibility(VISIBLE);
        // Cells are created only on the first call, so later lists are expected to have the same
        // size.
        if (binding.container.getChildCount() == 0) {
            // The gap between cells is 3 dp converted to pixels.
            final int inc = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
            Stream
                    .range(0, summaries.size())
                    .forEach(i -> addCellWithMargin(summaries, inc, i));
        }
        Stream
                .range(0, binding.container.getChildCount())
                .forEach(i -> bindCell(summaries, i));
    }

    /**
     * calculate the margin and add a cell to the layout
     *
     * @param summaries the data set of weekly weather
     * @param inc the increment value for margin
     * @param i the target index
     */
    private void addCellWithMargin(
            List<WeatherForecastViewModel> summaries,
            int inc,
            Integer i
    ) {

        // The last cell gets no right margin, so the equal-weight cells end flush with the edge.
        addCell(i + 1 == summaries.size() ? 0 : inc);
    }

    /**
     * Bind the daily weather forecast item to the specified cell
     *
     * @param summaries the weekly forecast
     * @param i the index of the cell to bind
     */
    private void bindCell(
            List<WeatherForecastViewModel> summaries,
            Integer i
    ) {

        View view = binding.container.getChildAt(i);
        SummaryBinding summaryBinding = DataBindingUtil.bind(view);
        summaryBinding.setSummary(summaries.get(i));
    }

    /**
     * Add a cell to the layout
     *
     * @param margin the margin
     */
    public final void addCell(int margin) {

        final SummaryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558682, this, false);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Weight 1 with MATCH_PARENT width shares the row equally among all cells.
        params.weight = 1.0f;
        params.rightMargin = margin;
        binding.getRoot().setLayoutParams(params);
        this.binding.container.addView(binding.getRoot());
    }

}
