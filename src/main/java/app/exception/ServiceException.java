/*
 * Checked exception that pairs the ConnectionResult from a Google Play services check with the
 * usage that needed the check.
 */
package app.exception;

import com.google.android.gms.common.ConnectionResult;

import jp.or.evnedor.news.models.PlayServiceUsageType;

/**
 * Google Play services are missing or out of date for the given usage.
 */
public class ServiceException extends Exception {

    /**
     * Carries the error code and, when Play services offer one, a resolution that can be started
     * from an Activity.
     */
    private final ConnectionResult errorInfo;
    private final PlayServiceUsageType usageType;

    public ServiceException(ConnectionResult errorInfo, PlayServiceUsageType usageType) {
        this.errorInfo = errorInfo;
        this.usageType = usageType;
    }

    public ConnectionResult getErrorInfo() {
        return errorInfo;
    }
}
