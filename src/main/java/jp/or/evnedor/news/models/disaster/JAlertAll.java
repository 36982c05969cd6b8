/*
 * Wraps a list of JAlert records. The no-argument constructor uses an immutable empty list, and
 * exists is true only for a non-null, non-empty list.
 */
package jp.or.evnedor.news.models.disaster;

import java.util.Collections;
import java.util.List;

public class JAlertAll {

    private final List<JAlert> mJAlertList;

    public JAlertAll() {
        this(Collections.<JAlert>emptyList());
    }

    public JAlertAll(final List<JAlert> pJAlertList) {
        this.mJAlertList = pJAlertList;
    }

    public boolean exists() {
        return this.mJAlertList != null && !this.mJAlertList.isEmpty();
    }

    public List<JAlert> getJAlertList() {
        return this.mJAlertList;
    }

}
