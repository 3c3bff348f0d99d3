package adjust;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/** Brightness, saturation and contrast of a picture. */
public class ImageAdjuster {

    /**
     * A new bitmap of the picture with the colours adjusted. Brightness scales the colours and
     * saturation their distance from grey, both neutral at 1; contrast is neutral at 0 and
     * stretches the colours from the middle grey by contrast / 360.
     */
    public static Bitmap adjust(Bitmap bitmap, float brightness, float saturation, float contrast) {
        // Saturation is set first so the two matrices after it can be chained onto it.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        ColorMatrix brightnessMatrix = new ColorMatrix();
        brightnessMatrix.setScale(brightness, brightness, brightness, 1);
        // postConcat applies each matrix after the ones already chained, so saturation acts first,
        // then brightness, then contrast.
        matrix.postConcat(brightnessMatrix);
        float scale = 1 + contrast / 360;
        // The shift keeps middle grey fixed: contrast 90 gives scale 1.25 and shift -32, and 128 *
        // 1.25 - 32 is 128 again.
        float shift = 128 * (1 - scale);
        matrix.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0}));
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }
}
