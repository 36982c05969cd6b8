/*
 * Two kinds of Google Play services use, GCM and LOCATION, with no data attached.
 */
package jp.or.evnedor.news.models;

/**
 * GooglePlayサービスの利用種別.
 */
public enum PlayServiceUsageType {
    GCM,
    LOCATION
}
