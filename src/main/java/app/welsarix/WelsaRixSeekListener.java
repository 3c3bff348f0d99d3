/*
 * A seek-change listener for a CenterSeekBar that holds a WelsaRixFragment and an int index, both
 * fixed at construction.
 */
package app.welsarix;

import com.stark.imgedit.fragment.WelsaRixFragment;
import com.stark.imgedit.view.CenterSeekBar;

public final class WelsaRixSeekListener implements CenterSeekBar.OnSeekChangeListener {
    public final int index;
    public final WelsaRixFragment fragment;

    public WelsaRixSeekListener(WelsaRixFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
