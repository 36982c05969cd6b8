/*
 * Describes one river's alert from JSON: its name, a text description and a level code string.
 * Three public checks test the code against fixed code sets through one private helper. Equality
 * is plain object identity, since no Lombok annotations apply.
 */
package jp.or.evnedor.news.models.weather.weathernews;

import java.util.Arrays;
import java.util.List;

import o2.f_2;

import com.squareup.moshi.Json;

public class RiverFloodInformation {
    @Json(name = "name")
    private final String mRiverName;

    @Json(name = "level_text")
    private final String mAlertDescription;

    @Json(name = "level_code")
    private final String mAlertLevel;

    public RiverFloodInformation(final String riverName, final String alertDescription, final String alertLevel) {
        mRiverName = riverName;
        mAlertDescription = alertDescription;
        mAlertLevel = alertLevel;
    }

    /**
     * Passes the list to the f_2 chain with a predicate that calls equals on each list element
     * with alertLevel, so a null alertLevel makes every comparison false; d receives a lambda
     * yielding true and g receives false.
     */
    private boolean isRiverFloodWarning(final List<String> warnings, final String alertLevel) {
        return f_2.l0(warnings)
                  .A(warning -> warning.equals(alertLevel))
                  .B()
                  .d($ -> true)
                  .g(false);
    }

    public String getAlertDescription() {
        return mAlertDescription;
    }

    public String getAlertLevel() {
        return mAlertLevel;
    }

    public String getRiverName() {
        return mRiverName;
    }

    public boolean isRiverFloodDanger() {
        return isRiverFloodWarning(Arrays.asList("40", "41"), mAlertLevel);
    }

    public boolean isRiverFloodOutbreak() {
        return isRiverFloodWarning(Arrays.asList("50", "51", "52", "53"), mAlertLevel);
    }

    public boolean isRiverFloodVigilance() {
        return isRiverFloodWarning(Arrays.asList("30", "31"), mAlertLevel);
    }
}
