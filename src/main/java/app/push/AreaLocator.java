package app.push;

import android.text.TextUtils;

import app.repository.MapStore;

import i0.d_2;

import j8.u_2;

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

import n8.b_2;

/**
 * Resolves coordinates to a registered area through the location API and the prefecture's area
 * list.
 */
public class AreaLocator {
    public final IAreaApi areaApi;
    public final ILocationApi locationApi;
    public final MapStore areaCache;

    public AreaLocator(IAreaApi areaApi, ILocationApi locationApi, MapStore areaCache) {
        this.areaApi = areaApi;
        this.locationApi = locationApi;
        this.areaCache = areaCache;
    }

    public j8.p_2 findAreaByLocation(double latitude, double longitude) {
        // Locale.US keeps the decimal point a dot, with 6 decimals, e.g. "35.000000,139.000000".
        return locationApi.location(String.format(Locale.US, "%f,%f", Double.valueOf(latitude), Double.valueOf(longitude)))
                .y()
                .map(location -> findFirstDetailArea((Location) location))
                .flatMap(detailArea -> loadAreaList((LocationArea) detailArea))
                .map(pair -> toRegisteredArea((d_2) pair));
    }

    /**
     * Only the first location item is used; an empty or null list is an error.
     */
    public static LocationArea findFirstDetailArea(Location location) {
        if (location.getLocationItemList() == null || location.getLocationItemList().isEmpty()) {
            throw b_2.a(new IllegalStateException("not find LocationItem."));
        }
        return ((LocationItem) location.getLocationItemList().get(0)).getDetailArea();
    }

    private u_2 loadAreaList(LocationArea detailArea) {
        // Carries the detail code together with the area list so both are available in
        // toRegisteredArea.
        return j8.p_2.zip(
                j8.p_2.just(detailArea.getCode()),
                areaApi.areaList(PrefectureCodes.getPrefectureCode(detailArea.getCode())).y(),
                (code, areaList) -> new d_2(code, areaList)
        );
    }

    private RegisteredArea toRegisteredArea(d_2 pair) {
        AreaCode detailAreaCode;
        Area matchedArea;
        String cityAreaCode = (String) pair.a;
        // The code must hold at least 14 chars: the first 7 match the city code and chars 7–13
        // match the detail code.
        if (TextUtils.isEmpty(cityAreaCode) || cityAreaCode.length() < 14) {
            throw b_2.a(new IllegalStateException("invalid LocationItem."));
        }
        String city = cityAreaCode.substring(0, 7);
        String cityDetail = cityAreaCode.substring(7, 14);
        AreaList areaList = (AreaList) pair.b;
        if (areaList == null || areaList.getAreaList() == null || areaList.getAreaList().size() <= 0) {
            throw b_2.a(new IllegalStateException("invalid LocationItem."));
        }
        matchedArea = (Area) m2.f_2.q0(areaList.getAreaList())
                .q(area -> isCityMatch(city, (Area) area))
                .z()
                .i(() -> notFoundAreaError());
        // Takes the first detail area matching those 7 chars, or throws.
        detailAreaCode = (AreaCode) m2.f_2.q0(matchedArea.getDetailAreaList())
                .q(areaCode -> isDetailCodeMatch(cityDetail, (AreaCode) areaCode))
                .z()
                .i(() -> notFoundDetailAreaError());
        // A missing landslide code becomes ""; the caution code is read without a null check.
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

    public static RuntimeException notFoundAreaError() {
        return b_2.a(new IllegalStateException("not find matched area."));
    }

    public static RuntimeException notFoundDetailAreaError() {
        return b_2.a(new IllegalStateException("not find matched detail area."));
    }
}
