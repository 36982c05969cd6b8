/*
 * Maps each first-run query and mark call straight onto one usage-status flag and keeps no state
 * of its own, so every answer is read fresh from the stored flags.
 */
package app.repository;

import app.prefs.AppUsageStatusRepository;

/**
 * Answers the first-run questions from the stored usage flags.
 */
public class AudioPlayerImpl implements AgreementSettings {
    public final AppUsageStatusRepository usageStatus;

    public AudioPlayerImpl(AppUsageStatusRepository usageStatus) {
        this.usageStatus = usageStatus;
    }

    @Override
    public boolean isAgreed() {
        return usageStatus.isAgreedService();
    }

    @Override
    public void setAgreedService() {
        usageStatus.setAgreedService();
    }

    @Override
    public boolean isLatestAgreed() {
        return usageStatus.isAgreedPrivacyAbout();
    }

    @Override
    public void markPrivacyAccepted() {
        usageStatus.setAgreedPrivacyAbout();
    }

    @Override
    public boolean isSetupCompleted() {
        return usageStatus.isDisplayedTutorial();
    }

    @Override
    public void markTutorialCompleted() {
        usageStatus.setDisplayedTutorial();
    }

    @Override
    public boolean isPromptShown() {
        return usageStatus.isDisplaySettingTutorial();
    }

    @Override
    public boolean isContentReady() {
        // The settings prompt is left out of this check: content counts as ready once the terms,
        // the privacy notice and the tutorial are done, even while isPromptShown is still false.
        return isAgreed() && isLatestAgreed() && isSetupCompleted();
    }

    @Override
    public void refresh() {
        // No reloading happens here; the call only sets the settings-tutorial flag, the same one
        // isPromptShown reads.
        usageStatus.setDisplaySettingTutorial();
    }
}
