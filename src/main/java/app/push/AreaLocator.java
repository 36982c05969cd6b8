/*
 * Resolves a latitude and longitude to a RegisteredArea by chaining two remote lookups in one
 * Observable. The location API's first item supplies a detail code, which is paired with the area
 * list fetched for its prefecture and then matched first by city, then by detail. Empty items,
 * short codes, empty lists or a failed match each surface as an IllegalStateException on the
 * stream. The areaCache store supplies one extra string for each city code.
 */
package app.push;

import android.text.TextUtils;

import app.repository.MapStore;

import androidx.core.util.Pair;

import io.reactivex.ObservableSource;

import java.util.Locale;

import jp.or.evnedor.news.api.IAreaApi;
import jp.or.evnedor.news.api.ILocationApi;
import jp.or.evnedor.news.models.config.Area;
import jp.or.evnedor.news.models.config.AreaCode;
import jp.or.evnedor.news.models.config.AreaList;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;
import jp.or.evnedor.news.models.location.Location;
import jp.or.evnedor.news.models.location.LocationArea;
import jp.or.evnedor.news.models.location.LocationItem;

import app.util.PrefectureCodes;

import io.reactivex.exceptions.Exceptions;

public class AreaLocator {
    public final IAreaApi areaApi;
    public final ILocationApi locationApi;
    public final MapStore areaCache;

    public AreaLocator(IAreaApi areaApi, ILocationApi locationApi, MapStore areaCache) {
        this.areaApi = areaApi;
        this.locationApi = locationApi;
        this.areaCache = areaCache;
    }

    /**
     * Coordinates are formatted with Locale.US and %f, so the query uses a dot and six decimals:
     * 35.5, 139.25 becomes "35.500000,139.250000".
     */
    public io.reactivex.Observable findAreaByLocation(double latitude, double longitude) {
        return locationApi.location(String.format(Locale.US, "%f,%f", Double.valueOf(latitude), Double.valueOf(longitude)))
                .toObservable()
                .map(location -> findFirstDetailArea((Location) location))
                .flatMap(detailArea -> loadAreaList((LocationArea) detailArea))
                .map(pair -> toRegisteredArea((Pair) pair));
    }

    /**
     * Only the first location item is used. A null or empty list throws, and because this runs
     * inside map, the throw reaches subscribers as onError.
     */
    public static LocationArea findFirstDetailArea(Location location) {
        if (location.getLocationItemList() == null || location.getLocationItemList().isEmpty()) {
            throw Exceptions.propagate(new IllegalStateException("not find LocationItem."));
        }
        return ((LocationItem) location.getLocationItemList().get(0)).getDetailArea();
    }

    /**
     * Zips the full detail code with the single area list fetched for the prefecture code derived
     * from it. The result is one Pair whose first is the code and whose second is the AreaList.
     */
    private ObservableSource loadAreaList(LocationArea detailArea) {
        return io.reactivex.Observable.zip(
                io.reactivex.Observable.just(detailArea.getCode()),
                areaApi.areaList(PrefectureCodes.getPrefectureCode(detailArea.getCode())).toObservable(),
                (code, areaList) -> new Pair(code, areaList)
        );
    }

    private RegisteredArea toRegisteredArea(Pair pair) {
        AreaCode detailAreaCode;
        Area matchedArea;
        String cityAreaCode = (String) pair.first;
        // The code needs at least 14 characters. Characters 0 to 6 form the city code and 7 to 13
        // the detail code, and anything past index 13 is ignored, so a 16-character code loses its
        // last two.
        if (TextUtils.isEmpty(cityAreaCode) || cityAreaCode.length() < 14) {
            throw Exceptions.propagate(new IllegalStateException("invalid LocationItem."));
        }
        String city = cityAreaCode.substring(0, 7);
        String cityDetail = cityAreaCode.substring(7, 14);
        AreaList areaList = (AreaList) pair.second;
        if (areaList == null || areaList.getAreaList() == null || areaList.getAreaList().size() <= 0) {
            throw Exceptions.propagate(new IllegalStateException("invalid LocationItem."));
        }
        // Only the first area whose city code equals the prefix is used. Later duplicates are
        // ignored, and no match throws through notFoundAreaError.
        matchedArea = (Area) com.annimon.stream.Stream.of(areaList.getAreaList())
                .filter(area -> isCityMatch(city, (Area) area))
                .findFirst()
                .orElseThrow(() -> notFoundAreaError());
        // The detail code is searched only within the matched city's detail list, not across all
        // areas.
        detailAreaCode = (AreaCode) com.annimon.stream.Stream.of(matchedArea.getDetailAreaList())
                .filter(areaCode -> isDetailCodeMatch(cityDetail, (AreaCode) areaCode))
                .findFirst()
                .orElseThrow(() -> notFoundDetailAreaError());
        // The cache value is looked up by city code, and a missing landslide code becomes an empty
        // string. The evacuation field comes from PrefectureCodes.joinEvacuationCodes, given the
        // detail code and the whole-area code.
        return new RegisteredArea(
                null,
                areaCache.getString(matchedArea.getCityCode()),
                matchedArea.getName(),
                matchedArea.getCityCode(),
                detailAreaCode.getCode(),
                detailAreaCode.getName(),
                matchedArea.getCautionCode().getCode(),
                (matchedArea.getLandslideCode() != null ? matchedArea.getLandslideCode().getCode() : ""),
                PrefectureCodes.joinEvacuationCodes(detailAreaCode.getCode(), matchedArea.getWholeAreaCode()),
                0
        );
    }

    public static boolean isCityMatch(String city, Area area) {
        return city.equals(area.getCityCode());
    }

    public static boolean isDetailCodeMatch(String cityDetail, AreaCode areaCode) {
        return cityDetail.equals(areaCode.getCode());
    }

    /**
     * These helpers return the exception instead of throwing it, so they can serve directly as
     * orElseThrow suppliers.
     */
    public static RuntimeException notFoundAreaError() {
        return Exceptions.propagate(new IllegalStateException("not find matched area."));
    }

    public static RuntimeException notFoundDetailAreaError() {
        return Exceptions.propagate(new IllegalStateException("not find matched detail area."));
    }
}
