/*
 * Holds the first-run gates as flags: each step pairs a query with a mark call that takes no
 * argument, and isContentReady joins the queries that gate the content, which callers check before
 * showing it.
 */
package app.repository;

/**
 * How far the user has come through the first-run steps: the terms, the privacy notice, the
 * tutorial and the settings prompt.
 */
public interface AgreementSettings {
    /** The terms of service are accepted. */
    boolean isAgreed();

    void setAgreedService();

    /** The latest privacy notice is accepted. */
    boolean isLatestAgreed();

    void markPrivacyAccepted();

    /** The tutorial has been shown. */
    boolean isSetupCompleted();

    void markTutorialCompleted();

    /** The settings prompt (the settings tutorial) has been shown. */
    boolean isPromptShown();

    /** Every step that gates the content is done. */
    boolean isContentReady();

    /** Marks the settings prompt as shown. */
    void refresh();
}
