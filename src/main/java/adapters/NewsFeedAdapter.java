/*
 * Feeds a RecyclerView from one flat list of FeedItem wrappers. Each wrapper maps to a layout
 * whose resource id doubles as the view type, and to a holder that binds it and forwards taps to a
 * NewsFeedListener. updateItems rebuilds the whole list in a fixed order: news rows or one empty
 * row, an optional loading footer, special articles, then a recommend section with the theme
 * section spliced in after a recommend marked for splitting. Paging relies on the footer sitting
 * at the index countNewsItems returns, where appendNews inserts and the loading helpers look. The
 * divider methods read the same list for a DualDividerDecoration.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import app.binding.ConstraintDetailBinding;
import app.binding.ForecastBaseBinding;
import app.binding.GuidelineBinding;
import app.binding.GuidelineImagesBinding;
import app.binding.IconTextLayoutBinding;
import app.binding.RecyclerPairBinding;
import app.binding.SingleTextBinding;
import app.binding.SummaryBinding2;
import app.binding.TopArticleBinding;
import app.di.CalendarProvider;
import app.divider.DualDividerDecoration;
import app.repository.BooleanSetting;
import com.annimon.stream.Stream;
import app.viewmodel.FeatureArticleViewModel;
import app.viewmodel.NewsItemExtendedViewModel;
import app.viewmodel.NewsItemViewModel;
import app.viewmodel.RecommendContentViewModel;
import app.viewmodel.SyuyoSpecialViewModel;

import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.api.response.News;
import jp.or.evnedor.news.models.config.ConfigRecommendContent;
import jp.or.evnedor.news.models.news.FeatureArticle;
import jp.or.evnedor.news.models.news.NewsCategory;
import jp.or.evnedor.news.models.news.SyuyoSpecialArticle;

// マルチタイトビューでリスト表示を行うアダプター
public class NewsFeedAdapter
        extends
        RecyclerView.Adapter
        implements
        DualDividerDecoration.DividerAdapter {

    // 本タスク内で使用するリスナー
    public interface NewsFeedListener {
        // ニュース項目が選択された
        void onNewsClicked( News news );

        // リトライボタンが選択された
        void onRetry();

        // 重要なニュースが選択された
        void onSpecialArticleClicked( SyuyoSpecialViewModel article );

        // おすすめが選択された
        void onRecommendClicked( RecommendContentViewModel viewModel );

        // テーマ記事が選択された
        void onFeatureArticleClicked(FeatureArticleViewModel viewModel);

        // リンクが選択された
        void onButtonClicked(FeatureArticleViewModel viewModel);
    }

    // 表示する項目用表現クラスの基底クラス
    public interface FeedItem {
    }

    // ニュース項目用表現のクラス
    public static class NewsItem implements FeedItem {
        public final NewsItemViewModel article;

        public NewsItem(NewsItemViewModel article) {
            this.article = article;
        }

        public NewsItemViewModel getArticle() {
            return article;
        }
    }

    // ローディング項目用表現のクラス
    public static class LoadingItem implements FeedItem {
        /**
         * Read by LoadingHolder.bind to choose between spinner and error text, and by
         * isLoadMoreEnabled, which reports more loading only for a row where this is false.
         */
        public final boolean failed;

        public LoadingItem() {
            this(false);
        }

        // ロード状態項目を生成する
        public LoadingItem(boolean failed) {
            // true means the row shows the error text and accepts a retry tap.
            this.failed = failed;
        }

        // ロード状態を取得する
        public boolean isFailed() {
            return failed;
        }
    }


    // 項目がすべて存在しない空項目の表現クラス
    public static class EmptyItem implements FeedItem {

    }

    // トップニュースとして表示する項目用表現のクラス
    public static class TopArticleItem implements FeedItem {
        /**
         * Only addNewsItem builds this, for position 0 of a TOP category; it uses the extended
         * view model and the list_news_top layout, yet countNewsItems counts it like a news row.
         */
        public final NewsItemExtendedViewModel article;

        public TopArticleItem(NewsItemExtendedViewModel article) {
            this.article = article;
        }

        public NewsItemExtendedViewModel getArticle() {
            return article;
        }
    }

    // 【おすすめ情報】項目用表現のクラス
    public static class RecommendItem implements FeedItem {
        public final RecommendContentViewModel recommend;

        public RecommendItem(RecommendContentViewModel recommend) {
            this.recommend = recommend;
        }

        public RecommendContentViewModel getRecommend() {
            return recommend;
        }
    }

    /**
     * The list is handed unchanged to FeatureTagAdapter.submitList in NestedListHolder;
     * addFeatureSection adds this row only when its nested list is non-null.
     */
    public static class NestedListItem implements FeedItem {
        public final List items;

        public NestedListItem(List items) {
            this.items = items;
        }

        public List getItems() {
            return items;
        }
    }

    // 【theme(1つ)】項目用表現のクラス
    public static class FeatureItem implements FeedItem {
        public final FeatureArticleViewModel article;

        public FeatureItem(FeatureArticleViewModel article) {
            this.article = article;
        }

        public FeatureArticleViewModel getArticle() {
            return article;
        }
    }

    // 【theme(2つ)】項目用表現のクラス
    public static class FeaturePairItem implements FeedItem {
        public final FeatureArticleViewModel first;
        /**
         * Null when this pair is the trailing single built by addLastFeatureSingle;
         * FeaturePairHolder then clears the second slot and makes it unclickable.
         */
        public final FeatureArticleViewModel second;

        public FeaturePairItem(FeatureArticleViewModel first, FeatureArticleViewModel second) {
            this.first = first;
            this.second = second;
        }

        public FeatureArticleViewModel getFirst() {
            return first;
        }

        public FeatureArticleViewModel getSecond() {
            return second;
        }
    }

    // おすすめで区切るためのヘッダー項目用のクラス
    public static class HeaderItem implements FeedItem {
        /**
         * A string resource id that HeaderHolder sets on its TextView; header rows also drive
         * isSectionDividerAt, which marks the row just before each header.
         */
        public final int textResId;

        public HeaderItem(int textResId) {
            this.textResId = textResId;
        }

        public int getTextResId() {
            return textResId;
        }
    }

    // 重要なニュースとして表示する項目用のクラス
    public static class SpecialArticleItem implements FeedItem {

        public final SyuyoSpecialViewModel article;

        public SpecialArticleItem(SyuyoSpecialViewModel article) {
            this.article = article;
        }

        public SyuyoSpecialViewModel getArticle() {
            return article;
        }
    }

    /**
     * Closes a theme section and wraps the last element of the feature list; isNormalDividerAt
     * draws no plain line under it and isSectionDividerAt draws no section line under it.
     */
    public static class ButtonItem implements FeedItem {
        public final FeatureArticleViewModel article;

        public ButtonItem(FeatureArticleViewModel article) {
            this.article = article;
        }

        public FeatureArticleViewModel getArticle() {
            return article;
        }
    }

    /**
     * Inner class, not static, so its click handler can reach the adapter's listener; the binding
     * is taken from a view already inflated from list_news_item.
     */
    public class NewsItemHolder extends RecyclerView.ViewHolder {
        public GuidelineImagesBinding binding;

        public NewsItemHolder(View originalView) {
            super(originalView);
            this.binding = (GuidelineImagesBinding) DataBindingUtil.bind(originalView);
        }

        public void bind(NewsItem item) {
            binding.setItem(item.getArticle());
            binding.executePendingBindings();

            // The click listener is set again on every bind because holders are recycled; the
            // lambda captures this bind's item, so a tap reports the News shown now rather than an
            // earlier one.
            itemView.setOnClickListener(v -> onItemClicked(item, v));
        }

        private void onItemClicked(NewsItem item, View view) {
            listener.onNewsClicked(item.getArticle().getNews());
        }
    }

    public class TopArticleHolder extends RecyclerView.ViewHolder {
        public TopArticleBinding binding;

        public TopArticleHolder(View originalView) {
            super(originalView);
            this.binding = (TopArticleBinding) DataBindingUtil.bind(originalView);
        }

        public void bind(TopArticleItem item) {
            binding.setModel(item.getArticle());
            binding.executePendingBindings();

            itemView.setOnClickListener(v -> onItemClicked(item, v));
        }

        /**
         * Reports the News inside the extended view model, so the listener receives the same
         * callback as for a plain news row.
         */
        private void onItemClicked(TopArticleItem item, View view) {
            listener.onNewsClicked(item.getArticle().getNews());
        }
    }

    public class LoadingHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView errorText;

        public LoadingHolder(View view) {
            super(view);

            this.progressBar = view.findViewById(R.id.progress);
            this.errorText = view.findViewById(R.id.text_error_fetch_more_news);
        }

        /**
         * Taps on a row still loading do nothing. On a failed row, showLoadingItem first swaps in
         * a fresh non-failed LoadingItem and redraws it, so the spinner is back before onRetry
         * starts the new request.
         */
        private void onRetryClicked(LoadingItem item, View view) {
            if (!item.isFailed()) return;

            showLoadingItem();
            listener.onRetry();
        }

        public void bind(LoadingItem item) {

            boolean isError = item.isFailed();

            // INVISIBLE, unlike GONE, keeps each view's space in the layout, so the footer keeps
            // its size when it flips between spinner and error text.
            progressBar.setVisibility(isError ? View.INVISIBLE : View.VISIBLE);

            errorText.setVisibility(isError ? View.VISIBLE : View.INVISIBLE);

            itemView.setOnClickListener(v -> onRetryClicked(item, v));
        }
    }

    public class NestedListHolder extends RecyclerView.ViewHolder {
        public final RecyclerPairBinding binding;

        public NestedListHolder(View originalView) {
            super(originalView);
            this.binding = RecyclerPairBinding.bind(originalView);
        }

        public void bind(NestedListItem item) {
            // A holder whose inner list already has child views keeps its first adapter and layout
            // manager, so the list passed on a later bind of the same holder is not submitted.
            if (binding.listTop.getChildCount() != 0)
                return;
            FeatureTagAdapter adapter = new FeatureTagAdapter();
            adapter.submitList(item.getItems());
            binding.listTop.setAdapter(adapter);

            // The layout manager is set after the adapter, and both only on the first bind of this
            // holder; it is built from the application context rather than the adapter's context.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context.getApplicationContext());
            binding.listTop.setLayoutManager(layoutManager);
        }

    }

    public class RecommendHolder extends RecyclerView.ViewHolder {

        public SummaryBinding2 binding;

        public RecommendHolder(View originalView) {
            super(originalView);
            this.binding = (SummaryBinding2) DataBindingUtil.bind(originalView);
        }

        public void bind(RecommendItem newsItem) {

            RecommendContentViewModel vm = newsItem.getRecommend();
            binding.setItem(vm);
            binding.executePendingBindings();

            // vm is captured per bind, so a recycled holder reports the recommend it currently
            // shows.
            itemView.setOnClickListener(v -> onItemClicked(vm, v));
        }

        private void onItemClicked(RecommendContentViewModel vm, View view) {
            listener.onRecommendClicked(vm);
        }
    }

    public class FeatureHolder extends RecyclerView.ViewHolder {
        public ForecastBaseBinding binding;

        public FeatureHolder(View originalView) {
            super(originalView);
            this.binding = (ForecastBaseBinding) DataBindingUtil.bind(originalView);
        }

        public void bind(FeatureItem newsItem) {
            FeatureArticleViewModel viewModel = newsItem.getArticle();
            binding.setModel(viewModel);
            // The click target is rootLayout inside the binding rather than itemView, and it is
            // wired before executePendingBindings pushes the model into the views.
            binding.rootLayout.setOnClickListener(v -> onItemClicked(viewModel, v));

            binding.executePendingBindings();
        }

        private void onItemClicked(FeatureArticleViewModel viewModel, View view) {
            listener.onFeatureArticleClicked(viewModel);
        }
    }

    public class FeaturePairHolder extends RecyclerView.ViewHolder {
        public ConstraintDetailBinding binding;

        public FeaturePairHolder(View originalView) {
            super(originalView);
            this.binding = (ConstraintDetailBinding) DataBindingUtil.bind(originalView);
        }

        public void bind(FeaturePairItem newsItem) {
            FeatureArticleViewModel first = newsItem.getFirst();
            FeatureArticleViewModel second = newsItem.getSecond();

            binding.setFirstModel(first);
            binding.detailLayout.setOnClickListener(v -> onFirstClicked(first, v));

            // A null second model marks the trailing single of an even-sized feature list;
            // clearing the listener and clickable flag keeps the empty slot from reacting to taps.
            if (second == null) {
                binding.contentLayout.setOnClickListener(null);
                binding.contentLayout.setClickable(false);
                binding.setSecondModel(null);
            } else {
                binding.setSecondModel(second);
                // setOnClickListener makes the view clickable again, which restores a slot that an
                // earlier single-item bind of this recycled holder had disabled.
                binding.contentLayout.setOnClickListener(v -> onSecondClicked(second, v));
            }

            binding.executePendingBindings();
        }

        private void onFirstClicked(FeatureArticleViewModel viewModel, View view) {
            listener.onFeatureArticleClicked(viewModel);
        }

        private void onSecondClicked(FeatureArticleViewModel viewModel, View view) {
            listener.onFeatureArticleClicked(viewModel);
        }
    }

    public class ButtonHolder extends RecyclerView.ViewHolder {
        public IconTextLayoutBinding binding;

        public ButtonHolder(View originalView) {
            super(originalView);
            this.binding = IconTextLayoutBinding.bind(originalView);
        }

        public void bind(ButtonItem newsItem) {
            // No model is set on this binding; the view model serves only as the payload passed to
            // onButtonClicked when the container is tapped.
            FeatureArticleViewModel vm = newsItem.getArticle();
            binding.container.setOnClickListener(v -> onItemClicked(vm, v));
        }

        private void onItemClicked(FeatureArticleViewModel viewModel, View view) {
            listener.onButtonClicked(viewModel);
        }
    }

    /**
     * Static, as it uses nothing from the adapter: it only sets header text and sends no
     * callbacks.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public SingleTextBinding binding;

        public HeaderHolder(View originalView) {
            super(originalView);
            this.binding = (SingleTextBinding) DataBindingUtil.bind(originalView);
        }

        public void bind(HeaderItem headerItem) {
            int textId = headerItem.getTextResId();
            binding.textView.setText(textId);
            binding.executePendingBindings();
        }
    }

    /**
     * Has nothing to bind; onBindViewHolder has no branch for empty rows, so the inflated
     * list_news_no_data layout shows as it is.
     */
    public static class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View originalView) {
            super(originalView);
        }
    }

    public class SpecialArticleHolder extends RecyclerView.ViewHolder {
        public GuidelineBinding binding;

        public SpecialArticleHolder(View originalView) {
            super(originalView);
            this.binding = (GuidelineBinding) DataBindingUtil.bind(originalView);
        }

        public void bind(SpecialArticleItem item) {
            SyuyoSpecialViewModel article = item.getArticle();
            binding.setData(article);
            // Clicks are taken on the container view inside the binding, and the captured view
            // model is what onSpecialArticleClicked receives.
            binding.container.setOnClickListener(v -> onItemClicked(article, v));
            binding.executePendingBindings();
        }

        private void onItemClicked(SyuyoSpecialViewModel article, View view) {
            listener.onSpecialArticleClicked(article);
        }
    }

    // 表示する項目のリスト
    public final List items = new ArrayList<>();

    // 項目追加用メソッド
    private void addNewsItem(int position, News news) {
        // The index comes from updateItems' forEachIndexed, so only the first news of a TOP
        // category gets the large layout. Each view model takes the current time from
        // calendarProvider and the setting flag at creation, so both stay fixed until the list is
        // rebuilt.
        items.add(
                category.getType() == NewsCategory.Type.TOP && position == 0
                        ? new TopArticleItem(new NewsItemExtendedViewModel(context, news, calendarProvider.getCalendar().getTimeInMillis(), setting.isEnabled()))
                        : new NewsItem(new NewsItemViewModel(context, news, calendarProvider.getCalendar().getTimeInMillis(), setting.isEnabled())));
    }

    private NewsItem newNewsItem(News news) {
        // Used by appendNews; it builds only plain NewsItem rows, so later pages never get the
        // top-article layout.
        return new NewsItem(new NewsItemViewModel(context, news, calendarProvider.getCalendar().getTimeInMillis(), setting.isEnabled()));
    }

    private void addSpecialArticle(SyuyoSpecialArticle article) {
        items.add(new SpecialArticleItem(new SyuyoSpecialViewModel(article)));
    }

    // Feature
    public final void addFirstFeature(List params) {
        // Element 0 becomes the single large feature row; an empty list throws here, which is why
        // updateItems checks that features is non-empty before building the section.
        FeatureArticleViewModel viewModel = new FeatureArticleViewModel((FeatureArticle) params.get(0));
        items.add(new FeatureItem(viewModel));
    }

    public final void addFeaturePairs(List params) {
        if (params.size() < 2)
            return;

        // Loop trace for element counts: 5 gives count 2, pairs (1,2) and (3,4); 4 gives pair
        // (1,2) then a single of element 3; 3 gives pair (1,2); 2 gives a single of element 1;
        // fewer than 2 adds nothing beyond the first feature.
        int count = params.size() / 2;
        for (int i = 0; i < params.size() / 2; i++) {
            if (params.size() % 2 == 0 && i == count - 1)
                addLastFeatureSingle(params);
            else
                addFeaturePair(params, i);
        }
    }

    public final void addFeaturePair(List params, int index) {
        // Pair i reads elements 1+2i and 2+2i, skipping element 0, which addFirstFeature has
        // already shown.
        FeatureArticleViewModel first = new FeatureArticleViewModel((FeatureArticle) params.get(1 + index * 2));
        FeatureArticleViewModel second = new FeatureArticleViewModel((FeatureArticle) params.get(2 + index * 2));
        items.add(new FeaturePairItem(first, second));
    }

    public final void addLastFeatureSingle(List params) {
        // Takes the last element and leaves the second slot null; it is called only for even
        // sizes, where one element is left after the first feature and the pairs.
        FeatureArticleViewModel first = new FeatureArticleViewModel((FeatureArticle) params.get(params.size() - 1));
        items.add(new FeaturePairItem(first, null));
    }

    // おすすめとテーマ
    public final void addFeatureSection(List features, List nestedList) {
        // Section order is header, optional tag list, first feature, feature pairs, then the
        // button row.
        items.add(new HeaderItem(R.string.themes_category));
        // NestedListはnullかも
        if (nestedList != null) {
            items.add(new NestedListItem(nestedList));
        }

        addFirstFeature(features);
        addFeaturePairs(features);
        // The button wraps the same last feature element; with an even-sized list that element
        // also appears as the trailing single pair.
        items.add(new ButtonItem(new FeatureArticleViewModel((FeatureArticle) features.get(features.size() - 1))));
    }

    // 最初にはただのニュース列が羅列される
    // その後ろにおすすめ情報やthemeリストが追加される
    public void updateItems(List newsList, List recommendList, List articles, List features, List nestedList, boolean isLoading, boolean errored) {
        // The list is rebuilt from scratch on each call and one notifyDataSetChanged at the end
        // refreshes every row, so no per-row notifications are needed while it is filled.
        items.clear();

        if (newsList != null && !newsList.isEmpty()) {
            // Only position 0 in the TOP category becomes a TopArticleItem. It is not a NewsItem,
            // but countNewsItems still counts it.
            Stream.of(newsList).forEachIndexed((index, news) -> addNewsItem(index, (News) news));

            // 続きを読み込めるなら読み込みCellを追加する
            if (isLoading) {
                // The loading row goes right after the news rows. addLoadingItem and
                // removeLoadingItem find it at index countNewsItems.
                items.add(new LoadingItem(errored));
            }

        } else
            items.add(new EmptyItem());

        if (articles != null && !articles.isEmpty()) {
            // Special articles follow the news or empty block and come before any recommend
            // section.
            Stream.of(articles).forEach(article -> addSpecialArticle((SyuyoSpecialArticle) article));
        }

        // isHeaderVisible runs after the news rows were added, so outside the TOP category the
        // recommend section appears only when newsList was null or empty.
        if (recommendList != null && !recommendList.isEmpty() && isHeaderVisible()) {
            items.add(new HeaderItem(R.string.recommend_whole_category));

            for (int i = 0; i < recommendList.size(); i++) {
                items.add(new RecommendItem(new RecommendContentViewModel((ConfigRecommendContent) recommendList.get(i))));

                // After each recommend flagged to split below, the theme section is inserted.
                // Example: recommends A (split) and B with features present give header, A, theme
                // header, tags, first feature, pairs, button, middle header, B.
                if (((ConfigRecommendContent) recommendList.get(i)).getSplitBellow()) {
                    int before = items.size();

                    if (features != null && !features.isEmpty()) {
                        addFeatureSection(features, nestedList);
                    }

                    int after = items.size();

                    // The middle header is added only when the theme section added rows and more
                    // recommends follow, so a split on the last recommend or with no features adds
                    // no extra header.
                    if (after - before > 0 && recommendList.size() - 1 != i)
                        items.add(new HeaderItem(R.string.recommend_whole_category_at_middle));
                }
            }
        }

        notifyDataSetChanged();
    }

    public final boolean isHeaderVisible() {
        // TOP shows the recommend header in every case; any other category shows it only while no
        // news or top-article rows are in the list.
        if (category.getType() == NewsCategory.Type.TOP) {
            return true;
        } else {
            if (countNewsItems() == 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    // ニュース項目数を取得する
    public final int countNewsItems() {
        // Both NewsItem and TopArticleItem count. That count is used as the index of the row
        // just after the news block.
        return Stream.of(items)
                .filter(item -> isNewsItem((FeedItem) item) || item instanceof TopArticleItem)
                .toList()
                .size();
    }

    // ニュース項目かどうかを判定する
    public static boolean isNewsItem(FeedItem i) {
        // True for NewsItem only; a TopArticleItem does not pass, so countNewsItems tests that
        // type separately.
        return i instanceof NewsItem;
    }

    public static boolean isNewsEntry(FeedItem i) {
        // Performs the same check as isNewsItem.
        return i instanceof NewsItem;
    }

    // ニュース項目を追加する
    public void appendNews(List newsList, boolean canAddNext) {
        // Taken before inserting, so it is the index of the current loading row, just after the
        // existing news rows.
        int position = countNewsItems();

        if (newsList.size() == 0) {
            // An empty page removes the row at this index and notifies that single removal.
            removeLoadingItem();
            notifyItemRemoved(position);
            return;
        }

        // Inserting at position pushes the old loading row down to position plus the page size,
        // where countNewsItems now points.
        items.addAll(
                position,
                Stream.of(newsList)
                        .map(news -> newNewsItem((News) news))
                        .toList());

        if (canAddNext) {
            // addLoadingItem replaces the shifted loading row with a fresh non-failed one; no
            // change is notified for it here.
            addLoadingItem();
        } else {
            removeLoadingItem();
        }

        // 通知に反映させる項目数を整理する
        int updatedItemCount =
                newsList.size();

        // The inserted range starts where the old loading row used to be; a removed loading row
        // follows it.
        notifyItemRangeInserted(
                position,
                updatedItemCount);
        if (!canAddNext) {
            // The removed row sat right after the inserted range, so its index is position plus
            // the number of inserted rows; for example, 20 news rows and a 10-row page give 30.
            notifyItemRemoved(position + updatedItemCount);
        }
    }

    // 失敗状態にする
    public void showLoadFailed() {

        // The loading row follows the news block, at the index countNewsItems gives.
        int position = countNewsItems();

        // ロード状態を読み込み失敗状態にする
        items.set(position, new LoadingItem(true));
        // Only this row is redrawn; LoadingHolder.bind then shows the error text and the next tap
        // triggers a retry.
        notifyItemChanged(position);
    }

    // 読み込み中項目に差し替える
    public final void addLoadingItem() {
        // Replaces the row found at this index instead of inserting, so a row must already exist
        // there; no notification is sent, and callers notify themselves.
        int position = countNewsItems();
        items.set(position, new LoadingItem());
    }

    // 読み込み項目を取り除く
    public final void removeLoadingItem() {
        int position = countNewsItems();
        // Removes whichever row sits at the index after the news block and sends no notification.
        items.remove(position);
    }

    // 画面の一番下に項目を表示する
    public final void showLoadingItem() {
        addLoadingItem();
        // Notifies the replaced row so it rebinds with the spinner showing.
        notifyItemChanged(countNewsItems());
    }

    // 失敗状態無しで項目を設定する
    public void setItems(List newsList, List recommendList, List articles, List features, List nestedList, boolean canAddNext) {
        // canAddNext becomes the isLoading flag, and the footer is created in its non-failed
        // state.
        updateItems(newsList, recommendList, articles, features, nestedList, canAddNext, false);
    }

    // 外部依存 inflaterを作り出すために利用
    public final Context context;
    // 所属リスト情報
    public final NewsCategory category;
    /**
     * Read once per news row as it is built, to pass the current time in milliseconds to its view
     * model.
     */
    public final CalendarProvider calendarProvider;
    /**
     * Its isEnabled value is copied into each news view model when the row is created.
     */
    public final BooleanSetting setting;
    // ビュー生成のため
    public final LayoutInflater inflater;
    // リスナーを保持する
    public final NewsFeedListener listener;

    // コンストラクタ(所属リスト情報指定)
    public NewsFeedAdapter(Context context, NewsCategory category, CalendarProvider calendarProvider, BooleanSetting setting, NewsFeedListener listener) {
        this.context = context;
        this.category = category;
        this.calendarProvider = calendarProvider;
        this.setting = setting;
        this.listener = listener;
        // Built once from the given context and reused by onCreateViewHolder for every view type.
        this.inflater = LayoutInflater.from(context);
    }

    // 項目数を返す
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        FeedItem item = (FeedItem) items.get(position);

        // View types are layout resource ids; each value returned here needs a matching case in
        // onCreateViewHolder, or that method throws.
        if (item instanceof TopArticleItem)
            return R.layout.list_news_top;
        if (item instanceof NewsItem)
            return R.layout.list_news_item;
        if (item instanceof LoadingItem)
            return R.layout.list_news_footer;
        if (item instanceof EmptyItem)
            return R.layout.list_news_no_data;
        if (item instanceof HeaderItem)
            return R.layout.view_recommend_head;
        if (item instanceof RecommendItem)
            return R.layout.view_recommend_item;
        if (item instanceof NestedListItem)
            return R.layout.recycler_pair;
        if (item instanceof FeatureItem)
            return R.layout.list_disaster_earthquake_item;
        if (item instanceof FeaturePairItem)
            return R.layout.list_feature_article;
        if (item instanceof ButtonItem)
            return R.layout.icon_text_layout;
        if (item instanceof SpecialArticleItem)
            return R.layout.list_syuyo_tokusyu_item;

        // Reached only by a FeedItem subtype not listed above.
        throw new IllegalStateException(
                "invalid item : " + item);
    }

    // 現在項目位置に応じた値を設定する
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Binding happens only when holder and item types match; a mismatched pair or an
        // EmptyHolder is left as it is.
        FeedItem viewItem = (FeedItem) items.get(position);

        if (holder instanceof TopArticleHolder
                && viewItem instanceof TopArticleItem) {
            ((TopArticleHolder) holder).bind((TopArticleItem) viewItem);
        } else if (holder instanceof NewsItemHolder
                && viewItem instanceof NewsItem) {
            ((NewsItemHolder) holder).bind((NewsItem) viewItem);
        } else if (holder instanceof LoadingHolder
                && viewItem instanceof LoadingItem) {
            ((LoadingHolder) holder).bind((LoadingItem) viewItem);
        } else if (holder instanceof RecommendHolder
                && viewItem instanceof RecommendItem) {
            ((RecommendHolder) holder).bind((RecommendItem) viewItem);
        } else if (holder instanceof NestedListHolder
                && viewItem instanceof NestedListItem) {
            ((NestedListHolder) holder).bind((NestedListItem) viewItem);
        } else if (holder instanceof FeatureHolder
                && viewItem instanceof FeatureItem) {
            ((FeatureHolder) holder).bind((FeatureItem) viewItem);
        } else if (holder instanceof FeaturePairHolder
                && viewItem instanceof FeaturePairItem) {
            ((FeaturePairHolder) holder).bind((FeaturePairItem) viewItem);
        } else if (holder instanceof ButtonHolder
                && viewItem instanceof ButtonItem) {
            ((ButtonHolder) holder).bind((ButtonItem) viewItem);
        } else if (holder instanceof HeaderHolder
                && viewItem instanceof HeaderItem) {
            ((HeaderHolder) holder).bind((HeaderItem) viewItem);
        } else if (holder instanceof SpecialArticleHolder && viewItem instanceof SpecialArticleItem) {
            ((SpecialArticleHolder) holder).bind((SpecialArticleItem) viewItem);
        }
    }

    // 新しいビュー
    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int vtype) {
        // 条件が整っているので新しいビューを作成する
        switch (vtype) {
            // Each case inflates the layout named by the view type without attaching it to the
            // parent, as RecyclerView attaches holder views itself.
            case R.layout.list_news_item:
                return new NewsItemHolder(inflater.inflate(
                        vtype, parent, false));
            case R.layout.list_news_footer:
                return new LoadingHolder(inflater.inflate(
                        vtype, parent, false));
            case R.layout.recycler_pair:
                return new NestedListHolder(inflater.inflate(
                        vtype, parent, false));
            case R.layout.view_recommend_item:
                return new RecommendHolder(inflater.inflate(
                        vtype, parent, false));
            case R.layout.list_disaster_earthquake_item:
                return new FeatureHolder(inflater.inflate(
                        vtype, parent, false));
            case R.layout.list_feature_article:
                return new FeaturePairHolder(inflater.inflate(
                        vtype, parent, false));
            case R.layout.icon_text_layout:
                return new ButtonHolder(inflater.inflate(
                        vtype, parent, false));
            case R.layout.view_recommend_head:
                return new HeaderHolder(inflater.inflate(
                        vtype, parent, false));
            case R.layout.list_news_no_data:
                return new EmptyHolder(inflater.inflate(
                        vtype, parent, false));
            case R.layout.list_news_top:
                return new TopArticleHolder(inflater.inflate(
                        vtype, parent, false));
            case R.layout.list_syuyo_tokusyu_item:
                return new SpecialArticleHolder(inflater.inflate(vtype, parent, false));
            default:
                throw new IllegalArgumentException(
                        "invalid viewType : " + vtype);
        }
    }

    @Override
    public boolean isNormalDividerAt(int position) {
        // An empty list or NO_POSITION gives no line.
        if (items.isEmpty()
                || position == RecyclerView.NO_POSITION)
            return false;

        FeedItem current = (FeedItem) items.get(position);

        // The last row gets a plain line unless it is a recommend or a button; any other row gets
        // one unless it is a header or a button. For example, a news row followed by a header
        // still gets a plain line.
        if (position == items.size() - 1) {
            return !(current instanceof RecommendItem) && !(current instanceof ButtonItem);
        } else {
            return !(current instanceof HeaderItem) && !(current instanceof ButtonItem);
        }
    }

    @Override
    public boolean isSectionDividerAt(int position) {
        // Needs a following row, so the last row and invalid positions give no section line.
        if (items.isEmpty()
                || position == RecyclerView.NO_POSITION
                || position + 1 >= items.size())
            return false;

        FeedItem item = (FeedItem) items.get(position + 1);
        FeedItem current = (FeedItem) items.get(position);

        // A button closing the theme section gets no section line even when a header follows it.
        if (item instanceof HeaderItem && current instanceof ButtonItem) {
            return false;
        }

        return item instanceof HeaderItem;
    }

    public boolean isLoadMoreEnabled(int position) {
        // Out-of-range positions return false instead of throwing, so the caller can pass any
        // index.
        if (position < 0 || position >= items.size()) return false;

        FeedItem item = (FeedItem) items.get(position);
        if (item instanceof LoadingItem) {
            return !((LoadingItem) item).isFailed();
        }

        return false;
    }
}
