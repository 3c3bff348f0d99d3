/*
 * Handles a delete click in the bottom preview strip. It unchecks the entity, drops it from the
 * shared MediaSelection.selectedList, rebinds the whole adapter, and then passes the bind-time
 * position and the entity to the adapter's itemClickListener, if one is set.
 */
package app.media.gallery;

import android.view.View;

import com.stark.picselect.entity.SelectMediaEntity;

import media.MediaSelection;

public class PreviewRemoveClickListener implements View.OnClickListener {
    public final BottomPreviewAdapter adapter;
    public final SelectMediaEntity entity;
    public final int position;

    public PreviewRemoveClickListener(BottomPreviewAdapter adapter, SelectMediaEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        entity.setChecked(false);
        MediaSelection.selectedList.remove(entity);
        // A full refresh, so every row is rebound with its current position.
        adapter.notifyDataSetChanged();
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position, entity);
        }
    }
}
