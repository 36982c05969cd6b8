/*
 * Start and stop hooks for push work, both implemented by PushSettingsUpdater.
 */
package app.push;

public interface PushTask {
    void start();

    void stop();
}
