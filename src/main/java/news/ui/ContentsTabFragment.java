/*
 * Holds a tab's position and stream URL read from its arguments, and on every pause tells an
 * externally set PauseListener whether the fragment is being removed. Only a fragment built
 * through newInstance has these values; otherwise they stay 0 and null.
 */
package news.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class ContentsTabFragment extends Fragment {

    public interface PauseListener {
        void onRemovingChanged(boolean isRemoving);
    }

    private PauseListener listener;

    private int tabPosition;
    private String hlsUrl;

    public static ContentsTabFragment newInstance(int position, String hlsUrl) {
        ContentsTabFragment fragment = new ContentsTabFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        args.putInt("ContentsTabPosition", position);
        args.putString("HlsUrlString", hlsUrl);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            tabPosition = args.getInt("ContentsTabPosition");
            hlsUrl = args.getString("HlsUrlString");
        }
    }

    @Override
    public void onPause() {
        new StringBuilder().append("onPause isRemoving:").append(isRemoving());
        // isRemoving() lets the listener tell a tab being removed from one that is only paused; it
        // is reported before super.onPause() runs.
        if (listener != null) {
            listener.onRemovingChanged(isRemoving());
        }

        super.onPause();
    }

    /**
     * Compares by reference, so it is true only for the exact instance passed to setListener, or
     * for null when none was set.
     */
    public boolean isSameListener(PauseListener listener) {
        if (listener == this.listener) {
            return true;
        } else {
            return false;
        }
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public void setListener(PauseListener listener) {
        this.listener = listener;
    }

}
