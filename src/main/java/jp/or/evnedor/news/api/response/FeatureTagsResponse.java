/*
 * Moshi holder whose final field keeps the list reference passed to the constructor; getItems
 * returns that same reference, not a copy.
 */
package jp.or.evnedor.news.api.response;

import com.squareup.moshi.JsonClass;

import java.util.List;

/**
 * The feature tag definitions: the "items" array of FeatureTagResponse.
 */
@JsonClass(generateAdapter = true)
public final class FeatureTagsResponse {

    public final List<FeatureTagResponse> items;

    public FeatureTagsResponse(final List<FeatureTagResponse> items) {
        this.items = items;
    }

    public final List<FeatureTagResponse> getItems() {
        return this.items;
    }
}
