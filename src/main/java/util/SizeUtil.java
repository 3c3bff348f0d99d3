package util;

import com.blankj.utilcode.util.ConvertUtils;

/** Size helpers, handing on to blankj's ConvertUtils. */
public class SizeUtil {

    /** A byte count in the fitting unit, e.g. "1.500KB". */
    public static String formatSize(long bytes) {
        // The unit and the number of digits are ConvertUtils' choice, not set here.
        return ConvertUtils.byte2FitMemorySize(bytes);
    }
}
