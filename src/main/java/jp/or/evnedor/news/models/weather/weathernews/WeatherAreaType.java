/*
 * Maps each weather area to the list of API parameter strings sent for it. Broad regions use
 * single numeric codes "0" to "8", while prefectures and Hokkaido subregions use lowercase names.
 * Several constants share strings: TOKYO and IZU_OGASAWARA both map to "tokyo", KAGOSHIMA and
 * AMAMI carry the identical pair, and OKINAWA expands to four parameters. Each constant keeps its
 * own list copy, exposed through getApiParameterList, and the full set of constants is cached once
 * for getEntries.
 */
package jp.or.evnedor.news.models.weather.weathernews;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WeatherAreaType {
    /** 日本 */
    JAPAN(CollectionsKt.listOf("0")),

    /** 北海道 */
    HOKKAIDO(CollectionsKt.listOf("7")),

    /** 東北 */
    TOHOKU(CollectionsKt.listOf("6")),

    /** 関東・甲信越 */
    KANTO_KOUSHINETSU(CollectionsKt.listOf("1")),

    /** 東海・北陸 */
    TOKAI_HOKURIKU(CollectionsKt.listOf("3")),

    /** 近畿 */
    KINKI(CollectionsKt.listOf("2")),

    /** 中国 */
    CHUGOKU(CollectionsKt.listOf("4")),

    /** 四国 */
    SHIKOKU(CollectionsKt.listOf("8")),

    /** 九州 */
    KYUSHU(CollectionsKt.listOf("5")),

    /** 宗谷 */
    SOUYA(CollectionsKt.listOf("souya")),

    /** 上川 */
    KAMIKAWA(CollectionsKt.listOf("kamikawa")),

    /** 石狩 */
    ISHIKARI(CollectionsKt.listOf("ishikari")),

    /** 網走 */
    ABASHIRI(CollectionsKt.listOf("abashiri")),

    /** 釧路 */
    KUSHIRO(CollectionsKt.listOf("kushiro")),

    /** 十勝 */
    TOKACHI(CollectionsKt.listOf("tokachi")),

    /** 胆振 */
    IBURI(CollectionsKt.listOf("iburi")),

    /** 渡島 */
    OSHIMA(CollectionsKt.listOf("oshima")),

    /** 青森 */
    AOMORI(CollectionsKt.listOf("aomori")),

    /** 岩手 */
    IWATE(CollectionsKt.listOf("iwate")),

    /** 宮城 */
    MIYAGI(CollectionsKt.listOf("miyagi")),

    /** 秋田 */
    AKITA(CollectionsKt.listOf("akita")),

    /** 山形 */
    YAMAGATA(CollectionsKt.listOf("yamagata")),

    /** 福島 */
    FUKUSHIMA(CollectionsKt.listOf("fukushima")),

    /** 東京 */
    TOKYO(CollectionsKt.listOf("tokyo")),

    /** 長野 */
    NAGANO(CollectionsKt.listOf("nagano")),

    /** 新潟 */
    NIIGATA(CollectionsKt.listOf("niigata")),

    /** 山梨 */
    YAMANASHI(CollectionsKt.listOf("yamanashi")),

    /** 神奈川 */
    KANAGAWA(CollectionsKt.listOf("kanagawa")),

    /** 群馬 */
    GUNMA(CollectionsKt.listOf("gunma")),

    /** 茨城 */
    IBARAKI(CollectionsKt.listOf("ibaraki")),

    /** 千葉 */
    CHIBA(CollectionsKt.listOf("chiba")),

    /** 栃木 */
    TOCHIGI(CollectionsKt.listOf("tochigi")),

    /** 埼玉 */
    SAITAMA(CollectionsKt.listOf("saitama")),

    /** 伊豆・小笠原 */
    IZU_OGASAWARA(CollectionsKt.listOf("tokyo")),

    /** 愛知 */
    AICHI(CollectionsKt.listOf("aichi")),

    /** 石川 */
    ISHIKAWA(CollectionsKt.listOf("ishikawa")),

    /** 静岡 */
    SHIZUOKA(CollectionsKt.listOf("shizuoka")),

    /** 福井 */
    FUKUI(CollectionsKt.listOf("fukui")),

    /** 富山 */
    TOYAMA(CollectionsKt.listOf("toyama")),

    /** 三重 */
    MIE(CollectionsKt.listOf("mie")),

    /** 岐阜 */
    GIFU(CollectionsKt.listOf("gifu")),

    /** 大阪 */
    OSAKA(CollectionsKt.listOf("osaka")),

    /** 京都 */
    KYOTO(CollectionsKt.listOf("kyoto")),

    /** 兵庫 */
    HYOGO(CollectionsKt.listOf("hyogo")),

    /** 和歌山 */
    WAKAYAMA(CollectionsKt.listOf("wakayama")),

    /** 奈良 */
    NARA(CollectionsKt.listOf("nara")),

    /** 滋賀 */
    SHIGA(CollectionsKt.listOf("shiga")),

    /** 広島 */
    HIROSHIMA(CollectionsKt.listOf("hiroshima")),

    /** 岡山 */
    OKAYAMA(CollectionsKt.listOf("okayama")),

    /** 島根 */
    SHIMANE(CollectionsKt.listOf("shimane")),

    /** 鳥取 */
    TOTTORI(CollectionsKt.listOf("tottori")),

    /** 山口 */
    YAMAGUCHI(CollectionsKt.listOf("yamaguchi")),

    /** 愛媛 */
    EHIME(CollectionsKt.listOf("ehime")),

    /** 高知 */
    KOCHI(CollectionsKt.listOf("kochi")),

    /** 徳島 */
    TOKUSHIMA(CollectionsKt.listOf("tokushima")),

    /** 香川 */
    KAGAWA(CollectionsKt.listOf("kagawa")),

    /** 福岡 */
    FUKUOKA(CollectionsKt.listOf("fukuoka")),

    /** 熊本 */
    KUMAMOTO(CollectionsKt.listOf("kumamoto")),

    /** 長﨑 */
    NAGASAKI(CollectionsKt.listOf("nagasaki")),

    /** 鹿児島 */
    KAGOSHIMA(CollectionsKt.listOf("kagoshima", "amami")),
    /**
     * Has no label of its own and the same two parameters as KAGOSHIMA, so the pair cannot tell
     * these two constants apart; the same is true of the single "tokyo" parameter for TOKYO and
     * IZU_OGASAWARA, where TOKYO comes first in declaration order.
     */
    AMAMI(CollectionsKt.listOf("kagoshima", "amami")),

    /** 宮崎 */
    MIYAZAKI(CollectionsKt.listOf("miyazaki")),

    /** 大分 */
    OITA(CollectionsKt.listOf("oita")),

    /** 佐賀 */
    SAGA(CollectionsKt.listOf("saga")),

    /** 沖縄 */
    OKINAWA(CollectionsKt.listOf("okinawa", "daitou", "miyakojima", "yaeyama"));

    /**
     * Built once at class load from values(), so getEntries returns the same list on every call
     * instead of a new array.
     */
    private static final EnumEntries<WeatherAreaType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WeatherAreaType> getEntries() {
        return ENTRIES;
    }

    /**
     * Parameter strings in the order given at the declaration; the first entry is the lone value
     * for every constant except KAGOSHIMA, AMAMI and OKINAWA.
     */
    private final List<String> apiParameterList;

    WeatherAreaType(List<String> apiParameterList) {
        // Copies the argument into a fresh ArrayList so the constant owns its list, separate from
        // the one passed in.
        this.apiParameterList = new ArrayList<>(apiParameterList);
    }

    /**
     * Returns the internal ArrayList itself, not a copy, so any change a caller makes to it stays
     * on the constant for every later user.
     */
    public final List<String> getApiParameterList() {
        return this.apiParameterList;
    }
}
