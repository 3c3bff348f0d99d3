/*
 * Holds final references to a picture picker's container, back button, empty and no-permission
 * images and picture list. A subclass constructor sets them once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class SelPicBaseBinding extends ViewDataBinding {

  @NonNull
  public final StkRelativeLayout eventContainer;
  @NonNull
  public final ImageView ivSelectBack;
  @NonNull
  public final ImageView emptyView;
  @NonNull
  public final ImageView noPermissionView;
  @NonNull
  public final StkRecycleView rvSelectPic;

  /**
   * ivSelectBack, emptyView and noPermissionView are all ImageViews passed by position, so
   * swapping two of them compiles but attaches each reference to the wrong view.
   */
  public SelPicBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout eventContainer, ImageView ivSelectBack, ImageView emptyView, ImageView noPermissionView, StkRecycleView rvSelectPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventContainer = eventContainer;
    this.ivSelectBack = ivSelectBack;
    this.emptyView = emptyView;
    this.noPermissionView = noPermissionView;
    this.rvSelectPic = rvSelectPic;
  }
}
