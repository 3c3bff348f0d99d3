/*
 * Checks two Material pieces under the app theme. A MaterialRadioButton takes its button tint from
 * the theme only while setUseMaterialThemeColors is on. ChipOutlineProvider gives a chip the same
 * outline, radius and rect, as the chip's own drawable.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;

import com.google.android.material.chip.Chip;
import com.google.android.material.color.MaterialColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.chip.ChipOutlineProvider;
import app.material.MaterialRadioButton;
import sdfg.fggh.vhg.R;

@RunWith(RobolectricTestRunner.class)
public class MaterialPiecesTest {

    /**
     * Wrapping the application in the app theme lets theme attributes such as
     * colorControlActivated resolve.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void radioButtonTakesThemeColoursWhenAsked() {
        MaterialRadioButton button = new MaterialRadioButton(context, null);
        button.setUseMaterialThemeColors(true);
        int activated = MaterialColors.getColor(button, R.attr.colorControlActivated);
        // For the enabled and checked state, the tint must be the theme's activated colour.
        assertEquals(activated, button.getButtonTintList().getColorForState(
                new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
        button.setUseMaterialThemeColors(false);
        // Turning theme colours off leaves no tint list at all.
        assertNull(button.getButtonTintList());
    }

    @Test
    public void chipOutlineIsItsDrawables() {
        Chip chip = new Chip(context);
        // The chip is laid out at 200 by 64 before either outline is read, so both outlines come
        // from the same size.
        chip.layout(0, 0, 200, 64);
        Outline expected = new Outline();
        chip.getChipDrawable().getOutline(expected);
        Outline outline = new Outline();
        new ChipOutlineProvider(chip).getOutline(chip, outline);
        assertEquals(expected.getRadius(), outline.getRadius(), 0f);
        Rect expectedRect = new Rect();
        Rect rect = new Rect();
        expected.getRect(expectedRect);
        outline.getRect(rect);
        assertEquals(expectedRect, rect);
    }
}
