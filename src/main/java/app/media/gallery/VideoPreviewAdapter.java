/*
 * Binds full-size preview pages for a mix of images and videos. Images show in a zoomable
 * PhotoView. Videos show a cover image and a play button that hands the uri to an external player
 * through VideoPlayClickListener. On API 29 and above, video covers share ThumbnailCache with the
 * bottom preview strip; a cache miss starts a VideoThumbnailLoadTask that fills the cache and
 * rebinds the row. Images and older API levels load through ImageLoader. stopAllVideos stops any
 * playing view held in videoViews and empties that list.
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
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import image.ImageLoader;

import com.github.chrisbanes.photoview.PhotoView;
import com.blankj.utilcode.util.LogUtils;
import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import media.ThumbnailCache;

import sdfg.fggh.vhg.R;

public class VideoPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<SelectMediaEntity> entities;
    /**
     * Starts empty; stopAllVideos stops the playing entries and clears it.
     */
    public List<VideoView> videoViews;
    public ContentResolver contentResolver;

    public VideoPreviewAdapter(Context context, List<SelectMediaEntity> entities) {
        this.context = context;
        this.entities = entities;
        this.videoViews = new ArrayList<>();
        this.contentResolver = context.getContentResolver();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.preview_material_item_layout, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        SelectMediaEntity entity = entities.get(position);

        // Load thumbnail
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                if (entity.getType() == MediaType.Type.VIDEO) {
                    Bitmap cachedBitmap = ThumbnailCache.getInstance().cache.get(entity.getUri());
                    if (cachedBitmap != null) {
                        viewHolder.coverView.setImageBitmap(cachedBitmap);
                    } else {
                        // Clears the recycled cover, so a previous video's frame is not shown
                        // while this one loads.
                        viewHolder.coverView.setImageDrawable(null);
                        new VideoThumbnailLoadTask(entity, position).execute(Uri.parse(entity.getUri()));
                    }
                } else {
                    ImageLoader.loadUri(context, Uri.parse(entity.getUri()), viewHolder.photoView);
                }
            } catch (Exception e) {
                // The fallback picks its target by type, so the image lands in whichever view is
                // made visible below.
                if (entity.getType() == MediaType.Type.VIDEO) {
                    ImageLoader.loadUri(context, Uri.parse(entity.getUri()), viewHolder.coverView);
                } else {
                    ImageLoader.loadUri(context, Uri.parse(entity.getUri()), viewHolder.photoView);
                }
            }
        } else if (entity.getType() == MediaType.Type.VIDEO) {
            // The photo view is hidden for videos, so the cover view shows the frame
            ImageLoader.loadPath(context, entity.getPath(), viewHolder.coverView);
        } else {
            // Non-video media keep to the PhotoView, which stays visible for them.
            ImageLoader.loadPath(context, entity.getPath(), viewHolder.photoView);
        }

        // Set visibility based on media type
        if (entity.getType() == MediaType.Type.VIDEO) {
            // The pause button stays hidden in both branches; playback happens in the external
            // player.
            viewHolder.pauseButton.setVisibility(View.GONE);
            viewHolder.playButton.setVisibility(View.VISIBLE);
            viewHolder.coverView.setVisibility(View.VISIBLE);
            viewHolder.photoView.setVisibility(View.GONE);
            viewHolder.playButton.setOnClickListener(new VideoPlayClickListener(this, entity));
        } else {
            viewHolder.pauseButton.setVisibility(View.GONE);
            viewHolder.playButton.setVisibility(View.GONE);
            viewHolder.coverView.setVisibility(View.GONE);
            viewHolder.photoView.setVisibility(View.VISIBLE);
            // Listeners are removed so that a recycled row which showed a video cannot launch that
            // old uri.
            viewHolder.playButton.setOnClickListener(null);
            viewHolder.pauseButton.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Stops only views that are currently playing, then drops every reference. A second call with
     * nothing added finds an empty list and does nothing.
     */
    public void stopAllVideos() {
        for (VideoView videoView : videoViews) {
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
            }
        }
        videoViews.clear();
    }

    /**
     * The same flow as the bottom strip's loader: it loads in the background, fills the shared
     * cache, then asks for a rebind that reads the cache.
     */
    public class VideoThumbnailLoadTask extends AsyncTask<Uri, Void, Bitmap> {
        public int position;

        public VideoThumbnailLoadTask(SelectMediaEntity entity, int position) {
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
                // Skipped when loadThumbnail throws; the task then returns null and nothing is
                // cached.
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
                // Runs on the main thread; the rebind finds the cached bitmap and shows it in
                // coverView.
                notifyItemChanged(position);
            }
        }
    }

    /**
     * coverView is shown for videos and photoView for images. The play and pause buttons are
     * turned on or off per bind.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public PhotoView photoView;
        public ImageView playButton, pauseButton, coverView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.photoView);
            playButton = itemView.findViewById(R.id.ivPlay);
            pauseButton = itemView.findViewById(R.id.ivPause);
            coverView = itemView.findViewById(R.id.videoCoverView);
        }
    }
}
