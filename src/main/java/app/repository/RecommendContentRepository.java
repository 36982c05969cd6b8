/*
 * Stores a raw JSON list of recommend content entries in private preferences and parses it with
 * Moshi on every query, selecting entries by global type and optional local type.
 * getRecommendContents returns the content list of the first entry whose global and local types
 * both match. Failing that, it uses the first entry of that global type with an empty local type,
 * and otherwise returns an empty list. getRecommendContent returns the landing content of the
 * first entry with the given global type. Nothing is cached, so each call reparses the stored
 * text.
 */
package app.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.models.config.ConfigRecommendContent;
import jp.or.evnedor.news.models.config.ConfigRecommendContentInfo;
import jp.or.evnedor.news.models.config.ConfigRecommendContentInfoList;

import com.annimon.stream.Stream;

public class RecommendContentRepository implements app.repository.RecommendContentStore {
    public SharedPreferences preferences;
    public JsonAdapter jsonAdapter;

    public RecommendContentRepository(Context context) {
        preferences = context.getSharedPreferences("recommend_content_repository", Context.MODE_PRIVATE);
        jsonAdapter = new Moshi.Builder()
                .build()
                .adapter(ConfigRecommendContentInfoList.class);
    }

    @Override
    public boolean isRecommendEnabled() {
        // Only checks that non-empty raw text is stored; the text is not parsed, so unparsable
        // JSON still counts as enabled.
        String recommendListRaw = preferences.getString(kRecommendContentListRaw, null);
        return !TextUtils.isEmpty(recommendListRaw);
    }

    @Override
    public List getRecommendContents(String globalType, String localType) {
        // Always enables the empty-local-type fallback by passing true.
        return loadRecommendContentList(globalType, localType, true);
    }

    @Override
    public void clearRecommendContents(String recommendContentListRaw) {
        // Overwrites the stored raw list with the given text; storing empty text makes
        // isRecommendEnabled return false and every query find nothing.
        preferences.edit().putString(kRecommendContentListRaw, recommendContentListRaw).apply();
    }

    @Override
    public ConfigRecommendContent getRecommendContent(String globalType) {
        final ConfigRecommendContentInfoList configRecommendContentInfoList = parseRecommendList();
        // Null when nothing is stored, when parsing fails, or when the parsed object has no inner
        // list.
        if (configRecommendContentInfoList == null || configRecommendContentInfoList.getConfigRecommendContentInfoList() == null) { return null; }

        // Indices are walked in order, so the first entry whose global type matches wins; the
        // result is null when no entry matches or its landing content is null.
        return Stream.range(0, configRecommendContentInfoList.getConfigRecommendContentInfoList().size())
                .map(index -> getInfoAt(configRecommendContentInfoList, index))
                .filter(info -> matchesGlobalTypeForLanding(globalType, info))
                .findFirst()
                .map(ConfigRecommendContentInfo::getLandingContent)
                .orElse(null);
    }

    /**
     * Returns null both when no text is stored and when Moshi throws IOException, so callers
     * cannot tell the two cases apart.
     */
    public ConfigRecommendContentInfoList parseRecommendList() {
        ConfigRecommendContentInfoList configRecommendContentInfoList = null;
        String recommendListRaw = preferences.getString(kRecommendContentListRaw, null);
        if (!TextUtils.isEmpty(recommendListRaw)) {
            try {
                configRecommendContentInfoList = (ConfigRecommendContentInfoList) jsonAdapter.fromJson(recommendListRaw);
            } catch (IOException e) {
                return null;
            }
        }
        return configRecommendContentInfoList;
    }

    public List loadRecommendContentList(String globalType, String localType, boolean localTypeEmpty) {
        new StringBuilder().append("loadRecommendContentList : ").append(globalType).append(", ").append(localType);
        // Two buckets: entries of the requested global type with an empty local type, and entries
        // whose local type equals the requested one.
        List<ConfigRecommendContentInfo> localTypeEmptyGlobalInfoList = new ArrayList<>();
        List<ConfigRecommendContentInfo> globalLocalInfoList = new ArrayList<>();

        final ConfigRecommendContentInfoList recommendList = parseRecommendList();
        if (recommendList != null && recommendList.getConfigRecommendContentInfoList() != null) {
            final List<ConfigRecommendContentInfo> recommendContentInfoList = recommendList.getConfigRecommendContentInfoList();
            // globalType must be non-null because equals is called on it for every entry; a null
            // global type on an entry simply fails to match.
            Stream.of(recommendContentInfoList)
                    .filter(infoList -> matchesGlobalTypeForList(globalType, infoList))
                    .forEach(info -> collectByLocalType(localTypeEmptyGlobalInfoList, localType, globalLocalInfoList, info));
        }
        // Exact local matches take precedence regardless of position: with localType "A" and
        // entries [(G,""), (G,"A")], the second entry's list is returned.
        if (globalLocalInfoList.size() > 0) {
            return globalLocalInfoList.get(0).getRecommendContentList();
        } else if (localTypeEmpty && localTypeEmptyGlobalInfoList.size() > 0) {
            return localTypeEmptyGlobalInfoList.get(0).getRecommendContentList();
        } else {
            return new ArrayList<>();
        }
    }

    public static boolean matchesGlobalTypeForList(String globalType, ConfigRecommendContentInfo info) {
        return globalType.equals(info.getGlobalType());
    }

    /**
     * The index comes from a range over the same list, so it always stays in bounds.
     */
    public static ConfigRecommendContentInfo getInfoAt(final ConfigRecommendContentInfoList configRecommendContentInfoList, Integer index) {
        return configRecommendContentInfoList.getConfigRecommendContentInfoList().get(index);
    }

    /**
     * The same test as matchesGlobalTypeForList, used for the landing content lookup.
     */
    public static boolean matchesGlobalTypeForLanding(String globalType, ConfigRecommendContentInfo info) {
        return globalType.equals(info.getGlobalType());
    }

    /**
     * Entries with an empty local type go to the first list whatever localType is requested; other
     * entries go to the second list only on an exact, non-empty match, and the rest are dropped.
     */
    public static void collectByLocalType(List<ConfigRecommendContentInfo> localTypeEmptyInfoList, String localType, List<ConfigRecommendContentInfo> localTypeFiledInfoList, ConfigRecommendContentInfo info) {
        if (TextUtils.isEmpty(info.getLocalType())) {
            localTypeEmptyInfoList.add(info);
        } else if (!TextUtils.isEmpty(localType) && localType.equals(info.getLocalType())) {
            localTypeFiledInfoList.add(info);
        }
    }

    private static final String kRecommendContentListRaw = "RecommendContentListRaw";
}
