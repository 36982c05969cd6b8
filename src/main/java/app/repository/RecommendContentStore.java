/*
 * Declares recommend-content lookup by one key or by a pair of strings, an enabled check, and
 * clearing by key.
 */
package app.repository;

import java.util.List;

import jp.or.evnedor.news.models.config.ConfigRecommendContent;

public interface RecommendContentStore {
   ConfigRecommendContent getRecommendContent(String key);

   List getRecommendContents(String first, String second);

   boolean isRecommendEnabled();

   void clearRecommendContents(String key);
}
