/*
 * Forwards a tap on ColorPanelAdapter's "more" item to the callback's onMoreSelected with that
 * item's position, which equals colors.length; the swatch selection is left unchanged.
 */
package adapter;

import android.view.View;

public class MoreClickListener implements View.OnClickListener {

    public final int position;
    public final ColorPanelAdapter adapter;

    public MoreClickListener(ColorPanelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onMoreSelected(position);
        }
    }
}
