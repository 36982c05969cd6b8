package news.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Tab page that holds its position and stream URL and tells a listener on pause whether it is
 * being removed.
 */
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
        fragment.Y3(args);

        args.putInt("ContentsTabPosition", position);
        args.putString("HlsUrlString", hlsUrl);
        return fragment;
    }

    @Override
    public void P2(final Bundle savedInstanceState) {
        super.P2(savedInstanceState);

        final Bundle args = R1();
        if (args != null) {
            tabPosition = args.getInt("ContentsTabPosition");
            hlsUrl = args.getString("HlsUrlString");
        }
    }

    @Override
    public void f3() {
        // The built string is discarded, so this line has no effect.
        new StringBuilder().append("onPause isRemoving:").append(F2());
        if (listener != null) {
            // Called before super.f3 so the listener sees the removal state while the fragment is
            // still resumed.
            listener.onRemovingChanged(F2());
        }

        super.f3();
    }

    public boolean isSameListener(PauseListener listener) {
        // Compares by identity, not equals.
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
