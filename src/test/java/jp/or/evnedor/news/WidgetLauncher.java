/*
 * Places each of the app's widgets on Robolectric's widget host and prints what it shows. widgets
 * seeds the user state through agreeAndRegister; place binds a provider and, for a weather widget,
 * drives its configure screen with AppLauncher's settle and tap; rows builds the list's rows
 * through the service its adapter intent names; print writes texts, then rows. Host is registered
 * through @Config so partial updates reach the placed view.
 */
package jp.or.evnedor.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.di.DataComponent;
import jp.or.evnedor.news.activities.WidgetWeatherThreeDayConfigureActivity;
import jp.or.evnedor.news.activities.WidgetWeatherWeeklyConfigureActivity;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;
import jp.or.evnedor.news.widget.EarthquakeWidgetProvider;
import jp.or.evnedor.news.widget.NewsTopWidgetProvider;
import jp.or.evnedor.news.widget.WeatherThreeDayWidgetProvider;
import jp.or.evnedor.news.widget.WeatherWeeklyWidgetProvider;

/**
 * The widget command (README "Widgets"): plays the home screen's part for the four widgets on
 * Robolectric's widget host (ShadowAppWidgetManager) against the server named by -Dnews.server:
 * binds each provider and runs its update (for a weather widget, after its configure screen has
 * stored the registered area tapped there), then runs the widget's list as a launcher's list does
 * (the RemoteViewsService its list names, that service's views factory, each row) and prints what
 * each widget shows. Not a test: surefire's default patterns do not match it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetLauncher.Host.class)
public class WidgetLauncher {

    @Test
    public void widgets() throws Exception {
        // a user past the first-run pages (the start command shows them) who has registered
        // Chiyoda, Tokyo as the first area
        agreeAndRegister();
        print("news", place(NewsTopWidgetProvider.class, R.layout.news_widget, null, null));
        print("earthquake", place(EarthquakeWidgetProvider.class, R.layout.earthquake_widget, null, null));
        print("three-day weather", place(WeatherThreeDayWidgetProvider.class, R.layout.weather_three_day_widget,
                WidgetWeatherThreeDayConfigureActivity.class, "東京都千代田区"));
        print("weekly weather", place(WeatherWeeklyWidgetProvider.class, R.layout.weather_weekly_widget,
                WidgetWeatherWeeklyConfigureActivity.class, "東京都千代田区"));
    }

    /** The first-run agreements, Chiyoda (13101001310100, its codes from the area list) as the first registered area, Picasso's provider. */
    public static void agreeAndRegister() {
        DataComponent data = ((NewsApplication) RuntimeEnvironment.getApplication()).getAppGraph().getCoreComponent();
        // All three first-run steps, which together make content ready for the providers.
        data.getAgreementSettings().setAgreedService();
        data.getAgreementSettings().markPrivacyAccepted();
        data.getAgreementSettings().markTutorialCompleted();
        // Order 0; the configure screens list this area, and place taps it by the text of its
        // prefecture and city names.
        data.getAreaRepository().saveArea(new RegisteredArea(null, "", "東京都", "1310100", "1310100", "千代田区", "130010", "", "1310100", 0));
        // Robolectric does not start manifest content providers, so the image loader's provider is
        // set up here under its authority.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "jp.or.evnedor.news.com.squareup.picasso");
    }

    /**
     * Places a widget as a home screen does: binds its provider (Robolectric runs its update); a
     * widget with a configure screen has it run, taps the choice there and is updated again.
     * Returns the widget's view.
     */
    public static View place(Class<? extends AppWidgetProvider> provider, int layout,
                             Class<? extends Activity> configure, String choice) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ShadowAppWidgetManager host = shadowOf(manager);
        // each update is applied anew to the host's view, so the list gets its adapter intent
        host.setAlwaysRecreateViewsDuringUpdate(true);
        // The returned id is what the configure intent and every later update must name.
        int id = host.createWidget(provider, layout);
        if (configure != null) {
            // The configure activity learns which widget it configures from EXTRA_APPWIDGET_ID.
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(context, configure)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            Activity screen = Robolectric.buildActivity(configure, intent).setup().get();
            // settle lets the area list load before tap looks for the choice; tap's result is not
            // checked.
            AppLauncher.tap(AppLauncher.settle(screen), choice);
            // Runs the bound provider's update by hand so the widget is rebuilt from the stored
            // choice.
            host.getAppWidgetProviderFor(id).onUpdate(context, manager, new int[]{id});
        }
        return host.getViewFor(id);
    }

    /**
     * The host's list: the RemoteViewsService the widget's list names, its views factory and each
     * row it gives, applied; the list shows them in place of its empty view. Returns the rows.
     */
    public static List<View> rows(View widget) throws Exception {
        // The first list in depth-first order; find checks no visibility, so a list hidden behind
        // its empty view is still found.
        AbsListView list = find(widget, AbsListView.class);
        // Reads two private framework fields: the list's remote adapter, then the intent it was
        // bound with, which names the service.
        Intent intent = ReflectionHelpers.getField(ReflectionHelpers.getField(list, "mRemoteAdapter"), "mIntent");
        // Built through onCreate only, as a bound service would be, with the list's own intent.
        RemoteViewsService service = Robolectric.buildService(Class.forName(intent.getComponent().getClassName())
                .asSubclass(RemoteViewsService.class), intent).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(intent);
        // onCreate, then onDataSetChanged: the order a list host uses before asking for the count.
        factory.onCreate();
        factory.onDataSetChanged();
        // Runs the main-thread tasks queued so far before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> rows = new ArrayList<>();
        // A count of 0 leaves the list empty and its empty view showing.
        for (int i = 0; i < factory.getCount(); i++) {
            RemoteViews row = factory.getViewAt(i);
            // what the list's adapter does with each row: a collection child takes fill-in intents
            ReflectionHelpers.callInstanceMethod(row, "addFlags", ClassParameter.from(int.class,
                    ReflectionHelpers.getStaticField(RemoteViews.class, "FLAG_WIDGET_IS_COLLECTION_CHILD")));
            // Each row is inflated with the list's context and the list as parent, but it is not
            // added to the list.
            rows.add(row.apply(list.getContext(), list));
        }
        if (!rows.isEmpty() && list.getEmptyView() != null) {
            list.getEmptyView().setVisibility(View.GONE);
        }
        return rows;
    }

    static void print(String name, View widget) throws Exception {
        // rows runs first because it may hide the empty view, so the widget texts below leave out
        // the empty message when rows exist.
        List<View> rows = rows(widget);
        System.out.println("== widget " + name);
        for (String text : texts(widget, new ArrayList<>())) {
            System.out.println(text);
        }
        for (View row : rows) {
            // One line per row, with its texts joined by a bar.
            System.out.println("  " + String.join(" | ", texts(row, new ArrayList<>())));
        }
    }

    /** The texts of the visible views (the host draws a widget, not a window). */
    public static List<String> texts(View view, List<String> out) {
        // A widget's view has no window, so isShown and visible rects do not apply; only each
        // view's own flag counts, and a view that is not VISIBLE hides its subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    static <T extends View> T find(View view, Class<T> type) {
        // No visibility check, unlike AppLauncher.find.
        if (type.isInstance(view)) {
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

    /** Robolectric's widget host, which also applies a provider's partial update to the widget. */
    @Implements(AppWidgetManager.class)
    public static class Host extends ShadowAppWidgetManager {
        @Implementation
        protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
            // Null for an id this host never created; the update is then dropped.
            View widget = getViewFor(appWidgetId);
            if (widget != null) {
                // reapply changes the existing views in place rather than inflating new ones,
                // which is what a partial update means.
                views.reapply(RuntimeEnvironment.getApplication(), widget);
            }
        }
    }
}
