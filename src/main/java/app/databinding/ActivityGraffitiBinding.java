/*
 * Binds the doodle editor's views by id. The public constructor collects them through the shared
 * bind step, and the private one casts each array slot into its final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import android.widget.ImageView;
import com.vilyever.drawingview.DrawingView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import databinding.BaseLayoutBinding;

import sdfg.fggh.vhg.R;

/** Binding of activity_graffiti, the doodle editor. */
public class ActivityGraffitiBinding extends BaseLayoutBinding {
  /**
   * Slot i + 1 of the bound array holds the view of IDS[i], so this order must match the indexes
   * read in the private constructor; container, for example, lands in slot 1 and becomes
   * eventContainer.
   */
  public static final int[] IDS = {R.id.container, R.id.ivGraffitiBack, R.id.ivGraffitiSave, R.id.graffitiLayout, R.id.ivGraffitiBg, R.id.drawingView, R.id.ivGraffitiPrevious, R.id.ivGraffitiNext, R.id.ivGraffitiEraser, R.id.rvColor};

  @NonNull
  public final StkRelativeLayout eventContainer;
  @NonNull
  public final ImageView ivGraffitiBack;
  @NonNull
  public final ImageView ivGraffitiSave;
  @NonNull
  public final StkRelativeLayout graffitiLayout;
  @NonNull
  public final ImageView ivGraffitiBg;
  @NonNull
  public final DrawingView drawingView;
  @NonNull
  public final ImageView ivGraffitiPrevious;
  @NonNull
  public final ImageView ivGraffitiNext;
  @NonNull
  public final ImageView ivGraffitiEraser;
  @NonNull
  public final StkRecycleView rvColor;

  public ActivityGraffitiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, bind(bindingComponent, root, IDS));
  }

  /**
   * Each cast expects the layout's view at that id to have the field's type and throws
   * ClassCastException otherwise; an id the layout lacks leaves its slot, and so the field, null.
   */
  private ActivityGraffitiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    eventContainer = (StkRelativeLayout) bindings[1];
    ivGraffitiBack = (ImageView) bindings[2];
    ivGraffitiSave = (ImageView) bindings[3];
    graffitiLayout = (StkRelativeLayout) bindings[4];
    ivGraffitiBg = (ImageView) bindings[5];
    drawingView = (DrawingView) bindings[6];
    ivGraffitiPrevious = (ImageView) bindings[7];
    ivGraffitiNext = (ImageView) bindings[8];
    ivGraffitiEraser = (ImageView) bindings[9];
    rvColor = (StkRecycleView) bindings[10];
  }
}
