/*
 * Maps numeric weather ids to an icon value and a text value, each pair held in a shared constant
 * instance of this class. During class initialization the constants are created first, then the
 * static block fills weatherIdMap, mostly with several ids per constant, using the static getters
 * to fetch each constant. At lookup, fromWeatherIdString parses text to an int and passes it to
 * fromWeatherId, which reads the table and substitutes telopDefault for any id it lacks. Within
 * this class the table is written only during initialization. Later code only reads it.
 */
package app.weather;

import android.util.SparseArray;

/**
 * 予報コード
 */
public class ForecastIconResolver {
    /** weatherId マップ */
    public static final SparseArray<ForecastIconResolver> weatherIdMap;

    /** アイコン */
    public int mIcon;

    /** テキスト */
    public int mText;

    /**
     * コンストラクタ
     * @param icon アイコン
     * @param text テキスト
     */
    public ForecastIconResolver(int icon, int text) {
        // Stores both values as given, with no range check. An instance made here is never added
        // to weatherIdMap, so the lookup methods return only the constants declared below.
        mIcon = icon;
        mText = text;
    }

    /**
     * アイコンを取得
     * @return アイコン
     */
    public int getIcon() {
        // Returns the field's current value. Because mIcon is public and not final, this can
        // differ from the value passed to the constructor.
        return mIcon;
    }

    /**
     * テキストを取得
     * @return テキスト
     */
    public int getText() {
        // Like getIcon, this reads the live mText field, so any write to it after construction
        // shows here.
        return mText;
    }

    /**
     * weatherId -> アイコンとテキストの変換データ
     * @param weatherId 天気ID
     * @return アイコンとテキストの変換データ
     */
    public static ForecastIconResolver fromWeatherId(int weatherId) {
        // SparseArray.get with a fallback returns telopDefault for any id not in the table, such
        // as 999 or 0, so callers never need a null check.
        return weatherIdMap.get(weatherId, telopDefault);
    }

    /**
     * weatherId(String) -> アイコンとテキストの変換データ
     * @param weatherId 天気ID
     * @return アイコンとテキストの変換データ
     */
    public static ForecastIconResolver fromWeatherIdString(String weatherId) {
        // Input that Integer.parseInt rejects falls back to id -1: null, an empty string,
        // surrounding spaces, decimals such as "100.0", and values beyond int range. Both "+100"
        // and "0100" parse to 100.
        int id;
        // Negative strings parse normally. "-1" hits the explicit -1 key, and "-5" becomes -5,
        // which has no key and so takes the fallback inside fromWeatherId. Both routes end at
        // telopDefault.
        try {
            id = Integer.parseInt(weatherId);
        } catch(NumberFormatException e) {
        	new StringBuilder()
                .append("weatherId=").append(weatherId).append("{").append(e.toString());
            // -1 is mapped explicitly to telopDefault, which is also the fallback for a missing
            // id, so both paths give the same entry.
            id = -1;
        }
        // Worked path: "204" parses to 204, which the table stores with the telopMixed instance,
        // and that instance is returned. "abc" throws, becomes -1, and returns telopDefault.
        // Integer.parseInt reports null as NumberFormatException, so a null argument also ends
        // here without escaping the catch.
        return fromWeatherId(id);
    }

    /**
     * Gives a readable form with both int values, which shows which entry an id resolved to when
     * the result is logged.
     */
    @Override
    public String toString() {
        // The label is a literal string, so renaming the class leaves this output unchanged. The
        // values come through the getters, so later writes to the public fields show up here.
        return "WeatherTelopConversionData(mIcon=" + getIcon() + ", mText=" + getText() + ")";
    }

