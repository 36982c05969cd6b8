/*
 * Binds a layout made of a linear root and thirteen child views that carries no data variables, so
 * its binding pass does nothing but clear the pending flag. The two-argument constructor has
 * mapBindings collect the views into a fourteen-slot array, with slot 0 the root and slots 1 to 13
 * placed by the id table below. The array constructor then hands those slots to the superclass in
 * that class's own parameter order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.R;

public class ActionPanelBinding extends ButtonPanelBinding {
  public static final IncludedLayouts sIncludes = null;

  /**
   * Maps each child view id to its slot in the array mapBindings fills; for example
   * action_manual_btn goes to slot 13, which becomes the first Button passed to the superclass.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.action_button_container, 1);
    sViewsWithIds.put(R.id.action_separator, 2);
    sViewsWithIds.put(R.id.action_hr, 3);
    sViewsWithIds.put(R.id.action_empty_item, 4);
    sViewsWithIds.put(R.id.action_empty_text, 5);
    sViewsWithIds.put(R.id.action_refresh_group, 6);
    sViewsWithIds.put(R.id.action_refresh_icon, 7);
    sViewsWithIds.put(R.id.action_refresh_space, 8);
    sViewsWithIds.put(R.id.action_map_group, 9);
    sViewsWithIds.put(R.id.action_map_text, 10);
    sViewsWithIds.put(R.id.action_camera_group, 11);
    sViewsWithIds.put(R.id.action_camera_space, 12);
    sViewsWithIds.put(R.id.action_manual_btn, 13);
  }
  // views
  public final LinearLayout root;

  /**
   * Starts with every bit set, so bindings count as pending until the constructor's invalidateAll
   * replaces it with 1 and the first executeBindings clears it to 0.
   */
  public long mDirtyFlags = -1L;

  public ActionPanelBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  public ActionPanelBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are not passed in id-table order: slot 13 goes first and slot 1 eleventh, so a new
    // view must be added to both the id table and this argument list at matching positions.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[13]
        , (android.view.View) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[3]
        );
    this.root = (android.widget.LinearLayout)bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
