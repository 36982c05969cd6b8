package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.savedstate.SavedStateRegistry;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;
import jp.or.evnedor.news.views.custom.TagsView;

import app.viewmodel.HourlyWeatherItem;
import app.viewmodel.HourlyWeatherViewModel;
import app.viewmodel.WeatherViewModel;

import app.binding.ActionItemBinding;
import app.binding.BaseLayoutBinding2;
import app.binding.ButtonTextBinding;
import app.binding.EightTextBinding;
import app.binding.ExpandButtonBinding;
import app.binding.NewsItemBinding3;
import app.binding.TaggedBinding;
import app.binding.TextBinding;
import app.binding.WeeklyWeatherBinding;

import weather.WeatherItemListener;

/**
 * Rows are top rows chosen by forecast status and alerts, then hourly and date rows, then expand,
 * banner and footer. The expanded flag survives recreation through the saved-state registry.
 */
public class ForecastAdapter extends RecyclerView.Adapter implements SavedStateRegistry.SavedStateProvider {

    private static final String IS_EXPAND_HOURLY = "IsExpandHourly";

    // view types
    private static final int CURRENT = 0;
    private static final int TAGS = 1;
    private static final int CONDITION = 2;
    private static final int EMPTY = 3;
    private static final int HOURLY = 4;
    private static final int DATE = 5;
    private static final int EXPAND = 6;
    private static final int BANNER = 7;
    private static final int FOOTER = 8;
    private static final int FORECAST_OK = 9;

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Each pair holds a view type and an index into hourlyForecasts; date rows reuse the index of
     * the hourly item that follows.
     */
    public List<Pair<Integer, Integer>> rowItems;
    public List<HourlyWeatherItem> hourlyForecasts;
    public WeatherItemListener listener;
    public boolean expanded = false;
    public RegisteredArea region;
    public WeatherViewModel forecast;

    public ForecastAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    // each hourly item gets a row, preceded by a date row when it starts a new day
    public static void addRowTypes(List<Pair<Integer, Integer>> rows, Pair<Integer, Boolean> item) {
        if (item.second != null && item.second) {
            rows.add(Pair.create(DATE, item.first));
        }
        rows.add(Pair.create(HOURLY, item.first));
    }

    public static Pair<Integer, Boolean> toRowItem(List<HourlyWeatherItem> items, Integer i) {
        return Pair.create(i, items.get(i).isMidnight());
    }

    public final List<Pair<Integer, Integer>> buildRowItems(List<HourlyWeatherItem> items) {
        List<Pair<Integer, Integer>> rows = new ArrayList<>();
        Stream.range(0, items.size())
                .map(i -> toRowItem(items, i))
                .forEach(item -> addRowTypes(rows, item));
        return rows;
    }

    public final int getHeaderCount() {
        // Covers the expand, banner and footer rows that follow the hourly rows; none without a
        // forecast.
        return forecast != null ? 3 : 0;
    }

    /**
     * Three fixed top rows, plus one for any alert and one for ok status; zero without a forecast.
     */
    public final int getTopItemCount() {
        var topItemCount = 0;
        if (forecast != null) {
            topItemCount += 3;
            if (forecast.hasAnyAlert()) {
                topItemCount++;
            }
            if (forecast.isStatusOk()) {
                topItemCount++;
            }
        }
        return topItemCount;
    }

    public final int getHourlyCount() {
        return rowItems == null ? 0 : rowItems.size();
    }

