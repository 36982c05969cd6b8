/*
 * Immutable pair of whether Google Play services are available after the update prompt and the
 * usage the prompt was for; both are fixed at construction.
 */
package app.event;

import jp.or.evnedor.news.models.PlayServiceUsageType;

/**
 * Result of asking the user to update Google Play services for one usage.
 */
public class PlayServicesUpdateEvent {

    private final boolean available;
    private final PlayServiceUsageType usageType;

    public PlayServicesUpdateEvent(boolean available, PlayServiceUsageType usageType) {
        this.available = available;
        this.usageType = usageType;
    }

    public boolean isAvailable() {
        return available;
    }
}
