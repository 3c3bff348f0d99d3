/*
 * Picks the binding class for an inflated layout. getDataBinder compares the layout id against
 * each known layout in turn and builds that layout's binding over the view. getLayoutId turns a
 * root's tag back into a layout id by reflection. Binding works only from a single root view,
 * because the view-array lookup and the BR-name lookup both return null.
 */
package androidx.databinding;

import android.view.View;

import sdfg.fggh.vhg.R;

/**
 * What the data-binding compiler writes: each layout's binding. A layout's root carries the tag
 * "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Each branch builds the binding from the given component and root; a layout id not listed
    // here falls through to the final null.
    if (layoutId == R.layout.activity_home) return new databinding.ActivityHomeBinding(component, view);
    if (layoutId == R.layout.fragment_conv) return new app.databinding.ConversationBinding(component, view);
    if (layoutId == R.layout.fragment_edit) return new app.databinding.EditBinding(component, view);
    if (layoutId == R.layout.fragment_about) return new app.databinding.AboutBinding(component, view);
    if (layoutId == R.layout.activity_conv) return new databinding.ActivityConvBinding(component, view);
    if (layoutId == R.layout.activity_select_img) return new app.databinding.SelPicBinding(component, view);
    if (layoutId == R.layout.activity_filter) return new databinding.ActivityFilterBinding(component, view);
    if (layoutId == R.layout.activity_adjust) return new app.databinding.AdjustBinding(component, view);
    if (layoutId == R.layout.activity_cut) return new databinding.ActivityCutBinding(component, view);
    if (layoutId == R.layout.activity_graffiti) return new app.databinding.ActivityGraffitiBinding(component, view);
    if (layoutId == R.layout.activity_sticker) return new app.databinding.StickerBinding(component, view);
    if (layoutId == R.layout.item_ie_mosaic_img) return new databinding.MosaicItemBinding(component, view);
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /** The layout of a root's tag "layout/NAME_0". */
  @Override
  public int getLayoutId(String tag) {
    try {
      // Skips the 7 characters of "layout/" and cuts at the last underscore, so
      // "layout/activity_home_0" gives "activity_home", whose static int field is then read by
      // reflection.
      return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
    } catch (ReflectiveOperationException | RuntimeException e) {
      // A null tag, a tag with no underscore after its first seven characters, or a name with no
      // matching field all end here as 0.
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
