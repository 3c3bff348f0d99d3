package fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import java.util.ArrayList;
import java.util.List;

public class FabImplLollipop extends FloatingActionButtonImpl {

    public FabImplLollipop(FloatingActionButton fab, i3.b_2 delegate) {

        super(fab, delegate);
    }

    @Override
    public void n(ColorStateList rippleColor) {
    }

    @Override
    public float c() {
        return s.getElevation();
    }

    @Override
    public void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        int sdk = VERSION.SDK_INT;
        // API 21 only refreshes drawable state here. On that level i() applies the elevation
        // values by hand.
        if (sdk == VERSION_CODES.LOLLIPOP) {

            s.refreshDrawableState();
        } else {

            // A StateListAnimator uses the first state spec that matches, so the order of these
            // addState calls sets their priority.
            StateListAnimator stateListAnimator = new StateListAnimator();

            stateListAnimator.addState(FloatingActionButtonImpl.y, createAnimator(elevation, pressedTranslationZ));

            stateListAnimator.addState(FloatingActionButtonImpl.z, createAnimator(elevation, hoveredFocusedTranslationZ));

            stateListAnimator.addState(FloatingActionButtonImpl.A, createAnimator(elevation, hoveredFocusedTranslationZ));

            stateListAnimator.addState(
                    FloatingActionButtonImpl.B, createAnimator(elevation, hoveredFocusedTranslationZ));

            // Elevation jumps at once. On API 22 to 24, translationZ is held at its current value
            // for 100 ms, then eased to 0 over 100 ms.
            AnimatorSet set = new AnimatorSet();

            List<Animator> animators = new ArrayList<>();
            animators.add(
                    ObjectAnimator.ofFloat(s, "elevation", elevation).setDuration(0));

            if (sdk >= VERSION_CODES.LOLLIPOP_MR1 && sdk <= VERSION_CODES.N) {
                animators.add(
                        ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, s.getTranslationZ())
                                .setDuration(100));
            }
            animators.add(ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, 0f).setDuration(100));
            set.playSequentially(animators.toArray(new Animator[0]));
            set.setInterpolator(FloatingActionButtonImpl.x);

            stateListAnimator.addState(FloatingActionButtonImpl.C, set);

            // The last spec zeroes both elevation and translationZ.
            stateListAnimator.addState(FloatingActionButtonImpl.D, createAnimator(0, 0));
            s.setStateListAnimator(stateListAnimator);
        }

        if (o()) {
            s();
            throw null;
        }
    }

    @Override
    public void i(int[] state) {

        // On later levels the StateListAnimator built in j() drives these values, so nothing
        // happens here.
        if (VERSION.SDK_INT == VERSION_CODES.LOLLIPOP) {
            if (s.isEnabled()) {

                // Pressed wins over focused or hovered, and a disabled button always gets zero for
                // both values.
                s.setElevation(d);
                if (s.isPressed()) {
                    s.setTranslationZ(f);
                } else if (s.isFocused() || s.isHovered()) {
                    s.setTranslationZ(e);
                } else {
                    s.setTranslationZ(0f);
                }
            } else {

                s.setElevation(0f);
                s.setTranslationZ(0f);
            }
        }
    }

    @Override
    public void g() {

    }

    @Override
    public void h() {
        s();
        throw null;
    }

    @Override
    public boolean o() {
        return ((FloatingActionButton.b_2) t).this$0.j || !q();
    }

    @Override
    public void r() {

    }

    @Override
    public void d(Rect rect) {
        if (((FloatingActionButton.b_2) t).this$0.j) {
            super.d(rect);
        } else if (!q()) {
            // Negative padding of half the size on each side: size 56 gives -28. Integer division
            // truncates toward zero, so 57 also gives -28.
            int minPadding = (0 - s.getSizeDimension()) / 2;
            rect.set(minPadding, minPadding, minPadding, minPadding);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    /**
     * Elevation is set instantly while translationZ animates alongside it over 100 ms, using the
     * same interpolator as the sequence in j().
     */
    public final Animator createAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        set.play(
                        ObjectAnimator.ofFloat(s, "elevation", elevation).setDuration(0))

                .with(ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, translationZ).setDuration(100));
        set.setInterpolator(FloatingActionButtonImpl.x);
        return set;
    }
}
