/*
 * Holds a timestamp and the downpour entries that Simple XML reads from Kirokuame elements nested
 * under a KirokuameList element. Both are optional in the mapping, so either field stays null when
 * the parser finds no matching element or the no-arg constructor is used.
 */
package jp.or.evnedor.news.models.disaster;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;

/**
 * Model Class of downpours list.
 */

public class DownpoursList {

    // List of downpours
    @Nullable
    @ElementList(entry = "Kirokuame", inline = true, required = false)
    @Path("KirokuameList")
    private List<Downpours> mDownpoursList;
    // Time stamp
    @Nullable
    @Element(name = "Timestamp", required = false)
    private String mTimestamp;

    /**
     * Constructor
     * @param timestamp         time stamp
     * @param downpoursList     list of downpours
     */
    public DownpoursList(String timestamp, @NonNull List<Downpours> downpoursList) {
        mTimestamp = timestamp;
        mDownpoursList = downpoursList;
    }

    /**
     * Constructor
     */
    public DownpoursList() {
    }

    @NonNull
    public List<Downpours> getDownpoursList() {
        // Copies the stored list so that changes the caller makes never reach this object. When
        // nothing was parsed, the result is an immutable empty list, so callers must not add to
        // it. toString goes through this getter and therefore prints an empty list, not null.
        final List<Downpours> downpoursList;
        if (mDownpoursList != null) {
            downpoursList = new ArrayList<>(mDownpoursList);
        } else {
            downpoursList = Collections.emptyList();
        }
        return downpoursList;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    @Override
    public String toString() {
        return "DownpoursList(mTimestamp=" + getTimestamp() + ", mDownpoursList=" + getDownpoursList() + ")";
    }
}
