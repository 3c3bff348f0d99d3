package com.google.android.material.floatingactionbutton;

import android.view.ViewTreeObserver;

/** Calls {@link FloatingActionButtonImpl#updateFromViewRotation()} when the button's rotation has changed. */
public class RotationListener implements ViewTreeObserver.OnPreDrawListener {
  public final FloatingActionButtonImpl fab;

  public RotationListener(FloatingActionButtonImpl fab) {
    this.fab = fab;
  }

  @Override
  public boolean onPreDraw() {
    // The impl's own pre-draw step stores only a changed rotation and passes it on to
    // updateFromViewRotation(). Returning true never cancels the draw.
    fab.onPreDraw();
    return true;
  }
}
