package com.stark.imgedit.model;

/** Stand-in for the maker's image-edit library: one function of the edit screen. */
public class FuncBean {

    private final String name;
    private final int icon;
    private final int pos;

    public FuncBean(String name, int icon, int pos) {
        this.name = name;
        this.icon = icon;
        this.pos = pos;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    /** The function's number: the page of the edit screen, or the filter it applies. */
    public int getPos() {
        return pos;
    }
}
