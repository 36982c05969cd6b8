/*
 * Three service states mapped to the integer codes 0, 1 and 2, which getStatus returns and
 * toString shows.
 */
package app.status;

public enum ServiceStatus {
    OK(0),

    MAINTENANCE(1),

    SERVICE_END(2);

    public final int mStatus;

    ServiceStatus(int status) {
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }

    @Override
    public String toString() {
        return "ServiceStatus." + name() + "(mStatus=" + getStatus() + ")";
    }
}
