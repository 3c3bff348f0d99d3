/*
 * A StateListDrawable subtype with no added behavior, declared final.
 */
package app.titlebar;

import android.graphics.drawable.StateListDrawable;

public final class SelectorDrawable extends StateListDrawable {
}
