/*
 * Enum naming which area a widget shows: CURRENT or one of three numbered areas, cached as Kotlin
 * EnumEntries.
 */
package jp.or.evnedor.news.models.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WidgetAreaType {
    CURRENT,
    AREA1,
    AREA2,
    AREA3;

    private static final EnumEntries<WidgetAreaType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WidgetAreaType> getEntries() {
        return ENTRIES;
    }
}
