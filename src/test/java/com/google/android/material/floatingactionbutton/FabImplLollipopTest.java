/*
 * Checks FabImplLollipop against a FloatingActionButton and a stub ShadowViewDelegate whose radius
 * is 28 and whose compat padding is switched by a field. Setting elevations must give the button a
 * state list animator. getPadding depends on the touch-target and compat-padding settings.
 * setRippleColor changes the colour of the existing ripple drawable.
 */
package com.google.android.material.floatingactionbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;

import com.google.android.material.shadow.ShadowViewDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import sdfg.fggh.vhg.R;

@RunWith(RobolectricTestRunner.class)
public class FabImplLollipopTest {

    /**
     * Only the radius and the compat padding flag feed back into the code under test. The two
     * setters ignore their calls.
     */
    static class Delegate implements ShadowViewDelegate {
        /**
         * Starts false and is switched on mid-test to cover the compat padding case.
         */
        boolean compatPadding;

        @Override
        public float getRadius() {
            return 28;
        }

        @Override
        public void setShadowPadding(int left, int top, int right, int bottom) {
        }

        @Override
        public void setBackgroundDrawable(Drawable background) {
        }

        @Override
        public boolean isCompatPaddingEnabled() {
            return compatPadding;
        }
    }

    @Test
    public void fabImplSetsItsAnimatorAndPadding() {
        FloatingActionButton fab = new FloatingActionButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Delegate delegate = new Delegate();
        FabImplLollipop impl = new FabImplLollipop(fab, delegate);
        impl.onElevationsChanged(6, 8, 12);
        assertNotNull(fab.getStateListAnimator());

        Rect padding = new Rect();
        impl.getPadding(padding);
        // Without compat padding a button that keeps its size for accessibility gets none.
        assertEquals(new Rect(0, 0, 0, 0), padding);
        // A button smaller than a touch target gets half of what it lacks on each side.
        impl.setEnsureMinTouchTargetSize(true);
        impl.setMinTouchTargetSize(48);
        fab.setCustomSize(20);
        // A 48 target minus a 20 size leaves 28, split as 14 on each side.
        impl.getPadding(padding);
        assertEquals(new Rect(14, 14, 14, 14), padding);
        // With compat padding the shadow's room is kept around the button.
        delegate.compatPadding = true;
        impl.getPadding(padding);
        // Only that some padding appears on the left is checked, not its amount.
        assertTrue(padding.left > 0);
    }

    @Test
    public void newRippleColourReachesTheRipple() {
        FloatingActionButton fab = new FloatingActionButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        FabImplLollipop impl = new FabImplLollipop(fab, new Delegate());
        // The ripple is placed in the field directly, so the test knows which drawable must
        // change.
        impl.rippleDrawable = new RippleDrawable(ColorStateList.valueOf(Color.RED), null, null);
        impl.setRippleColor(ColorStateList.valueOf(Color.GREEN));
        // The colour is read from the drawable's internal mState and its mColor by reflection.
        // This shows the very drawable that was set now carries green.
        Object state = ReflectionHelpers.getField(impl.rippleDrawable, "mState");
        ColorStateList colour = ReflectionHelpers.getField(state, "mColor");
        assertEquals(Color.GREEN, colour.getDefaultColor());
    }
}