    /**
     * Each instance is shared by every id mapped to it. mIcon and mText are public and writable,
     * so a write to one instance changes the result for all of those ids.
     */
    public static final ForecastIconResolver telopSunny = new ForecastIconResolver(2131231312, 2131952117);
    /**
     * Each constant gets its own pair of values, and no two constants share an icon value or a
     * text value, so either number alone identifies the entry.
     */
    public static final ForecastIconResolver telopSunnyNight = new ForecastIconResolver(2131231313, 2131952118);
    public static final ForecastIconResolver telopRainy = new ForecastIconResolver(2131231314, 2131952119);
    public static final ForecastIconResolver telopRainyHeavy = new ForecastIconResolver(2131231315, 2131952120);
    public static final ForecastIconResolver telopCloudy = new ForecastIconResolver(2131231316, 2131952121);
    public static final ForecastIconResolver telopCloudyNight = new ForecastIconResolver(2131231317, 2131952122);
    public static final ForecastIconResolver telopSnowy = new ForecastIconResolver(2131231318, 2131952123);
    public static final ForecastIconResolver telopStormy = new ForecastIconResolver(2131231319, 2131952124);
    public static final ForecastIconResolver telopFoggy = new ForecastIconResolver(2131231320, 2131952125);
    public static final ForecastIconResolver telopHail = new ForecastIconResolver(2131231321, 2131952126);
    public static final ForecastIconResolver telopWindy = new ForecastIconResolver(2131231322, 2131952127);
    public static final ForecastIconResolver telopThunder = new ForecastIconResolver(2131231323, 2131952128);
    public static final ForecastIconResolver telopMixed = new ForecastIconResolver(2131231324, 2131952129);
    public static final ForecastIconResolver telopFreezing = new ForecastIconResolver(2131231325, 2131952130);
    public static final ForecastIconResolver telopDrizzle = new ForecastIconResolver(2131231326, 2131952131);
    public static final ForecastIconResolver telopSleet = new ForecastIconResolver(2131231327, 2131952132);
    public static final ForecastIconResolver telopHaze = new ForecastIconResolver(2131231328, 2131952133);
    public static final ForecastIconResolver telopDust = new ForecastIconResolver(2131231329, 2131952134);
    public static final ForecastIconResolver telopSmog = new ForecastIconResolver(2131231330, 2131952135);
    public static final ForecastIconResolver telopTornado = new ForecastIconResolver(2131231331, 2131952136);
    public static final ForecastIconResolver telopHot = new ForecastIconResolver(2131231332, 2131952137);
    public static final ForecastIconResolver telopCold = new ForecastIconResolver(2131231333, 2131952138);
    public static final ForecastIconResolver telopFrost = new ForecastIconResolver(2131231334, 2131952139);
    public static final ForecastIconResolver telopIce = new ForecastIconResolver(2131231335, 2131952140);
    public static final ForecastIconResolver telopSand = new ForecastIconResolver(2131231336, 2131952141);
    public static final ForecastIconResolver telopFlood = new ForecastIconResolver(2131231337, 2131952142);
    public static final ForecastIconResolver telopSnowStorm = new ForecastIconResolver(2131231338, 2131952143);
    public static final ForecastIconResolver telopBlizzard = new ForecastIconResolver(2131231339, 2131952144);
    public static final ForecastIconResolver telopOvercast = new ForecastIconResolver(2131231340, 2131952145);
    public static final ForecastIconResolver telopWarm = new ForecastIconResolver(2131231341, 2131952146);
    public static final ForecastIconResolver telopCool = new ForecastIconResolver(2131231342, 2131952147);
    public static final ForecastIconResolver telopClearSky = new ForecastIconResolver(2131231343, 2131952148);
    /**
     * telopUnknown is reached only through the ids listed for it, such as 414 and 963. Unlisted
     * ids get telopDefault, which is a separate entry.
     */
    public static final ForecastIconResolver telopUnknown = new ForecastIconResolver(2131231344, 2131952149);
    /**
     * telopDefault is the result in three cases: an id missing from the table, the explicit -1
     * key, and any string that fails to parse. Editing its fields changes all three at once.
     */
    public static final ForecastIconResolver telopDefault = new ForecastIconResolver(2131231345, 2131952150);

