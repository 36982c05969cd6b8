/*
 * Picks at most one balloon to show and turns it into display values. The chosen balloon is the
 * first whose time window contains now and whose id is absent from the history list. Its drawables
 * are resolved by name from its color type. When nothing qualifies, create returns an all-default
 * instance, so callers test hasUniqueId rather than null. matchesGlobalType and isEnded then check
 * the shown balloon against a navigation index and a later clock value.
 */
package app.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.config.Balloon;
import jp.or.evnedor.news.models.local.backup.v3.BalloonHistory;
import jp.or.evnedor.news.views.custom.GlobalNavigationView;

import com.annimon.stream.Stream;

public class BalloonViewModel {
    public final int backgroundRes;
    public final String globalType;
    public final String uniqueId;
    public final int footerRes;
    public final String title;
    public final long endTime;
    public final boolean iconVisible;

    public BalloonViewModel(Context context, Balloon balloon) {
        this.uniqueId = balloon.getUniqueId();
        this.backgroundRes = getBackgroundResId(context, balloon);
        this.footerRes = getFooterResId(context, balloon);
        this.globalType = balloon.getGlobalType();
        this.iconVisible = balloon.isIconVisible();
        this.title = balloon.getTitle();
        this.endTime = balloon.getEndDatetime();
    }

    /**
     * Placeholder for when no balloon is active: the null id makes hasUniqueId false, and an
     * endTime of 0 keeps isEnded false for any clock value.
     */
    public BalloonViewModel() {
        this.uniqueId = null;
        this.backgroundRes = 0;
        this.footerRes = 0;
        this.globalType = null;
        this.iconVisible = false;
        this.title = null;
        this.endTime = 0L;
    }

    public static BalloonViewModel create(Context context, List<Balloon> balloons, long now, List<BalloonHistory> histories) {
        Balloon balloon = findActiveBalloon(balloons, now, histories);

        return balloon != null ? new BalloonViewModel(context, balloon) : new BalloonViewModel();
    }

    /**
     * Gathers the ids recorded in histories, then returns the first balloon in list order that
     * isActive accepts, or null. A null balloons list counts as empty.
     */
    public static Balloon findActiveBalloon(List<Balloon> balloons, long now, List<BalloonHistory> histories) {
        final List<String> ids = Stream.of(histories)
                .map(h -> h.getBalloonId())
                .toList();

        return Stream.ofNullable(balloons)
                .filter(balloon -> isActive(now, ids, balloon))
                .findFirst()
                .orElse(null);
    }

    /**
     * The window is half-open: with start 100 and end 200, now 100 is active and now 200 is not. A
     * balloon whose id is in ids is skipped even inside its window.
     */
    public static boolean isActive(long now, List<String> ids, Balloon balloon) {
        return balloon.getStartDatetime() <= now
                && now < balloon.getEndDatetime()
                && !ids.contains(balloon.getUniqueId());
    }

    /**
     * For a color type c this looks up the drawable named balloon_c_background. getIdentifier
     * returns 0 when no drawable has that name, and that case falls back to the default
     * background.
     */
    public final int getBackgroundResId(Context context, Balloon balloon) {
        int res = context.getResources() .getIdentifier(
                String.format("balloon_%s_background", balloon.getColorType()),
                "drawable",
                context.getPackageName()
        );

        return res != 0 ? res : R.drawable.balloon_default_background;
    }


    /**
     * Returns 0 when fromKey finds no item, so an unknown key compares equal to navigation index 0
     * in matchesGlobalType.
     */
    public final int getGlobalNavigationId(String type) {
        final GlobalNavigationView.NavigationItem item = GlobalNavigationView.NavigationItem.fromKey(type);

        return item != null ? item.getIndex() : 0;
    }

    public final int getFooterResId(Context context, Balloon balloon) {
        int res = context.getResources().getIdentifier(
                String.format("bg_comment_%s_footer_selector", balloon.getColorType()),
                "drawable",
                context.getPackageName()
        );

        return res != 0 ? res : R.drawable.bg_comment_default_footer_selector;
    }

    public boolean matchesGlobalType(int globalNavigationId) {
        return getGlobalNavigationId(globalType) == globalNavigationId;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public int getFooterRes() {
        return footerRes;
    }

    public String getGlobalType() {
        return globalType;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIconVisible() {
        return iconVisible;
    }

    public boolean hasUniqueId() {
        return !TextUtils.isEmpty(uniqueId);
    }

    /**
     * The end instant itself already counts as ended, which matches the exclusive end in isActive.
     */
    public boolean isEnded(long now) {
        return endTime != 0L && now >= endTime;
    }
}
