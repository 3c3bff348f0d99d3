package utils;

import com.blankj.utilcode.util.SizeUtils;

/** Dimension helpers, handing on to blankj's SizeUtils. */
public class DimenConverter {

    /**
     * Scales by the display density. For example, 10 dp is 30 px at density 3.
     */
    public static int dpToPx(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
