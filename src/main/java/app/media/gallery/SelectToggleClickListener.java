package app.media.gallery;

import android.view.View;

import com.stark.picselect.entity.SelectMediaEntity;

import media.MediaSelection;

/**
 * Toggles a grid item in and out of the shared selection, capped at nine items, then refreshes the
 * grid.
 */
public class SelectToggleClickListener implements View.OnClickListener {
    public final SelectAdapter adapter;
    public final SelectMediaEntity entity;

    public SelectToggleClickListener(SelectAdapter adapter, SelectMediaEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // Toggle selection of the media
        if (entity.isChecked()) {
            entity.setChecked(false);
            MediaSelection.selectedList.remove(entity);
        } else {
            // Check if the selection limit is reached
            // At nine selected items a further check is ignored and neither the grid nor the extra
            // listener is notified.
            if (MediaSelection.selectedList.size() == 9) {
                return;
            }
            entity.setChecked(true);
            MediaSelection.selectedList.add(entity);
        }
        // A full refresh is needed because every checked item's order number may change.
        adapter.notifyDataSetChanged();
        if (adapter.extraClickListener != null) {
            adapter.extraClickListener.onClick(view);
        }
    }
}
