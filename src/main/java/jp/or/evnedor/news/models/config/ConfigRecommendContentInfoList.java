/*
 * Wraps the JSON object whose "recommend" array Moshi maps to a list of recommendation groups. If
 * that key is absent, the getter returns null rather than an empty list.
 */
package jp.or.evnedor.news.models.config;

import com.squareup.moshi.Json;

import java.util.List;

public class ConfigRecommendContentInfoList {
  @Json(name = "recommend") private List<ConfigRecommendContentInfo>
      mConfigRecommendContentInfoList;

  public List<ConfigRecommendContentInfo> getConfigRecommendContentInfoList() {
    return mConfigRecommendContentInfoList;
  }

  @Override
  public String toString() {
    return "ConfigRecommendContentInfoList(mConfigRecommendContentInfoList=" + getConfigRecommendContentInfoList() + ")";
  }
}
