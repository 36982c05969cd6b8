/*
 * Binds a LinearLayout of seven DisasterButtons and sends a click on any of them to a
 * DisasterViewCallback. The constructor maps eight slots, gives the seven buttons to
 * DisasterButtonsBinding, creates one OnClickListener per button with its own id from 1 to 7, and
 * calls invalidateAll. The next executeBindings then attaches each listener to its button.
 * setHandler, reached directly or via setVariable with id 12, stores the callback in mHandler. A
 * click goes through _internalCallbackOnClick, which picks onClick1 to onClick7 by id, and each of
 * those passes the clicked view to onViewAttached on the handler read at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.disaster.ui.DisasterViewCallback;
import jp.or.evnedor.news.views.custom.DisasterButton;
import app.generated.callback.OnClickListener;

@SuppressWarnings("unchecked")
public class ViewDisasterAreaNationalInfoBinding extends DisasterButtonsBinding implements OnClickListener.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout buttonsLayout;
    // listeners
    public final View.OnClickListener buttonTwoListener;
    public final View.OnClickListener buttonFourListener;
    public final View.OnClickListener buttonFiveListener;
    public final View.OnClickListener buttonOneListener;
    public final View.OnClickListener buttonThreeListener;
    public final View.OnClickListener buttonSevenListener;
    public final View.OnClickListener buttonSixListener;

    public ViewDisasterAreaNationalInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the LinearLayout holding the buttons and 1 to 7 are the buttons; no
        // include or id table is used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ViewDisasterAreaNationalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order 4, 7, 2, 5, 6, 1, 3; which field each one ends up in depends on
        // the superclass's parameter order, not on the slot number.
        super(bindingComponent, root, 0
            , (DisasterButton) bindings[4]
            , (DisasterButton) bindings[7]
            , (DisasterButton) bindings[2]
            , (DisasterButton) bindings[5]
            , (DisasterButton) bindings[6]
            , (DisasterButton) bindings[1]
            , (DisasterButton) bindings[3]
            );
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.buttonFour.setTag(null);
        this.buttonFive.setTag(null);
        this.buttonSix.setTag(null);
        this.buttonSeven.setTag(null);
        // The buttons layout is kept in this class rather than in the superclass; it is the root,
        // in slot 0.
        this.buttonsLayout = (LinearLayout) bindings[0];
        this.buttonsLayout.setTag(null);
        setRootTag(root);
        // listeners
        buttonTwoListener = new OnClickListener(this, 7);
        buttonFourListener = new OnClickListener(this, 5);
        buttonFiveListener = new OnClickListener(this, 6);
        buttonOneListener = new OnClickListener(this, 4);
        buttonThreeListener = new OnClickListener(this, 2);
        buttonSevenListener = new OnClickListener(this, 3);
        buttonSixListener = new OnClickListener(this, 1);
        invalidateAll();
    }
    // bit 0x1: handler changed, bit 0x2: full rebind pending
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All seven listeners are attached only on a full rebind; a handler change (0x1) needs no
        // view work, because the onClick methods read mHandler on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonOne.setOnClickListener(buttonOneListener);
            this.buttonTwo.setOnClickListener(buttonTwoListener);
            this.buttonThree.setOnClickListener(buttonThreeListener);
            this.buttonFour.setOnClickListener(buttonFourListener);
            this.buttonFive.setOnClickListener(buttonFiveListener);
            this.buttonSix.setOnClickListener(buttonSixListener);
            this.buttonSeven.setOnClickListener(buttonSevenListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 12 is the handler's variable id; any other id returns false, meaning the variable was
        // not taken.
        if (12 == variableId) {
            setHandler((DisasterViewCallback) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Runs for id 7, the listener given to buttonTwo. The clicked view goes to onViewAttached on
     * the handler read here, and a null handler makes the click do nothing.
     */
    private final void onClick7(View callbackArg_0) {
        // localize variables for thread safety
        boolean handlerJavaLangObjectNull = false;
        DisasterViewCallback handler = this.mHandler;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onViewAttached(callbackArg_0);
        }
    }
    @Override
    public void setHandler(DisasterViewCallback Handler) {
        // Stores the handler for the next click, then marks bit 0x1, notifies observers of
        // property 12 and schedules a rebind.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int _id, View _view) {
        // Example: a tap on buttonOne arrives with id 4 and runs onClick4; an id outside 1 to 7
        // matches no case and is ignored.
        switch (_id) {
        case 5: {
            onClick5(_view);
            return;
        }
        case 1: {
            onClick1(_view);
            return;
        }
        case 3: {
            onClick3(_view);
            return;
        }
        case 7: {
            onClick7(_view);
            return;
        }
        case 4: {
            onClick4(_view);
            return;
        }
        case 6: {
            onClick6(_view);
            return;
        }
        case 2: {
            onClick2(_view);
            return;
        }
    }
    }
    /**
     * Runs for id 5, buttonFour's listener, with the same body as onClick7.
     */
    private final void onClick5(View callbackArg_0) {
        // localize variables for thread safety
        boolean handlerJavaLangObjectNull = false;
        DisasterViewCallback handler = this.mHandler;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onViewAttached(callbackArg_0);
        }
    }
    /**
     * Runs for id 1, buttonSix's listener.
     */
    private final void onClick1(View callbackArg_0) {
        // localize variables for thread safety
        boolean handlerJavaLangObjectNull = false;
        DisasterViewCallback handler = this.mHandler;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onViewAttached(callbackArg_0);
        }
    }
    /**
     * Runs for id 3, buttonSeven's listener.
     */
    private final void onClick3(View callbackArg_0) {
        // localize variables for thread safety
        boolean handlerJavaLangObjectNull = false;
        DisasterViewCallback handler = this.mHandler;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onViewAttached(callbackArg_0);
        }
    }
    /**
     * Runs for id 4, buttonOne's listener.
     */
    private final void onClick4(View callbackArg_0) {
        // localize variables for thread safety
        boolean handlerJavaLangObjectNull = false;
        DisasterViewCallback handler = this.mHandler;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onViewAttached(callbackArg_0);
        }
    }
    /**
     * Runs for id 6, buttonFive's listener.
     */
    private final void onClick6(View callbackArg_0) {
        // localize variables for thread safety
        boolean handlerJavaLangObjectNull = false;
        DisasterViewCallback handler = this.mHandler;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onViewAttached(callbackArg_0);
        }
    }
    /**
     * Runs for id 2, buttonThree's listener.
     */
    private final void onClick2(View callbackArg_0) {
        // localize variables for thread safety
        boolean handlerJavaLangObjectNull = false;
        DisasterViewCallback handler = this.mHandler;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onViewAttached(callbackArg_0);
        }
    }
}
