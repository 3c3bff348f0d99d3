/*
 * Declares the Edit page's views as final fields that a subclass supplies through the constructor.
 * No lookup by id happens here, so the caller decides which view fills each field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the Edit page: the tools, the works grid with its empty view and count, and
 * the normal and manage bars.
 */
public abstract class EditBaseBinding extends ViewDataBinding {

  @NonNull
  public final StkRelativeLayout event1Container;
  @NonNull
  public final ImageView ivEditAdjust;
  @NonNull
  public final ImageView ivEditCut;
  @NonNull
  public final ImageView ivEditDelete;
  @NonNull
  public final ImageView ivEditFilter;
  @NonNull
  public final ImageView ivEditGraffiti;
  @NonNull
  public final ImageView emptyView;
  @NonNull
  public final ImageView ivEditSticker;
  @NonNull
  public final StkLinearLayout llEditManage;
  @NonNull
  public final StkRelativeLayout manageBar;
  @NonNull
  public final StkRelativeLayout normalBar;
  @NonNull
  public final StkRecycleView rvEditRecord;
  @NonNull
  public final TextView tvEditAllSel;
  @NonNull
  public final TextView tvEditCancel;
  @NonNull
  public final TextView tvSelNumber;
  @NonNull
  public final TextView tvWorksNumber;

  /**
   * All sixteen views are matched by position, so callers must keep this exact order; emptyView,
   * for instance, is the seventh view argument, between ivEditGraffiti and ivEditSticker. Changing
   * the parameter list breaks every caller that passes the views positionally.
   */
  public EditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout event1Container, ImageView ivEditAdjust, ImageView ivEditCut, ImageView ivEditDelete, ImageView ivEditFilter, ImageView ivEditGraffiti, ImageView emptyView, ImageView ivEditSticker, StkLinearLayout llEditManage, StkRelativeLayout manageBar, StkRelativeLayout normalBar, StkRecycleView rvEditRecord, TextView tvEditAllSel, TextView tvEditCancel, TextView tvSelNumber, TextView tvWorksNumber) {
    // The component, root and local field count go to ViewDataBinding first, as Java requires,
    // before any field is set. Nothing is null-checked, so the @NonNull marks rely on the caller.
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.ivEditAdjust = ivEditAdjust;
    this.ivEditCut = ivEditCut;
    this.ivEditDelete = ivEditDelete;
    this.ivEditFilter = ivEditFilter;
    this.ivEditGraffiti = ivEditGraffiti;
    this.emptyView = emptyView;
    this.ivEditSticker = ivEditSticker;
    this.llEditManage = llEditManage;
    this.manageBar = manageBar;
    this.normalBar = normalBar;
    this.rvEditRecord = rvEditRecord;
    this.tvEditAllSel = tvEditAllSel;
    this.tvEditCancel = tvEditCancel;
    this.tvSelNumber = tvSelNumber;
    this.tvWorksNumber = tvWorksNumber;
  }
}
