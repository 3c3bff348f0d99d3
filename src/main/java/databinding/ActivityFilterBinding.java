/*
 * Binds the filter editor's views: the back and save buttons, the zoomable picture and the list of
 * filters, looked up by id and then cast into fields.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import android.widget.ImageView;
import com.stark.imgedit.view.imagezoom.ZoomImageView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import sdfg.fggh.vhg.R;

/** Binding of activity_filter, the filter editor. */
public class ActivityFilterBinding extends BaseLayoutBinding {
  /**
   * IDS[i] lands in slot i + 1 of the bound array, so imgFilter at IDS[3] is read from
   * bindings[4]; keep this order and the constructor's indexes in step.
   */
  public static final int[] IDS = {R.id.container, R.id.ivFilterBack, R.id.ivFilterSave, R.id.imgFilter, R.id.rvFilter};

  @NonNull
  public final StkRelativeLayout container;
  @NonNull
  public final ImageView ivFilterBack;
  @NonNull
  public final ImageView ivFilterSave;
  @NonNull
  public final ZoomImageView imgFilter;
  @NonNull
  public final StkRecycleView rvFilter;

  public ActivityFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, bind(bindingComponent, root, IDS));
  }

  private ActivityFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    container = (StkRelativeLayout) bindings[1];
    ivFilterBack = (ImageView) bindings[2];
    ivFilterSave = (ImageView) bindings[3];
    imgFilter = (ZoomImageView) bindings[4];
    // rvFilter comes from slot 5, the last of the six slots.
    rvFilter = (StkRecycleView) bindings[5];
  }
}
