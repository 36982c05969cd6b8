/*
 * Validates tab names used for links and maps screens and weather categories to their tab names. A
 * name is valid if it is a fixed literal, the special tab, starts with "live" or "wv", is one of
 * the area, heatstroke, jalert and earthquake codes, or is the name entry of an array listed in a
 * tab resource. Title lookups read a four-string array and return its TAB_NAME_INDEX entry.
 * findAreaIndex and findAreaIndexByCode turn a code into the list position of the registered area
 * whose order matches.
 */
package app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;

import java.util.List;

import jp.or.evnedor.news.models.local.backup.RegisteredArea;
import jp.or.evnedor.news.models.weather.WeatherCategory;

import app.viewmodel.DisasterDestination;

public abstract class TabTitles {
  
  private static final String LIVE_TAB_PREFIX = "live";
  private static final String WEBVIEW_TAB_PREFIX = "wv";
  private static final String SPECIAL_TAB_TITLE = "special";
  
  /**
   * Returns true if the tab name is one of the known tabs.
   *
   * @param tab may be null or empty.
   * @return
   */
  public static boolean isValidTab(Context context, String tab) {
    if (TextUtils.isEmpty(tab)) {
      return false;
    }
    // A null or empty tab has already returned false, which keeps isLiveTab, whose startsWith has
    // no null check, from receiving null.
    return "news".equals(tab)
        || "weather".equals(tab)
        || "disaster".equals(tab)
        || "live".equals(tab)
        || isSpecialTab(tab)
        || isKnownTab(context, tab)
        || isLiveTab(tab)
        || isWebViewTab(tab);
  }

  public static boolean isKnownTab(Context context, String tab) {
    // The fixed codes are checked first, so these names are accepted without reading any
    // resources.
    if (TabTitles.AREA_CODE_FIRST.equals(tab)
        || TabTitles.AREA_CODE_SECOND.equals(tab)
        || TabTitles.AREA_CODE_THIRD.equals(tab)
        || TabTitles.HEATSTROKE_CODE_FIRST.equals(tab)
        || TabTitles.HEATSTROKE_CODE_SECOND.equals(tab)
        || TabTitles.HEATSTROKE_CODE_THIRD.equals(tab)
        || TabTitles.J_ALERT_CODE.equals(tab)
        || TabTitles.EARTH_QUAKE_CODE.equals(tab)) {
      return true;
    }
    /** please update when tab is added */
    TypedArray tabTitles = context.getResources().obtainTypedArray(2130903083);
    try {
      // Each entry of the outer typed array is itself a string-array resource whose TAB_NAME_INDEX
      // element holds the tab name, so an inner array of fewer than four strings throws here.
      for (int i = 0; i < tabTitles.length(); i++) {
        int resId = tabTitles.getResourceId(i, 0);
        String[] titles = context.getResources().getStringArray(resId);
        if (tab.equals(titles[TAB_NAME_INDEX])) {
          return true;
        }
      }
    } finally {
      // finally recycles the typed array on the early return and on exceptions as well.
      tabTitles.recycle();
    }
    return false;
  }
  
  public static boolean isWebViewTab(String tab) {
    // e.g. "wv_top" is a web view tab, and null or empty gives false.
    return !TextUtils.isEmpty(tab)
        && tab.startsWith(WEBVIEW_TAB_PREFIX);
  }

  public static boolean isLiveTab(String tab) {
    // The tab must be non-null; "live" itself and names such as "live2" both match.
    return tab.startsWith(LIVE_TAB_PREFIX);
  }

  public static boolean isSpecialTab(String tab) {
    return SPECIAL_TAB_TITLE.equals(tab);
  }

  /**
   * index of the tab name in a tab resource array.
   */
  public static final int TAB_NAME_INDEX = 3;

