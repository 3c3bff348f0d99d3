/*
 * Binds the crop editor's views: the back and save buttons, the zoomable picture and the crop
 * overlay, collected by id and then cast into fields.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import android.widget.ImageView;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ZoomImageView;
import stark.common.basic.view.container.StkRelativeLayout;

import sdfg.fggh.vhg.R;

/** Binding of activity_cut, the crop editor. */
public class ActivityCutBinding extends BaseLayoutBinding {
  /**
   * The five ids fill slots 1 to 5 in this order; slot 0 is the root, so the private constructor
   * reads bindings[1] through bindings[5].
   */
  public static final int[] IDS = {R.id.container, R.id.ivCutBack, R.id.ivCutSave, R.id.imgCut, R.id.cropView};

  @NonNull
  public final StkRelativeLayout container;
  @NonNull
  public final ImageView ivCutBack;
  @NonNull
  public final ImageView ivCutSave;
  @NonNull
  public final ZoomImageView imgCut;
  @NonNull
  public final CropImageView cropView;

  public ActivityCutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, bind(bindingComponent, root, IDS));
  }

  private ActivityCutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    container = (StkRelativeLayout) bindings[1];
    ivCutBack = (ImageView) bindings[2];
    ivCutSave = (ImageView) bindings[3];
    imgCut = (ZoomImageView) bindings[4];
    // cropView, the last id, is read from slot 5; a view of the wrong type in the layout throws
    // ClassCastException here.
    cropView = (CropImageView) bindings[5];
  }
}
