/*
 * Binds the converter's views: the back, pick and change buttons, the picture, a row of format
 * buttons, a start button, and a result row with its format label and save button. The public
 * constructor collects the views by id, and the private one casts each slot into its field.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import stark.common.basic.view.container.StkRelativeLayout;

import sdfg.fggh.vhg.R;

/** Binding of activity_conv, the converter. */
public class ActivityConvBinding extends BaseLayoutBinding {
  /**
   * Fourteen ids map to slots 1 through 14, with IDS[i] going to slot i + 1; container is slot 1
   * and ivConvSave is slot 14, so any reordering here needs the same change in the constructor.
   */
  public static final int[] IDS = {R.id.container, R.id.ivConvBack, R.id.ivSelPic, R.id.ivConvImg, R.id.ivConvChange, R.id.llConvKind, R.id.ivConvPng, R.id.ivConvJpg, R.id.ivConvJpeg, R.id.ivConvWebp, R.id.ivConvStart, R.id.llConvResult, R.id.tvConvFormat, R.id.ivConvSave};

  @NonNull
  public final StkRelativeLayout container;
  @NonNull
  public final ImageView ivConvBack;
  @NonNull
  public final ImageView ivSelPic;
  @NonNull
  public final ImageView ivConvImg;
  @NonNull
  public final ImageView ivConvChange;
  @NonNull
  public final LinearLayout llConvKind;
  @NonNull
  public final ImageView ivConvPng;
  @NonNull
  public final ImageView ivConvJpg;
  @NonNull
  public final ImageView ivConvJpeg;
  @NonNull
  public final ImageView ivConvWebp;
  @NonNull
  public final ImageView ivConvStart;
  @NonNull
  public final LinearLayout llConvResult;
  @NonNull
  public final TextView tvConvFormat;
  @NonNull
  public final ImageView ivConvSave;

  public ActivityConvBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, bind(bindingComponent, root, IDS));
  }

  /**
   * A cast fails with ClassCastException if a view's type differs from its field's, and an id
   * missing from the layout leaves its field null.
   */
  private ActivityConvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    container = (StkRelativeLayout) bindings[1];
    ivConvBack = (ImageView) bindings[2];
    ivSelPic = (ImageView) bindings[3];
    ivConvImg = (ImageView) bindings[4];
    ivConvChange = (ImageView) bindings[5];
    llConvKind = (LinearLayout) bindings[6];
    ivConvPng = (ImageView) bindings[7];
    ivConvJpg = (ImageView) bindings[8];
    ivConvJpeg = (ImageView) bindings[9];
    ivConvWebp = (ImageView) bindings[10];
    ivConvStart = (ImageView) bindings[11];
    llConvResult = (LinearLayout) bindings[12];
    tvConvFormat = (TextView) bindings[13];
    ivConvSave = (ImageView) bindings[14];
  }
}
