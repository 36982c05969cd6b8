/*
 * Fixed integer ids, one per bindable property name, with _all as zero.
 */
package jp.or.evnedor.news;

public class BR {
  public static final int _all = 0;

  public static final int dayWeatherState = 8;

  public static final int listItems = 21;

  public static final int today = 27;

  public static final int tomorrow = 28;
}
