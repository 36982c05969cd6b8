/*
 * Wraps a FragmentManager and one container view id. Callers use it to swap the fragment in that
 * container, find the current fragment, and undo swaps. replaceFragment puts each swap on the back
 * stack, and the two pop methods later unwind those entries.
 */
package app.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentBackStack {
    public final FragmentManager fragmentManager;
    public final Integer containerId;

    public FragmentBackStack(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public boolean popAllBackStack() {
        int entryCount = fragmentManager.getBackStackEntryCount();
        if (entryCount == 0) {
            return false;
        }

        // popBackStack only queues an asynchronous pop, so the count read above stays valid and
        // one pop is queued per entry.
        for (int i = 0; i < entryCount; i++) {
            fragmentManager.popBackStack();
        }
        return true;
    }

    /**
     * Returns the fragment now in the container, or null when it holds none.
     */
    public Fragment findFragment() {
        return fragmentManager.findFragmentById(containerId);
    }

    public boolean popBackStack() {
        int entryCount = fragmentManager.getBackStackEntryCount();
        // false tells the caller that nothing was on the back stack to pop.
        if (entryCount == 0) {
            return false;
        }

        fragmentManager.popBackStack();
        return true;
    }

    /**
     * Each replace is added to the back stack with no name; the return value is the commit's
     * back stack entry id.
     */
    public int replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment);
        transaction.addToBackStack(null);
        return transaction.commit();
    }
}
