/*
 * Wraps each News in a NewsItemViewModel and shows every row with the same item layout. setNews
 * converts the whole list using the current time from CalendarProvider and the BooleanSetting
 * flag, and those values stay fixed in each item until the next setNews. A holder binds its view
 * model and sends clicks to the listener with the underlying News. The adapter also answers
 * divider queries for DualDividerDecoration: a normal divider at every position and never a
 * section divider.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ArticleItemBaseBinding;
import app.di.CalendarProvider;
import app.divider.DualDividerDecoration;
import jp.or.evnedor.news.R;
import app.repository.BooleanSetting;
import com.annimon.stream.Stream;
import app.viewmodel.NewsItemViewModel;

import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.api.response.News;

public class NewsAdapter extends RecyclerView.Adapter implements DualDividerDecoration.DividerAdapter {

    public final Context context;
    public final List<NewsItemViewModel> items = new ArrayList<>();
    public final LayoutInflater inflater;
    /**
     * Click handling calls this without a null check, so it must be non-null.
     */
    public final OnNewsClickListener listener;
    public final CalendarProvider clock;
    public final BooleanSetting settings;

    public NewsAdapter(Context context, CalendarProvider clock, BooleanSetting settings, OnNewsClickListener listener) {
        this.context = context;
        this.clock = clock;
        this.settings = settings;
        this.listener = listener;

        inflater = LayoutInflater.from(context);
    }

    private NewsItemViewModel createItem(News n) {
        // The time and setting are read at creation, so each item keeps that snapshot.
        return new NewsItemViewModel(context, n, clock.getCalendar().getTimeInMillis(), settings.isEnabled());
    }

    public void bindItem(NewsViewHolder holder, int i) {
        holder.bindNews(items.get(i));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((NewsViewHolder) viewHolder, i);
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NewsViewHolder(inflater.inflate(R.layout.list_news_justin_item, viewGroup, false));
    }

    public void setNews(List<News> news) {
        items.clear();
        // Mapping keeps the input order, so row i shows news i.
        items.addAll(Stream.of(news)
                .map(this::createItem)
                .toList());
        notifyDataSetChanged();
    }

    @Override
    public boolean isNormalDividerAt(int position) {
        return true;
    }

    @Override
    public boolean isSectionDividerAt(int position) {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the layout id as the view type; every row shares it, and onCreateViewHolder ignores
        // the type.
        return R.layout.list_news_justin_item;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public ArticleItemBaseBinding binding;

        public NewsViewHolder(View itemView) {
            super(itemView);
            binding = (ArticleItemBaseBinding) androidx.databinding.DataBindingUtil.bind(itemView);
        }

        public void bindNews(NewsItemViewModel item) {
            binding.setItem(item);
            // Applies the binding at once so a recycled row does not briefly show the previous
            // item.
            binding.executePendingBindings();

            // Reset on every bind so the click always reports the item now bound to this holder.
            itemView.setOnClickListener(v -> onItemClicked(item, v));
        }

        private void onItemClicked(NewsItemViewModel item, View v) {
            listener.onNewsClicked(item.getNews());
        }
    }

    public interface OnNewsClickListener {
        void onNewsClicked(News n);
    }
}
