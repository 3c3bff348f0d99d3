/*
 * Connects the about layout to AboutBaseBinding. A static id-to-slot map tells mapBindings where
 * to place each view, and the private constructor passes the slots up in field order. A dirty flag
 * records whether a rebind is pending, and binding does nothing except clear it.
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

public class AboutBinding extends AboutBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ids fill slots 1 to 5; slot 0 has no id entry and holds the tagged root layout. llMyPrivacy
    // has slot 5, the highest, so mapBindings is given size 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llMyPrivacy, 5);
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.llMyAbout, 2);
    sViewsWithIds.put(R.id.llMyShare, 3);
    sViewsWithIds.put(R.id.llMyOpinion, 4);
  }

  public AboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is not slot order: opinionLayout takes slot 4 and privacyLayout slot 5, while
    // shareLayout, passed last, takes slot 3.
    super(bindingComponent, root, 0
        , (StkRelativeLayout) bindings[1]
        , (StkLinearLayout) bindings[2]
        , (StkLinearLayout) bindings[4]
        , (StkLinearLayout) bindings[5]
        , (StkLinearLayout) bindings[3]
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
    // No expressions are bound, so executing only zeroes the flag, and hasPendingBindings returns
    // false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
