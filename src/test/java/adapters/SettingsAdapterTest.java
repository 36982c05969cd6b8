/*
 * Binds the theme row of SettingsAdapter after setTheme(DARK) and checks both of its labels.
 */
package adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.home.SettingsPresenter;
import jp.or.evnedor.news.models.ThemeType;

/**
 * The settings list's theme row names the stored theme.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAdapterTest {

    @Test
    public void theThemeRowShowsTheThemesName() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsAdapter adapter = new SettingsAdapter(context);
        adapter.setTheme(ThemeType.DARK);
        // The adapter position is taken from the SETTING_THEME code, so the test depends on that
        // code equalling the row's position.
        int row = SettingsPresenter.SettingItem.SETTING_THEME.getCode();

        // The view type for this row must produce a DoubleItemHolder; the FrameLayout serves only
        // as the parent for inflation.
        SettingsAdapter.DoubleItemHolder holder = (SettingsAdapter.DoubleItemHolder)
                adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(row));
        adapter.onBindViewHolder(holder, row);

        assertEquals("テーマ", holder.binding.secondText.getText().toString());
        // secondText carries the row's label and firstText the chosen theme's name.
        assertEquals("ダーク", holder.binding.firstText.getText().toString());
    }
}
