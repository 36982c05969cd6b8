/*
 * Shows a city code as a keyword when TabTitles accepts it as a valid tab, and otherwise shows the
 * empty state. Attaching a view shows the repository's items immediately.
 */
package app.home;

import android.text.TextUtils;

import app.util.TabTitles;

import app.viewmodel.FlashNewsViewModel;

import app.views.SearchResultView;

public class CityCodePresenter {
    public FlashNewsViewModel repository;
    public SearchResultView view;

    public CityCodePresenter(final FlashNewsViewModel repository) {
        this.repository = repository;
    }

    public void checkCityCode(final String cityCode) {
        // A null or empty code changes nothing. Otherwise the view must be attached, because its
        // context is needed for the check.
        if (!TextUtils.isEmpty(cityCode)) {
            if (TabTitles.isValidTab(view.getContext(), cityCode)) {
                view.showKeyword(cityCode);
            } else {
                view.showEmptyState();
            }
        }
    }

    public void attachView(final SearchResultView view) {
        this.view = view;
        this.view.showResults(this.repository.getItems());
    }

    public void detachView() {
        this.view = null;
    }
}
