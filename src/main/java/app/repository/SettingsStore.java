package app.repository;

/**
 * Interface only: string getters and setters for area, sub and detail area, indexes and warnings.
 * Coordinate is write-only.
 */
public interface SettingsStore {
    String getArea();

    void setArea(String area);

    void setWarnings(String warnings);

    String getWarnings();

    String getIndex();

    String getSubArea();

    String getDetailArea();

    void setIndex(String index);

    void setSubArea(String area);

    void setDetailArea(String area);

    String getTabIndex();

    void setTabIndex(String index);

    void setListIndex(String index);

    String getListIndex();

    void setCoordinate(String coordinate);
}
