package flc.ast;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsTransActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/** What a phone gives the app in the tests: pictures in its media store, permissions, time. */
public final class TestDevice {

    /**
     * Each row holds the columns in the order of `all` in query: _id, _display_name, _data,
     * duration. The list is static, so rows stay until setUp clears them.
     */
    static final List<Object[]> MEDIA = new ArrayList<>();

    /** The device's media store: the rows given, by the columns asked for. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The selection, its arguments and the sort order are ignored, so every row comes back
            // in the order it was added.
            String[] all = {"_id", "_display_name", "_data", "duration"};
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : MEDIA) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // A projection column not named in `all` gives index -1 and so an
                    // ArrayIndexOutOfBoundsException.
                    values[i] = row[Arrays.asList(all).indexOf(projection[i])];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The media store, reading permission as given, and background work run at once. */
    public static void setUp(boolean permissionGranted) {
        MEDIA.clear();
        // "media" is the MediaStore authority, so the app's MediaStore queries reach this
        // provider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        if (permissionGranted) {
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                    "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        }
        // Trampoline runs io work on the calling thread at once, so results are in before the
        // test's next line. The handler stays set until RxJavaPlugins.reset().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /** A PNG of one colour in the media store, as a picture taken on the device. */
    public static File addPicture(String name, int color, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return addPicture(name, bitmap);
    }

    public static File addPicture(String name, Bitmap bitmap) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // _id counts from 1 in the order of adding. Duration is 0 because a picture has none.
        MEDIA.add(new Object[]{(long) MEDIA.size() + 1, name, file.getPath(), 0L});
        return file;
    }

    /** The text of the last toast that blankj's ToastUtils showed. */
    public static String lastToast() {
        // Throws a NullPointerException when no toast was shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Clicks the item at the position, as a tap on the laid out list. */
    public static void clickItem(RecyclerView list, int position) {
        // Idling first lets pending layout run; a position not laid out has no view holder and
        // fails here.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the image view shows that drawable. */
    public static boolean shows(ImageView view, int drawable) {
        // Drawables loaded from one resource share a constant state, so this tests the resource,
        // not the instance.
        return view.getDrawable().getConstantState()
                == view.getContext().getDrawable(drawable).getConstantState();
    }

    /** Starts the activity that the given one asked for last. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // This takes the intent off the queue; a second call gives the next one, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Answers the permission dialog that blankj's PermissionUtils opened: refused. */
    public static void refusePermission() {
        // PermissionUtils starts its dialog from the application, so the intent is queued there.
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity dialog = Robolectric.buildActivity(UtilsTransActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dialog).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        dialog.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread's work, posted or delayed, until the condition holds (Glide decodes on its own threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds: up to 20 s of main-looper time, with 10 ms of real sleep each so
        // Glide's threads can post their results.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Checked again because the loop also ends when the rounds run out.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
