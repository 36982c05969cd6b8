/*
 * Lets fragments reach their host's content fragment and back state, show messages and refresh.
 */
package news.ui;

import androidx.fragment.app.Fragment;

public interface FragmentHost {

    Fragment getContentFragment();

    boolean canGoBack();

    void showMessage(String text);

    void refresh();

}
