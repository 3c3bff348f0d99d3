package utils;

import com.blankj.utilcode.util.TimeUtils;

import java.text.DateFormat;

/** Date helpers, handing on to blankj's TimeUtils. */
public class DateUtils {

    /** The time now in the given format. */
    public static String formatNow(DateFormat format) {
        // The format decides the text, including its time zone and locale.
        return TimeUtils.getNowString(format);
    }
}
