package com.stark.imgedit.view;

/** Stand-in for the maker's image-edit library: only its slider's listener type is used here. */
public class CenterSeekBar {

    public interface OnSeekChangeListener {
    }
}
