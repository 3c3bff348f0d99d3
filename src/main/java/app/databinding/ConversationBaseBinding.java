package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the conversation layout; the two lists are kept apart as convList and
 * convRecordList.
 */
public abstract class ConversationBaseBinding extends ViewDataBinding {

  @NonNull
  public final StkRelativeLayout container;
  @NonNull
  public final ImageView noDataIcon;
  @NonNull
  public final StkRecycleView convList;
  @NonNull
  public final StkRecycleView convRecordList;

  /**
   * tvConvRecord is accepted but not stored, so no field exposes that view; the subclass still
   * passes slot 3 here.
   */
  public ConversationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageView noDataIcon, StkRecycleView convList, StkRecycleView convRecordList, TextView tvConvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.noDataIcon = noDataIcon;
    this.convList = convList;
    this.convRecordList = convRecordList;
  }
}
