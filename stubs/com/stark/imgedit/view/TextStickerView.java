package com.stark.imgedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the maker's text sticker view: this app adds no text, so it shows nothing. */
public class TextStickerView extends View {

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** With no text sticker there is no help box to show or hide. */
    public void setShowHelpBox(boolean show) {
    }
}
