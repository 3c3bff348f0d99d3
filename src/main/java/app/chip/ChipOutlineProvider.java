/*
 * Supplies a Chip's view outline by copying it from the chip's drawable, so the shadow and
 * clipping follow the chip's shape.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    @TargetApi(21)
    public void getOutline(View view, Outline outline) {
        final ChipDrawable delegate = (ChipDrawable) chip.getChipDrawable();
        if (delegate != null) {
            delegate.getOutline(outline);
        } else {
            // Without a drawable the outline is made fully transparent, so no visible shadow is
            // cast.
            outline.setAlpha(0.0F);
        }
    }
}