  /**
   * listup of unique tab name for url scheme linking.
   */
  public static final String AREA_CODE_FIRST = "area1";
  public static final String AREA_CODE_SECOND = "area2";
  public static final String AREA_CODE_THIRD = "area3";
  public static final String HEATSTROKE_CODE_FIRST = "heatstroke1";
  public static final String HEATSTROKE_CODE_SECOND = "heatstroke2";
  public static final String HEATSTROKE_CODE_THIRD = "heatstroke3";
  public static final String J_ALERT_CODE = "jalert";
  public static final String EARTH_QUAKE_CODE = "earthquake";

  /**
   * Only Tsunami and Earthquake destinations have tab arrays; any other destination throws.
   */
  public static String getDisasterTabTitle(Context context, DisasterDestination destination) {
    int arrayId;
    if (destination instanceof DisasterDestination.Tsunami) {
      arrayId = 2130903096;
    } else if (destination instanceof DisasterDestination.Earthquake) {
      arrayId = 2130903085;
    } else {
      throw new IllegalArgumentException("invalid destination Disaster Screen");
    }
    return getTabTitle(context, arrayId);
  }

  /**
   * For AREA the code is returned directly for index 0 to 2 without reading resources, and any
   * other index throws; the other types read their tab array.
   */
  public static String getWeatherTabTitle(Context context, WeatherCategory.Type type, int index) {
    int arrayId;
    switch (type) {
      case AREA:
        switch (index) {
          case 0:
            return AREA_CODE_FIRST;
          case 1:
            return AREA_CODE_SECOND;
          case 2:
            return AREA_CODE_THIRD;
          default:
            throw new IllegalArgumentException("invalid area order.");
        }
      case CURRENT:
        arrayId = 2130903123;
        break;
      case NATIONAL:
        arrayId = 2130903125;
        break;
      case TYPHOON:
        arrayId = 2130903127;
        break;
      case VIDEO:
        arrayId = 2130903128;
        break;
      default:
        throw new IllegalArgumentException("invalid weather category type");
    }
    return getTabTitle(context, arrayId);
  }
  
  public static String getTabTitle(Context context, int arrayId) {
    String[] titles = context.getResources().getStringArray(arrayId);
    // Exactly four strings are required, and the tab name is the last of them.
    if (titles.length != 4) {
      throw new IllegalArgumentException("invalid tab resource.");
    }
    return titles[TAB_NAME_INDEX];
  }

  /**
   * tabName must be non-null for the switch. An unknown name searches for order 0, and when no
   * area has the wanted order index 0 is returned. For example, "area1" with orders [2, 0] gives
   * 1, and "area3" with orders [0, 1] gives 0.
   */
  public static int findAreaIndex(List<RegisteredArea> areas, String tabName) {
    int order = 0;
    switch (tabName) {
      case AREA_CODE_FIRST:
        order = 0;
        break;
      case AREA_CODE_SECOND:
        order = 1;
        break;
      case AREA_CODE_THIRD:
        order = 2;
        break;
    }
    for(int i = 0; i < areas.size(); i++) {
      RegisteredArea registeredArea = areas.get(i);
      if (registeredArea.getOrder() == order) {
        return i;
      }
    }
    return 0;
  }

  /**
   * Same search as findAreaIndex, but each heatstroke code maps to the same order as its area
   * code, e.g. "heatstroke2" finds the area whose order is 1.
   */
  public static int findAreaIndexByCode(List<RegisteredArea> areas, String areaCode) {
    int order = 0;
    switch (areaCode) {
      case AREA_CODE_FIRST:
      case HEATSTROKE_CODE_FIRST:
        order = 0;
        break;
      case AREA_CODE_SECOND:
      case HEATSTROKE_CODE_SECOND:
        order = 1;
        break;
      case AREA_CODE_THIRD:
      case HEATSTROKE_CODE_THIRD:
        order = 2;
        break;
    }
    for(int i = 0; i < areas.size(); i++) {
      RegisteredArea registeredArea = areas.get(i);
      if (registeredArea.getOrder() == order) {
        return i;
      }
    }
    return 0;
  }
}
