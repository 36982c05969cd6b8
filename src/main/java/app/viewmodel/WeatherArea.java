/*
 * Keeps a fixed catalogue of weather map areas as shared static instances. Each area owns a list
 * of WeatherForecast sub-areas that receive today and tomorrow weather. Block and prefecture
 * responses are turned into a sequence of TodayAndTomorrowWeather items. Each item is matched to
 * sub-areas by comparing the sub-area title with the item's area name, then passed through
 * applyDailyWeather to setDailyWeathers. updateDateType pushes one selected date type to every
 * sub-area, and getDisplayName chooses the label shown for the area. The constants are static and
 * their forecasts are changed in place, so weather applied through one reference is visible to
 * every other user of the same constant.
 */
package app.viewmodel;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jp.or.evnedor.news.api.response.BlockAreaWeather;
import jp.or.evnedor.news.api.response.PrefectureAreaWeather;
import jp.or.evnedor.news.api.response.TodayAndTomorrowWeather;
import jp.or.evnedor.news.models.weather.WeatherDateType;
import jp.or.evnedor.news.models.weather.weathernews.WeatherAreaType;

import com.annimon.stream.Stream;

/**
 * Apart from the WeatherForecast objects it points to, an instance never changes after
 * construction. Because it implements Serializable, writing one succeeds only if WeatherAreaType
 * and every WeatherForecast in subAreas are serializable too. A deserialized copy is a new object,
 * so comparing it with a constant such as JAPAN using == gives false.
 */
public class WeatherArea implements Serializable {
    /**
     * getDisplayName inspects only this field. JAPAN is the one value that switches the display
     * label to the formatted form.
     */
    public final WeatherAreaType areaType;
    /**
     * Plain area label, returned unchanged by getDisplayName except when the type is JAPAN and the
     * flag is false.
     */
    public final String name;
    /**
     * Integer id supplied by each constant and read back only through getIconResId; nothing in
     * this class interprets it.
     */
    public final int iconResId;
    /**
     * Stored and returned as given. The constants use 0 for JAPAN and values from 128 to 242 for
     * all the others.
     */
    public final int mapOffset;
    /**
     * ArrayList owned by this instance, but getSubAreas hands it out directly. Every loop below
     * walks it in this order, and that order decides which sub-area applyPrefectureWeather matches
     * first.
     */
    public final List<WeatherForecast> subAreas;

    /**
     * list is a raw List whose elements are copied by reference, so it must hold only
     * WeatherForecast objects. A null list makes the ArrayList copy constructor throw
     * NullPointerException.
     */
    public WeatherArea(WeatherAreaType areaType, String name, int iconResId, int mapOffset, List list) {
        this.areaType = areaType;
        this.name = name;
        this.iconResId = iconResId;
        this.mapOffset = mapOffset;
        // Copying turns the fixed-size Arrays.asList and immutable singletonList arguments into a
        // resizable list, and later changes to the caller's list don't reach subAreas. The
        // forecast objects themselves are shared, not cloned.
        this.subAreas = new ArrayList(list);
    }

    // Applies the weather to every sub-area whose title matches the area id.
    private void applyBlockWeather(final TodayAndTomorrowWeather todayAndTomorrowWeather) {
        // Matching uses the name taken from getAreaData(). The loop never exits early, so every
        // sub-area with that title is updated, and an item that matches nothing is silently
        // ignored.
        List<WeatherForecast> subAreas = this.subAreas;
        for (final WeatherForecast forecast : subAreas) {
            // A null getTitle() or a null getAreaData() throws NullPointerException here. A null
            // area name just makes String.equals return false.
            if (forecast.getTitle().equals(todayAndTomorrowWeather.getAreaData().getName())) {
                applyDailyWeather(forecast, todayAndTomorrowWeather.getToday(), todayAndTomorrowWeather.getTomorrow());
            }
        }
    }

