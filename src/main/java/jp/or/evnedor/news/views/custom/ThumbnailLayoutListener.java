package jp.or.evnedor.news.views.custom;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import i8.q_2;
import i8.r_2;
import i8.u_2;
import i8.y_2;

import jp.or.evnedor.news.R;

/**
 * Loads the thumbnail into imageEight after one layout pass, then removes itself. No URL loads the
 * default drawable.
 */
class ThumbnailLayoutListener implements View.OnLayoutChangeListener {
    final PlayerView playerView;
    private final String url;
    private final boolean noCache;
    final boolean showDefault;

    public ThumbnailLayoutListener(PlayerView playerView, String thumbnailUrl, boolean forceNoCache, boolean forceThumbnails) {
        this.playerView = playerView;
        this.url = thumbnailUrl;
        noCache = forceNoCache;
        showDefault = forceThumbnails;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        playerView.binding.videoFrame.removeOnLayoutChangeListener(this);
        Bitmap.Config format = playerView.bestQualityImage ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        if (TextUtils.isEmpty(url)) {
            u_2.h().j(R.drawable.pp_back_640_56).c(format).n(R.drawable.pp_back_640_56).f().a().i(playerView.binding.imageEight);
        } else {
            y_2 request = u_2.h().l(url).c(format).n(R.drawable.pp_back_640_56).e(R.drawable.pp_back_640_56).f().a();
            // Force no-cache skips both the memory cache and the network cache for this request.
            if (noCache) {
                request.l(q_2.NO_CACHE, q_2.NO_STORE).m(r_2.NO_CACHE, r_2.NO_STORE);
            }
            request.j(playerView.binding.imageEight, new ThumbnailCallback(this));
        }
    }
}