    public final int getHourlyViewType(int row) {
        var item = rowItems.get(row);
        // A row without a view type cannot be drawn, so this fails loudly instead of guessing.
        if (item.first == null) {
            throw new IllegalStateException("hourlyItemViewType is not found.");
        }
        return item.first;
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            expanded = savedInstanceState.getBoolean(IS_EXPAND_HOURLY);
        }
    }

    public final void bindHourlyGroup(HourlyWeatherViewModel detail) {
        // Picks the full or short hourly list to match the saved expanded state.
        var items = expanded ? detail.getItems() : detail.getVisibleItems();
        setHourlyItems(items, false);
    }

    public void setListener(WeatherItemListener listener) {
        this.listener = listener;
    }

    public void setData(RegisteredArea region, WeatherViewModel forecast) {
        this.region = region;
        this.forecast = forecast;
        // Throws if forecast is null, since the detail is read right away.
        bindHourlyGroup(this.forecast.getDetail());
        notifyDataSetChanged();
    }

    /**
     * Counts are read before rowItems is replaced so the removed or added rows can be reported.
     * Example: 12 rows down to 6 removes 6 rows starting at top count plus 6.
     */
    public final void setHourlyItems(List<HourlyWeatherItem> items, boolean update) {
        var oldCount = rowItems != null ? rowItems.size() : 0;
        hourlyForecasts = items;
        rowItems = buildRowItems(items);
        if (update) {
            // A shorter list reports its removed rows and a longer one its added rows.
            if (rowItems.size() < oldCount) {
                int deleted = oldCount - rowItems.size();
                notifyItemRangeRemoved(getTopItemCount() + rowItems.size(), deleted);
            } else if (rowItems.size() > oldCount) {
                notifyItemRangeInserted(getTopItemCount() + oldCount, rowItems.size() - oldCount);
            }
            // The change range covers only the new hourly rows.
            notifyItemRangeChanged(getTopItemCount(), getHourlyCount());
        }
    }

    @Override
    public int getItemCount() {
        // Keep in step with getItemViewType, which places expand, banner and footer right after
        // the hourly rows.
        return getTopItemCount() + getHourlyCount() + getHeaderCount();
    }

    /**
     * Positions 1 to 4 depend on status and alerts, and from 3 onward may already fall in the
     * hourly rows. Any change to getTopItemCount must be mirrored here.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return CURRENT;
        } else if (position == 1) {
            // Ok status puts a notice row at position 1 and pushes the other top rows down by one.
            if (forecast.isStatusOk()) {
                return FORECAST_OK;
            } else if (forecast.hasAnyAlert()) {
                return TAGS;
            }
            return CONDITION;
        } else if (position == 2) {
            if (forecast.isStatusOk()) {
                if (forecast.hasAnyAlert()) {
                    return TAGS;
                }
                return CONDITION;
            }
            return !forecast.hasAnyAlert() ? EMPTY : CONDITION;
        } else if (position == 3) {
            if (forecast.isStatusOk()) {
                return !forecast.hasAnyAlert() ? EMPTY : CONDITION;
            }
            // Status not ok and no alert: positions 0 to 2 are current, condition and empty, so
            // position 3 is the first hourly row.
            return !forecast.hasAnyAlert() ? getHourlyViewType(0) : EMPTY;
        } else if (position == 4) {
            if (forecast.isStatusOk()) {
                return !forecast.hasAnyAlert() ? getHourlyViewType(0) : EMPTY;
            }
            // Status not ok: with an alert the empty row sits at position 3, so hourly row 0 lands
            // here; without one, position 3 took row 0 and this is row 1.
            return forecast.hasAnyAlert() ? getHourlyViewType(0) : getHourlyViewType(1);
        }
        // Past the first five positions the layout is top rows, then hourly rows, then expand,
        // banner and footer, the last three counted by getHeaderCount.
        if (position == getTopItemCount() + getHourlyCount()) {
            return EXPAND;
        } else if (position == getTopItemCount() + getHourlyCount() + 1) {
            return BANNER;
        } else if (position == getItemCount() - 1) {
            return FOOTER;
        }
        // Subtracting the top count maps the position back to an index in rowItems.
        return getHourlyViewType(position - getTopItemCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CurrentViewHolder) {
            CurrentViewHolder viewHolder = (CurrentViewHolder) holder;
            viewHolder.getBinding().subtitleText.setText(forecast.getAreaName(context, region));
            viewHolder.getBinding().titleText.setText(forecast.getUpdatedTime());
        } else if (holder instanceof TagsViewHolder) {
            List<TagsView.TagsParam> tags = new ArrayList<>();
            if (forecast.hasWarning()) {
                // The warning tag uses the alert's own text and disaster type; special alert and
                // advisory exclude each other, and special alert wins.
                TagsView.TagsParam tag = new TagsView.TagsParam(0, forecast.getAlert().getText(), forecast.getAlert().getTagType(), true);
                tags.add(tag);
            }
            if (forecast.hasSpecialAlert()) {
                TagsView.TagsParam tag = new TagsView.TagsParam(0, context.getString(R.string.weather_alerts_special), 14, true);
                tags.add(tag);
            } else if (forecast.hasAdvisory()) {
                TagsView.TagsParam tag = new TagsView.TagsParam(0, context.getString(R.string.weather_alerts), 13, true);
                tags.add(tag);
            }
            ((TagsViewHolder) holder).getBinding().tagsView.setTags(tags);
        } else if (holder instanceof ConditionViewHolder) {
            ConditionViewHolder viewHolder = (ConditionViewHolder) holder;
            viewHolder.binding.setItem(forecast);
        } else if (holder instanceof HourlyViewHolder) {
            int row = position - getTopItemCount();
            Pair<Integer, Integer> item = rowItems.get(row);
            Integer index = item.second;
            // A null index leaves the holder showing whatever it last bound.
            if (index != null) {
                HourlyWeatherItem forecast = this.hourlyForecasts.get(index);
                HourlyViewHolder viewHolder = (HourlyViewHolder) holder;
                viewHolder.getBinding().setViewModel(forecast);
                // Only the first hourly row is bold and shows its icon; the others are reset
                // because holders are recycled.
                if (row == 0) {
                    viewHolder.applyBoldStyle();
                } else {
                    viewHolder.applyNormalStyle();
                }
            }
        } else if (holder instanceof DayViewHolder) {
            int row = position - getTopItemCount();
            Pair<Integer, Integer> item = rowItems.get(row);
            Integer index = item.second;
            if (index != null) {
                HourlyWeatherItem forecast = this.hourlyForecasts.get(index);
                ((DayViewHolder) holder).getBinding().setData(forecast);
            }
        } else if (holder instanceof ExpandViewHolder) {
            ((ExpandViewHolder) holder).applyMargin();
        } else if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).getBinding().setModel(forecast);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).getBinding().setItem(forecast.getCurrent());
        } else if (holder instanceof NoticeViewHolder) {
            // do nothing
        }
    }

    // ***********************************************************************************
    // Save instance state
    // ***********************************************************************************

    @Override
    public Bundle saveState() {
        Bundle args = new Bundle();
        args.putBoolean(IS_EXPAND_HOURLY, expanded);
        return args;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CURRENT) {
            return new CurrentViewHolder(inflater.inflate(R.layout.list_weather_area_header, parent, false));
        } else if (viewType == FORECAST_OK) {
            return new NoticeViewHolder(inflater.inflate(R.layout.list_weather_area_typhoon, parent, false));
        } else if (viewType == TAGS) {
            return new TagsViewHolder(inflater.inflate(R.layout.list_weather_area_heatstroke, parent, false));
        } else if (viewType == CONDITION) {
            return new ConditionViewHolder(inflater.inflate(R.layout.list_weather_area_today_tomorrow, parent, false));
        } else if (viewType == EMPTY) {
            return new EmptyViewHolder(inflater.inflate(R.layout.no_data, parent, false));
        } else if (viewType == HOURLY) {
            return new HourlyViewHolder(inflater.inflate(R.layout.list_weather_area_hourly_item, parent, false));
        } else if (viewType == DATE) {
            return new DayViewHolder(inflater.inflate(R.layout.list_weather_area_hourly_next_day_header, parent, false));
        } else if (viewType == EXPAND) {
            return new ExpandViewHolder(inflater.inflate(R.layout.hourly_expand, parent, false));
        } else if (viewType == BANNER) {
            return new BannerViewHolder(inflater.inflate(R.layout.list_weather_weekly_item, parent, false));
        }
        // Any type not matched above, the footer included, falls through to the footer layout.
        return new FooterViewHolder(inflater.inflate(R.layout.list_weather_area_current_situation, parent, false));
    }

    /**
     * Non-static so the listener can be read during construction; a listener set after the holder
     * is built will not reach it.
     */
    public class CurrentViewHolder extends RecyclerView.ViewHolder {

        public final ButtonTextBinding binding;

        public CurrentViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            if (binding != null) {
                binding.setStatus(listener);
            }
        }

        public ButtonTextBinding getBinding() {
            return binding;
        }
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder {

        public final ActionItemBinding binding;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            if (binding != null) {
                binding.setViewModel(listener);
            }
        }
    }

    public class TagsViewHolder extends RecyclerView.ViewHolder {

        public final TaggedBinding binding;

        public TagsViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            if (binding != null) {
                binding.setHandler(listener);
            }
        }

        public TaggedBinding getBinding() {
            return binding;
        }
    }

    public static class ConditionViewHolder extends RecyclerView.ViewHolder {

        public BaseLayoutBinding2 binding;

        public ConditionViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HourlyViewHolder extends RecyclerView.ViewHolder {
        public final NewsItemBinding3 binding;

        public HourlyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public NewsItemBinding3 getBinding() {
            return binding;
        }

        public final void hideIcon() {
            binding.frameLayout.setVisibility(View.GONE);
        }

        public void applyNormalStyle() {
            hideIcon();
            setNormalTexts();
        }

        public final void setBold(TextView textView) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }

        public final void setNormal(TextView textView) {
            textView.setTypeface(Typeface.DEFAULT);
        }

        public final void setNormalTexts() {
            setNormal(binding.titleText);
            setNormal(binding.dateText);
            setNormal(binding.subtitleText);
            setNormal(binding.summaryText);
        }

        public final void setBoldTexts() {
            setBold(binding.titleText);
            setBold(binding.dateText);
            setBold(binding.subtitleText);
            setBold(binding.summaryText);
        }

        public void applyBoldStyle() {
            showIcon();
            setBoldTexts();
        }

        public final void showIcon() {
            binding.frameLayout.setVisibility(View.VISIBLE);
        }
    }

    public static class DayViewHolder extends RecyclerView.ViewHolder {

        public final TextBinding binding;

        public DayViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public TextBinding getBinding() {
            return binding;
        }
    }

    public class ExpandViewHolder extends RecyclerView.ViewHolder {

        public final ExpandButtonBinding binding;
        public int defaultTopMargin = 0;

        public ExpandViewHolder(View itemView) {
            super(itemView);
            binding = ExpandButtonBinding.bind(itemView);
            binding.imageView.setOnClickListener(this::onToggleClick);
            // The layout's top margin is stored on creation so collapsing can restore it after
            // expanding set it to zero.
            var params = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
            defaultTopMargin = params.topMargin;
        }

        private void onToggleClick(View view) {
            toggleExpanded();
        }

        public void applyMargin() {
            var params = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
            if (expanded) {
                params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin);
            } else {
                params.setMargins(params.leftMargin, defaultTopMargin, params.rightMargin, params.bottomMargin);
            }
            binding.getRoot().setLayoutParams(params);
        }

        public void toggleExpanded() {
            var detail = forecast.getDetail();
            // With five or fewer items there is nothing more to show, so expanding does nothing;
            // collapsing is always allowed.
            if (!expanded && detail.getItems().size() <= 5) {
                return;
            }
            // expanded is flipped after setHourlyItems, which does not read it, so the order does
            // not change the rows built.
            if (!expanded) {
                setHourlyItems(detail.getItems(), true);
                binding.imageView.setImageResource(R.drawable.ic_close_grey_24dp);
                expanded = true;
            } else {
                setHourlyItems(detail.getVisibleItems(), true);
                binding.imageView.setImageResource(R.drawable.ic_hourly_detail_24dp);
                expanded = false;
            }
            applyMargin();
        }
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        public final WeeklyWeatherBinding binding;

        public BannerViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public WeeklyWeatherBinding getBinding() {
            return binding;
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public final EightTextBinding binding;

        public FooterViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public EightTextBinding getBinding() {
            return binding;
        }
    }
}
