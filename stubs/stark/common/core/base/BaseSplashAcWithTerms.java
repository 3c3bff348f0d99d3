package stark.common.core.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the maker's splash screen, plain: no terms dialog and no ad. It opens the app's
 * main screen; reopened with backToForeground, it closes itself and leaves the user where they were.
 */
public abstract class BaseSplashAcWithTerms extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getIntent().getBooleanExtra("backToForeground", false)) {
            gotoMain();
        }
        finish();
    }

    /** Opens the app's main screen. */
    protected abstract void gotoMain();
}
