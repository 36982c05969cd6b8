/*
 * Holds one river's name, alert text and alert level code, all as optional strings, and sorts the
 * level code into three groups. Each is* check tests alertLevel against a fixed list of codes
 * through containsAlertCode, which matches by exact string equality. A null level makes all three
 * checks false. The three lists share no code, so at most one check is true, and a code outside
 * every list makes all three false.
 */
package jp.or.evnedor.news.api.response;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.collections.CollectionsKt;

@JsonClass(generateAdapter = true)
public final class RiverFloodInformation {

    /** 河川名 */
    public final String riverName;
    /** 水防情報 */
    public final String alertDescription;
    /** 警報レベル */
    public final String alertLevel;

    public final String getAlertDescription() {
        return alertDescription;
    }

    public final String getAlertLevel() {
        return alertLevel;
    }

    public final String getRiverName() {
        return riverName;
    }

    /**
     * True only for exactly "40" or "41"; values such as "4" or " 40" give false.
     */
    public final boolean isEvacuationAdvice() {
        return alertLevel != null && containsAlertCode(CollectionsKt.listOf(new String[]{"40", "41"}), alertLevel);
    }

    /**
     * True only for the strings "50", "51", "52" or "53".
     */
    public final boolean isEmergencyLevel() {
        return alertLevel != null && containsAlertCode(CollectionsKt.listOf(new String[]{"50", "51", "52", "53"}), alertLevel);
    }

    /**
     * True only for "30" or "31". None of these codes appears in the other two checks.
     */
    public final boolean isWarningLevel() {
        return alertLevel != null && containsAlertCode(CollectionsKt.listOf(new String[]{"30", "31"}), alertLevel);
    }

    /**
     * Uses List.contains, so matching relies on String.equals and is sensitive to case and
     * whitespace.
     */
    public final boolean containsAlertCode(final List<String> alertCodes, final String alertCode) {
        return alertCodes.contains(alertCode);
    }

    /**
     * There are no null checks, so any of the three values may be null, for example when the JSON
     * lacks that key.
     */
    public RiverFloodInformation(@Json(name = "name") final String riverName,
                                 @Json(name = "level_text") final String alertDescription,
                                 @Json(name = "level_code") final String alertLevel) {
        this.riverName = riverName;
        this.alertDescription = alertDescription;
        this.alertLevel = alertLevel;
    }

    public final RiverFloodInformation copy(@Json(name = "name") final String riverName,
                                            @Json(name = "level_text") final String alertDescription,
                                            @Json(name = "level_code") final String alertLevel) {
        return new RiverFloodInformation(riverName, alertDescription, alertLevel);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RiverFloodInformation)) {
            return false;
        }
        RiverFloodInformation information = (RiverFloodInformation) o;
        // areEqual compares null-safely, so two instances with null in the same fields are still
        // equal.
        if (!Intrinsics.areEqual(riverName, information.riverName)) {
            return false;
        }
        if (!Intrinsics.areEqual(alertDescription, information.alertDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(alertLevel, information.alertLevel)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Treats each null field as 0 and mixes the hashes with 31. For example, riverName "A"
        // (hash 65) with the other two fields null gives ((65 * 31) + 0) * 31 + 0 = 62465.
        int result = (riverName == null ? 0 : riverName.hashCode()) * 31;
        result = (result + (alertDescription == null ? 0 : alertDescription.hashCode())) * 31;
        return result + (alertLevel != null ? alertLevel.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RiverFloodInformation(riverName=" + riverName + ", alertDescription=" + alertDescription + ", alertLevel=" + alertLevel + ")";
    }
}
