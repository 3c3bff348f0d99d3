/*
 * Overrides the splash base's gotoMain hook to open HomeActivity with an explicit intent.
 */
package flc.ast.activity;

import android.content.Intent;

import stark.common.core.base.BaseSplashAcWithTerms;

/** The launcher: opens the home. */
public class SplashActivity extends BaseSplashAcWithTerms {

    @Override
    protected void gotoMain() {
        startActivity(new Intent(this, HomeActivity.class));
    }
}
