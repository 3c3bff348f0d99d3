package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The part that the data-binding compiler would write alike for each layout without variables:
 * the views found by id, slot i + 1 for ids[i] (slot 0 is the root), and no bindings to run.
 */
public abstract class BaseLayoutBinding extends ViewDataBinding {

  /**
   * All ones only until the constructor's invalidateAll() sets it to 1.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  protected BaseLayoutBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Clears the "layout/NAME_0" tag before setRootTag() marks the root with this binding.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  protected static Object[] bind(DataBindingComponent bindingComponent, View root, int[] ids) {
    SparseIntArray viewsWithIds = new SparseIntArray();
    for (int i = 0; i < ids.length; i++) {
      viewsWithIds.put(ids[i], i + 1);
    }
    // Slot 0 holds the root, hence the extra slot. null means there are no included layouts.
    return mapBindings(bindingComponent, root, ids.length + 1, null, viewsWithIds);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value means a pending binding, which executeBindings() clears.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable as taken, though none is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
