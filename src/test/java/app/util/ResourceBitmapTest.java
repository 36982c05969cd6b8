/*
 * Tints a north wind arrow red and reads its pixels back, with native graphics so the bitmap holds
 * real drawn pixels.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import jp.or.evnedor.news.R;

/**
 * The hourly forecast's wind arrow for a north wind (no rotation), tinted as HourlyWeatherItem
 * tints it, with the device's graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResourceBitmapTest {

    @Test
    public void anUnrotatedArrowIsTintedInItsOwnCopy() {
        Context context = RuntimeEnvironment.getApplication();
        ResourceBitmap arrow = new ResourceBitmap(context, R.drawable.icon_wind_arrow, 0f);

        arrow.applyTint(Color.RED);

        int center = arrow.bitmap.getPixel(arrow.bitmap.getWidth() / 2, arrow.bitmap.getHeight() / 2);
        // OR-ing in full alpha compares only the colour channels, so an anti-aliased centre with
        // partial alpha still counts as red.
        assertEquals(Color.RED, center | 0xFF000000);
        // A newly loaded arrow must not show red, so the tint changed only the first arrow's
        // bitmap.
        assertNotEquals(Color.RED, new ResourceBitmap(context, R.drawable.icon_wind_arrow).bitmap.getPixel(0, 0));
    }
}
