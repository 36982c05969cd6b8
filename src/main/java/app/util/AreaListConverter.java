/*
 * Parses a prefecture area-list JSON body into an AreaList. The top-level pref_code and pref_name
 * become strings, and each key of the "detail" object is taken as a city code whose object
 * parseArea turns into an Area. parseArea uses parseAreaCode for the single-entry caution and
 * dosya objects, parseCityIds for the cityid array and parseCities for the cities map. sortAreas
 * then drops nulls and orders the areas by city code before they are handed to AreaList.
 */
package app.util;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import jp.or.evnedor.news.models.config.Area;
import jp.or.evnedor.news.models.config.AreaCode;
import jp.or.evnedor.news.models.config.AreaList;

import com.annimon.stream.Stream;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Converts an area list json response into {@link AreaList}.
 */
public class AreaListConverter implements Converter<ResponseBody, AreaList> {

  @Override
  public AreaList convert(ResponseBody value) throws IOException {
    // out stays null when a JSONException is raised anywhere in parsing, so the caller gets null
    // rather than a partly filled list.
    AreaList out = null;
    try {
      // string() reads the whole body at once, and a ResponseBody can be consumed only once.
      String body = value.string();
      JSONObject root = new JSONObject(body);
      String prefCode =  null;
      // The isNull check turns both a missing key and an explicit JSON null into a Java null;
      // optString alone would give "" or the text "null".
      if (!root.isNull(KEY_PREF_CODE)) {
        prefCode = root.optString(KEY_PREF_CODE);
      }
      String prefName = null;
      if (!root.isNull(KEY_PREF_NAME)) {
        prefName = root.optString(KEY_PREF_NAME);
      }
  
      List<Area> areas = new ArrayList<>();
      // A missing or non-object detail value gives an AreaList with an empty area list, not an
      // error.
      JSONObject detail = root.optJSONObject(KEY_DETAIL);
      if (detail != null) {
        Iterator<String> it = detail.keys();
        while(it.hasNext()) {
          String cityCode = it.next();
          // getJSONObject throws when a detail value is not an object, which sends the whole
          // conversion to the catch and a null result.
          areas.add(parseArea(cityCode, detail.getJSONObject(cityCode)));
        }
      }
      out = new AreaList(prefCode, prefName, sortAreas(areas));
    } catch (JSONException e) {
      new StringBuilder()
          .append("convert").append(e);
    }
    return out;
  }

  public Area parseArea(String cityCode, JSONObject object) {
    String name = null;
    if (!object.isNull(KEY_NAME)) {
      name = object.optString(KEY_NAME);
    }
    String hinanall = null;
    if (!object.isNull(KEY_HINANALL)) {
      hinanall = object.optString(KEY_HINANALL);
    }
    // Only the first entry of each object is kept, e.g. {"1234":"warn"} gives AreaCode("1234",
    // "warn").
    AreaCode caution = parseAreaCode(object.optJSONObject(KEY_CAUTION));
    AreaCode dosya = parseAreaCode(object.optJSONObject(KEY_DOSYA));
    List<String> cityIds = parseCityIds(object.optJSONArray(KEY_CITY_ID));
    List<AreaCode> areaCodes = parseCities(object.optJSONObject(KEY_CITIES));
    
    return new Area(cityCode, name, hinanall, caution, dosya, cityIds, areaCodes);
  }
  
  public static boolean isNotNull(Area area) {
    return area != null;
  }

  public static int compareByCityCode(Area area, Area area2) {
    return area.getCityCode().compareTo(area2.getCityCode());
  }
  
  /**
   * Nulls are removed first because compareByCityCode dereferences both areas. Codes compare as
   * strings, so "13102" and "01100" end up as "01100", "13102".
   */
  public List<Area> sortAreas(List<Area> areas) {
    return Stream.of(areas)
        .filter(area -> isNotNull((Area) area))
        .sorted((Comparator<Area>) (area, area2) -> compareByCityCode(area, area2))
        .toList();
  }
  
  /**
   * An empty or missing object gives null. With several keys, the one kept is whichever the
   * JSONObject iterator yields first.
   */
  public AreaCode parseAreaCode(JSONObject cityCodes) {
    AreaCode cityCode = null;
    if (cityCodes != null) {
      Iterator<String> it = cityCodes.keys();
      if (it.hasNext()) {
        String code = it.next();
        String value = null;
        if (!cityCodes.isNull(code)) {
          value = cityCodes.optString(code);
        }
        cityCode = new AreaCode(code, value);
      }
    }
    return cityCode;
  }

  /**
   * Unlike parseAreaCode, every entry becomes an AreaCode, and a missing object gives an empty
   * list instead of null.
   */
  public List<AreaCode> parseCities(JSONObject cities) {
    List<AreaCode> areaCodes = new ArrayList<>();
    if (cities != null) {
      Iterator<String> it = cities.keys();
      while(it.hasNext()) {
        String code = it.next();
        String value = null;
        if (!cities.isNull(code)) {
          value = cities.optString(code);
        }
        areaCodes.add(new AreaCode(code, value));
      }
    }
    return areaCodes;
  }

  public final List<String> parseCityIds(JSONArray cityIds) {
    List<String> ids = new ArrayList<>();
    if (cityIds != null) {
      for (int i = 0; i < cityIds.length(); i++) {
        // The null fallback and the isEmpty check skip empty entries, so ["a", "", "b"] becomes
        // ["a", "b"].
        String id = cityIds.optString(i, null);
        if (!TextUtils.isEmpty(id)) {
          ids.add(id);
        }
      }
    }
    return ids;
  }

  private static final String KEY_DETAIL = "detail";
  private static final String KEY_NAME = "name";
  private static final String KEY_CITY_ID = "cityid";
  private static final String KEY_CITIES = "cities";
  private static final String KEY_PREF_CODE = "pref_code";
  private static final String KEY_PREF_NAME = "pref_name";
  private static final String KEY_DOSYA = "dosya";
  private static final String KEY_CAUTION = "caution";
  private static final String KEY_HINANALL = "hinanall";
}
