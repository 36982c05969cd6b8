/*
 * Switches a window into and out of fullscreen by pairing FLAG_FULLSCREEN with decor-view system
 * UI flags. Sticky immersive mode hides the status bar again after a swipe. disableFullscreen sets
 * only SYSTEM_UI_FLAG_VISIBLE, which clears those flags as well.
 */
package app.util;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class FullscreenUtils {

    public static void enableFullscreen(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = window.getDecorView();
        int uiOption = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        decorView.setSystemUiVisibility(uiOption);
    }

    public static void disableFullscreen(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = window.getDecorView();
        int uiOption = View.SYSTEM_UI_FLAG_VISIBLE;
        decorView.setSystemUiVisibility(uiOption);
    }
}
