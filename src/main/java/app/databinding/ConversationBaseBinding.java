/*
 * Keeps final references to a conversation screen's container, its empty-state image and two
 * recycler lists. A subclass constructor fills them once, after ViewDataBinding's setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the conversation layout; the two lists are kept apart as rvConv and
 * rvConvRecord.
 */
public abstract class ConversationBaseBinding extends ViewDataBinding {

  @NonNull
  public final StkRelativeLayout event1Container;
  @NonNull
  public final ImageView emptyView;
  @NonNull
  public final StkRecycleView rvConv;
  @NonNull
  public final StkRecycleView rvConvRecord;

  /**
   * Both lists are StkRecycleView and are passed by position, so swapping them still compiles but
   * fills each list's field with the other list.
   */
  public ConversationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout event1Container, ImageView emptyView, StkRecycleView rvConv, StkRecycleView rvConvRecord, TextView tvConvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.emptyView = emptyView;
    this.rvConv = rvConv;
    this.rvConvRecord = rvConvRecord;
  }
}
