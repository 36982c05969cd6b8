/*
 * Holds an area's name and code, read from the JSON keys "text" and "code"; both fields are final,
 * so an instance never changes after it is built.
 */
package jp.or.evnedor.news.models.location;

import com.squareup.moshi.Json;

import lombok.Data;

@Data
public class LocationArea
{
    @Json(name = "text")
    private final String mName;

    @Json(name = "code")
    private final String mCode;

    public LocationArea(String name, String code) {
        mName = name;
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }
}
