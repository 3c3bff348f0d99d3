package media;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Video thumbnails by uri string, the most recently used kept. */
public class ThumbnailCache {

    private static final ThumbnailCache INSTANCE = new ThumbnailCache();

    /**
     * Holds at most 100 bitmaps, counted by entry rather than by bytes.
     */
    public final LruCache<String, Bitmap> cache = new LruCache<>(100);

    public static ThumbnailCache getInstance() {
        return INSTANCE;
    }
}
