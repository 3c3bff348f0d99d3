/*
 * Handles a tap on one swatch of ColorPanelAdapter: it reports the index and its color to the
 * callback, records that index as selected, then rebinds every row.
 */
package adapter;

import android.view.View;

public class ColorSelectListener implements View.OnClickListener {

    public final ColorPanelAdapter adapter;
    public final int position;

    public ColorSelectListener(ColorPanelAdapter outer, int position) {
        this.adapter = outer;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Tapping the swatch that is already selected, or having no callback, does nothing.
        if (this.adapter.listener != null && adapter.selectedIndex != position) {
            this.adapter.listener.onColorSelected(position, adapter.colors[position]);
            this.adapter.selectedIndex = position;
            this.adapter.notifyDataSetChanged();
        }
    }
}
