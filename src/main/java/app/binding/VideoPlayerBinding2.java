/*
 * Binds a video player control overlay. Seven image views, the overlay and the root each get an
 * id-tagged OnClickListener wrapper, and all of them route into _internalCallbackOnClick. That
 * method calls the matching method on the current PlayerCallbacks. The playing flag chooses which
 * drawable imageFour shows. Dirty bits are 0 for playing, 1 for the player model and 2 for a full
 * rebind. executeBindings swaps the drawable on bit 0 or 2 and attaches listeners only on bit 2.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.generated.callback.OnClickListener;
import app.divider.PlayerCallbacks;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

public class VideoPlayerBinding2 extends VideoPlayerBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Four id entries fill slots 9 to 12. Slots 0 to 8 are filled by mapBindings without entries
     * here.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Callback ids map to actions in _internalCallbackOnClick: 1 and 2 call onPlayerClick, 3 calls
     * onPlayPauseClick, and 4 to 9 call control buttons 2 to 7 in order.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;

    // bit 0: playing changed, bit 1: player model changed, bit 2: full rebind
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362884, 9);
        sViewsWithIds.put(2131362695, 10);
        sViewsWithIds.put(2131362790, 11);
        sViewsWithIds.put(2131362789, 12);
    }

    public VideoPlayerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public VideoPlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is a FrameLayout, slot 1 a ConstraintLayout and slot 10 the SurfaceView. The
        // image slots go in the order 8, 6, 5, 2, 3, 4, 7.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (ImageView) bindings[6], (ImageView) bindings[5], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[7], (FrameLayout) bindings[0], (ConstraintLayout) bindings[1], (SurfaceView) bindings[10], (ImageView) bindings[12], (AspectRatioFrameLayout) bindings[11], (AspectRatioFrameLayout) bindings[9]);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.imageFive.setTag(null);
        this.imageSix.setTag(null);
        this.imageSeven.setTag(null);
        this.overlay.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll schedules the first pass, which attaches
        // them.
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback8 = new OnClickListener(this, 8);
        this.mCallback5 = new OnClickListener(this, 5);
        this.mCallback6 = new OnClickListener(this, 6);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback9 = new OnClickListener(this, 9);
        this.mCallback7 = new OnClickListener(this, 7);
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        Context context;
        int context2;
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass re-marks its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so the drawable choice below is based on a single value.
        boolean Playing = this.playing;
        Drawable playerPlay = null;
        // Mask 5 covers bits 0 and 2, meaning a playing change or a full rebind. For example,
        // after setPlayerModel alone the flags are 2, and 2 & 5 = 0, so the icon stays as it is.
        if ((dirtyFlags & 5) != 0) {
            if ((dirtyFlags & 5) != 0) {
                if (Playing) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // True picks the first drawable id and false the second. Both are resolved against
            // imageFour's context.
            if (Playing) {
                context = this.imageFour.getContext();
                context2 = 2131230892;
            } else {
                context = this.imageFour.getContext();
                context2 = 2131230893;
            }
            playerPlay = AppCompatResources.getDrawable(context, context2);
        }
        // Listeners are attached only on a full rebind. They do not need reattaching when the
        // model changes, because each one reads playerModel at tap time.
        if ((dirtyFlags & 4) != 0) {
            this.imageOne.setOnClickListener(this.mCallback9);
            this.imageTwo.setOnClickListener(this.mCallback7);
            this.imageThree.setOnClickListener(this.mCallback6);
            this.imageFour.setOnClickListener(this.mCallback3);
            this.imageFive.setOnClickListener(this.mCallback4);
            this.imageSix.setOnClickListener(this.mCallback5);
            this.imageSeven.setOnClickListener(this.mCallback8);
            this.overlay.setOnClickListener(this.mCallback1);
            this.root.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 5) != 0) {
            // Uses the same mask as the lookup above, so the drawable written here is the one just
            // resolved.
            ImageViewBindingAdapter.setImageDrawable(this.imageFour, playerPlay);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with bit 2, which both guarded blocks in executeBindings accept.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 12 sets the callbacks and id 18 the playing flag. The boolean cast unboxes, so a null
        // value for id 18 throws.
        if (12 == variableId) {
            setPlayerModel((PlayerCallbacks) variable);
            return true;
        }
        if (18 == variableId) {
            setPlaying((boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPlayerModel(PlayerCallbacks PlayerModel) {
        this.playerModel = PlayerModel;
        synchronized (this) {
            // Bit 1 is never tested in executeBindings. The rebind still runs but changes no
            // views, since clicks resolve playerModel when they happen.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setPlaying(boolean Playing) {
        // Bit 0 makes the next pass reload and set the play icon.
        this.playing = Playing;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads playerModel into a local and calls the method for the id. A null model makes the
        // click do nothing.
        switch (sourceId) {
            case 1:
                PlayerCallbacks localPlayerCallbacks = this.playerModel;
                if ((localPlayerCallbacks != null ? 1 : 0) != 0) {
                    localPlayerCallbacks.onPlayerClick();
                    return;
                }
                return;
            // Ids 1 and 2 both call onPlayerClick; they come from the overlay and root listeners.
            case 2:
                localPlayerCallbacks = this.playerModel;
                if ((localPlayerCallbacks != null ? 1 : 0) != 0) {
                    localPlayerCallbacks.onPlayerClick();
                    return;
                }
                return;
            case 3:
                localPlayerCallbacks = this.playerModel;
                if ((localPlayerCallbacks != null ? 1 : 0) != 0) {
                    localPlayerCallbacks.onPlayPauseClick();
                    return;
                }
                return;
            case 4:
                localPlayerCallbacks = this.playerModel;
                if ((localPlayerCallbacks != null ? 1 : 0) != 0) {
                    localPlayerCallbacks.onControlButton2Click();
                    return;
                }
                return;
            case 5:
                localPlayerCallbacks = this.playerModel;
                if ((localPlayerCallbacks != null ? 1 : 0) != 0) {
                    localPlayerCallbacks.onControlButton3Click();
                    return;
                }
                return;
            case 6:
                localPlayerCallbacks = this.playerModel;
                if ((localPlayerCallbacks != null ? 1 : 0) != 0) {
                    localPlayerCallbacks.onControlButton4Click();
                    return;
                }
                return;
            case 7:
                localPlayerCallbacks = this.playerModel;
                if ((localPlayerCallbacks != null ? 1 : 0) != 0) {
                    localPlayerCallbacks.onControlButton5Click();
                    return;
                }
                return;
            case 8:
                localPlayerCallbacks = this.playerModel;
                if ((localPlayerCallbacks != null ? 1 : 0) != 0) {
                    localPlayerCallbacks.onControlButton6Click();
                    return;
                }
                return;
            case 9:
                localPlayerCallbacks = this.playerModel;
                if ((localPlayerCallbacks != null ? 1 : 0) != 0) {
                    localPlayerCallbacks.onControlButton7Click();
                    return;
                }
                return;
            // Ids outside 1 to 9 are ignored.
            default:
                return;
        }
    }
}
