/*
 * Treats two registered areas as the same when their order, city code and detail city code all
 * match; two nulls count as equal and one null does not.
 */
package app.util;

import jp.or.evnedor.news.models.local.backup.RegisteredArea;

public abstract class RegisteredAreaUtils {

  public static boolean isSameArea(RegisteredArea item1, RegisteredArea item2) {
    if (item1 == null && item2 == null)
      return true;
    else if (item1 == null || item2 == null)
      return false;

    String cityCode1 = item1.getCityCode();
    String cityCode2 = item2.getCityCode();
    // A null detail city code is compared as "", so null and "" count as equal.
    String pref1 = item1.getDetailCityCode() != null ? item1.getDetailCityCode() : "";
    String pref2 = item2.getDetailCityCode() != null ? item2.getDetailCityCode() : "";

    return item1.getOrder() == item2.getOrder() && cityCode1.equals(cityCode2) && pref1.equals(pref2);
  }
}
