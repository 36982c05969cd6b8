/*
 * Runs the app from its launcher intent on a 360x640 dp xhdpi screen and reports what a user would
 * see. start seeds the position and goes through launch, which follows each activity a screen
 * starts; settle pumps the main looper until the shown texts stop changing; texts and find walk
 * the view tree, tap clicks by exact text, and show prints texts and writes a PNG. WidgetLauncher
 * reuses settle and tap.
 */
package jp.or.evnedor.news;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.squareup.picasso.PicassoProvider;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import jp.or.evnedor.news.views.custom.NewsFlashView;

/**
 * The start command (README "Start"): sets the device's position, launches the application from
 * the manifest, then its launcher activity, against the server named by -Dnews.server, and prints
 * the visible texts of the screen it reaches, with a PNG of it. On a first run that screen is the terms of use; the
 * launcher then accepts the first-run pages through their buttons, starts the app again and
 * shows the screen that start reaches. Not a test: surefire's default patterns do not match it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The device's position, which the Play services stand-in answers: Tokyo Station.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location position = new Location(LocationManager.GPS_PROVIDER);
        position.setLatitude(35.681236);
        position.setLongitude(139.767125);
        position.setTime(System.currentTimeMillis());
        shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(position);
        System.out.println("== position " + position.getLatitude() + "," + position.getLongitude());
        // the system starts the image loader's provider with the app; Robolectric leaves it to us
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The same intent is reused for the second start, so both starts enter through the
        // manifest's launcher activity.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // launch has already followed the gate's chain, so screen is the last activity started,
        // not necessarily the launcher one.
        Activity screen = show(launch(launcher), "start");
        // tap is false when no touchable view shows exactly this text, and the run then ends after
        // the first screen.
        if (tap(screen, context.getString(R.string.la_agree))) {
            tap(settle(screen), context.getString(R.string.la_agree));
            ViewPager tutorial = find(settle(screen).getWindow().getDecorView(), ViewPager.class);
            if (tutorial != null) {
                // Moving to the last page puts the start button on screen; tap only matches views
                // that are shown and on screen.
                tutorial.setCurrentItem(tutorial.getAdapter().getCount() - 1);
                tap(settle(screen), context.getString(R.string.tutorial_start_button));
            }
            settle(screen).finish();
            show(launch(launcher), "next-start");
        }
    }

    /** Starts an activity and follows the activities it starts (the service gate's screens). */
    static Activity launch(Intent intent) throws Exception {
        // setup drives the activity from create through resume, so an activity that starts another
        // in those steps has done so before settle runs.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        Intent next = shadowOf(settle(activity)).getNextStartedActivity();
        // An intent without a component ends the chain; otherwise recursion continues until an
        // activity starts nothing.
        return next != null && next.getComponent() != null ? launch(next) : activity;
    }

    /** Runs the main looper until the visible texts stop changing (network calls run on other threads). */
    static Activity settle(Activity activity) throws InterruptedException {
        List<String> last = null;
        // Each pass sleeps 100 ms, so the loop ends after 15 unchanged passes in a row (at least
        // 1.5 s) or after 300 passes (at least 30 s), and returns the activity even if the screen
        // never settled.
        for (int stable = 0, i = 0; stable < 15 && i < 300; i++) {
            // idleFor advances the looper clock and runs what falls due, while the real sleep
            // below gives the network threads time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            List<String> texts = texts(activity.getWindow().getDecorView(), new ArrayList<>());
            stable = texts.equals(last) && shadowOf(activity).peekNextStartedActivity() == null ? stable + 1 : 0;
            last = texts;
        }
        return activity;
    }

    static List<String> texts(View view, List<String> out) {
        // A hidden view, one under a hidden parent, or one entirely off screen adds nothing, and
        // neither do its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof NewsFlashView && ((NewsFlashView) view).items != null) {
            for (NewsFlashView.MarqueeItem item : ((NewsFlashView) view).items) {
                out.add("[ticker] " + item.text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    static Activity show(Activity activity, String name) throws Exception {
        View decor = settle(activity).getWindow().getDecorView();
        System.out.println("== " + name + ": " + activity.getClass().getSimpleName());
        for (String text : texts(decor, new ArrayList<>())) {
            System.out.println(text);
        }
        // The decor's laid-out size, e.g. 720x1280 px for 360x640 dp at xhdpi's 2 px per dp.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Relative to the working directory, whose target folder must already exist; a second show
        // with the same name overwrites the earlier PNG.
        File png = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== PNG " + png.getAbsolutePath());
        return activity;
    }

    /** Clicks the view that handles a tap on the shown text. */
    static boolean tap(Activity activity, String text) {
        for (View view : activity.getWindow().getDecorView().getRootView().getTouchables()) {
            List<String> texts = texts(view, new ArrayList<>());
            // A touchable matches only when its shown texts are exactly the one given, so a row
            // with a label plus more text is passed over, and the first match in tree order wins.
            if (texts.size() == 1 && texts.get(0).equals(text)) {
                return view.performClick();
            }
        }
        return false;
    }

    static <T extends View> T find(View view, Class<T> type) {
        // isShown also covers ancestors, so the result is the first instance, depth-first, that is
        // actually shown.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
