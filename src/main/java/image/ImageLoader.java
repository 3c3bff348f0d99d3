/*
 * Hands a Uri or a file path to Glide, which loads it into the view asynchronously, tied to the
 * given context's lifecycle.
 */
package image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads pictures into image views with Glide. */
public class ImageLoader {

    public static void loadUri(Context context, Uri uri, ImageView view) {
        Glide.with(context).load(uri).into(view);
    }

    public static void loadPath(Context context, String path, ImageView view) {
        Glide.with(context).load(path).into(view);
    }
}
