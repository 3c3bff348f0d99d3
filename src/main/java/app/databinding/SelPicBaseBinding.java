package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the picture selection layout; concrete subclasses find the views and pass
 * them in, so each field is set once in the constructor.
 */
public abstract class SelPicBaseBinding extends ViewDataBinding {

  @NonNull
  public final StkRelativeLayout container;
  @NonNull
  public final ImageView backIcon;
  @NonNull
  public final ImageView noDataIcon;
  @NonNull
  public final ImageView noPermissionIcon;
  @NonNull
  public final StkRecycleView picList;

  /**
   * Argument order must match what the subclass passes, since the four ImageView-typed parameters
   * can be swapped without a compile error.
   */
  public SelPicBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageView backIcon, ImageView noDataIcon, ImageView noPermissionIcon, StkRecycleView picList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.backIcon = backIcon;
    this.noDataIcon = noDataIcon;
    this.noPermissionIcon = noPermissionIcon;
    this.picList = picList;
  }
}
