/*
 * Binds a tsunami detail screen to a TsunamiActionListener. Four buttons get click listeners that
 * forward to the listener's map, detail tab, summary tab and more-info methods. The root
 * NestedScrollView and the four buttons are found by binding tags in slots 0 to 4, and fifteen
 * more views are found by resource id in slots 5 to 19. Listeners are attached only on a full
 * refresh (bit 0x2). setModel sets bit 0x1 alone and changes no view, because each click reads the
 * current listener at the moment it happens.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.R;
import app.generated.callback.OnClickListener;
import app.disaster.ui.TsunamiDetailFragment;
import jp.or.evnedor.news.views.custom.MultiLineTableView;
import jp.or.evnedor.news.views.custom.TsunamiInfoView;

public class TsunamiDetailBinding extends TsunamiBinding
         implements OnClickListener.Listener {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The ids fill slots 5 to 19; slots 0 to 4 hold the tagged root and buttons, giving
        // mapBindings 20 slots in all.
        viewsWithIds.put(R.id.title_block, 5);
        viewsWithIds.put(R.id.time_block, 6);
        viewsWithIds.put(R.id.level_block, 7);
        viewsWithIds.put(R.id.level_circle, 8);
        viewsWithIds.put(R.id.high_circle, 9);
        viewsWithIds.put(R.id.high_perceptible_block, 10);
        viewsWithIds.put(R.id.detail_block, 11);
        viewsWithIds.put(R.id.port_block, 12);
        viewsWithIds.put(R.id.port_left, 13);
        viewsWithIds.put(R.id.ful_slot, 14);
        viewsWithIds.put(R.id.ful_right, 15);
        viewsWithIds.put(R.id.fuj_slot, 16);
        viewsWithIds.put(R.id.fuj_right, 17);
        viewsWithIds.put(R.id.note_block, 18);
        viewsWithIds.put(R.id.tmp_text, 19);
    }

    public final View.OnClickListener clickCallback3;

    public final View.OnClickListener clickCallback1;

    public final View.OnClickListener clickCallback2;

    public final View.OnClickListener clickCallback4;

    public TsunamiDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }

    public TsunamiDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow TsunamiBinding's parameter order, so the slot numbers jump around;
        // slots 1, 3, 2 and 4 are the four Button arguments.
        super(bindingComponent, root, 0
                , (TsunamiInfoView) bindings[13]
                , (TsunamiInfoView) bindings[15]
                , (TsunamiInfoView) bindings[17]
                , (NestedScrollView) bindings[0]
                , (TsunamiInfoView) bindings[11]
                , (Button) bindings[1]
                , (Button) bindings[3]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[16]
                , (Button) bindings[2]
                , (ImageView) bindings[8]
                , (View) bindings[9]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[7]
                , (Button) bindings[4]
                , (MultiLineTableView) bindings[19]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        // Only the five views found by tag have their tags cleared.
        this.scrollView.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback3 = new OnClickListener(this, 3);
        this.clickCallback1 = new OnClickListener(this, 1);
        this.clickCallback2 = new OnClickListener(this, 2);
        this.clickCallback4 = new OnClickListener(this, 4);
        invalidateAll();
    }

    /**
     * Bit 0x1 records a new listener model and bit 0x2 a full refresh; only 0x2 makes
     * executeBindings touch the views.
     */
    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The ids do not follow button order: the second button gets callback 3 and the third gets
        // callback 2, so the second button selects the detail tab and the third selects the
        // summary tab.
        if ((dirtyFlags & 0x2) != 0) {
            this.firstButton.setOnClickListener(this.clickCallback1);
            this.secondButton.setOnClickListener(this.clickCallback3);
            this.thirdButton.setOnClickListener(this.clickCallback2);
            this.fourthButton.setOnClickListener(this.clickCallback4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2;
        }
        this.requestRebind();
    }

    @Override
    public void setModel(TsunamiDetailFragment.TsunamiActionListener model) {
        // Storing the listener is enough for clicks, because every callback reads mModel when it
        // fires; bit 0x1 alone does not re-attach the listeners.
        this.mModel = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        // property id of the bound variable
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 12 is the only variable this layout accepts; any other id returns false.
        if (12 == variableId) {
            setModel((TsunamiDetailFragment.TsunamiActionListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Source ids 1 to 4 come from the four listeners built in the constructor; any other id
        // does nothing.
        switch(sourceId) {
            case 1: {
                TsunamiDetailFragment.TsunamiActionListener model = this.mModel;
                // A click before setModel, or after setModel(null), is ignored instead of
                // throwing.
                boolean modelNonNull = (model != null ? true : false);
                if (modelNonNull) {
                    model.onMapClick();
                }
                break;
            }
            case 3: {
                TsunamiDetailFragment.TsunamiActionListener model = this.mModel;
                boolean modelNonNull = (model != null ? true : false);
                if (modelNonNull) {
                    model.onDetailTabSelected();
                }
                break;
            }
            case 2: {
                TsunamiDetailFragment.TsunamiActionListener model = this.mModel;
                boolean modelNonNull = (model != null ? true : false);
                if (modelNonNull) {
                    model.onSummaryTabSelected();
                }
                break;
            }
            case 4: {
                TsunamiDetailFragment.TsunamiActionListener model = this.mModel;
                boolean modelNonNull = (model != null ? true : false);
                if (modelNonNull) {
                    model.onMoreInfoClick();
                }
                break;
            }
        }
    }
}