    // Built after the constants above so that every entry is non-null
    static {
        // The double-brace initializer is an anonymous SparseArray subclass whose instance block
        // runs the puts during construction. put replaces an existing key, so a repeated id would
        // keep only its last entry; at present each id appears once.
        weatherIdMap =
            new SparseArray<ForecastIconResolver>() {
                {
                    // Ids are grouped by target rather than sorted. SparseArray keeps its keys
                    // sorted itself, so the order here matters only when a key is repeated.
                    put(100, getTelopSunny());
                    // Each id needs its own put in this block. An id without one, such as 109,
                    // sits between 108 (telopRainy) and 110 (telopCloudyNight) but resolves to
                    // telopDefault rather than to either neighbour's entry.
                    put(123, getTelopSunny());
                    put(124, getTelopSunny());
                    put(130, getTelopSunny());
                    put(131, getTelopSunny());
                    put(500, getTelopSunny());
                    put(550, getTelopSunny());
                    // To give one id a different result, move its put to another group. Editing a
                    // constant's fields changes every id mapped to it, which for telopSunny runs
                    // from 100 to 600.
                    put(600, getTelopSunny());
                    put(101, getTelopSunnyNight());
                    put(132, getTelopSunnyNight());
                    put(552, getTelopSunnyNight());
                    // getTelopRainyLight returns telopRainy, so these ids get the telopRainy
                    // entry.
                    put(102, getTelopRainyLight());
                    put(106, getTelopRainyLight());
                    put(120, getTelopRainyLight());
                    put(121, getTelopRainyLight());
                    put(108, getTelopRainyLight());
                    put(103, getTelopRainyHeavy());
                    put(107, getTelopRainyHeavy());
                    put(140, getTelopRainyHeavy());
                    put(553, getTelopRainyHeavy());
                    put(558, getTelopRainyHeavy());
                    put(871, getTelopRainyHeavy());
                    // SparseArray finds a key by binary search over its sorted key array, so each
                    // lookup costs log time in the number of ids. Each put of a new key shifts the
                    // arrays, a cost paid once during this build.
                    put(104, getTelopCloudy());
                    put(105, getTelopCloudy());
                    put(160, getTelopCloudy());
                    put(170, getTelopCloudy());
                    // Ids next to each other in the 970s go to unrelated entries: 971 here gives
                    // telopCloudy, 972 gives telopMixed, 973 gives telopTornado and 974 gives
                    // telopOvercast.
                    put(971, getTelopCloudy());
                    put(110, getTelopCloudyNight());
                    put(111, getTelopCloudyNight());
                    put(562, getTelopCloudyNight());
                    put(112, getTelopSnowy());
                    put(113, getTelopSnowy());
                    put(114, getTelopSnowy());
                    put(118, getTelopSnowy());
                    put(122, getTelopSnowy());
                    put(126, getTelopSnowy());
                    put(127, getTelopSnowy());
                    put(128, getTelopSnowy());
                    put(129, getTelopSnowy());
                    put(119, getTelopSnowy());
                    put(125, getTelopSnowy());
                    put(563, getTelopSnowy());
                    put(568, getTelopSnowy());
                    put(881, getTelopSnowy());
                    put(115, getTelopStormy());
                    put(116, getTelopStormy());
                    put(117, getTelopStormy());
                    put(181, getTelopStormy());
                    put(981, getTelopStormy());
                    put(200, getTelopFoggy());
                    put(209, getTelopFoggy());
                    put(231, getTelopFoggy());
                    put(201, getTelopHail());
                    put(223, getTelopHail());
                    put(572, getTelopHail());
                    put(202, getTelopWindy());
                    put(206, getTelopWindy());
                    put(220, getTelopWindy());
                    put(221, getTelopWindy());
                    put(208, getTelopWindy());
                    put(203, getTelopThunder());
                    put(207, getTelopThunder());
                    put(240, getTelopThunder());
                    put(872, getTelopThunder());
                    // getTelopRainy returns telopMixed, not telopRainy, so 204, 205, 250, 260, 270
                    // and 972 get the telopMixed icon and text.
                    put(204, getTelopRainy());
                    put(205, getTelopRainy());
                    put(250, getTelopRainy());
                    put(260, getTelopRainy());
                    put(270, getTelopRainy());
                    put(972, getTelopRainy());
                    put(210, getTelopFreezing());
                    put(211, getTelopFreezing());
                    put(582, getTelopFreezing());
                    put(212, getTelopDrizzle());
                    put(213, getTelopDrizzle());
                    put(214, getTelopDrizzle());
                    put(218, getTelopDrizzle());
                    put(222, getTelopDrizzle());
                    put(224, getTelopDrizzle());
                    put(225, getTelopDrizzle());
                    put(226, getTelopDrizzle());
                    put(227, getTelopDrizzle());
                    // 882 belongs to the drizzle group, while 881 maps to telopSnowy and 883 to
                    // telopHot. A range rule therefore cannot replace this explicit list.
                    put(882, getTelopDrizzle());
                    put(219, getTelopDrizzle());
                    put(215, getTelopSleet());
                    put(216, getTelopSleet());
                    put(217, getTelopSleet());
                    put(228, getTelopSleet());
                    put(229, getTelopSleet());
                    put(230, getTelopSleet());
                    put(281, getTelopSleet());
                    put(982, getTelopSleet());
                    put(300, getTelopHaze());
                    put(304, getTelopHaze());
                    put(306, getTelopHaze());
                    put(328, getTelopHaze());
                    put(329, getTelopHaze());
                    put(350, getTelopHaze());
                    put(301, getTelopDust());
                    put(573, getTelopDust());
                    put(851, getTelopDust());
                    put(855, getTelopDust());
                    put(302, getTelopSmog());
                    put(852, getTelopSmog());
                    put(303, getTelopTornado());
                    put(309, getTelopTornado());
                    put(322, getTelopTornado());
                    put(854, getTelopTornado());
                    put(859, getTelopTornado());
                    put(973, getTelopTornado());
                    put(308, getTelopHot());
                    put(850, getTelopHot());
                    put(853, getTelopHot());
                    put(863, getTelopHot());
                    put(873, getTelopHot());
                    put(883, getTelopHot());
                    put(311, getTelopCold());
                    put(316, getTelopCold());
                    put(320, getTelopCold());
                    put(323, getTelopCold());
                    put(324, getTelopCold());
                    put(325, getTelopCold());
                    put(583, getTelopCold());
                    put(861, getTelopCold());
                    put(865, getTelopCold());
                    put(313, getTelopFrost());
                    put(317, getTelopFrost());
                    put(321, getTelopFrost());
                    put(862, getTelopFrost());
                    put(314, getTelopIce());
                    put(315, getTelopIce());
                    put(326, getTelopIce());
                    put(327, getTelopIce());
                    put(864, getTelopIce());
                    put(869, getTelopIce());
                    put(983, getTelopIce());
                    put(400, getTelopSand());
                    put(405, getTelopSand());
                    put(425, getTelopSand());
                    put(426, getTelopSand());
                    put(427, getTelopSand());
                    put(450, getTelopSand());
                    // 340 is listed with the 400-range sand ids, so fromWeatherId(340) returns
                    // telopSand even though nearby 300-range ids resolve to other entries.
                    put(340, getTelopSand());
                    put(401, getTelopFlood());
                    put(951, getTelopFlood());
                    put(402, getTelopSnowStorm());
                    put(952, getTelopSnowStorm());
                    put(403, getTelopBlizzard());
                    put(874, getTelopBlizzard());
                    put(406, getTelopOvercast());
                    put(407, getTelopOvercast());
                    put(950, getTelopOvercast());
                    put(954, getTelopOvercast());
                    put(964, getTelopOvercast());
                    put(974, getTelopOvercast());
                    put(984, getTelopOvercast());
                    put(409, getTelopWarm());
                    put(953, getTelopWarm());
                    put(958, getTelopWarm());
                    put(411, getTelopCool());
                    put(420, getTelopCool());
                    put(361, getTelopCool());
                    put(961, getTelopCool());
                    put(413, getTelopClearSky());
                    put(421, getTelopClearSky());
                    put(371, getTelopClearSky());
                    put(962, getTelopClearSky());
                    // telopUnknown and telopDefault are different objects. A caller comparing by
                    // identity can therefore tell 414 from an unlisted id such as 415, which is
                    // not true of -1.
                    put(414, getTelopUnknown());
                    put(422, getTelopUnknown());
                    put(423, getTelopUnknown());
                    put(424, getTelopUnknown());
                    put(884, getTelopUnknown());
                    put(963, getTelopUnknown());
                    put(968, getTelopUnknown());
                    // This is the same object as the fallback in fromWeatherId, so a caller cannot
                    // tell the explicit -1 entry from a missing id.
                    put(-1, getTelopDefault());
                }

            };
    }

