/*
 * Lists downpour detail items, or a single no-data footer row when the list is null or empty. View
 * type 0 is an item row and 1 is the footer. getItemViewType turns the default 0 into 1 only when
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

import app.binding.TextPairBaseBinding;
import app.binding.TextPairBinding2;
import jp.or.evnedor.news.R;
import app.viewmodel.DownpoursDetailViewModel;

public class InfoListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final LayoutInflater inflater;

    /**
     * Untyped list; each element is cast to DownpourDetailItem when it is bound. Null means no
     * items have been set yet.
     */
    public List items;
    public final String footerText;

    public InfoListAdapter(Context context, String footerText) {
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
        // Null gives 1, an empty list gives 1 (the footer), and three items give 3.
        return items == null || items.isEmpty() ? 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The base adapter returns 0 for every position, so the result is 1 exactly when the list
        // is null or empty.
        int viewType = super.getItemViewType(position);
        if (viewType == 0 && (items == null || items.isEmpty())) {
            return 1;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {
        if (h instanceof ItemViewHolder) {
            DownpoursDetailViewModel.DownpourDetailItem item = (DownpoursDetailViewModel.DownpourDetailItem) items.get(i);

            ItemViewHolder holder = (ItemViewHolder) h;

            // The first row has no divider above it.
            holder.binding.divider.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
            holder.binding.secondText.setText(item.getTitle());
            holder.binding.thirdText.setText(item.getTime2());
            holder.binding.firstText.setText(item.getText());
            // Hides the time and body views when their text is empty, so empty fields leave no gap
            // in the row.
            holder.binding.thirdText.setVisibility(TextUtils.isEmpty(item.getTime2()) ? View.GONE : View.VISIBLE);
            holder.binding.firstText.setVisibility(TextUtils.isEmpty(item.getText()) ? View.GONE : View.VISIBLE);

        } else if (h instanceof FooterViewHolder) {
            FooterViewHolder holder = (FooterViewHolder) h;

            holder.binding.secondText.setText(footerText);
            // firstText is hidden only while the list is null; after an empty list is set it
            // becomes visible, which separates "not set yet" from "set but empty".
            holder.binding.firstText.setVisibility(items == null ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return i == 0 ?
                new ItemViewHolder(inflater.inflate(R.layout.list_disaster_downpours_detail_item, viewGroup, false)) :
                new FooterViewHolder(inflater.inflate(R.layout.list_disaster_downpours_detail_no_data_item, viewGroup, false));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextPairBinding2 binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            binding = (TextPairBinding2) androidx.databinding.DataBindingUtil.bind(itemView);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextPairBaseBinding binding;

        public FooterViewHolder(View itemView) {
            super(itemView);
            binding = (TextPairBaseBinding) androidx.databinding.DataBindingUtil.bind(itemView);
        }
    }
}
