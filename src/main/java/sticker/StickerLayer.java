package sticker;

import android.graphics.Bitmap;
import android.graphics.RectF;

/** One sticker: its bitmap and where its top left corner sits in the sticker view. */
public class StickerLayer {

    public final Bitmap bitmap;
    public float x;
    public float y;

    public StickerLayer(Bitmap bitmap, float x, float y) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
    }

    /**
     * Returns a new rect each call, sized by the bitmap. For example, a 96-wide bitmap at x 10
     * spans 10 to 106.
     */
    public RectF getRect() {
        return new RectF(x, y, x + bitmap.getWidth(), y + bitmap.getHeight());
    }
}
