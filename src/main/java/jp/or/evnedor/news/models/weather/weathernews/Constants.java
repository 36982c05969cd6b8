/*
 * Holds a shared string sentinel for invalid weather values, plus a singleton instance.
 */
package jp.or.evnedor.news.models.weather.weathernews;

public final class Constants {
    public static final String INVALID_VALUE = "-9999";

    public static final Constants INSTANCE = new Constants();

    private Constants() {
    }
}