    /**
     * These getters are called from the static block, so each must return a field assigned above
     * that block. A field assigned later would put null into the table.
     */
    public static ForecastIconResolver getTelopSunny() {
        // Every getter returns the stored static reference itself, not a copy. The table and the
        // callers of these getters hold the same object for each constant and can compare results
        // with ==.
        return telopSunny;
    }

    public static ForecastIconResolver getTelopSunnyNight() {
        return telopSunnyNight;
    }

    /**
     * Returns telopMixed. This getter is the only route by which the table reaches that entry.
     */
    public static ForecastIconResolver getTelopRainy() {
        return telopMixed;
    }

    public static ForecastIconResolver getTelopRainyHeavy() {
        // Called only from the static block for the heavy-rain ids. Because it reads the field
        // directly, changing which constant it returns moves all six of those ids at once.
        return telopRainyHeavy;
    }

    public static ForecastIconResolver getTelopCloudy() {
        return telopCloudy;
    }

    public static ForecastIconResolver getTelopCloudyNight() {
        return telopCloudyNight;
    }

    public static ForecastIconResolver getTelopSnowy() {
        return telopSnowy;
    }

    public static ForecastIconResolver getTelopStormy() {
        return telopStormy;
    }

    public static ForecastIconResolver getTelopFoggy() {
        return telopFoggy;
    }

