/*
 * Loads the player's thumbnail into imageEight once the video frame has laid out, then removes
 * itself. With no URL it shows the bundled default image without a callback; otherwise it loads
 * the URL with the default as placeholder and error image, and ThumbnailCallback adjusts the ratio
 * or visibility.
 */
package jp.or.evnedor.news.views.custom;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import jp.or.evnedor.news.R;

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
        // ARGB_8888 is used only when best-quality images are enabled.
        Bitmap.Config format = playerView.bestQualityImage ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        if (TextUtils.isEmpty(url)) {
            Picasso.get().load(R.drawable.pp_back_640_56).config(format).placeholder(R.drawable.pp_back_640_56).fit().centerCrop().into(playerView.binding.imageEight);
        } else {
            RequestCreator request = Picasso.get().load(url).config(format).placeholder(R.drawable.pp_back_640_56).error(R.drawable.pp_back_640_56).fit().centerCrop();
            // Bypasses the memory and disk caches and stores nothing, so an image that changed
            // under the same URL is fetched again.
            if (noCache) {
                request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
            }
            request.into(playerView.binding.imageEight, new ThumbnailCallback(this));
        }
    }
}
