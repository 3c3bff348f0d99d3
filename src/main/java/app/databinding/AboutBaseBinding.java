/*
 * Holds direct references to five views of an about screen: one relative container and four linear
 * rows. A subclass locates the views and passes them to the constructor, which stores each one in
 * a final field after ViewDataBinding's own setup.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class AboutBaseBinding extends ViewDataBinding {

  @NonNull
  public final StkRelativeLayout container;
  @NonNull
  public final StkLinearLayout aboutLayout;
  @NonNull
  public final StkLinearLayout opinionLayout;
  @NonNull
  public final StkLinearLayout privacyLayout;
  @NonNull
  public final StkLinearLayout shareLayout;

  /**
   * Views are passed by position, so swapping two StkLinearLayout arguments still compiles but
   * attaches a field to the wrong row.
   */
  public AboutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, StkLinearLayout aboutLayout, StkLinearLayout opinionLayout, StkLinearLayout privacyLayout, StkLinearLayout shareLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.aboutLayout = aboutLayout;
    this.opinionLayout = opinionLayout;
    this.privacyLayout = privacyLayout;
    this.shareLayout = shareLayout;
  }
}
