/*
 * Binds the home screen's pager and its tab bar with two tab labels, looked up by id and cast into
 * fields.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import sdfg.fggh.vhg.R;

/** Binding of activity_home, the home. */
public class ActivityHomeBinding extends BaseLayoutBinding {
  /**
   * The pager is IDS[0] and therefore slot 1; this list has no container id, so it starts with the
   * pager.
   */
  public static final int[] IDS = {R.id.viewPager, R.id.llTab, R.id.tvTabConv, R.id.tvTabEdit};

  @NonNull
  public final ViewPager viewPager;
  @NonNull
  public final LinearLayout llTab;
  @NonNull
  public final TextView tvTabConv;
  @NonNull
  public final TextView tvTabEdit;

  public ActivityHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, bind(bindingComponent, root, IDS));
  }

  private ActivityHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    viewPager = (ViewPager) bindings[1];
    llTab = (LinearLayout) bindings[2];
    tvTabConv = (TextView) bindings[3];
    // tvTabEdit, at IDS[3], is read from slot 4.
    tvTabEdit = (TextView) bindings[4];
  }
}
