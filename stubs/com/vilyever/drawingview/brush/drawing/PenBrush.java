package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;

/**
 * Stand-in for the drawing library's pen, which no registry here serves: the colour and size of
 * the next stroke, or an eraser that clears the strokes it passes.
 */
public class PenBrush {

    private int color = Color.BLACK;
    private float size = 12f;
    private boolean eraser;

    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setIsEraser(boolean eraser) {
        this.eraser = eraser;
    }

    public int getColor() {
        return color;
    }

    public float getSize() {
        return size;
    }

    public boolean isEraser() {
        return eraser;
    }
}
