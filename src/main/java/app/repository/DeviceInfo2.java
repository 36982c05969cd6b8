/*
 * Saves the chosen theme type and loads it back for applying.
 */
package app.repository;

import jp.or.evnedor.news.models.ThemeType;

/**
 * The theme the user chose.
 */
public interface DeviceInfo2 {
    void saveTheme(ThemeType type);

    ThemeType loadTheme();
}
