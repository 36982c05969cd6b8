/*
 * Two application states, each holding a string code; toString prints the constant name together
 * with that code.
 */
package app.status;

public enum ApplicationStatus {
    OK("ok"),
    
    MAINTENANCE("maintenance");

    public final String mStatus;

    ApplicationStatus(String status) {
        mStatus = status;
    }

    public String getStatus() {
        return mStatus;
    }

    @Override
    public String toString() {
        return "ApplicationStatus." + name() + "(mStatus=" + getStatus() + ")";
    }
}
