/*
 * Maps taps on settings rows to view actions and tracks whether a station or area selection is in
 * progress, so later results reach the view only for a selection started here. SettingItem gives
 * each row an integer code, with SETTING_TOP at -1. onItemClick clears both pending flags before
 * handling a tap, and onAreaSelected and onStationResult then read them. Station refreshes and
 * prompt checks go to the agreement settings.
 */
package app.home;

import app.repository.AgreementSettings;
import app.repository.SettingsStore;

import app.views.AreaView;

import jp.or.evnedor.news.models.AreaType;

public class SettingsPresenter {

    /**
     * Codes 0 through 18 follow declaration order after SETTING_TOP, so fromCode(5) returns
     * SETTING_SELECT_AREA3.
     */
    public enum SettingItem {
        SETTING_TOP(-1),
        SETTING_HEADER_NEWS(0),
        SETTING_SELECT_STATION(1),
        SETTING_HEADER_WEATHER_DISASTER(2),
        SETTING_SELECT_AREA1(3),
        SETTING_SELECT_AREA2(4),
        SETTING_SELECT_AREA3(5),
        SETTING_HEADER_VARIOUS(6),
        SETTING_NOTIFICATION(7),
        SETTING_THEME(8),
        SETTING_FONT_SIZE(9),
        SETTING_HEADER_OTHER(10),
        SETTING_TERMS(11),
        SETTING_PRIVACY_ABOUT(12),
        SETTING_TRACKING(13),
        SETTING_NOTICE(14),
        SETTING_QUESTION(15),
        SETTING_ABOUT_APP(16),
        SETTING_HEADER_VERSION(17),
        SETTING_VERSION(18);
        
        public final int code;

        private SettingItem(int i) {
            this.code = i;
        }

        public int getCode() {
            return this.code;
        }

        // Unknown codes fall back to SETTING_TOP
        public static SettingItem fromCode(int i) {
            for (SettingItem next : values()) {
                if (next.getCode() == i) {
                    return next;
                }
            }
            return SETTING_TOP;
        }
    }

    /**
     * Set by the three area rows and cleared by any later click or by onAreaSelected.
     */
    public boolean areaPending = false;
    public final SettingsStore settingsStore;
    public final AgreementSettings stationStore;
    /**
     * Set by the station row. onStationResult reads it but does not clear it, so it stays true
     * until the next click.
     */
    public boolean stationPending = false;
    public AreaView view;

    public SettingsPresenter(SettingsStore areaStore, AgreementSettings stationStore2) {
        settingsStore = areaStore;
        stationStore = stationStore2;
    }

    public void attachView(AreaView areaView) {
        view = areaView;
    }

    public void onItemClick(SettingItem settingItem) {
        // Resetting both flags first means a click on any other row cancels a pending selection.
        areaPending = false;
        stationPending = false;
        switch (settingItem) {
            case SETTING_PRIVACY_ABOUT:
                view.showAreaSelector();
                return;
            case SETTING_TRACKING:
                view.hideAreaDetail();
                return;
            case SETTING_TERMS:
                view.showAreaLoading();
                return;
            case SETTING_THEME:
                view.showAreaDetail();
                return;
            case SETTING_FONT_SIZE:
                view.hideMap();
                return;
            case SETTING_QUESTION:
                // The FAQ and announcement rows pass URLs read from the settings store to the
                // view.
                view.showAreaTitle(settingsStore.getFaqUrl());
                return;
            case SETTING_ABOUT_APP:
                view.refreshArea();
                return;
            case SETTING_NOTIFICATION:
                view.hideAreaLoading();
                return;
            case SETTING_SELECT_STATION:
                stationPending = true;
                view.showMap();
                return;
            case SETTING_SELECT_AREA1:
                areaPending = true;
                view.setAreaType(AreaType.AREA1);
                return;
            case SETTING_SELECT_AREA2:
                areaPending = true;
                view.setAreaType(AreaType.AREA2);
                return;
            case SETTING_SELECT_AREA3:
                areaPending = true;
                view.setAreaType(AreaType.AREA3);
                return;
            case SETTING_NOTICE:
                view.showAreaName(settingsStore.getAnnounceUrl());
                return;
            // Header rows, SETTING_TOP and SETTING_VERSION land here: the view is not called, and
            // only the cleared flags change.
            default:
                StringBuilder sb = new StringBuilder();
                sb.append("invalid arguments : ");
                sb.append(settingItem);
                return;
        }
    }

    public void detachView() {
        view = null;
    }

    public void onAreaSelected() {
        // The area result is forwarded once, and the flag is cleared whether or not it was set.
        if (areaPending) {
            view.showAreaEmpty();
        }
        areaPending = false;
    }

    public void onStationResult() {
        if (stationPending) {
            view.hideAreaSelector();
        }
    }

    public void refreshStation() {
        stationStore.refresh();
    }

    public void onStationCheck() {
        // The view is told only when the agreement settings report that the prompt has not yet
        // been shown.
        if (!stationStore.isPromptShown()) {
            view.showAreaError();
        }
    }
}
