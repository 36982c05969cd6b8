/*
 * Lets a caller ask whether tabs are ready and which position is current.
 */
package news.ui;

public interface TabSource {

    boolean isReady();

    int getCurrentPosition();

}
