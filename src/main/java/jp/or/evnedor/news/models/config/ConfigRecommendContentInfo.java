/*
 * Holds one recommendation group that Moshi reads from JSON: two type strings, a list of
 * recommended items and a separate landing item. Each field is filled from the snake_case key
 * named in its @Json annotation. Nothing here sets the fields, so a key absent from the input
 * leaves its getter returning null.
 */
package jp.or.evnedor.news.models.config;

import com.squareup.moshi.Json;

import java.util.List;

public class ConfigRecommendContentInfo {
  @Json(name = "global_type") private String
      mGlobalType;
  @Json(name = "local_type") private String
      mLocalType;
  @Json(name = "contents") private List<ConfigRecommendContent>
      mRecommendContentList;
  @Json(name = "landing_content") private ConfigRecommendContent
      mLandingContent;

  public String getGlobalType() {
    return mGlobalType;
  }

  public ConfigRecommendContent getLandingContent() {
    return mLandingContent;
  }

  public String getLocalType() {
    return mLocalType;
  }

  public List<ConfigRecommendContent> getRecommendContentList() {
    return mRecommendContentList;
  }

  @Override
  public String toString() {
    return "ConfigRecommendContentInfo(mGlobalType=" + getGlobalType() + ", mLocalType=" + getLocalType() +
        ", mRecommendContentList=" + getRecommendContentList() + ", mLandingContent=" + getLandingContent() + ")";
  }
}
