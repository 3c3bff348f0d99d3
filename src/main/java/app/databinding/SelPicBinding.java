/*
 * Connects the picture-selection layout to SelPicBaseBinding. mapBindings places each id-mapped
 * view in its slot, and the private constructor casts and forwards the slots. The constructor then
 * marks the binding dirty, and executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import sdfg.fggh.vhg.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class SelPicBinding extends SelPicBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Here the back image has slot 1 and container slot 2. ivSelPicNoPermission at 5 is the
    // highest, so the array size is 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvSelPicList, 3);
    sViewsWithIds.put(R.id.ivSelPicNoData, 4);
    sViewsWithIds.put(R.id.ivSelPicNoPermission, 5);
    sViewsWithIds.put(R.id.ivSelPicBack, 1);
    sViewsWithIds.put(R.id.container, 2);
  }

  public SelPicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private SelPicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Traced through the map: slot 2 goes to eventContainer, 1 to ivSelectBack, 4 (no-data image)
    // to emptyView, 5 (no-permission image) to noPermissionView, and 3 to rvSelectPic.
    super(bindingComponent, root, 0
        , (StkRelativeLayout) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (stark.common.basic.view.container.StkRecycleView) bindings[3]
        );
    ((StkLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock that invalidateAll and executeBindings use, so it sees a
    // whole 1 or 0 rather than a torn long.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
