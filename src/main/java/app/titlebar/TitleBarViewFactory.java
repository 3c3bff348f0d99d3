/*
 * Factory for the parts of a title bar: the root view, the background, and the left, title and
 * right text views, each created from a Context.
 */
package app.titlebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public interface TitleBarViewFactory {

    View createRootView(Context context);

    Drawable createBackground(Context context);

    TextView createLeftText(Context context);

    TextView createTitleText(Context context);

    TextView createRightText(Context context);
}
