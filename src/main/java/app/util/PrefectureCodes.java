/*
 * Helpers for prefecture and city codes. They split and join comma-separated code lists, take the
 * two-character prefecture prefix of a city code, look up a prefecture name through two
 * position-matched resource arrays, and strip leading zeros. isSameArea only delegates to
 * RegisteredAreaUtils.
 */
package app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.or.evnedor.news.models.local.backup.RegisteredArea;

/**
 * PrefectureCodes deals with how to handle prefecture codes.
 */
public abstract class PrefectureCodes {

  public static boolean isSameArea(RegisteredArea item1, RegisteredArea item2) {
    return RegisteredAreaUtils.isSameArea(item1, item2);
  }

  public static final String SEPARATOR = ",";

  public static List<String> splitCsv(String text) {
    // split drops trailing empty strings, so "a,b," gives [a, b] while "a,,b" keeps the empty
    // middle entry. The returned list is fixed-size.
    return Arrays.asList(text.split(SEPARATOR));
  }

  public static String joinEvacuationCodes(String hinanCodeText, String jalertCodeText) {
    List<String> codes = new ArrayList<>();
    if (!TextUtils.isEmpty(hinanCodeText)) {
      try {
        // Only the first five characters are kept, e.g. "1310100" gives "13101". Shorter text
        // throws and is left out, so with "J1" as jalertCodeText the result is "J1"; with both
        // parts present it is "13101,J1", and with both empty it is "".
        codes.add(hinanCodeText.substring(0, 5));
      } catch(StringIndexOutOfBoundsException e) {
        new StringBuilder()
          .append("convertEvacuationCodeText: ").append(e);
      }
    }
    if (!TextUtils.isEmpty(jalertCodeText)) {
      codes.add(jalertCodeText);
    }

    return TextUtils.join(SEPARATOR, codes);
  }

  /**
   * get prefecture code (the first two characters) of a city code
   *
   * @param cityCode
   * @return the prefecture code, or "" if the city code is too short
   */
  static public String getPrefectureCode(String cityCode) {
    // "13101" gives "13", while null, empty or one-character codes give "".
    if (TextUtils.isEmpty(cityCode) || cityCode.length() < 2) {
      return "";
    }
    return cityCode.substring(0, 2);
  }

  static public String getPrefectureCodeOf(RegisteredArea area) {
    return getPrefectureCode(area.getCityCode());
  }

  public static String getPrefectureName(Context context, String cityCode) {
    List<String> ids = Arrays.asList(context.getResources().getStringArray(2130903058));
    List<String> prefectures = new ArrayList<>();
    /**
     * condense to 1d list array, since the titles are defined as nested arrays.
     */
    {
      // The entries of the nested arrays are appended in order, so the i-th id pairs with the i-th
      // name across all of them; the size check below enforces this pairing.
      TypedArray array = context.getResources().obtainTypedArray(2130903057);
      for (int i = 0; i < array.length(); i++) {
        int resourceId = array.getResourceId(i, 0);
        String[] strings = context.getResources().getStringArray(resourceId);
        prefectures.addAll(Arrays.asList(strings));
      }
      array.recycle();
    }

    if (ids.size() != prefectures.size()) {
      throw new IllegalStateException("array_prefectures_code & array_prefectures size is not match.");
    }

    // cityCode is matched against the ids as a whole string; no match gives "".
    int index = ids.indexOf(cityCode);
    return index >= 0 ? prefectures.get(index) : "";
  }
  
  public static String stripLeadingZeros(String prefectureCode) {
    if (TextUtils.isEmpty(prefectureCode)) {
      return null;
    } else {
      // "0013" gives "13", and "000" gives "" because every leading zero goes; null or empty input
      // gives null.
      return prefectureCode.replaceFirst("^0+", "");
    }
  }
}
