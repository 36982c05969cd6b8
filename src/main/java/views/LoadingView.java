/*
 * The two calls a screen implements here: stop its refresh, and leave full screen.
 */
package views;

/**
 * A live screen whose player goes to full screen and back: the channel pager passes each call to
 * its current channel page.
 */
public interface LoadingView {

    void stopRefresh();

    void exitFullScreen();
}
