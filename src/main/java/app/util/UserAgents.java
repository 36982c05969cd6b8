/*
 * Builds a browser-style user-agent string from the device model, the OS release with its dots
 * turned into underscores, the display density, the app name without spaces and the installed
 * version name.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import jp.or.evnedor.news.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public abstract class UserAgents {

  public static String replaceDotsWithUnderscore(String releaseVersion) {
    return releaseVersion.replace(".", "_");
  }

  public static String buildUserAgent(Context context) {
    String userAgent = null;
    // The pattern keeps between two and six decimals, so a density of 2 gives "2.00" and 2.625
    // gives "2.625". The decimal separator follows the default locale.
    NumberFormat format = new DecimalFormat("0.00####");
    try {
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      // e.g. model M, release "8.1.0", density 3 and version "1.2" give "Mozilla/5.0 (M; Android
      // 8_1_0; Scale/3.00) Name/1.2", with the spaces removed from the app name.
      userAgent = String.format(Locale.getDefault(),
          "Mozilla/5.0 (%s; Android %s; Scale/%s) %s/%s",
          Build.MODEL,
          replaceDotsWithUnderscore(Build.VERSION.RELEASE),
          format.format(context.getResources().getDisplayMetrics().density),
          context.getString(R.string.app_name).replace(" ", ""),
          packageInfo.versionName);
    } catch (PackageManager.NameNotFoundException e) {
      // The result is null when the app's own package info cannot be found.
      userAgent = null;
    }
    return userAgent;
  }
}
