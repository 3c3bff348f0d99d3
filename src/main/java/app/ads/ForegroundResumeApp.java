/*
 * Records when the app goes to the background and, when a non-web-view activity returns after more
 * than five seconds, starts the last seen splash activity's class in a new task with a
 * backToForeground extra. The timestamp set by onBackground is what onForeground compares against.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import stark.common.basic.base.BaseApplication;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.core.base.BaseSplashAcWithTerms;

/**
 * Application that reopens the splash screen when the app returns from the background.
 */
public class ForegroundResumeApp extends BaseApplication {

    public Activity splashActivity;
    public long backgroundTime;

    @Override
    public void onForeground(Activity activity) {
        if (activity instanceof BaseSplashAcWithTerms) {
            // Only the class of this instance is used later, to build the relaunch intent.
            splashActivity = activity;
        } else if (activity instanceof BaseWebviewActivity) {
            return;
        } else {
            long curTime = System.currentTimeMillis();
            long span = curTime - backgroundTime;
            // Before any onBackground call, backgroundTime is 0 and the span always passes, but a
            // splash must already have been recorded.
            if (span > 5000L && splashActivity != null) {
                Intent intent = new Intent(this, splashActivity.getClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("backToForeground", true);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void onBackground() {
        backgroundTime = System.currentTimeMillis();
    }
}
