/*
 * Builds a selection list of fixed rows followed by one row per prefecture. Position 0 is a
 * header, 1 the current-location row, 2 a header, 3 the all-regions row and 4 a header, with names
 * from position 5 on. The names are looked up once, at construction, for codes "01" up to the size
 * of the prefecture_numbers array. Taps reach the SelectionListener by adapter position, and
 * whether the current-location row responds at all is fixed by the highlighted flag passed to the
 * constructor.
 */
package adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageTextBinding;
import app.binding.SettingHeaderContainerBinding;
import androidx.core.content.ContextCompat;
import app.util.PrefectureCodes;

import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.R;

public class NumberListAdapter extends RecyclerView.Adapter {

    public interface SelectionListener {
        void onNumberSelected(String number);
        void onNoneSelected();
        void onAllSelected();
    }

    private static final int TYPE_HEADER = 1000;
    private static final int TYPE_NORMAL = 1001;
    private static final int TYPE_CHANGED = 1002;

    public Context context;
    public LayoutInflater inflater;
    public List items;
    /**
     * This flag is set once and never changed, so the clickability decided in onCreateViewHolder
     * holds for each holder's lifetime.
     */
    public final boolean highlighted;
    public SelectionListener listener;

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public SettingHeaderContainerBinding binding;

        public HeaderHolder(View itemView) {
            super(itemView);
            this.binding = (SettingHeaderContainerBinding) DataBindingUtil.bind(itemView);
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ImageTextBinding binding;

        public ItemHolder(View itemView) {
            super(itemView);
            this.binding = (ImageTextBinding) DataBindingUtil.bind(itemView);
        }
    }

    public NumberListAdapter(Context context, boolean highlighted) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = loadItems();
        this.highlighted = highlighted;
    }

    /**
     * Called from the constructor after context is set. The typed array is read only for its
     * length and is recycled right away. Names come from PrefectureCodes using 1-based two-digit
     * codes, so items.get(0) is the name for "01".
     */
    public final List loadItems() {
        List items = new ArrayList();
        TypedArray array = context.getResources().obtainTypedArray(R.array.prefecture_numbers);
        int size = array.length();
        array.recycle();

        for (int i = 1; i <= size; i++) {
            items.add(PrefectureCodes.getPrefectureName(context, formatTwoDigits(i)));
        }

        return items;
    }

    /**
     * One-digit numbers get a leading zero: 7 gives "07" and 12 gives "12".
     */
    public final String formatTwoDigits(int num) {
        return num <= 9 ? "0" + num : String.valueOf(num);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The five fixed rows come before the names.
        return items.size() + 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 3 has TYPE_NORMAL and shares the name-row layout; onBindViewHolder tells it
        // apart by position.
        return (position == 0 || position == 2 || position == 4) ? TYPE_HEADER
                : position == 1 ? TYPE_CHANGED : TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            // Only the top header passes false here.
            headerHolder.binding.settingHeader.setVisible(position != 0);

            if (position == 0) {
                headerHolder.binding.settingHeader.setTitle(context.getString(R.string.current_location));
            } else {
                headerHolder.binding.settingHeader.setTitle(context.getString(position == 2 ? R.string.region : R.string.prefecture));
            }
        } else if (position == 1) {
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.binding.image.setVisibility(View.GONE);
            itemHolder.binding.text.setText(context.getString(R.string.set_current_location));
            // The text colour follows the highlighted flag, which also decides whether this row
            // takes taps.
            itemHolder.binding.text.setTextColor(ContextCompat.getColor(context, highlighted
                    ? R.color.alert_selected_text_color : R.color.default_text_color));
        } else {
            ItemHolder itemHolder = (ItemHolder) holder;

            if (position == 3) {
                itemHolder.binding.image.setVisibility(View.VISIBLE);
                itemHolder.binding.text.setText(context.getString(R.string.all_regions));
            } else {
                itemHolder.binding.image.setVisibility(View.GONE);
                // Name rows start at position 5, so position 5 shows items.get(0).
                itemHolder.binding.text.setText((CharSequence) items.get(position - 5));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Tap handling is attached once per holder here rather than on each bind.
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.list_setting_header_item, parent, false));
        } else {
            ItemHolder holder = new ItemHolder(inflater.inflate(R.layout.list_setting_area_type_item, parent, false));

            // 有効/無効判定
            if (highlighted || viewType != TYPE_CHANGED) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // The position is read at tap time, so a recycled holder reports its
                            // current row. A holder no longer in the adapter gives
                            // RecyclerView.NO_POSITION (-1), which matches no branch because -1 -
                            // 5 is not above -1.
                            if (holder.getAdapterPosition() == 1) {
                                listener.onNoneSelected();
                            } else if (holder.getAdapterPosition() == 3) {
                                listener.onAllSelected();
                            }
                            else if (holder.getAdapterPosition() - 5 > -1) {
                                // Converts back to the 1-based code: position 5 gives "01" and
                                // position 17 gives "13".
                                listener.onNumberSelected(formatTwoDigits(holder.getAdapterPosition() - 5 + 1));
                            }
                        }
                    }
                });
                holder.itemView.setClickable(true);

            } else {
                // The listener and the clickable flag are cleared together, because a null
                // listener alone does not change clickability.
                holder.itemView.setOnClickListener(null);
                holder.itemView.setClickable(false);
            }
            return holder;
        }
    }
}
