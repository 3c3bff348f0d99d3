/*
 * Binds the single picture view of a mosaic list item by id.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import android.widget.ImageView;

import sdfg.fggh.vhg.R;

/** Binding of item_ie_mosaic_img, a mosaic picture. */
public class MosaicItemBinding extends BaseLayoutBinding {
  /**
   * One id gives two slots: the root in slot 0 and the picture in slot 1.
   */
  public static final int[] IDS = {R.id.image};

  @NonNull
  public final ImageView image;

  public MosaicItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, bind(bindingComponent, root, IDS));
  }

  private MosaicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // Throws ClassCastException if the view at that id is not an ImageView.
    image = (ImageView) bindings[1];
  }
}
