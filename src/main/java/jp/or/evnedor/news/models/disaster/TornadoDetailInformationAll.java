/*
 * Holds two lists of TornadoDetailInformation, one general and one for occurred tornadoes, and
 * returns each as a fresh mutable ArrayList.
 */
package jp.or.evnedor.news.models.disaster;

import java.util.ArrayList;
import java.util.List;

/**
 * 竜巻の詳細情報
 */
public class TornadoDetailInformationAll {

    private final List<TornadoDetailInformation> mTornadoDetailList;

    private final List<TornadoDetailInformation> mOccurredTornadoDetailList;

    public TornadoDetailInformationAll(List<TornadoDetailInformation> tornadoDetailList, List<TornadoDetailInformation> occurredTornadoDetailList) {
        mTornadoDetailList = tornadoDetailList;
        mOccurredTornadoDetailList = occurredTornadoDetailList;
    }

    public List<TornadoDetailInformation> getOccurredTornadoDetailList() {
        // Copies the list on every call and turns a null field into an empty list, so callers may
        // add or remove items without touching the stored list. The elements themselves are
        // shared, not copied.
        return (mOccurredTornadoDetailList != null) ? new ArrayList<>(mOccurredTornadoDetailList) : new ArrayList<TornadoDetailInformation>();
    }

    public List<TornadoDetailInformation> getTornadoDetailList() {
        return (mTornadoDetailList != null) ? new ArrayList<>(mTornadoDetailList) : new ArrayList<TornadoDetailInformation>();
    }
}
