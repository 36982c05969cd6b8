/*
 * Picasso callback for a thumbnail load: success sizes the player frames from the loaded drawable,
 * while an error re-evaluates thumbnail visibility with the inverse of showDefault.
 */
package jp.or.evnedor.news.views.custom;

import com.squareup.picasso.Callback;

class ThumbnailCallback implements Callback {
    private final ThumbnailLayoutListener layoutListener;

    ThumbnailCallback(ThumbnailLayoutListener listener) {
        layoutListener = listener;
    }

    @Override
    public void onSuccess() {
        layoutListener.playerView.setupThumbnailRatio(layoutListener.playerView.binding.imageEight.getDrawable());
    }

    @Override
    public void onError(Exception e) {
        layoutListener.playerView.setThumbnailEnabledIfNeed(!layoutListener.showDefault);
    }
}