    public static ForecastIconResolver getTelopHail() {
        return telopHail;
    }

    public static ForecastIconResolver getTelopWindy() {
        return telopWindy;
    }

    /**
     * Returns telopRainy. This getter is the only route by which the table reaches that entry.
     */
    public static ForecastIconResolver getTelopRainyLight() {
        return telopRainy;
    }

    public static ForecastIconResolver getTelopThunder() {
        return telopThunder;
    }

    public static ForecastIconResolver getTelopCold() {
        // Getter order in the class has no effect, since getters only read fields. What matters is
        // that each field's declaration comes above the static block.
        return telopCold;
    }

    public static ForecastIconResolver getTelopFreezing() {
        return telopFreezing;
    }

    public static ForecastIconResolver getTelopDrizzle() {
        return telopDrizzle;
    }

    public static ForecastIconResolver getTelopSleet() {
        return telopSleet;
    }

    public static ForecastIconResolver getTelopHaze() {
        return telopHaze;
    }

    public static ForecastIconResolver getTelopDust() {
        return telopDust;
    }

    public static ForecastIconResolver getTelopSmog() {
        return telopSmog;
    }

    public static ForecastIconResolver getTelopTornado() {
        return telopTornado;
    }

    public static ForecastIconResolver getTelopHot() {
        return telopHot;
    }

    public static ForecastIconResolver getTelopFrost() {
        return telopFrost;
    }

    public static ForecastIconResolver getTelopIce() {
        return telopIce;
    }

    public static ForecastIconResolver getTelopSand() {
        // Serves both the 400-range sand ids and 340. Redirecting this getter would move all of
        // them, whereas moving a single id needs a change to its put.
        return telopSand;
    }

    public static ForecastIconResolver getTelopFlood() {
        return telopFlood;
    }

    public static ForecastIconResolver getTelopSnowStorm() {
        return telopSnowStorm;
    }

    public static ForecastIconResolver getTelopBlizzard() {
        return telopBlizzard;
    }

    public static ForecastIconResolver getTelopOvercast() {
        return telopOvercast;
    }

    public static ForecastIconResolver getTelopWarm() {
        return telopWarm;
    }

    public static ForecastIconResolver getTelopCool() {
        return telopCool;
    }

    public static ForecastIconResolver getTelopClearSky() {
        return telopClearSky;
    }

    public static ForecastIconResolver getTelopDefault() {
        // A caller can test fromWeatherId(id) == getTelopDefault() to find ids the table does not
        // list. Strings that fail to parse in fromWeatherIdString also pass this test, because
        // they become -1.
        return telopDefault;
    }

    public static ForecastIconResolver getTelopUnknown() {
        // fromWeatherId(414) returns this instance, while fromWeatherId(415) returns
        // getTelopDefault(). Comparing by identity therefore separates ids listed as unknown from
        // ids that are not listed.
        return telopUnknown;
    }
}
