/*
 * Runs the picture-format conversion flow end to end from the home screen under Robolectric: pick
 * a format in the conversion list, pick the device's one picture, start, save, then read the
 * stored history back through SPUtil. convert walks that path by following each started activity
 * and handing the picker's result back by hand, then returns the newest record. The tests check
 * the saved files by their leading bytes and decoded size, the history list's order, rename and
 * delete through its dialogs, the messages shown with no picture, and the picker's empty and
 * no-permission views.
 */
package flc.ast;

import static flc.ast.TestDevice.clickItem;
import static flc.ast.TestDevice.follow;
import static flc.ast.TestDevice.lastToast;
import static flc.ast.TestDevice.shows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import bean.ConvRecord;
import flc.ast.activity.ConvActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.SelectImgActivity;
import sdfg.fggh.vhg.R;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConvertTest {

    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        // The single 40 by 30 picture is added before home starts, so the picker has exactly one
        // item to list.
        TestDevice.setUp(true);
        TestDevice.addPicture("photo.png", Color.rgb(30, 120, 200), 40, 30);
        home = StartTest.startHome();
    }

    /**
     * The anonymous TypeToken subclass carries the full List<ConvRecord> type, which erasure would
     * otherwise lose, so the stored list is read back as records.
     */
    private static List<ConvRecord> records() {
        return SPUtil.getObject(RuntimeEnvironment.getApplication(), new TypeToken<List<ConvRecord>>() {
        }.getType());
    }

    /** Conversion page -> the format's button -> pick the device's picture -> start -> save. */
    private ConvRecord convert(int formatButton, String expectedFormat) throws Exception {
        // formatButton is the position of the format's item in the conversion list.
        clickItem(home.get().findViewById(R.id.rvConvList), formatButton);
        ConvActivity conv = follow(home.get(), ConvActivity.class).get();
        conv.findViewById(R.id.ivSelPic).performClick();
        SelectImgActivity picker = follow(conv, SelectImgActivity.class).get();
        clickItem(picker.findViewById(R.id.rvSelPicList), 0);
        // A click on a picture finishes the picker.
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver activity results by itself, so the picker's result intent
        // is passed to the conversion screen here.
        shadowOf(conv).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        conv.findViewById(R.id.ivConvStart).performClick();
        assertEquals(View.VISIBLE, conv.findViewById(R.id.llConvResult).getVisibility());
        assertEquals("当前图片格式: " + expectedFormat, ((TextView) conv.findViewById(R.id.tvConvFormat)).getText().toString());
        conv.findViewById(R.id.ivConvSave).performClick();
        // Idling runs the work posted by the save, including its toast, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(conv.isFinishing());
        assertEquals("图片转换成功！", lastToast());
        // Pausing and resuming home makes it refresh, which the later history-list checks rely on.
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        List<ConvRecord> records = records();
        // The last stored record is the one just saved.
        return records.get(records.size() - 1);
    }

    private static byte[] head(File file, int length) throws Exception {
        // Arrays.copyOf pads with zeros if the file is shorter than length.
        return Arrays.copyOf(Files.readAllBytes(file.toPath()), length);
    }

    @Test
    public void convertsToTheChosenFormatAndKeepsTheHistory() throws Exception {
        ConvRecord jpg = convert(1, "JPG");
        File jpgFile = new File(jpg.path);
        assertEquals("JPG", jpg.format);
        // The JPG record's file is named by its name plus ".jpeg".
        assertEquals(jpgFile.getName(), jpg.name + ".jpeg");
        assertEquals(jpgFile.length(), jpg.size);
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head(jpgFile, 2));
        // The width of 40 survives the conversion.
        assertEquals(40, BitmapFactory.decodeFile(jpg.path).getWidth());

        ConvRecord webp = convert(3, "WEBP");
        // In a WebP file, bytes 8 to 11, after the RIFF header and its length, spell WEBP.
        assertEquals("WEBP", new String(Arrays.copyOfRange(Files.readAllBytes(new File(webp.path).toPath()), 8, 12)));
        assertEquals(30, BitmapFactory.decodeFile(webp.path).getHeight());

        // The history shows the newest first.
        RecyclerView history = home.get().findViewById(R.id.rvConvRecordList);
        shadowOf(Looper.getMainLooper()).idle();
        // Two records, with the newest, the WEBP one, shown at position 0.
        assertEquals(2, history.getAdapter().getItemCount());
        View first = history.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(webp.name, ((TextView) first.findViewById(R.id.tvConvRecordItemName)).getText().toString());
        assertEquals("格式: WEBP", ((TextView) first.findViewById(R.id.tvConvRecordItemKind)).getText().toString());

        // Rename: a blank name is refused and the dialog stays; a new name renames file and record.
        clickItem(history, 0);
        // A click on a row opens the edit dialog. Its rename item opens a rename dialog prefilled
        // with the current name.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvEditDialogReName).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.etReNameDialog);
        assertEquals(webp.name, name.getText().toString());
        name.setText("");
        rename.findViewById(R.id.tvReNameDialogConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入名称！", lastToast());
        // A blank name gives the expected message and keeps the dialog open.
        assertTrue(rename.isShowing());
        name.setText("holiday");
        rename.findViewById(R.id.tvReNameDialogConfirm).performClick();
        assertFalse(rename.isShowing());
        // Storage keeps records oldest first while the list shows newest first, so the WEBP record
        // is at index 1.
        ConvRecord renamed = records().get(1);
        assertEquals("holiday", renamed.name);
        // The renamed file stays in the same directory and takes the format in capitals as its
        // extension.
        assertEquals(new File(new File(webp.path).getParent(), "holiday.WEBP").getPath(), renamed.path);
        assertTrue(new File(renamed.path).exists());
        // The old file is gone, so the file was renamed, not copied.
        assertFalse(new File(webp.path).exists());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("holiday", ((TextView) history.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tvConvRecordItemName)).getText().toString());

        // Delete removes the record.
        clickItem(history, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvEditDialogDelete).performClick();
        assertEquals(1, records().size());
        // Delete removes only the chosen record, leaving the JPG one.
        assertEquals(jpg.path, records().get(0).path);
        assertEquals(1, history.getAdapter().getItemCount());
    }

    @Test
    public void startOrSaveWithoutAPictureShowsItsMessage() {
        clickItem(home.get().findViewById(R.id.rvConvList), 2);
        ConvActivity conv = follow(home.get(), ConvActivity.class).get();
        // Item 2 opens the screen with JPEG chosen and PNG not.
        assertTrue(shows(conv.findViewById(R.id.ivConvJpeg), R.drawable.iv_jpeg_on));
        assertTrue(shows(conv.findViewById(R.id.ivConvPng), R.drawable.iv_png_off));
        conv.findViewById(R.id.ivConvStart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择图片！", lastToast());
        // Start without a picture shows its message and keeps the result panel hidden.
        assertEquals(View.GONE, conv.findViewById(R.id.llConvResult).getVisibility());
        conv.findViewById(R.id.ivConvSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("图片转换失败！", lastToast());
        // Save without a picture shows the failure message and leaves the screen open.
        assertFalse(conv.isFinishing());
        // Another format button moves the choice.
        conv.findViewById(R.id.ivConvPng).performClick();
        assertTrue(shows(conv.findViewById(R.id.ivConvPng), R.drawable.iv_png_on));
        assertTrue(shows(conv.findViewById(R.id.ivConvJpeg), R.drawable.iv_jpeg_off));
    }

    @Test
    public void pickerShowsTheEmptyAndTheNoPermissionViews() {
        // Clearing the device's media leaves the picker nothing to list, so it shows its empty
        // view.
        TestDevice.MEDIA.clear();
        SelectImgActivity empty = Robolectric.buildActivity(SelectImgActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ivSelPicNoData).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rvSelPicList).getVisibility());

        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        SelectImgActivity refused = Robolectric.buildActivity(SelectImgActivity.class).setup().get();
        TestDevice.refusePermission();
        // With the media permissions refused, the picker shows its no-permission view, hides both
        // the list and the empty view, and shows its message.
        assertEquals(View.VISIBLE, refused.findViewById(R.id.ivSelPicNoPermission).getVisibility());
        assertEquals(View.GONE, refused.findViewById(R.id.rvSelPicList).getVisibility());
        assertEquals(View.GONE, refused.findViewById(R.id.ivSelPicNoData).getVisibility());
        assertEquals("未给予相关权限!", lastToast());
    }
}
