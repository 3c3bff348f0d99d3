/*
 * A radio button that wraps its context in a theme overlay before construction, reads an optional
 * button tint and a useMaterialThemeColors flag from styled attributes, and, once attached to a
 * window, tints itself from theme colors if the flag is set and no tint exists. The theme tint is
 * a four-state list built on first use and cached in tintList.
 */
package app.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import sdfg.fggh.vhg.R;

public class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * Rows pair index for index with the colors built in getMaterialThemeColorsTintList; a
     * ColorStateList returns the first spec that matches the view's state, so these four rows
     * cover every enabled and checked combination.
     */
    public static final int[][] STATE_COMBINATIONS = {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };

    public boolean useMaterialThemeColors;
    /**
     * Built on first request and reused afterwards, so later theme changes do not rebuild it.
     */
    public ColorStateList tintList;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
            attrs,
            R.attr.radioButtonStyle);

        // Returns the overlay-wrapped context passed to super, so attribute lookups see the
        // overlay.
        Context themedContext = getContext();

        TypedArray attributes =
            ThemeEnforcement.obtainStyledAttributes(
                themedContext,
                attrs,
                R.styleable.MaterialRadioButton,
                R.attr.radioButtonStyle,
                R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        // button tint (its index follows the build's attribute order)
        if (attributes.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            setButtonTintList(
                MaterialResources.getColorStateList(
                    themedContext,
                    attributes,
                    R.styleable.MaterialRadioButton_buttonTint));
        }

        // use material theme colors
        useMaterialThemeColors =
            attributes.getBoolean(
                R.styleable.MaterialRadioButton_useMaterialThemeColors, false);

        attributes.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An existing tint, such as one set from buttonTint in the constructor, wins; the theme
        // tint is applied only when none is set.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Sets whether this radio button should use the theme colors for its tint color.
     *
     * @param useMaterialThemeColors true to use theme colors, false to not
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);

            int[] colors = new int[STATE_COMBINATIONS.length];
            // Each color is the activated or on-surface color layered over the surface color at a
            // given alpha; both disabled rows share one color, so a disabled button looks the same
            // checked or unchecked.
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, MaterialColors.ALPHA_FULL);
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, MaterialColors.ALPHA_MEDIUM);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, MaterialColors.ALPHA_DISABLED);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, MaterialColors.ALPHA_DISABLED);
            tintList = new ColorStateList(STATE_COMBINATIONS, colors);
        }
        return tintList;
    }
}
