package com.stark.imgedit.model;

/** Stand-in for the maker's image-edit library: one crop ratio, width over height; 0 is free. */
public class RatioItem {

    private final String text;
    private final int icon;
    private final float ratio;

    public RatioItem(String text, int icon, float ratio) {
        this.text = text;
        this.icon = icon;
        this.ratio = ratio;
    }

    public String getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }

    public float getRatio() {
        return ratio;
    }
}
