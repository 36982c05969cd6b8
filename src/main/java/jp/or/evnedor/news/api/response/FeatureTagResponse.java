/*
 * Immutable value for one feature tag read from JSON: an id, a highlight flag, a display name and
 * a tag id, with value equality over all four fields. The JSON key for tagId is "tagid", bound by
 * the @Json annotations here and matched by FeatureTagResponseJsonAdapter, which also ensures that
 * none of the three strings is null when it builds an instance.
 */
package jp.or.evnedor.news.api.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class FeatureTagResponse {

    public final String id;
    public final boolean isHighlight;
    public final String name;
    public final String tagId;

    /**
     * Values are stored as given with no checks; hashCode below dereferences each string, so code
     * that builds instances by hand must pass non-null strings.
     */
    public FeatureTagResponse(
            final String id,
            final boolean isHighlight,
            final String name,
            @Json(name = "tagid") final String tagId) {
        this.id = id;
        this.isHighlight = isHighlight;
        this.name = name;
        this.tagId = tagId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTagId() {
        return this.tagId;
    }

    public final boolean isHighlight() {
        return this.isHighlight;
    }

    /**
     * Every field must be supplied; nothing is taken from this instance.
     */
    public final FeatureTagResponse copy(
            final String id,
            final boolean isHighlight,
            final String name,
            @Json(name = "tagid") final String tagId) {
        return new FeatureTagResponse(id, isHighlight, name, tagId);
    }

    /**
     * Intrinsics.areEqual is a null-safe equals, and the identity test short-circuits before any
     * field is compared.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeatureTagResponse)) {
            return false;
        }
        FeatureTagResponse response = (FeatureTagResponse) other;
        if (!Intrinsics.areEqual(this.id, response.id)) {
            return false;
        }
        if (this.isHighlight != response.isHighlight) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, response.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagId, response.tagId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, the flag counting as 1 or 0;
        // for id hash 1, true, name hash 2 and tagId hash 3: 1*31=31, (31+1)*31+2=994,
        // 994*31+3=30817.
        int result = this.id.hashCode() * 31;
        result = (result + (this.isHighlight ? 1 : 0)) * 31 + this.name.hashCode();
        return result * 31 + this.tagId.hashCode();
    }

    @Override
    public String toString() {
        return "FeatureTagResponse(id=" + this.id + ", isHighlight=" + this.isHighlight + ", name=" + this.name
                + ", tagId=" + this.tagId + ")";
    }

}
