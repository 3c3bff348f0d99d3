package fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

/** Calls {@link FloatingActionButtonImpl#r()} when the button's rotation has changed. */
public class RotationListener implements ViewTreeObserver.OnPreDrawListener {
  public final FloatingActionButtonImpl fab;

  public RotationListener(FloatingActionButtonImpl fab) {
    this.fab = fab;
  }

  @Override
  public boolean onPreDraw() {
    final FloatingActionButtonImpl fab = this.fab;
    float rotation = fab.s.getRotation();
    // Only a changed rotation is stored and passed on to r(). Returning true never cancels the
    // draw.
    if (fab.m != rotation) {
      fab.m = rotation;
      fab.r();
    }
    return true;
  }
}
