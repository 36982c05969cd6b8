/*
 * Builds a mixed list for one typhoon article: a header row, then one row per typhoon, then one
 * row per tropical cyclone. setContent rebuilds the rows, and getItemViewType maps each row class
 * to 0, 1 or 2. onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts
 * the row to the kind its holder expects. The header's first button forwards clicks to the
 * OnHeaderClickListener.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.ButtonGroupBinding;
import app.binding.PhotoDetailBaseBinding;
import app.binding.ZoomImageBinding;
import jp.or.evnedor.news.R;
import app.viewmodel.DisasterTyphoonViewModel;

public class MixedListAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    /**
     * Order is fixed: the header, then typhoons in list order, then cyclones in list order.
     */
    public final List<RowItem> rows = new ArrayList<>();
    public OnHeaderClickListener listener;

    public MixedListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setContent(DisasterTyphoonViewModel article) {
        // Clearing first means a repeated call replaces the rows instead of appending to them.
        rows.clear();
        rows.add(new HeaderRow(article));
        // Unchecked cast; the elements of getTyphoonList are assumed to be TyphoonViewModel
        // instances.
        for (DisasterTyphoonViewModel.TyphoonViewModel link : (List<DisasterTyphoonViewModel.TyphoonViewModel>) article.getTyphoonList()) {
            rows.add(new LinkRow(link));
        }
        for (DisasterTyphoonViewModel.TropicalCycloneViewModel topic : (List<DisasterTyphoonViewModel.TropicalCycloneViewModel>) article.getTropicalCycloneList()) {
            rows.add(new TopicRow(topic));
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Must agree with getItemViewType: 0 is the header, 1 is a typhoon, and any other value is
        // a tropical cyclone.
        switch (i) {
            case 0:
                return new ArticleViewHolder(inflater.inflate(R.layout.list_disaster_typhoon_title_item, viewGroup, false));
            case 1:
                return new LinkViewHolder(inflater.inflate(R.layout.list_disaster_typhoon_item, viewGroup, false));
            default:
                return new TopicViewHolder(inflater.inflate(R.layout.list_disaster_tropical_cyclone_item, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RowItem row = rows.get(i);
        // The casts below hold because the holder type was chosen from the same row's class in
        // getItemViewType.
        if (viewHolder instanceof ArticleViewHolder) {
            ((ArticleViewHolder) viewHolder).bindHeader((HeaderRow) row);
        } else if (viewHolder instanceof LinkViewHolder) {
            ((LinkViewHolder) viewHolder).bindLink((LinkRow) row);
        } else if (viewHolder instanceof TopicViewHolder) {
            ((TopicViewHolder) viewHolder).bindTopic((TopicRow) row);
        }
    }

    public void setListener(OnHeaderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * For an article with two typhoons and one cyclone, positions 0 to 3 give types 0, 1, 1, 2.
     */
    @Override
    public int getItemViewType(int position) {
        RowItem row = rows.get(position);
        if (row instanceof HeaderRow) {
            return 0;
        } else if (row instanceof LinkRow) {
            return 1;
        } else {
            // Any RowItem that is neither a HeaderRow nor a LinkRow is treated as a topic row.
            return 2;
        }
    }

    public static class HeaderRow implements RowItem {
        public final DisasterTyphoonViewModel article;

        public HeaderRow(DisasterTyphoonViewModel article) {
            this.article = article;
        }

        public DisasterTyphoonViewModel getArticle() {
            return article;
        }
    }

    public static class LinkRow implements RowItem {
        public final DisasterTyphoonViewModel.TyphoonViewModel link;

        public LinkRow(DisasterTyphoonViewModel.TyphoonViewModel link) {
            this.link = link;
        }

        public DisasterTyphoonViewModel.TyphoonViewModel getLink() {
            return link;
        }
    }

    public static class TopicRow implements RowItem {
        public final DisasterTyphoonViewModel.TropicalCycloneViewModel topic;

        public TopicRow(DisasterTyphoonViewModel.TropicalCycloneViewModel topic) {
            this.topic = topic;
        }

        public DisasterTyphoonViewModel.TropicalCycloneViewModel getTopic() {
            return topic;
        }
    }

    /**
     * Marker type that lets the three row kinds share one list.
     */
    public interface RowItem {
    }

    /**
     * A non-static inner class, so it can read the adapter's listener field.
     */
    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        public ButtonGroupBinding binding;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            binding = (ButtonGroupBinding) androidx.databinding.DataBindingUtil.bind(itemView);
        }

        private void onHeaderViewClicked(View v) {
            // The listener is read when the click happens, so setListener still takes effect after
            // rows are bound.
            if (listener != null) {
                listener.onHeaderClicked();
            }
        }

        public void bindHeader(HeaderRow row) {
            // Hands the whole article to the layout's data-binding expressions, which read its
            // fields themselves.
            binding.setViewModel(row.getArticle());

            // Replaced on every bind, so a recycled header holder keeps a single handler.
            binding.firstButton.setOnClickListener(v -> onHeaderViewClicked(v));
        }
    }

    public static class LinkViewHolder extends RecyclerView.ViewHolder {
        public PhotoDetailBaseBinding binding;

        public LinkViewHolder(View itemView) {
            super(itemView);
            binding = (PhotoDetailBaseBinding) androidx.databinding.DataBindingUtil.bind(itemView);
        }

        public void bindLink(LinkRow row) {
            binding.setModel(row.getLink());
        }
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public ZoomImageBinding binding;

        public TopicViewHolder(View itemView) {
            super(itemView);
            binding = (ZoomImageBinding) androidx.databinding.DataBindingUtil.bind(itemView);
        }

        public void bindTopic(TopicRow row) {
            binding.setModel(row.getTopic());
        }
    }

    public interface OnHeaderClickListener {
        void onHeaderClicked();
    }
}
