package utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.Locale;

/** Bitmap helpers, handing on to blankj's ImageUtils. */
public class BitmapUtils {

    public static Bitmap getBitmap(String path) {
        return ImageUtils.getBitmap(path);
    }

    /**
     * Writes the bitmap in the given format to a new file among the app's pictures, named by the
     * time, its extension following the format (e.g. ".png"), and returns that file.
     */
    public static File save(Bitmap bitmap, Bitmap.CompressFormat format) {
        // This is the app's own pictures folder, so writing there needs no storage permission.
        File dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Names come from the millisecond, so two saves with the same format in one millisecond
        // write the same file.
        File file = new File(dir, System.currentTimeMillis() + "." + format.name().toLowerCase(Locale.ROOT));
        ImageUtils.save(bitmap, file, format);
        return file;
    }

    public static Bitmap viewToBitmap(View view) {
        return ImageUtils.view2Bitmap(view);
    }
}
