/*
 * Callbacks a disaster view gets for attaching, data changes, paging, loading more, retries,
 * refresh and scrolling to top.
 */
package app.disaster.ui;

import android.view.View;

public interface DisasterViewCallback {
    void onViewAttached(View view);

    void onDataChanged();

    void onLoadMore();

    void onRetry();

    void onPageChanged(int y);

    void onRefreshStart();

    void onRefreshEnd();

    void onScrollTop();

}
