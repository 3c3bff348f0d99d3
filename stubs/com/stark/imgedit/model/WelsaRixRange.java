package com.stark.imgedit.model;

/**
 * Stand-in for the maker's image-edit library: the value range of each adjustment, from getMin()
 * over getRange(). Brightness and saturation are neutral at 1.0 and contrast at 0, each in the
 * middle of its range.
 */
public enum WelsaRixRange {
    BRIGHTNESS(0f, 2f),
    SATURATION(0f, 2f),
    CONTRAST(-180f, 360f);

    private final float min;
    private final float range;

    WelsaRixRange(float min, float range) {
        this.min = min;
        this.range = range;
    }

    public float getMin() {
        return min;
    }

    public float getRange() {
        return range;
    }
}
