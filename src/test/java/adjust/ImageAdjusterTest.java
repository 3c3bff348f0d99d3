/*
 * Checks ImageAdjuster.adjust on a flat 4 by 4 bitmap. Arguments 1, 1, 0 keep the colour
 * unchanged, a second argument of 0 makes red, green and blue equal, and a third argument of 90
 * pushes channels away from the middle.
 */
package adjust;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageAdjusterTest {

    @Test
    public void neutralKeepsThePixelsAndNoSaturationGivesGrey() {
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 100, 50));
        assertEquals(Color.rgb(200, 100, 50), ImageAdjuster.adjust(picture, 1, 1, 0).getPixel(1, 1));
        int grey = ImageAdjuster.adjust(picture, 1, 0, 0).getPixel(1, 1);
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
        // Contrast 90 stretches from the middle grey by a quarter: 200 -> 218, 50 -> 30.5.
        int stretched = ImageAdjuster.adjust(picture, 1, 1, 90).getPixel(1, 1);
        // Around a middle of 127.5: 200 lies 72.5 above, and 72.5 times 1.25 plus 127.5 gives
        // 218.1. 50 lies 77.5 below, giving 30.6. The delta of 1 absorbs the rounding.
        assertEquals(218, Color.red(stretched), 1);
        assertEquals(30.5, Color.blue(stretched), 1);
    }
}
