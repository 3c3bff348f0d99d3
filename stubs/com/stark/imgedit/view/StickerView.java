/*
 * Stickers get ids 1, 2, 3 in insertion order; a down selects the last-added sticker under the
 * finger, later moves drag it, and onDraw paints them in that order so later ones lie on top.
 */
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;

import sticker.StickerLayer;

/**
 * Stand-in for the maker's sticker view: stickers added in the middle, moved by touch, the one
 * touched last framed while the help tool is shown.
 */
public class StickerView extends View {

    public LinkedHashMap<Integer, StickerLayer> stickerMap = new LinkedHashMap<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lastId;
    private StickerLayer current;
    private boolean showHelpTool = true;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
    }

    public void addSticker(Bitmap bitmap) {
        current = new StickerLayer(bitmap, (getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
        stickerMap.put(++lastId, current);
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        showHelpTool = show;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            current = null;
            for (StickerLayer layer : stickerMap.values()) {
                if (layer.getRect().contains(event.getX(), event.getY())) {
                    current = layer;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && current != null) {
            current.x += event.getX() - lastX;
            current.y += event.getY() - lastY;
        }
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        return current != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerLayer layer : stickerMap.values()) {
            canvas.drawBitmap(layer.bitmap, layer.x, layer.y, null);
        }
        if (showHelpTool && current != null) {
            canvas.drawRect(current.getRect(), framePaint);
        }
    }
}
