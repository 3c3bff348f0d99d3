/*
 * Binds a grid of media entities. Each cell has a thumbnail, a duration label for videos, and a
 * selection overlay numbered by the entity's place in MediaSelection.selectedList. Tapping the
 * thumbnail goes to SelectToggleClickListener, which changes the shared selection, rebinds the
 * whole grid and then calls extraClickListener. The preview button goes to
 * SelectPreviewClickListener, which passes the position and entity to selectListener. Both
 * listeners read these fields at click time, so they can be set after the list is shown.
 */
package app.media.gallery;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import image.ImageLoader;

import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.List;

import listener.OnItemClickListener;
import media.MediaSelection;

import sdfg.fggh.vhg.R;

public class SelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<SelectMediaEntity> entities;
    /**
     * Receives the clicked thumbnail view after a selection change. It is not called when a check
     * is refused at the selection limit.
     */
    public View.OnClickListener extraClickListener;
    public OnItemClickListener<SelectMediaEntity> selectListener;

    public SelectAdapter(Context context, List<SelectMediaEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.picture_select_item_layout, parent, false);
        return new SelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectViewHolder viewHolder = (SelectViewHolder) holder;
        SelectMediaEntity entity = entities.get(position);
        // Thumbnails here always load by uri, whatever the API level.
        ImageLoader.loadUri(context, Uri.parse(entity.getUri()), viewHolder.thumbnail);
        // Display video duration if the media is a video
        if (entity.getType() == MediaType.Type.VIDEO) {
            viewHolder.durationText.setVisibility(View.VISIBLE);
            viewHolder.durationText.setText(formatVideoDuration(entity.getDuration()));
        } else {
            viewHolder.durationText.setVisibility(View.GONE);
            viewHolder.durationText.setText("");
        }

        // Update selection state and order
        if (entity.isChecked()) {
            viewHolder.selectBackground.setVisibility(View.VISIBLE);
            viewHolder.selectNumber.setVisibility(View.VISIBLE);
            // The number is the list index plus one, so the third entity selected shows "3". A
            // checked entity missing from the list would show "0". Removing one entity shifts the
            // numbers of those after it, which is why toggles rebind every cell.
            viewHolder.selectNumber.setText((MediaSelection.selectedList.indexOf(entity) + 1) + "");
        } else {
            viewHolder.selectBackground.setVisibility(View.GONE);
            viewHolder.selectNumber.setVisibility(View.GONE);
            viewHolder.selectNumber.setText("");
        }

        // Handle item click
        viewHolder.thumbnail.setOnClickListener(new SelectToggleClickListener(this, entity));
        // Captures the bind-time position; a full rebind after each toggle refreshes it.
        viewHolder.previewButton.setOnClickListener(new SelectPreviewClickListener(this, position, entity));
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public static class SelectViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail, previewButton;
        public TextView durationText, selectNumber;
        public View selectBackground;

        public SelectViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.ivPreviewImg);
            this.durationText = itemView.findViewById(R.id.tvVideoDuration);
            this.selectBackground = itemView.findViewById(R.id.selectBgView);
            this.selectNumber = itemView.findViewById(R.id.tvSelectNum);
            this.previewButton = itemView.findViewById(R.id.ivPreviewBtn);
        }
    }

    /**
     * Takes milliseconds. For example, 59999 gives 59 s, so "00:59", 60000 gives "01:00", and
     * 3600000 reaches 60 min, so "01:00:00". Zero or a negative value gives "00:00".
     */
    private static String formatVideoDuration(long millis) {
        if (millis <= 0) {
            return "00:00";
        }
        long seconds = millis / 1000;
        long minutes = seconds / 60;

        if (seconds < 60) {
            return "00:" + twoDigits(seconds);
        } else if (minutes >= 60) {
            long hours = minutes / 60;
            minutes = minutes % 60;
            seconds = seconds - hours * 3600 - minutes * 60;
            return twoDigits(hours) + ":" + twoDigits(minutes) + ":" + twoDigits(seconds);
        } else {
            seconds = seconds % 60;
            return twoDigits(minutes) + ":" + twoDigits(seconds);
        }
    }

    /**
     * Pads only 0 to 9, for example 5 gives "05".
     */
    public static String twoDigits(long value) {
        return (value >= 0 && value < 10 ? "0" : "") + value;
    }
}
