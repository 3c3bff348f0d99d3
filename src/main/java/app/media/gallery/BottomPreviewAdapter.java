/*
 * Binds the selected media entities into preview rows, each with a thumbnail, a duration label for
 * videos and a delete button. On API 29 and above, video thumbnails come from the shared
 * ThumbnailCache, keyed by the uri string. On a cache miss, a ThumbnailLoadTask loads the
 * thumbnail in the background, stores it in the cache and asks for a rebind of its row, which then
 * hits the cache. Images, older API levels and any exception in the video path go through
 * ImageLoader instead. Delete clicks go to PreviewRemoveClickListener, which reads
 * itemClickListener from this adapter at click time.
 */
package app.media.gallery;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import image.ImageLoader;

import com.blankj.utilcode.util.LogUtils;
import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import java.io.IOException;
import java.util.List;

import listener.OnItemClickListener;
import media.ThumbnailCache;

import sdfg.fggh.vhg.R;

public class BottomPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<SelectMediaEntity> entities;
    /**
     * Called by PreviewRemoveClickListener after an entity has been removed, with the row's
     * bind-time position and the entity. When it is null, removal only refreshes the list.
     */
    public OnItemClickListener<SelectMediaEntity> itemClickListener;
    /**
     * Taken once from the context so ThumbnailLoadTask can call loadThumbnail on its background
     * thread.
     */
    public ContentResolver contentResolver;

    public BottomPreviewAdapter(Context context, List<SelectMediaEntity> entities) {
        this.context = context;
        this.entities = entities;
        this.contentResolver = context.getContentResolver();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.picture_bottom_preview_item_layout, parent, false);
        return new BottomPreviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BottomPreviewViewHolder bottomPreviewViewHolder = (BottomPreviewViewHolder) holder;

        // The list is held by reference, so a caller that changes it must notify this adapter
        // before the next bind.
        SelectMediaEntity entity = entities.get(position);

        // Load thumbnail
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Any exception while looking up the cache, parsing the uri or starting the task falls
            // back to a plain ImageLoader uri load into the same view.
            try {
                if (entity.getType() == MediaType.Type.VIDEO) {
                    // The task stores under the parsed Uri's string form, so a hit needs that
                    // string to match entity.getUri().
                    Bitmap cachedBitmap = ThumbnailCache.getInstance().cache.get(entity.getUri());
                    if (cachedBitmap != null) {
                        bottomPreviewViewHolder.thumbnail.setImageBitmap(cachedBitmap);
                    } else {
                        // A cache miss starts a background load, and a rebind before it finishes
                        // starts another one for the same uri. The recycled row's old image is
                        // cleared meanwhile.
                        bottomPreviewViewHolder.thumbnail.setImageDrawable(null);
                        new ThumbnailLoadTask(entity, position).execute(Uri.parse(entity.getUri()));
                    }
                } else {
                    ImageLoader.loadUri(context, Uri.parse(entity.getUri()), bottomPreviewViewHolder.thumbnail);
                }
            } catch (Exception e) {
                ImageLoader.loadUri(context, Uri.parse(entity.getUri()), bottomPreviewViewHolder.thumbnail);
            }
        } else {
            // ContentResolver.loadThumbnail exists only from API 29, so older devices load from
            // the file path.
            ImageLoader.loadPath(context, entity.getPath(), bottomPreviewViewHolder.thumbnail);
        }

        // Handle video duration
        if (entity.getType() == MediaType.Type.VIDEO) {
            bottomPreviewViewHolder.duration.setVisibility(View.VISIBLE);
            // For example, 125000 ms shows as "02:05".
            bottomPreviewViewHolder.duration.setText(formatDuration(entity.getDuration()));
        } else {
            bottomPreviewViewHolder.duration.setVisibility(View.GONE);
            bottomPreviewViewHolder.duration.setText("");
        }

        // Handle delete button
        bottomPreviewViewHolder.deleteButton.setOnClickListener(new PreviewRemoveClickListener(this, entity, position));
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public static class BottomPreviewViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView duration;
        public ImageView deleteButton;

        public BottomPreviewViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivPreviewImg);
            duration = itemView.findViewById(R.id.tvDuration);
            deleteButton = itemView.findViewById(R.id.ivDelete);
        }
    }

    /**
     * Inner, not static, because it needs the adapter's contentResolver and notifyItemChanged. The
     * entity argument is not kept; only the position is.
     */
    public class ThumbnailLoadTask extends AsyncTask<Uri, Void, Bitmap> {
        public int position;

        public ThumbnailLoadTask(SelectMediaEntity entity, int position) {
            this.position = position;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public Bitmap doInBackground(Uri... uris) {
            Bitmap bitmap = null;
            try {
                // The requested bound for the thumbnail, 200 by 200 pixels.
                Size size = new Size(200, 200);
                bitmap = contentResolver.loadThumbnail(uris[0], size, null);
                // Runs only when loadThumbnail returns. On an IOException nothing is cached and
                // null is returned.
                ThumbnailCache.getInstance().cache.put(uris[0].toString(), bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.e(e.toString());
            }
            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // Rebinding without a cached thumbnail would start the same load again
            if (result != null) {
                // onPostExecute runs on the main thread, so the row can be rebound here; the
                // rebind finds the bitmap in the cache.
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Takes milliseconds. For example, 45000 gives "00:45", 125000 gives 125 s and 2 min, so
     * "02:05", and 3725000 gives 62 min, so 1 h, 2 min and 3725-3600-120=5 s, so "01:02:05". Any
     * value under 1000 gives "00:00".
     */
    private static String formatDuration(long duration) {
        if (duration <= 0) {
            return "00:00";
        }
        long totalSeconds = duration / 1000;
        long minutes = totalSeconds / 60;

        if (totalSeconds < 60) {
            return "00:" + twoDigits(totalSeconds);
        } else if (minutes >= 60) {
            long hours = minutes / 60;
            minutes = minutes % 60;
            totalSeconds = totalSeconds - hours * 3600 - minutes * 60;
            return twoDigits(hours) + ":" + twoDigits(minutes) + ":" + twoDigits(totalSeconds);
        } else {
            long seconds = totalSeconds % 60;
            return twoDigits(minutes) + ":" + twoDigits(seconds);
        }
    }

    /**
     * Pads only 0 to 9 with a leading zero, so 7 gives "07" and 62 or -3 stay as they are.
     */
    public static String twoDigits(long value) {
        return (value >= 0 && value < 10 ? "0" : "") + value;
    }
}
