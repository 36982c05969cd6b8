package app.push;

import j8.y_2;

/**
 * Lifecycle plus a one-shot location lookup returned as y_2.
 */
public interface LocationController {
    void start();

    void stop();

    y_2 getLocation();
}
