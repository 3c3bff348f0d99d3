/*
 * Passes a preview-button click to the SelectAdapter's selectListener, with the row's bind-time
 * position and entity, and leaves the selection unchanged. When no listener is set at click time,
 * the click does nothing.
 */
package app.media.gallery;

import android.view.View;

import com.stark.picselect.entity.SelectMediaEntity;

public class SelectPreviewClickListener implements View.OnClickListener {
    public final SelectAdapter adapter;
    public final int position;
    public final SelectMediaEntity entity;

    public SelectPreviewClickListener(SelectAdapter adapter, int position, SelectMediaEntity entity) {
        this.adapter = adapter;
        this.position = position;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        if (adapter.selectListener != null) {
            adapter.selectListener.onItemClick(position, entity);
        }
    }
}
