package app.repository;

/**
 * Interface only: the update times of the config sections and the info, FAQ and announce URLs.
 * The info URL is write-only.
 */
public interface SettingsStore {
    String getDisasterUpdatedTime();

    void setDisasterUpdatedTime(String updatedTime);

    void setConstantsUpdatedTime(String updatedTime);

    String getConstantsUpdatedTime();

    String getInfoUpdatedTime();

    String getLiveUpdatedTime();

    String getRecommendContentUpdatedTime();

    void setInfoUpdatedTime(String updatedTime);

    void setLiveUpdatedTime(String updatedTime);

    void setRecommendContentUpdatedTime(String updatedTime);

    String getFaqUrl();

    void setFaqUrl(String url);

    void setAnnounceUrl(String url);

    String getAnnounceUrl();

    void setInfoUrl(String url);
}
