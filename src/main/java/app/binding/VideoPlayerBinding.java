/*
 * Abstract binding for a video player layout: a SurfaceView, video and thumbnail
 * AspectRatioFrameLayout frames, an overlay, eight ImageViews and a root ConstraintLayout. Besides
 * the views, it carries two binding variables, a playing flag and a PlayerCallbacks model. Their
 * setters are abstract, so a concrete subclass decides how each value is applied.
 */
package app.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.divider.PlayerCallbacks;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

public abstract class VideoPlayerBinding extends ViewDataBinding {
    public final ImageView imageFive;
    public final ImageView imageFour;
    public final ImageView imageOne;
    public final ImageView imageSeven;
    public final ImageView imageSix;
    public final ImageView imageThree;
    public final ImageView imageTwo;
    public final AspectRatioFrameLayout videoFrame;
    public final FrameLayout overlay;
    public final SurfaceView surface;
    public final AspectRatioFrameLayout thumbnailFrame;
    public final ConstraintLayout root;
    public final ImageView imageEight;
    /**
     * Nothing in this class assigns it, so getPlaying returns false until it is set elsewhere.
     */
    public boolean playing;
    public PlayerCallbacks playerModel;

    public abstract void setPlaying(boolean playing);

    public abstract void setPlayerModel(PlayerCallbacks playerModel);

    public boolean getPlaying() {
        return this.playing;
    }

    /**
     * Each view is stored in the field of the same name; the int is ViewDataBinding's local field
     * count.
     */
    public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageOne, ImageView imageTwo, ImageView imageThree,
                              ImageView imageFour, ImageView imageFive, ImageView imageSix, ImageView imageSeven, FrameLayout overlay, ConstraintLayout root,
                              SurfaceView surface, ImageView imageEight, AspectRatioFrameLayout videoFrame, AspectRatioFrameLayout thumbnailFrame) {

        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.overlay = overlay;
        this.root = root;
        this.surface = surface;
        this.imageEight = imageEight;
        this.videoFrame = videoFrame;
        this.thumbnailFrame = thumbnailFrame;
    }
}
