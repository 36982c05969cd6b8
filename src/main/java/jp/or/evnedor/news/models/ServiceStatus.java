/*
 * Serializable entry in the statuses list, mapping status, title and message from JSON. Values are
 * set only through the constructor, with no setters; the empty constructor leaves status at 0 and
 * both strings null.
 */
package jp.or.evnedor.news.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * 停止情報モデル
 */
public class ServiceStatus implements Serializable {
    @Json(name = "status")
    private int mStatus;

    @Json(name = "title")
    private String mTitle;

    @Json(name = "message")
    private String mMessage;

    public ServiceStatus(int status, String title, String message) {
        mStatus = status;
        mTitle = title;
        mMessage = message;
    }

    public ServiceStatus() {}

    public String getMessage() {
        return mMessage;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public String toString() {
        return "ServiceStatus(mStatus=" + this.getStatus() + ", mTitle=" + this.getTitle() + ", mMessage=" + this.getMessage() + ")";
    }
}
