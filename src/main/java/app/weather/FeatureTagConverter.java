/*
 * Copies the name, the highlight flag and the tag id from the response into a new FeatureTag.
 * Nothing is checked, so a null response throws.
 */
package app.weather;

import jp.or.evnedor.news.api.response.FeatureTagResponse;
import jp.or.evnedor.news.models.news.FeatureTag;

/**
 * Turns a feature tag of the API response into the app's model.
 */
public final class FeatureTagConverter {

    private FeatureTagConverter() {
    }

    public static FeatureTag convert(FeatureTagResponse response) {
        return new FeatureTag(response.getName(), response.isHighlight(), response.getTagId());
    }
}
