package adapters;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.viewmodel.DisasterEarthquakeViewModel;

/**
 * The earthquake list's cards, as EarthquakeListFragment hands them on.
 */
@RunWith(RobolectricTestRunner.class)
public class CardAdapterTest {

    @Test
    public void theEmptyListsHiddenHolderShowsItsCardWhenReboundAtAnotherPosition() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "jp.or.evnedor.news.com.squareup.picasso");
        CardAdapter adapter = new CardAdapter(RuntimeEnvironment.getApplication());
        CardAdapter.CardViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.setCards(Collections.emptyList());
        adapter.onBindViewHolder(holder, 0);

        adapter.setCards(Arrays.asList(new DisasterEarthquakeViewModel(), new DisasterEarthquakeViewModel()));
        adapter.onBindViewHolder(holder, 1);

        assertEquals(View.VISIBLE, holder.binding.buttonLeft.getVisibility());
        assertEquals(View.VISIBLE, holder.binding.textD.getVisibility());
    }
}
