/*
 * Runs the floating action button's elevation, ripple and padding behaviour through platform
 * elevation. On API 21, onElevationsChanged only refreshes drawable state, and
 * onDrawableStateChanged sets elevation and translationZ by hand. On other levels it builds a
 * StateListAnimator that maps pressed, hovered or focused, enabled and empty states to animations
 * from createAnimator. getPadding uses compat padding from the base class, or else half the
 * shortfall to the minimum touch target, or none when bounds are expanded for accessibility.
 */
package com.google.android.material.floatingactionbutton;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.RippleDrawable;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.view.View;

import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shadow.ShadowViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class FabImplLollipop extends FloatingActionButtonImpl {

    public FabImplLollipop(FloatingActionButton fab, ShadowViewDelegate delegate) {

        super(fab, delegate);
    }

    @Override
    public void setRippleColor(ColorStateList rippleColor) {
        // A RippleDrawable takes the new color in place; any other drawable falls back to the base
        // handling.
        if (rippleDrawable instanceof RippleDrawable) {
            ((RippleDrawable) rippleDrawable).setColor(RippleUtils.sanitizeRippleDrawableColor(rippleColor));
        } else {
            super.setRippleColor(rippleColor);
        }
    }

    @Override
    public float getElevation() {
        // Read from the view itself, not from a stored field.
        return view.getElevation();
    }

    @Override
    public void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        int sdk = VERSION.SDK_INT;
        // API 21 only refreshes drawable state here. On that level onDrawableStateChanged() applies the elevation
        // values by hand.
        if (sdk == VERSION_CODES.LOLLIPOP) {

            view.refreshDrawableState();
        } else {

            StateListAnimator stateListAnimator = new StateListAnimator();

            // StateListAnimator uses the first state set that matches, so pressed must come before
            // hovered or focused, those before plain enabled, and the empty set last to catch
            // disabled.
            stateListAnimator.addState(FloatingActionButtonImpl.PRESSED_ENABLED_STATE_SET, createAnimator(elevation, pressedTranslationZ));

            stateListAnimator.addState(FloatingActionButtonImpl.HOVERED_FOCUSED_ENABLED_STATE_SET, createAnimator(elevation, hoveredFocusedTranslationZ));

            stateListAnimator.addState(FloatingActionButtonImpl.FOCUSED_ENABLED_STATE_SET, createAnimator(elevation, hoveredFocusedTranslationZ));

            stateListAnimator.addState(
                    FloatingActionButtonImpl.HOVERED_ENABLED_STATE_SET, createAnimator(elevation, hoveredFocusedTranslationZ));

            AnimatorSet set = new AnimatorSet();

            List<Animator> animators = new ArrayList<>();
            // Enabled-state sequence: elevation jumps at once, then translationZ moves.
            animators.add(
                    ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0));

            // Only on API 22 to 24 does a 100 ms step holding the current translationZ come before
            // the drop to 0.
            if (sdk >= VERSION_CODES.LOLLIPOP_MR1 && sdk <= VERSION_CODES.N) {
                animators.add(
                        ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ())
                                .setDuration(100));
            }
            animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0f).setDuration(100));
            // Played one after another, not together.
            set.playSequentially(animators.toArray(new Animator[0]));
            set.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);

            stateListAnimator.addState(FloatingActionButtonImpl.ENABLED_STATE_SET, set);

            // Disabled: elevation goes to 0 at once while translationZ eases to 0 over 100 ms.
            stateListAnimator.addState(FloatingActionButtonImpl.EMPTY_STATE_SET, createAnimator(0, 0));
            view.setStateListAnimator(stateListAnimator);
        }

        // Runs on every API level after the elevation change, since shadow padding may depend on
        // it.
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public void onDrawableStateChanged(int[] state) {

        // On later levels the StateListAnimator built in onElevationsChanged() drives these values, so nothing
        // happens here.
        if (VERSION.SDK_INT == VERSION_CODES.LOLLIPOP) {
            if (view.isEnabled()) {

                view.setElevation(elevation);
                // Pressed wins over focused or hovered, in the same priority as the animator
                // states.
                if (view.isPressed()) {
                    view.setTranslationZ(pressedTranslationZ);
                } else if (view.isFocused() || view.isHovered()) {
                    view.setTranslationZ(hoveredFocusedTranslationZ);
                } else {
                    view.setTranslationZ(0f);
                }
            } else {

                // A disabled button lies flat, with no elevation or lift.
                view.setElevation(0f);
                view.setTranslationZ(0f);
            }
        }
    }

    @Override
    public void jumpDrawableToCurrentState() {

    }

    @Override
    public void onCompatShadowChanged() {
        // Here a compat shadow change affects only the padding.
        updatePadding();
    }

    @Override
    public boolean shouldAddPadding() {
        // True exactly when getPadding takes one of its two non-zero branches.
        return shadowViewDelegate.isCompatPaddingEnabled() || !shouldExpandBoundsForA11y();
    }

    @Override
    public void updateFromViewRotation() {

    }

    @Override
    public void getPadding(Rect rect) {
        if (shadowViewDelegate.isCompatPaddingEnabled()) {
            super.getPadding(rect);
        } else if (!shouldExpandBoundsForA11y()) {
            // Half of what the button lacks to the minimum touch target on each side: size 30 with
            // a minimum of 48 gives 9.
            int minPadding = (minTouchTargetSize - view.getSizeDimension()) / 2;
            // The same value goes on all four sides; integer division drops the remainder, so a
            // shortfall of 19 also gives 9.
            rect.set(minPadding, minPadding, minPadding, minPadding);
        } else {
            // Bounds expanded for accessibility need no padding.
            rect.set(0, 0, 0, 0);
        }
    }

    /**
     * Elevation is set instantly while translationZ animates alongside it over 100 ms, using the
     * same interpolator as the sequence in onElevationsChanged().
     */
    public final Animator createAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        set.play(
                        ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0))

                .with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, translationZ).setDuration(100));
        set.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);
        return set;
    }
}
