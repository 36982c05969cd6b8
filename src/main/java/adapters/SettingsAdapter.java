/*
 * Renders the settings screen from the setting_labels string array. The array length sets the row
 * count, and SettingItem.fromCode maps each position to a header, single-text or two-text row.
 * Two-text rows show the label plus a current value taken from fields the setters fill in: the
 * station name, area names keyed by AreaType, the theme, a fixed font size text or the app
 * version. Taps on item rows report the adapter position to the ItemClickListener, so positions
 * must line up with the SettingItem codes.
 */
package adapters;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.home.SettingsPresenter;

import java.util.HashMap;
import java.util.Map;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.AreaType;
import jp.or.evnedor.news.models.ThemeType;

import app.binding.LinearTextBinding;
import app.binding.LinearTextPairBaseBinding;
import app.binding.SettingHeaderContainerBinding;

public class SettingsAdapter extends RecyclerView.Adapter {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public enum ViewType {
        HEADER,
        SINGLE_ITEM,
        DOUBLE_ITEM
    }

    public Context context;
    public LayoutInflater inflater;
    public String[] titles;
    public int firstCount;
    public int secondCount;
    /**
     * This is the width in pixels used to pre-measure two-text rows. It must be set before those
     * holders are created, because only onCreateViewHolder reads it.
     */
    public int itemWidth;
    public String station;
    public Map areaNames = new HashMap<>();
    /**
     * The theme must be set before the theme row is bound, because bindTheme reads its resource id
     * with no null check.
     */
    public ThemeType theme;
    public ItemClickListener listener;

    public static class SingleItemHolder extends RecyclerView.ViewHolder {

        public LinearTextBinding binding;

        public SingleItemHolder(View itemView) {
            super(itemView);
            binding = (LinearTextBinding) DataBindingUtil.bind(itemView);
        }
    }

    public static class DoubleItemHolder extends RecyclerView.ViewHolder {

        public LinearTextPairBaseBinding binding;

        public DoubleItemHolder(View itemView) {
            super(itemView);
            binding = (LinearTextPairBaseBinding) DataBindingUtil.bind(itemView);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {

        public SettingHeaderContainerBinding binding;

        public HeaderHolder(View itemView) {
            super(itemView);
            binding = (SettingHeaderContainerBinding) DataBindingUtil.bind(itemView);
        }
    }

    public SettingsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        titles = context.getResources().getStringArray(R.array.setting_labels);

        firstCount = 0;
        secondCount = 0;
    }

    /**
     * Sets both counters back to the zero values the constructor gives them.
     */
    public void reset() {
        firstCount = 0;
        secondCount = 0;
    }

    public int getFirstCount() {
        return firstCount;
    }

    public int getSecondCount() {
        return secondCount;
    }

    /**
     * Returns an empty string when the package lookup fails; the flags value 0 asks for no extra
     * package details.
     */
    public final String getVersionName() {
        String result = "";

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            result += packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
        }

        return result;
    }

    public void setTheme(ThemeType theme) {
        this.theme = theme;
    }

