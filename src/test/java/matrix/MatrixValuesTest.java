/*
 * Checks that normalize() turns a bitmap-to-view matrix's nine values into ones mapping view
 * rectangles back to the bitmap.
 */
package matrix;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatrixValuesTest {

    @Test
    public void normalizeMapsTheViewRectangleBackToTheBitmap() {
        Matrix imageView = new Matrix();
        imageView.setScale(8, 4);
        imageView.postTranslate(10, 30);
        float[] values = new float[9];
        imageView.getValues(values);
        Matrix back = new Matrix();
        back.setValues(new MatrixValues(values).normalize().toArray());
        // Forward, x becomes 8x + 10 and y becomes 4y + 30, so bitmap (10,10,20,20) sits at these
        // view bounds.
        RectF rect = new RectF(90, 70, 170, 110);
        back.mapRect(rect);
        assertEquals(new RectF(10, 10, 20, 20), rect);
    }
}
