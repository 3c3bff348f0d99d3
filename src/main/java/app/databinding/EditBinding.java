/*
 * Connects the edit layout's seventeen view slots to EditBaseBinding's constructor. A static map
 * gives each view id a slot, and mapBindings fills an array with those slots from the inflated
 * root. The private constructor casts and forwards slots 1 to 16 and clears the root's tag. As in
 * the other bindings, the only state is a dirty flag: invalidateAll sets it and executeBindings
 * clears it, and there are no variables to bind.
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

public class EditBinding extends EditBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots run from 1 to 16 with no gaps. ivEditDelete holds 16, the highest, which sets the
    // array size of 17 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivEditAdjust, 5);
    sViewsWithIds.put(R.id.llEditManage, 9);
    sViewsWithIds.put(R.id.rvEditRecordList, 14);
    sViewsWithIds.put(R.id.ivEditDelete, 16);
    sViewsWithIds.put(R.id.ivEditFilter, 6);
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.tvEditAllSel, 13);
    sViewsWithIds.put(R.id.ivEditCut, 3);
    sViewsWithIds.put(R.id.ivEditGraffiti, 2);
    sViewsWithIds.put(R.id.tvEditManageNumber, 12);
    sViewsWithIds.put(R.id.rlEditShow, 7);
    sViewsWithIds.put(R.id.ivEditNoData, 15);
    sViewsWithIds.put(R.id.tvEditNumber, 8);
    sViewsWithIds.put(R.id.ivEditSticker, 4);
    sViewsWithIds.put(R.id.tvEditCancel, 11);
    sViewsWithIds.put(R.id.rlEditManage, 10);
  }

  public EditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }
  private EditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the alphabetical order of the id names, with container first, not the slot
    // order. For example, ivEditAdjust (slot 5) comes before ivEditCut (3) and ivEditDelete (16).
    // Adding a view requires a new slot, a larger array size and an argument at the matching
    // position.
    super(bindingComponent, root, 0
        , (StkRelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[4]
        , (StkLinearLayout) bindings[9]
        , (StkRelativeLayout) bindings[10]
        , (StkRelativeLayout) bindings[7]
        , (stark.common.basic.view.container.StkRecycleView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[8]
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
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true for every id and ignores the value, since this layout declares no variables to
   * store.
   */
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
