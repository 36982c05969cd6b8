/*
 * Lists tornado detail items, or a single no-data footer row when the list is null or empty. View
 * type 0 is an item row and 1 is the footer. getItemViewType changes the default 0 to 1 only when
 * there is nothing to show, so the footer never appears next to items. setItems keeps the given
 * list by reference and redraws every row.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.QuadTextBinding;
import app.binding.TwoTextBinding6;
import jp.or.evnedor.news.R;
import app.viewmodel.DisasterTornadoDetailViewModel;

public class SummaryListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final LayoutInflater inflater;

    /**
     * Untyped list; each element is cast to TornadoDetailItem when it is bound. Null means no
     * items have been set yet.
     */
    public List items;
    public final String footerText;

    public SummaryListAdapter(Context context, String footerText) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.footerText = footerText;
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null or empty gives 1 (the footer row); five items give 5.
        return items == null || items.isEmpty() ? 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The base adapter returns 0 for every position, so this yields 1 exactly when the list is
        // null or empty.
        int viewType = super.getItemViewType(position);
        if (viewType == 0 && (items == null || items.isEmpty())) {
            return 1;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {
        if (h instanceof SummaryItemViewHolder) {
            DisasterTornadoDetailViewModel.TornadoDetailItem item = (DisasterTornadoDetailViewModel.TornadoDetailItem) items.get(i);

            SummaryItemViewHolder holder = (SummaryItemViewHolder) h;

            // The first row has no divider above it.
            holder.binding.divider.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
            holder.binding.text2.setText(item.getTitle());
            holder.binding.text3.setText(item.getOccurredTime());
            holder.binding.text1.setText(item.getText());
            // Hides the time and body views when their text is empty so no blank gap remains.
            holder.binding.text3.setVisibility(TextUtils.isEmpty(item.getOccurredTime()) ? View.GONE : View.VISIBLE);
            holder.binding.text1.setVisibility(TextUtils.isEmpty(item.getText()) ? View.GONE : View.VISIBLE);

        } else if (h instanceof SummaryFooterViewHolder) {
            SummaryFooterViewHolder holder = (SummaryFooterViewHolder) h;

            holder.binding.secondText.setText(footerText);
            // firstText is hidden only while the list is null; an empty list makes it visible,
            // which separates "not set yet" from "set but empty".
            holder.binding.firstText.setVisibility(items == null ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return i == 0 ?
                new SummaryItemViewHolder(inflater.inflate(R.layout.list_disaster_tornado_detail_item, viewGroup, false)) :
                new SummaryFooterViewHolder(inflater.inflate(R.layout.list_disaster_tornado_detail_no_data_item, viewGroup, false));
    }

    public static class SummaryItemViewHolder extends RecyclerView.ViewHolder {

        public QuadTextBinding binding;

        public SummaryItemViewHolder(View itemView) {
            super(itemView);
            binding = (QuadTextBinding) androidx.databinding.DataBindingUtil.bind(itemView);
        }
    }

    public static class SummaryFooterViewHolder extends RecyclerView.ViewHolder {

        public TwoTextBinding6 binding;

        public SummaryFooterViewHolder(View itemView) {
            super(itemView);
            binding = (TwoTextBinding6) androidx.databinding.DataBindingUtil.bind(itemView);
        }
    }
}
