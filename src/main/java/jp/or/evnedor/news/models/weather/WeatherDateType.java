/*
 * Two-value enum for picking a weather day, TODAY or TOMORROW, with its entries cached once as
 * Kotlin EnumEntries.
 */
package jp.or.evnedor.news.models.weather;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WeatherDateType {
    TODAY, TOMORROW;

    private static final EnumEntries<WeatherDateType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WeatherDateType> getEntries() {
        return ENTRIES;
    }
}
