/*
 * Checks that appendNews on a TOP feed inserts the new article and then removes the loading row.
 * The observer is registered only after the first fill, so the recorded changes are the append's
 * alone.
 */
package adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.AppGraph;
import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.api.response.News;
import jp.or.evnedor.news.models.news.NewsCategory;

/**
 * The TOP list's last page, appended behind its top article, as NewsFeedFragment hands it on.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedAdapterTest {

    private static News news(String id) {
        // The second argument is what getTitle returns, as the assertion on k3 shows; the same
        // string also builds the html path.
        return new News(null, id, "2026-12-14 09:00:00", null, "", null, null, null, "", "news/html/" + id + ".html", null, null, null);
    }

    @Test
    public void aLastPageGoesAfterTheTopArticleAndTheNewsAndTakesTheLoadingRowsPlace() {
        NewsApplication app = (NewsApplication) RuntimeEnvironment.getApplication();
        AppGraph graph = app.getAppGraph();
        NewsFeedAdapter adapter = new NewsFeedAdapter(app, new NewsCategory(NewsCategory.Type.TOP, "top", "主要", "", ""),
                graph.getCalendarProvider(), graph.getCoreComponent().getRoamingSettingsRepository(), null);
        // Leaves three items: the top article, the k2 item, and a trailing row at index 2 that the
        // append later removes.
        adapter.updateItems(Arrays.asList(news("k1"), news("k2")), null, null, null, null, true, false);
        List<String> changes = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                changes.add("+" + start + "," + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                changes.add("-" + start + "," + count);
            }
        });

        // The new article is inserted at 2, ahead of the trailing row, which shifts to 3 and is
        // then removed.
        adapter.appendNews(Arrays.asList(news("k3")), false);

        assertEquals(3, adapter.items.size());
        assertTrue(adapter.items.get(0) instanceof NewsFeedAdapter.TopArticleItem);
        assertEquals("k3", ((NewsFeedAdapter.NewsItem) adapter.items.get(2)).article.getTitle());
        // The insert at 2 is recorded as "+2,1" and the removal at the shifted position as "-3,1",
        // leaving 3 items.
        assertEquals(Arrays.asList("+2,1", "-3,1"), changes);
    }
}
