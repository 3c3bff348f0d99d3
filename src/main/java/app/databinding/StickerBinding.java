/*
 * Connects the sticker layout to ActivityStickerBinding, including a sticker view and a text
 * sticker view from com.stark.imgedit. The static map assigns ids to slots 1 to 8, and mapBindings
 * fills a nine-slot array from the root. The private constructor casts each slot to its view type
 * and forwards it, then clears the root's tag, tags the root and marks the binding dirty.
 * executeBindings only clears the dirty flag, because nothing is bound.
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

public class StickerBinding extends ActivityStickerBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // ivStickerBack and ivStickerSave take slots 1 and 2, and container takes slot 3.
    // rvStickerList at 8 is the highest, hence the size of 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivStickerBG, 5);
    sViewsWithIds.put(R.id.rlStickerSaveImg, 4);
    sViewsWithIds.put(R.id.rvStickerList, 8);
    sViewsWithIds.put(R.id.ivStickerView, 6);
    sViewsWithIds.put(R.id.ivStickerBack, 1);
    sViewsWithIds.put(R.id.ivStickerSave, 2);
    sViewsWithIds.put(R.id.txtStickerView, 7);
    sViewsWithIds.put(R.id.container, 3);
  }

  public StickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private StickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's real class in the layout, or construction throws
    // ClassCastException. Slot 6 must be a StickerView and slot 7 a TextStickerView.
    super(bindingComponent, root, 0
        , (StkRelativeLayout) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.stark.imgedit.view.StickerView) bindings[6]
        , (StkRelativeLayout) bindings[4]
        , (stark.common.basic.view.container.StkRecycleView) bindings[8]
        , (com.stark.imgedit.view.TextStickerView) bindings[7]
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
