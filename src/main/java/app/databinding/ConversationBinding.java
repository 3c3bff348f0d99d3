/*
 * Connects the conversation layout to ConversationBaseBinding. mapBindings walks the root and
 * places each id-mapped view in the slot the static map gives it. The private constructor casts
 * those slots to view types, clears the root's tag, tags the root with this binding and marks it
 * dirty.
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

public class ConversationBinding extends ConversationBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // ivConvRecordNoData has slot 5, the highest, which is why mapBindings needs an array of 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivConvRecordNoData, 5);
    sViewsWithIds.put(R.id.tvConvRecord, 3);
    sViewsWithIds.put(R.id.rvConvRecordList, 4);
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.rvConvList, 2);
  }

  public ConversationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ConversationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Traced through the map: slot 5, the no-data image, becomes emptyView; slot 2, rvConvList,
    // becomes rvConv; slot 4, rvConvRecordList, becomes rvConvRecord.
    super(bindingComponent, root, 0
        , (StkRelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (stark.common.basic.view.container.StkRecycleView) bindings[2]
        , (stark.common.basic.view.container.StkRecycleView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    ((StkLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 1 replaces the all-ones start value; requestRebind then schedules
        // executeBindings, which sets the flag back to 0.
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
