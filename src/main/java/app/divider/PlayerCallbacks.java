/*
 * Callback interface with one method per clickable player element; each click is delivered without
 * arguments.
 */
package app.divider;

/**
 * Clicks on the video player's overlay, play/pause button and control buttons 2 to 7.
 */
public interface PlayerCallbacks {
    void onPlayerClick();

    void onPlayPauseClick();

    void onControlButton2Click();

    void onControlButton3Click();

    void onControlButton4Click();

    void onControlButton5Click();

    void onControlButton6Click();

    void onControlButton7Click();
}
