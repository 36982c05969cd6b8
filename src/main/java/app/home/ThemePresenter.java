/*
 * Saves the chosen theme through the device-info repository, then sets AppCompat's default night
 * mode to match it.
 */
package app.home;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.internal.Intrinsics;

import app.repository.DeviceInfo2;

import jp.or.evnedor.news.models.ThemeType;

public final class ThemePresenter {

    public final DeviceInfo2 repository;

    public ThemePresenter(DeviceInfo2 displayRepository) {
        // Kotlin's check throws on a null repository.
        Intrinsics.checkNotNullParameter(displayRepository, "displayRepository");
        this.repository = displayRepository;
    }

    public final void applyLightTheme() {
        this.repository.saveTheme(ThemeType.LIGHT);
        // Mode 1 turns night mode off and forces light.
        AppCompatDelegate.setDefaultNightMode(1);
    }

    public final void applyDarkTheme() {
        this.repository.saveTheme(ThemeType.DARK);
        // Mode 2 forces night mode on.
        AppCompatDelegate.setDefaultNightMode(2);
    }

    // -1 lets the night mode follow the system setting
    public final void applySystemTheme() {
        this.repository.saveTheme(ThemeType.SYSTEM);
        AppCompatDelegate.setDefaultNightMode(-1);
    }

}
