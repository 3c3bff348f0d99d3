package stark.common.basic.base;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in for the maker's web page screen; no screen of this app opens one. */
public class BaseWebviewActivity extends AppCompatActivity {
}
