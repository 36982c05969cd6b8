/*
 * Names the two kinds of news detail section, SIMPLE and MULTIPLE, and exposes them as a Kotlin
 * EnumEntries list built once in the static initializer.
 */
package jp.or.evnedor.news.models.news;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NewsDetailSectionType
{
    SIMPLE,
    MULTIPLE;

    private static final EnumEntries<NewsDetailSectionType> ENTRIES;

    public static EnumEntries<NewsDetailSectionType> getEntries() {
        return ENTRIES;
    }

    static {
        ENTRIES = EnumEntriesKt.enumEntries(NewsDetailSectionType.values());
    }
}
