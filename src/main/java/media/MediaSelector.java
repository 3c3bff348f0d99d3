package media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Lists the device's media from the MediaStore, newest first. */
public class MediaSelector {

    /** type 1: the pictures; any other: the videos. */
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        boolean pictures = type == 1;
        Uri store = pictures ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // DURATION must stay last, because the picture query keeps only the first three columns.
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DURATION};
        List<SelectMediaEntity> list = new ArrayList<>();
        // The images table has a duration column only from API 29, so pictures leave it out and get 0.
        try (Cursor cursor = context.getContentResolver().query(store, pictures ? Arrays.copyOf(columns, 3) : columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor gives an empty list.
            while (cursor != null && cursor.moveToNext()) {
                // Indexes follow the columns array: 0 is the id, 1 the name, 2 the path, 3 the
                // duration. The uri is the store's uri plus the id, e.g. .../images/media/1.
                list.add(new SelectMediaEntity(cursor.getString(1), cursor.getString(2),
                        ContentUris.withAppendedId(store, cursor.getLong(0)).toString(),
                        pictures ? MediaType.Type.IMAGE : MediaType.Type.VIDEO, pictures ? 0 : cursor.getLong(3)));
            }
        }
        return list;
    }
}
