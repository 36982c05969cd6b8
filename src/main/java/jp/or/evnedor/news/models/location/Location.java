/*
 * Holds the list of location items read from the JSON key "item"; the no-argument constructor
 * leaves the list null, so the getter and toString can see null.
 */
package jp.or.evnedor.news.models.location;

import com.squareup.moshi.Json;

import java.util.List;

public class Location
{
    @Json(name = "item")
    private List<LocationItem> mLocationItemList;

    public Location(List<LocationItem> locationItemList) {
        mLocationItemList = locationItemList;
    }

    public Location() {

    }

    public List<LocationItem> getLocationItemList() {
        return mLocationItemList;
    }

    @Override
    public String toString() {
        return "Location(mLocationItemList=" + this.getLocationItemList() + ")";
    }
}
