/*
 * Stores and reads back one flag: whether analytics tracking is on.
 */
package app.repository;

/**
 * The user's analytics opt-in.
 */
public interface AnalyticsTracker {
    void setTrackingEnabled(boolean enabled);

    boolean isTrackingEnabled();
}