    public final void bindArea(TextView view, AreaType areaType) {
        // A missing key and an empty name both show the not-selected text.
        String area = (String) areaNames.get(areaType);
        view.setText(TextUtils.isEmpty(area) ? context.getString(R.string.not_selected) : area);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setItemWidth(int width) {
        itemWidth = width;
    }

    /**
     * Merges into the existing names, so areas missing from the map keep their previous names;
     * every row is then rebound.
     */
    public void updateAreaNames(Map map) {
        this.areaNames.putAll(map);
        notifyDataSetChanged();
    }

    public void setStationName(String name) {
        station = name;
        // Only the station row is redrawn, which relies on its position being equal to its
        // SettingItem code.
        notifyItemChanged(SettingsPresenter.SettingItem.SETTING_SELECT_STATION.getCode());
    }

    public final void bindStation(TextView view) {
        view.setText(TextUtils.isEmpty(station) ? context.getString(R.string.station_not_selected) : station);
    }

    public final void bindTheme(TextView view) {
        view.setText(context.getString(theme.getResId()));
    }

    @Override
    public int getItemCount() {
        // The row count comes from the label array, so the array must have an entry for every
        // position that fromCode maps.
        return titles.length;
    }

    @Override
    public int getItemViewType(int position) {
        ViewType viewType;

        // Headers and the rows that show a value get their own types, and every other setting
        // falls to the single-text layout.
        switch (SettingsPresenter.SettingItem.fromCode(position)) {
            case SETTING_HEADER_NEWS:
            case SETTING_HEADER_WEATHER_DISASTER:
            case SETTING_HEADER_VARIOUS:
            case SETTING_HEADER_OTHER:
            case SETTING_HEADER_VERSION:
                viewType = ViewType.HEADER;
                break;
            case SETTING_SELECT_STATION:
            case SETTING_SELECT_AREA1:
            case SETTING_SELECT_AREA2:
            case SETTING_SELECT_AREA3:
            case SETTING_THEME:
            case SETTING_FONT_SIZE:
            case SETTING_VERSION:
                viewType = ViewType.DOUBLE_ITEM;
                break;
            default:
                viewType = ViewType.SINGLE_ITEM;
                break;
        }

        // The enum ordinal serves as the int view type. onCreateViewHolder compares against the
        // same ordinals, so reordering the enum changes both sides together.
        return viewType.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Clickability is reset to true on every bind, because a recycled holder may come from the
        // version row, which turns it off below.
        if (holder instanceof DoubleItemHolder) {
            ((DoubleItemHolder) holder).binding.container.setClickable(true);
            ((DoubleItemHolder) holder).binding.secondText.setText(titles[position]);

            View itemView = holder.itemView;

            // Each branch sets the value text's visibility itself because holders are reused; the
            // text shows only for the station, area, theme, font size and version rows.
            if (position == SettingsPresenter.SettingItem.SETTING_SELECT_STATION.getCode()) {
                ((DoubleItemHolder) holder).binding.firstText.setVisibility(View.VISIBLE);
                bindStation(((DoubleItemHolder) holder).binding.firstText);
            } else if (position == SettingsPresenter.SettingItem.SETTING_SELECT_AREA1.getCode() || position == SettingsPresenter.SettingItem.SETTING_SELECT_AREA2.getCode()
                    || position == SettingsPresenter.SettingItem.SETTING_SELECT_AREA3.getCode() || position == SettingsPresenter.SettingItem.SETTING_THEME.getCode()
                    || position == SettingsPresenter.SettingItem.SETTING_FONT_SIZE.getCode() || position == SettingsPresenter.SettingItem.SETTING_VERSION.getCode()) {
                ((DoubleItemHolder) holder).binding.firstText.setVisibility(View.VISIBLE);

                // The font size row always shows the standard size text, and the version row shows
                // the version name and stops taps on its container.
                if (position == SettingsPresenter.SettingItem.SETTING_SELECT_AREA1.getCode()) {
                    bindArea(((DoubleItemHolder) holder).binding.firstText, AreaType.AREA1);
                } else if (position == SettingsPresenter.SettingItem.SETTING_SELECT_AREA2.getCode()) {
                    bindArea(((DoubleItemHolder) holder).binding.firstText, AreaType.AREA2);
                } else if (position == SettingsPresenter.SettingItem.SETTING_SELECT_AREA3.getCode()) {
                    bindArea(((DoubleItemHolder) holder).binding.firstText, AreaType.AREA3);
                } else if (position == SettingsPresenter.SettingItem.SETTING_THEME.getCode()) {
                    bindTheme(((DoubleItemHolder) holder).binding.firstText);
                } else if (position == SettingsPresenter.SettingItem.SETTING_FONT_SIZE.getCode()) {
                    ((DoubleItemHolder) holder).binding.firstText.setText(context.getString(R.string.standard_font_size));
                } else {
                    ((DoubleItemHolder) holder).binding.firstText.setText(getVersionName());
                    ((DoubleItemHolder) holder).binding.container.setClickable(false);
                }
            } else {
                ((DoubleItemHolder) holder).binding.firstText.setVisibility(View.GONE);
            }
        } else if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).binding.settingHeader.setVisible(position != 0);
            ((HeaderHolder) holder).binding.settingHeader.setTitle(titles[position]);

        } else {
            ((SingleItemHolder) holder).binding.text.setText(titles[position]);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType.HEADER.ordinal()) {
            return new HeaderHolder(inflater.inflate(R.layout.list_setting_header_item, parent, false));
        } else if (viewType == ViewType.DOUBLE_ITEM.ordinal()) {
            DoubleItemHolder holder = new DoubleItemHolder(inflater.inflate(R.layout.list_setting_item_double, parent, false));
            // Measures the new row at exactly itemWidth with unconstrained height; if itemWidth is
            // still 0, it is measured at zero width.
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            // Listeners are attached once per holder and report the position at tap time; a holder
            // removed from the adapter reports RecyclerView.NO_POSITION.
            holder.binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(holder.getAdapterPosition());
                    }
                }
            });
            return holder;
        } else {
            SingleItemHolder holder = new SingleItemHolder(inflater.inflate(R.layout.list_setting_item_single, parent, false));
            holder.binding.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(holder.getAdapterPosition());
                    }
                }
            });
            return holder;
        }
    }
}
