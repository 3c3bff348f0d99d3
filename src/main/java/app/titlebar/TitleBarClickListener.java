/*
 * Callback with one method for each of three title bar taps: left, title, right.
 */
package app.titlebar;

import android.view.View;

public interface TitleBarClickListener {

    void onLeftClick(View v);


    void onTitleClick(View v);


    void onRightClick(View v);
}
