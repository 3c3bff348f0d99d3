package stark.common.basic.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/** Stand-in for the maker's status bar helper: a transparent status bar over the content. */
public class StatusBarUtils {

    public static void setStatusBarTranslate(Activity activity, int systemUiVisibility) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | systemUiVisibility);
    }
}