    /**
     * Public so callers can set a single forecast directly. Both callers here pass getToday()
     * first and getTomorrow() second, and that order goes straight through to setDailyWeathers.
     */
    public final void applyDailyWeather(WeatherForecast weatherForecast, TodayAndTomorrowWeather.DailyWeather dailyWeather, TodayAndTomorrowWeather.DailyWeather dailyWeather2) {
        weatherForecast.setDailyWeathers(dailyWeather, dailyWeather2);
    }

    // Applies the weather only to the first sub-area whose title matches the area name.
    private void applyPrefectureWeather(final TodayAndTomorrowWeather todayAndTomorrowWeather) {
        // Uses the same title-against-name comparison as the block path; only the early return
        // below differs.
        List<WeatherForecast> subAreas = this.subAreas;
        for (final WeatherForecast forecast : subAreas) {
            if (forecast.getTitle().equals(todayAndTomorrowWeather.getAreaData().getName())) {
                applyDailyWeather(forecast, todayAndTomorrowWeather.getToday(), todayAndTomorrowWeather.getTomorrow());
                // Stopping at the first hit means a later sub-area with the same title keeps its
                // previous weather. No constant in this class repeats a title within one area, so
                // for these lists the block and prefecture paths each update at most one sub-area
                // per item.
                return;
            }
        }
    }

    /**
     * Exposes the list of items inside one prefecture response as a stream, so
     * subscribePrefectureWeather can flatten several prefectures into one sequence. It is static
     * because it reads nothing from an area instance.
     */
    public static Stream<TodayAndTomorrowWeather> toPrefectureStream(PrefectureAreaWeather weather) {
        return Stream.of(weather.getTodayAndTomorrowWeatherList());
    }

    /**
     * The boolean parameter called name selects the plain label. With true, the raw name comes
     * back for every area type; with false, it still comes back unchanged for every type except
     * JAPAN.
     */
    public String getDisplayName(Context context, boolean name) {
        if (name) {
            return this.name;
        }
        // For JAPAN, the string resource with this id becomes a String.format pattern with the
        // name as its only argument, formatted in the default locale. For example,
        // JAPAN.getDisplayName(ctx, false) inserts 全国 into that pattern, while
        // TOKYO.getDisplayName(ctx, false) returns 東京都 unchanged.
        return this.areaType == WeatherAreaType.JAPAN ?
                String.format(context.getString(2131952177), this.name) : this.name;
    }

    /**
     * The fields are public final, so these getters return exactly what direct field access would.
     */
    public WeatherAreaType getAreaType() {
        return this.areaType;
    }

    public int getIconResId() {
        return this.iconResId;
    }

    public int getMapOffset() {
        return this.mapOffset;
    }

    /**
     * Returns the live internal list, not a copy. Adding, removing or reordering through it
     * changes what the apply and update loops see, and for the static constants that change is
     * seen by every user.
     */
    public List<WeatherForecast> getSubAreas() {
        return this.subAreas;
    }

    /**
     * Each BlockAreaWeather yields exactly one TodayAndTomorrowWeather, applied in list order to
     * every matching sub-area. If two items name the same sub-area, the later one is the last to
     * reach setDailyWeathers.
     */
    public void subscribeBlockWeather(List<BlockAreaWeather> response) {
        // The stream is lazy, so nothing runs until the terminal forEach. An empty response leaves
        // every forecast untouched.
        Stream.of(response)
                .map(x -> x.getTodayAndTomorrowWeather())
                .forEach(todayAndTomorrowWeather -> applyBlockWeather(todayAndTomorrowWeather));
    }

    /**
     * Unlike a block response, each PrefectureAreaWeather can hold several items, so the stream is
     * flattened first. Each item then updates only the first sub-area with its name.
     */
    public void subscribePrefectureWeather(List<PrefectureAreaWeather> response) {
        // flatMap keeps response order and, within each prefecture, item order. Updates therefore
        // happen in a fixed sequence, and a repeated area name ends with the last item's weather.
        Stream.of(response)
                .flatMap(x -> toPrefectureStream(x))
                .forEach(todayAndTomorrowWeather -> applyPrefectureWeather(todayAndTomorrowWeather));
    }

