/*
 * Shows flash news items as article cards, with one card layout for every row. setItems replaces
 * the whole list and redraws it. A card reports taps to the registered ItemClickListener only when
 * its item has a non-empty view value, and its icon depends on whether the item is a flash news
 * entry.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.R;

import app.viewmodel.FlashNewsViewModel;

import app.binding.ArticleCardBinding;

public class NewsItemAdapter extends RecyclerView.Adapter {

    public interface ItemClickListener {
        void onItemClick(FlashNewsViewModel.FlashNewsItem item);
    }

    public final Context context;
    public LayoutInflater inflater;
    /**
     * This list belongs to the adapter: setItems copies into it, so later changes to the caller's
     * list are not seen.
     */
    public List items = new ArrayList<>();
    public ItemClickListener listener;

    public static class NewsViewHolder extends RecyclerView.ViewHolder {

        public ArticleCardBinding binding;

        public NewsViewHolder(View itemView) {
            super(itemView);
            this.binding = (ArticleCardBinding) DataBindingUtil.bind(itemView);
        }
    }

    public NewsItemAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List items) {
        // Clearing first makes this a full replacement, and notifyDataSetChanged then rebinds
        // every row because no diff is computed.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This always returns the base value, so all rows share one view type and one layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FlashNewsViewModel.FlashNewsItem item = (FlashNewsViewModel.FlashNewsItem) items.get(position);

        if (holder instanceof NewsViewHolder) {
            ((NewsViewHolder) holder).binding.getRoot().setOnClickListener(TextUtils.isEmpty(item.getView()) ? null : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });

            ((NewsViewHolder) holder).binding.getRoot().setClickable(!TextUtils.isEmpty(item.getView()));
            ((NewsViewHolder) holder).binding.imageView.setImageResource(item.getType() == FlashNewsViewModel.ItemType.FLASH_NEWS ? R.drawable.pip_flash_news_onnet : R.drawable.pip_flash_news_onnet_play);

            ((NewsViewHolder) holder).binding.dateView.setText(item.formatDate(context));
            ((NewsViewHolder) holder).binding.titleView.setText(item.getNewlineJoinedText());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(inflater.inflate(R.layout.list_ticker_item, parent, false));
    }
}
