/*
 * Wraps the one LocationArea read from the JSON key "area"; Location keeps a list of these, one
 * per "item" entry.
 */
package jp.or.evnedor.news.models.location;

import com.squareup.moshi.Json;

import lombok.Data;

@Data
public class LocationItem
{
    @Json(name = "area")
    private final LocationArea mDetailArea;

    public LocationItem(LocationArea detailArea) {
        mDetailArea = detailArea;
    }

    public LocationArea getDetailArea()  {
        return  mDetailArea;
    }

}
