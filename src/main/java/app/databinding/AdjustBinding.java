/*
 * Binds the adjust editor's views: the back and save buttons, a zoomable picture, a seek-bar row
 * with a value label for each of brightness, saturation and contrast, and a tab row with a label
 * and a mark for each of them. The public constructor looks the views up through the shared bind
 * step, and the private one casts the array slots into the fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.stark.imgedit.view.imagezoom.ZoomImageView;
import stark.common.basic.view.container.StkRelativeLayout;

import databinding.BaseLayoutBinding;

import sdfg.fggh.vhg.R;

/** Binding of activity_adjust, the adjust editor. */
public class AdjustBinding extends BaseLayoutBinding {
  /**
   * Twenty-two ids, so bind returns 23 slots: slot 0 is the root and IDS[i] lands in slot i + 1,
   * which is why the private constructor starts at 1 and ends at 22. Inserting an id here shifts
   * every later slot.
   */
  public static final int[] IDS = {R.id.container, R.id.ivAdjustBack, R.id.ivAdjustSave, R.id.ivAdjustImg, R.id.llBrightnessSeek, R.id.sbBrightness, R.id.tvBrightnessValue, R.id.llSaturationSeek, R.id.sbSaturation, R.id.tvSaturationValue, R.id.llContrastSeek, R.id.sbContrast, R.id.tvContrastValue, R.id.llBrightness, R.id.tvBrightness, R.id.tvBrightnessMark, R.id.llSaturation, R.id.tvSaturation, R.id.tvSaturationMark, R.id.llContrast, R.id.tvContrast, R.id.tvContrastMark};

  @NonNull
  public final StkRelativeLayout container;
  @NonNull
  public final ImageView ivAdjustBack;
  @NonNull
  public final ImageView ivAdjustSave;
  @NonNull
  public final ZoomImageView ivAdjustImg;
  @NonNull
  public final LinearLayout llBrightnessSeek;
  @NonNull
  public final SeekBar sbBrightness;
  @NonNull
  public final TextView tvBrightnessValue;
  @NonNull
  public final LinearLayout llSaturationSeek;
  @NonNull
  public final SeekBar sbSaturation;
  @NonNull
  public final TextView tvSaturationValue;
  @NonNull
  public final LinearLayout llContrastSeek;
  @NonNull
  public final SeekBar sbContrast;
  @NonNull
  public final TextView tvContrastValue;
  @NonNull
  public final LinearLayout llBrightness;
  @NonNull
  public final TextView tvBrightness;
  @NonNull
  public final TextView tvBrightnessMark;
  @NonNull
  public final LinearLayout llSaturation;
  @NonNull
  public final TextView tvSaturation;
  @NonNull
  public final TextView tvSaturationMark;
  @NonNull
  public final LinearLayout llContrast;
  @NonNull
  public final TextView tvContrast;
  @NonNull
  public final TextView tvContrastMark;

  public AdjustBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Delegating with the bound array lets the private constructor set the final fields from it.
    this(bindingComponent, root, bind(bindingComponent, root, IDS));
  }

  private AdjustBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // The field container takes slot 1, the view of R.id.container. Each later cast must match the
    // type of the view at its id, or it throws ClassCastException.
    container = (StkRelativeLayout) bindings[1];
    ivAdjustBack = (ImageView) bindings[2];
    ivAdjustSave = (ImageView) bindings[3];
    ivAdjustImg = (ZoomImageView) bindings[4];
    llBrightnessSeek = (LinearLayout) bindings[5];
    sbBrightness = (SeekBar) bindings[6];
    tvBrightnessValue = (TextView) bindings[7];
    llSaturationSeek = (LinearLayout) bindings[8];
    sbSaturation = (SeekBar) bindings[9];
    tvSaturationValue = (TextView) bindings[10];
    llContrastSeek = (LinearLayout) bindings[11];
    sbContrast = (SeekBar) bindings[12];
    tvContrastValue = (TextView) bindings[13];
    llBrightness = (LinearLayout) bindings[14];
    tvBrightness = (TextView) bindings[15];
    tvBrightnessMark = (TextView) bindings[16];
    llSaturation = (LinearLayout) bindings[17];
    tvSaturation = (TextView) bindings[18];
    tvSaturationMark = (TextView) bindings[19];
    llContrast = (LinearLayout) bindings[20];
    tvContrast = (TextView) bindings[21];
    // Slot 22 is the last one, filled by the id at IDS[21].
    tvContrastMark = (TextView) bindings[22];
  }
}
