/*
 * Moshi model of the suspension response: an overall service_status code plus a list of per-item
 * statuses under statuses. The no-arg constructor leaves the status at 0 and the list null.
 */
package jp.or.evnedor.news.models;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * 停止情報。
 */
public class Service {
    @Json(name = "service_status")
    private int mStatus;

    @Json(name = "statuses")
    private List<ServiceStatus> mServiceStatusList;

    public Service(int status, List<ServiceStatus> serviceStatusList) {
        mStatus = status;
        mServiceStatusList = serviceStatusList;
    }

    public Service() {}
    
    public List<ServiceStatus> getServiceStatusList() {
        return mServiceStatusList;
    }

    public int getStatus() {
        return mStatus;
    }

    @Override
    public String toString() {
        return "Service(mStatus=" + this.getStatus() + ", mServiceStatusList=" + this.getServiceStatusList() + ")";
    }
}
