/*
 * A down inside the frame grown by touchSize picks its edge flags, or MOVE when near no edge; each
 * later move shifts or resizes crop by the finger's step, clamped by bounds and by touchSize × 2
 * against the opposite edge.
 */
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the maker's crop view: a frame over the picture that the user drags by its inside
 * and resizes by its edges and corners, always kept inside the picture's rectangle.
 */
public class CropImageView extends View {

    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;

    private final RectF crop = new RectF();
    private final RectF bounds = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final float touchSize;
    private int mode;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSize = 24 * context.getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(touchSize / 8);
        framePaint.setColor(Color.WHITE);
        shadePaint.setColor(0x99000000);
    }

    /** Sets the frame, and the picture's rectangle that it stays in, to the given rectangle. */
    public void setCropRect(RectF rect) {
        bounds.set(rect);
        crop.set(rect);
        invalidate();
    }

    public RectF getCropRect() {
        return new RectF(crop);
    }

    /** The largest frame of that width-to-height ratio in the rectangle, centred; 0 or less frees it. */
    public void applyRatio(RectF bitmapRect, float ratio) {
        bounds.set(bitmapRect);
        float width = bitmapRect.width();
        float height = bitmapRect.height();
        if (ratio > 0) {
            // Example: a 400 × 300 rectangle at ratio 1 gives 400 / 1 > 300, so width becomes 300
            // and a 300 × 300 frame is centred.
            if (width / ratio <= height) {
                height = width / ratio;
            } else {
                width = height * ratio;
            }
        }
        crop.set(bitmapRect.centerX() - width / 2, bitmapRect.centerY() - height / 2,
                bitmapRect.centerX() + width / 2, bitmapRect.centerY() + height / 2);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mode = 0;
            if (x > crop.left - touchSize && x < crop.right + touchSize
                    && y > crop.top - touchSize && y < crop.bottom + touchSize) {
                mode |= Math.abs(x - crop.left) < touchSize ? LEFT : Math.abs(x - crop.right) < touchSize ? RIGHT : 0;
                mode |= Math.abs(y - crop.top) < touchSize ? TOP : Math.abs(y - crop.bottom) < touchSize ? BOTTOM : 0;
                if (mode == 0) {
                    mode = MOVE;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mode != 0) {
            float dx = x - lastX;
            float dy = y - lastY;
            float min = touchSize * 2;
            if (mode == MOVE) {
                crop.offset(clamp(dx, bounds.left - crop.left, bounds.right - crop.right),
                        clamp(dy, bounds.top - crop.top, bounds.bottom - crop.bottom));
            }
            if ((mode & LEFT) != 0) crop.left = clamp(crop.left + dx, bounds.left, crop.right - min);
            if ((mode & RIGHT) != 0) crop.right = clamp(crop.right + dx, crop.left + min, bounds.right);
            if ((mode & TOP) != 0) crop.top = clamp(crop.top + dy, bounds.top, crop.bottom - min);
            if ((mode & BOTTOM) != 0) crop.bottom = clamp(crop.bottom + dy, crop.top + min, bounds.bottom);
            invalidate();
        }
        lastX = x;
        lastY = y;
        return mode != 0;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), crop.top, shadePaint);
        canvas.drawRect(0, crop.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, crop.top, crop.left, crop.bottom, shadePaint);
        canvas.drawRect(crop.right, crop.top, getWidth(), crop.bottom, shadePaint);
        canvas.drawRect(crop, framePaint);
    }
}