    /**
     * Applies the same date type to every sub-area in list order; an empty list does nothing. Only
     * this area's forecast objects are touched, so another constant with a sub-area of the same
     * title keeps its own selection.
     */
    public void updateDateType(WeatherDateType weatherDateType) {
        List<WeatherForecast> subAreas = this.subAreas;
        for (final WeatherForecast forecast : subAreas) {
            forecast.setSelectedDateType(weatherDateType);
        }
    }

    // Areas with their sub-area labels, map coordinates and label positions.
    public static final WeatherArea JAPAN = new WeatherArea(WeatherAreaType.JAPAN, "全国", 2131231134, 0, Arrays.asList(
            new WeatherForecast("釧路", 906, 357, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("札幌", 630, 102, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("仙台", 783, 606, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("秋田", 531, 324, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("東京", 687, 816, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("新潟", 546, 546, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("長野", 534, 774, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("小笠原", 945, 1182, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("名古屋", 495, 960, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("金沢", 393, 621, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("大阪", 342, 990, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("広島", 87, 729, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("松江", 240, 684, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("高知", 189, 1050, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("福岡", 24, 957, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("鹿児島", 36, 1164, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("那覇", 168, 246, WeatherForecast.WeatherPosition.TOP)));

    /**
     * Each constant builds its own WeatherForecast objects. 釧路 and 札幌 here are therefore separate
     * from the same titles in JAPAN, and weather applied to one area does not appear in the other.
     */
    public static final WeatherArea HOKKAIDO = new WeatherArea(WeatherAreaType.HOKKAIDO, "北海道", 2131231135, 242, Arrays.asList(
            new WeatherForecast("稚内", 408, 258, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("旭川", 432, 546, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("網走", 702, 486, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("釧路", 828, 678, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("帯広", 606, 756, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("室蘭", 342, 870, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("札幌", 264, 690, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("函館", 150, 936, WeatherForecast.WeatherPosition.BOTTOM)));

    /**
     * Its single sub-area carries the same title as the area itself. The constructor copies the
     * singletonList into an ArrayList, so this list can still be resized through getSubAreas.
     */
    public static final WeatherArea SOUYA = new WeatherArea(WeatherAreaType.SOUYA, "宗谷地方", 2131231136, 242,
            Collections.singletonList(new WeatherForecast("宗谷地方", 498, 624, WeatherForecast.WeatherPosition.TOP)));

    /**
     * The Hokkaido subregion offsets fall in declaration order, by 12 or 13 each step, from 242
     * for SOUYA to 153 for OSHIMA: 242, 230, 217, 204, 191, 179, 166, 153.
     */
    public static final WeatherArea KAMIKAWA = new WeatherArea(WeatherAreaType.KAMIKAWA, "上川・留萌地方", 2131231137, 230, Arrays.asList(
            new WeatherForecast("上川地方", 597, 840, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("留萌地方", 354, 570, WeatherForecast.WeatherPosition.TOP)));

    /**
     * Response items must carry exactly these titles, character for character, because matching is
     * plain String.equals with no trimming or normalisation.
     */
    public static final WeatherArea ABASHIRI = new WeatherArea(WeatherAreaType.ABASHIRI, "網走・北見・紋別地方", 2131231138, 217, Arrays.asList(
            new WeatherForecast("網走地方", 705, 714, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("北見地方", 438, 753, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("紋別地方", 258, 573, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea KUSHIRO = new WeatherArea(WeatherAreaType.KUSHIRO, "釧路・根室地方", 2131231139, 204, Arrays.asList(
            new WeatherForecast("釧路地方", 162, 837, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("根室地方", 393, 717, WeatherForecast.WeatherPosition.BOTTOM)));

    public static final WeatherArea TOKACHI = new WeatherArea(WeatherAreaType.TOKACHI, "十勝地方", 2131231140, 191,
            Collections.singletonList(new WeatherForecast("十勝地方", 504, 651, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea IBURI = new WeatherArea(WeatherAreaType.IBURI, "胆振・日高地方", 2131231141, 179, Arrays.asList(
            new WeatherForecast("胆振地方", 327, 579, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("日高地方", 723, 666, WeatherForecast.WeatherPosition.BOTTOM)));

    public static final WeatherArea ISHIKARI = new WeatherArea(WeatherAreaType.ISHIKARI, "石狩・空知・後志地方", 2131231142, 166, Arrays.asList(
            new WeatherForecast("石狩地方", 651, 714, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("空知地方", 816, 522, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("後志地方", 342, 720, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea OSHIMA = new WeatherArea(WeatherAreaType.OSHIMA, "渡島・檜山地方", 2131231143, 153, Arrays.asList(
            new WeatherForecast("渡島地方", 636, 711, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("檜山地方", 396, 651, WeatherForecast.WeatherPosition.TOP)));

    /**
     * 仙台 and 秋田 also appear in JAPAN, but as distinct forecast objects. Weather meant for both
     * lists has to be delivered to each area separately.
     */
    public static final WeatherArea TOHOKU = new WeatherArea(WeatherAreaType.TOHOKU, "東北", 2131231144, 230, Arrays.asList(
            new WeatherForecast("青森", 624, 189, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("盛岡", 738, 501, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("仙台", 681, 867, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("秋田", 513, 504, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("山形", 462, 870, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("福島", 549, 1110, WeatherForecast.WeatherPosition.BOTTOM)));

    public static final WeatherArea AOMORI = new WeatherArea(WeatherAreaType.AOMORI, "青森県", 2131231145, 242, Arrays.asList(
            new WeatherForecast("津軽", 321, 795, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("下北", 633, 534, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("三八上北", 687, 906, WeatherForecast.WeatherPosition.TOP)));

    /**
     * 内陸 also appears in AKITA. Matching looks only at the title, so a response must be given to
     * the area it belongs to, or it will update a same-titled sub-area in the wrong prefecture.
     */
    public static final WeatherArea IWATE = new WeatherArea(WeatherAreaType.IWATE, "岩手県", 2131231146, 230, Arrays.asList(
            new WeatherForecast("内陸", 321, 765, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("沿岸北部", 597, 543, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("沿岸南部", 606, 885, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea MIYAGI = new WeatherArea(WeatherAreaType.MIYAGI, "宮城県", 2131231147, 217, Arrays.asList(
            new WeatherForecast("東部", 693, 594, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("西部", 381, 666, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea AKITA = new WeatherArea(WeatherAreaType.AKITA, "秋田県", 2131231148, 204, Arrays.asList(
            new WeatherForecast("沿岸", 393, 657, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("内陸", 621, 768, WeatherForecast.WeatherPosition.BOTTOM)));

    public static final WeatherArea YAMAGATA = new WeatherArea(WeatherAreaType.YAMAGATA, "山形県", 2131231149, 191, Arrays.asList(
            new WeatherForecast("村山", 660, 759, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("置賜", 492, 1038, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("庄内", 426, 516, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("最上", 684, 432, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea FUKUSHIMA = new WeatherArea(WeatherAreaType.FUKUSHIMA, "福島県", 2131231150, 179, Arrays.asList(
            new WeatherForecast("中通り", 603, 663, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("浜通り", 819, 777, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("会津", 318, 720, WeatherForecast.WeatherPosition.TOP)));

    /**
     * 東京 and 新潟 also sit in JAPAN, and 新潟 names a sub-area here as well as a separate NIIGATA
     * constant. Each is its own object, so each receives weather independently.
     */
    public static final WeatherArea KANTO_KOUSHINETSU = new WeatherArea(WeatherAreaType.KANTO_KOUSHINETSU, "関東・甲信越", 2131231151, 217, Arrays.asList(
            new WeatherForecast("水戸", 789, 798, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("宇都宮", 636, 672, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("前橋", 399, 642, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("さいたま", 477, 867, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("千葉", 789, 1056, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("東京", 636, 993, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("横浜", 483, 1086, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("新潟", 396, 408, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("甲府", 309, 999, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("長野", 180, 801, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea IBARAKI = new WeatherArea(WeatherAreaType.IBARAKI, "茨城県", 2131231152, 242, Arrays.asList(
            new WeatherForecast("北部", 591, 468, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("南部", 498, 912, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea TOCHIGI = new WeatherArea(WeatherAreaType.TOCHIGI, "栃木県", 2131231153, 230, Arrays.asList(
            new WeatherForecast("南部", 549, 819, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("北部", 498, 477, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea GUNMA = new WeatherArea(WeatherAreaType.GUNMA, "群馬県", 2131231154, 217, Arrays.asList(
            new WeatherForecast("南部", 513, 810, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("北部", 432, 543, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea SAITAMA = new WeatherArea(WeatherAreaType.SAITAMA, "埼玉県", 2131231155, 204, Arrays.asList(
            new WeatherForecast("南部", 789, 783, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("北部", 552, 585, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("秩父", 252, 723, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea CHIBA = new WeatherArea(WeatherAreaType.CHIBA, "千葉県", 2131231156, 191, Arrays.asList(
            new WeatherForecast("北西部", 480, 534, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("北東部", 702, 540, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("南部", 408, 921, WeatherForecast.WeatherPosition.BOTTOM)));

    /**
     * 伊豆諸島北部, 伊豆諸島南部 and 小笠原諸島 also appear in IZU_OGASAWARA as separate objects. Weather for these
     * islands must be applied to both areas for both to show it.
     */
    public static final WeatherArea TOKYO = new WeatherArea(WeatherAreaType.TOKYO, "東京都", 2131231157, 179, Arrays.asList(
            new WeatherForecast("東京地方", 507, 354, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("伊豆諸島北部", 264, 1053, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("伊豆諸島南部", 879, 873, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("小笠原諸島", 879, 1185, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea KANAGAWA = new WeatherArea(WeatherAreaType.KANAGAWA, "神奈川県", 2131231158, 166, Arrays.asList(
            new WeatherForecast("東部", 666, 660, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("西部", 321, 723, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea NIIGATA = new WeatherArea(WeatherAreaType.NIIGATA, "新潟県", 2131231159, 153, Arrays.asList(
            new WeatherForecast("下越", 813, 597, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("中越", 555, 933, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("上越", 210, 1086, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("佐渡", 273, 441, WeatherForecast.WeatherPosition.TOP)));

    /**
     * 中・西部 contains a middle dot that must match the response's character exactly. TOTTORI uses
     * the same title for its own, separate sub-area.
     */
    public static final WeatherArea YAMANASHI = new WeatherArea(WeatherAreaType.YAMANASHI, "山梨県", 2131231160, 140, Arrays.asList(
            new WeatherForecast("中・西部", 351, 555, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("東部・富士五湖", 714, 699, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea NAGANO = new WeatherArea(WeatherAreaType.NAGANO, "長野県", 2131231161, 128, Arrays.asList(
            new WeatherForecast("北部", 552, 399, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("中部", 600, 678, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("南部", 426, 1002, WeatherForecast.WeatherPosition.TOP)));

    /**
     * Holds its own copies of the three island sub-areas listed under TOKYO, so updating TOKYO
     * leaves these untouched.
     */
    public static final WeatherArea IZU_OGASAWARA = new WeatherArea(WeatherAreaType.IZU_OGASAWARA, "伊豆・小笠原", 2131231196, 140, Arrays.asList(
            new WeatherForecast("伊豆諸島北部", 402, 567, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("伊豆諸島南部", 753, 519, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("小笠原諸島", 858, 861, WeatherForecast.WeatherPosition.TOP)));

    /**
     * 津 is a one-character title. String.equals still needs an exact match, so it won't match a
     * longer name that merely starts with it.
     */
    public static final WeatherArea TOKAI_HOKURIKU = new WeatherArea(WeatherAreaType.TOKAI_HOKURIKU, "東海・北陸", 2131231162, 204, Arrays.asList(
            new WeatherForecast("静岡", 771, 927, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("名古屋", 507, 912, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("岐阜", 486, 702, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("津", 348, 1050, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("富山", 552, 363, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("金沢", 333, 393, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("福井", 216, 666, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea SHIZUOKA = new WeatherArea(WeatherAreaType.SHIZUOKA, "静岡県", 2131231163, 242, Arrays.asList(
            new WeatherForecast("中部", 438, 639, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("伊豆", 813, 780, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("東部", 708, 519, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("西部", 183, 783, WeatherForecast.WeatherPosition.BOTTOM)));

    public static final WeatherArea AICHI = new WeatherArea(WeatherAreaType.AICHI, "愛知県", 2131231164, 230, Arrays.asList(
            new WeatherForecast("西部", 366, 561, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("東部", 648, 849, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea GIFU = new WeatherArea(WeatherAreaType.GIFU, "岐阜県", 2131231165, 217, Arrays.asList(
            new WeatherForecast("美濃地方", 405, 870, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("飛騨地方", 651, 480, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea MIE = new WeatherArea(WeatherAreaType.MIE, "三重県", 2131231166, 204, Arrays.asList(
            new WeatherForecast("北中部", 489, 519, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("南部", 516, 774, WeatherForecast.WeatherPosition.BOTTOM)));

    public static final WeatherArea TOYAMA = new WeatherArea(WeatherAreaType.TOYAMA, "富山県", 2131231167, 191, Arrays.asList(
            new WeatherForecast("東部", 699, 705, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("西部", 321, 792, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea ISHIKAWA = new WeatherArea(WeatherAreaType.ISHIKAWA, "石川県", 2131231168, 179, Arrays.asList(
            new WeatherForecast("加賀", 396, 1008, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("能登", 504, 369, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea FUKUI = new WeatherArea(WeatherAreaType.FUKUI, "福井県", 2131231169, 166, Arrays.asList(
            new WeatherForecast("嶺北", 660, 588, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("嶺南", 300, 903, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea KINKI = new WeatherArea(WeatherAreaType.KINKI, "近畿", 2131231170, 191, Arrays.asList(
            new WeatherForecast("大津", 870, 459, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("京都", 630, 456, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("大阪", 540, 687, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("神戸", 387, 564, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("奈良", 732, 780, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("和歌山", 519, 1014, WeatherForecast.WeatherPosition.BOTTOM)));

    public static final WeatherArea SHIGA = new WeatherArea(WeatherAreaType.SHIGA, "滋賀県", 2131231171, 242, Arrays.asList(
            new WeatherForecast("南部", 465, 855, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("北部", 630, 483, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea KYOTO = new WeatherArea(WeatherAreaType.KYOTO, "京都府", 2131231172, 230, Arrays.asList(
            new WeatherForecast("南部", 699, 873, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("北部", 345, 603, WeatherForecast.WeatherPosition.TOP)));

    /**
     * The single sub-area is titled like the area, so one response item named 大阪府 fills the whole
     * area. Its title also differs from the 大阪 used in JAPAN and KINKI.
     */
    public static final WeatherArea OSAKA = new WeatherArea(WeatherAreaType.OSAKA, "大阪府", 2131231173, 217,
            Collections.singletonList(new WeatherForecast("大阪府", 558, 711, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea HYOGO = new WeatherArea(WeatherAreaType.HYOGO, "兵庫県", 2131231174, 204, Arrays.asList(
            new WeatherForecast("南部", 567, 744, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("北部", 453, 468, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea NARA = new WeatherArea(WeatherAreaType.NARA, "奈良県", 2131231175, 191, Arrays.asList(
            new WeatherForecast("北部", 507, 522, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("南部", 531, 846, WeatherForecast.WeatherPosition.BOTTOM)));

    public static final WeatherArea WAKAYAMA = new WeatherArea(WeatherAreaType.WAKAYAMA, "和歌山県", 2131231176, 179, Arrays.asList(
            new WeatherForecast("北部", 396, 585, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("南部", 624, 858, WeatherForecast.WeatherPosition.BOTTOM)));

    /**
     * 広島 and 松江 also occur in JAPAN. The prefecture constants below use district titles such as 南部
     * or 東部 instead, so a city-level item such as 広島 matches none of their sub-areas.
     */
    public static final WeatherArea CHUGOKU = new WeatherArea(WeatherAreaType.CHUGOKU, "中国", 2131231177, 179, Arrays.asList(
            new WeatherForecast("岡山", 843, 603, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("広島", 522, 708, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("松江", 525, 447, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("鳥取", 834, 378, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("山口", 219, 792, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea OKAYAMA = new WeatherArea(WeatherAreaType.OKAYAMA, "岡山県", 2131231178, 242, Arrays.asList(
            new WeatherForecast("南部", 540, 930, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("北部", 549, 624, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea HIROSHIMA = new WeatherArea(WeatherAreaType.HIROSHIMA, "広島県", 2131231179, 230, Arrays.asList(
            new WeatherForecast("南部", 429, 852, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("北部", 630, 582, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea SHIMANE = new WeatherArea(WeatherAreaType.SHIMANE, "島根県", 2131231180, 217, Arrays.asList(
            new WeatherForecast("東部", 678, 654, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("西部", 258, 972, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("隠岐", 672, 105, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea TOTTORI = new WeatherArea(WeatherAreaType.TOTTORI, "鳥取県", 2131231181, 204, Arrays.asList(
            new WeatherForecast("東部", 774, 693, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("中・西部", 366, 648, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea YAMAGUCHI = new WeatherArea(WeatherAreaType.YAMAGUCHI, "山口県", 2131231182, 191, Arrays.asList(
            new WeatherForecast("西部", 171, 735, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("中部", 519, 642, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("東部", 780, 726, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("北部", 348, 507, WeatherForecast.WeatherPosition.TOP)));

    /**
     * 高知 appears here and in JAPAN, while KOCHI lists 中部, 東部 and 西部. A response named 高知 updates
     * the regional and national lists only.
     */
    public static final WeatherArea SHIKOKU = new WeatherArea(WeatherAreaType.SHIKOKU, "四国", 2131231183, 166, Arrays.asList(
            new WeatherForecast("徳島", 891, 579, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("高松", 666, 438, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("松山", 258, 702, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("高知", 519, 810, WeatherForecast.WeatherPosition.BOTTOM)));

    public static final WeatherArea TOKUSHIMA = new WeatherArea(WeatherAreaType.TOKUSHIMA, "徳島県", 2131231184, 242, Arrays.asList(
            new WeatherForecast("北部", 678, 537, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("南部", 576, 765, WeatherForecast.WeatherPosition.BOTTOM)));

    /**
     * Like OSAKA, its only sub-area shares the area's title, so the whole area depends on one item
     * named 香川県.
     */
    public static final WeatherArea KAGAWA = new WeatherArea(WeatherAreaType.KAGAWA, "香川県", 2131231185, 230, Collections.singletonList(new WeatherForecast("香川県", 501, 702, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea EHIME = new WeatherArea(WeatherAreaType.EHIME, "愛媛県", 2131231186, 217, Arrays.asList(
            new WeatherForecast("中予", 468, 612, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("東予", 693, 471, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("南予", 321, 843, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea KOCHI = new WeatherArea(WeatherAreaType.KOCHI, "高知県", 2131231187, 204, Arrays.asList(
            new WeatherForecast("中部", 543, 480, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("東部", 822, 564, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("西部", 270, 753, WeatherForecast.WeatherPosition.BOTTOM)));

    /**
     * 奄美 here differs from KAGOSHIMA's 奄美地方. Since matching is exact, one response name cannot
     * update both.
     */
    public static final WeatherArea KYUSHU = new WeatherArea(WeatherAreaType.KYUSHU, "九州", 2131231188, 153, Arrays.asList(
            new WeatherForecast("福岡", 693, 363, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("大分", 873, 444, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("長崎", 384, 609, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("佐賀", 540, 474, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("熊本", 693, 597, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("宮崎", 846, 753, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("鹿児島", 555, 867, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("奄美", 240, 1080, WeatherForecast.WeatherPosition.BOTTOM)));

    /**
     * The Kyushu prefecture offsets fall in declaration order from 242 for FUKUOKA to 166 for
     * KAGOSHIMA: 242, 230, 217, 204, 191, 179, 166.
     */
    public static final WeatherArea FUKUOKA = new WeatherArea(WeatherAreaType.FUKUOKA, "福岡県", 2131231189, 242, Arrays.asList(
            new WeatherForecast("福岡地方", 345, 576, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("北九州地方", 651, 342, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("筑豊地方", 600, 588, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("筑後地方", 474, 831, WeatherForecast.WeatherPosition.BOTTOM)));

    public static final WeatherArea OITA = new WeatherArea(WeatherAreaType.OITA, "大分県", 2131231190, 230, Arrays.asList(
            new WeatherForecast("中部", 621, 678, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("北部", 396, 486, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("西部", 300, 726, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("南部", 690, 927, WeatherForecast.WeatherPosition.BOTTOM)));

    public static final WeatherArea NAGASAKI = new WeatherArea(WeatherAreaType.NAGASAKI, "長崎県", 2131231191, 217, Arrays.asList(
            new WeatherForecast("南部", 627, 1107, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("北部", 486, 864, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("五島", 156, 933, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("壱岐・対馬", 438, 429, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea SAGA = new WeatherArea(WeatherAreaType.SAGA, "佐賀県", 2131231192, 204, Arrays.asList(
            new WeatherForecast("南部", 633, 720, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("北部", 402, 603, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea KUMAMOTO = new WeatherArea(WeatherAreaType.KUMAMOTO, "熊本県", 2131231193, 191, Arrays.asList(
            new WeatherForecast("熊本地方", 582, 549, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("阿蘇地方", 777, 426, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("天草・芦北地方", 372, 783, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("球磨地方", 645, 825, WeatherForecast.WeatherPosition.BOTTOM)));

    /**
     * Four sub-areas whose titles differ only in their prefixes. Every character must match, so
     * 南部平野部 and 南部山沿い are never confused with each other.
     */
    public static final WeatherArea MIYAZAKI = new WeatherArea(WeatherAreaType.MIYAZAKI, "宮崎県", 2131231194, 179, Arrays.asList(
            new WeatherForecast("南部平野部", 546, 933, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("北部平野部", 624, 585, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("南部山沿い", 327, 840, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("北部山沿い", 459, 447, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea KAGOSHIMA = new WeatherArea(WeatherAreaType.KAGOSHIMA, "鹿児島県", 2131231195, 166, Arrays.asList(
            new WeatherForecast("薩摩地方", 645, 336, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("大隅地方", 858, 435, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("種子島・屋久島地方", 831, 873, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("奄美地方", 303, 1101, WeatherForecast.WeatherPosition.TOP)));

    public static final WeatherArea AMAMI = new WeatherArea(WeatherAreaType.AMAMI, "奄美", 2131231195, 166, Arrays.asList(
            new WeatherForecast("薩摩地方", 645, 336, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("大隅地方", 858, 435, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("種子島・屋久島地方", 831, 873, WeatherForecast.WeatherPosition.BOTTOM),
            new WeatherForecast("奄美地方", 303, 1101, WeatherForecast.WeatherPosition.TOP)));

    /**
     * Seven sub-areas, all with titles distinct from the area name. As with every area except
     * JAPAN, getDisplayName returns 沖縄 for either flag value.
     */
    public static final WeatherArea OKINAWA = new WeatherArea(WeatherAreaType.OKINAWA, "沖縄", 2131231197, 128, Arrays.asList(
            new WeatherForecast("本島中南部", 288, 396, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("本島北部", 528, 210, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("久米島", 60, 318, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("大東島地方", 924, 297, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("宮古島地方", 879, 918, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("石垣島地方", 426, 1032, WeatherForecast.WeatherPosition.TOP),
            new WeatherForecast("与那国島地方", 120, 1059, WeatherForecast.WeatherPosition.TOP)));
}
