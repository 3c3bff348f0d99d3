/*
 * Each down starts a stroke that copies the brush's size, colour and eraser mode into its own
 * paint and clears the redo list; undo and redo move the newest stroke between the two lists, and
 * onDraw replays the kept strokes in order.
 */
package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.PenBrush;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the drawing library's view, which no registry here serves: strokes drawn by touch
 * with the brush as it is when each stroke starts, on a transparent layer, with undo and redo.
 */
public class DrawingView extends View {

    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private PenBrush brush = PenBrush.defaultBrush();
    private Stroke current;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrush(PenBrush brush) {
        this.brush = brush;
    }

    public boolean canUndo() {
        return !strokes.isEmpty();
    }

    public boolean canRedo() {
        return !undone.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            undone.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (canRedo()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(brush);
                current.path.moveTo(event.getX(), event.getY());
                strokes.add(current);
                undone.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The strokes share one layer, so the eraser clears strokes and not what lies beneath.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        canvas.restoreToCount(layer);
    }

    private static final class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Stroke(PenBrush brush) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(brush.getSize());
            paint.setColor(brush.getColor());
            if (brush.isEraser()) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }
        }
    }
}
