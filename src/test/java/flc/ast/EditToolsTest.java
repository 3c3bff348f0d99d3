/*
 * Drives each image editor of the app under Robolectric with native graphics and checks both what
 * it shows and what it saves. Each test starts at the launcher and opens an editor through
 * openEditor on the 40x40 test picture that setUp puts in the fake media store. It then acts on
 * the editor's views with clicks and synthetic drags, and calls save, which reads back the bitmap
 * named by the newest stored EditRecord. Records pile up across the saves of one test, so the
 * record counts tell how many saves wrote a file. MyWorksTest reuses the static helpers.
 */
package flc.ast;

import static flc.ast.TestDevice.clickItem;
import static flc.ast.TestDevice.follow;
import static flc.ast.TestDevice.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.gson.reflect.TypeToken;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ZoomImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import bean.EditRecord;
import flc.ast.activity.AdjustActivity;
import flc.ast.activity.CutActivity;
import flc.ast.activity.FilterActivity;
import flc.ast.activity.GraffitiActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.SelectImgActivity;
import flc.ast.activity.StickerActivity;
import sdfg.fggh.vhg.R;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditToolsTest {

    /**
     * The base colour of the test picture. Pixel (1,1), which several tests check, lies in this
     * colour and not in the green quarter, which starts at (20,20).
     */
    static final int PICTURE = Color.rgb(200, 100, 50);

    @Before
    public void setUp() throws Exception {
        // Clears the fake media store, grants the image and video read permissions and makes
        // RxJava's io work run at once on the calling thread, so the picker can list the picture
        // without waiting.
        TestDevice.setUp(true);
        // A 40x40 picture of PICTURE with its bottom right quarter green.
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(PICTURE);
        Paint green = new Paint();
        green.setColor(Color.GREEN);
        new Canvas(picture).drawRect(20, 20, 40, 40, green);
        // Written as a PNG in the cache folder and listed as the only row of the media store, so
        // it is item 0 in the picker.
        TestDevice.addPicture("picture.png", picture);
    }

    /** From the home's Edit page, the tool's button, then the device's picture in the picker. */
    static <T extends Activity> T openEditor(HomeActivity home, int tool, Class<T> editor) {
        home.findViewById(R.id.tvTabEdit).performClick();
        // Running the looper lets the work posted by the tab click finish before the tool button
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(tool).performClick();
        // follow fails with an AssertionError if the click started any activity other than the
        // picker; otherwise it sets the picker up and idles.
        SelectImgActivity picker = follow(home, SelectImgActivity.class).get();
        clickItem(picker.findViewById(R.id.rvSelPicList), 0);
        // The click on the picture must open exactly the editor class given, which is returned
        // already set up.
        return follow(picker, editor).get();
    }

    /**
     * Reads the stored EditRecord list from shared preferences through Gson's type token; it is
     * null while no save has written one, as the sticker test asserts.
     */
    static List<EditRecord> records() {
        return SPUtil.getObject(RuntimeEnvironment.getApplication(), new TypeToken<List<EditRecord>>() {
        }.getType());
    }

    /** Clicks save, lets its delays pass, and reads back what the last record saved. */
    static Bitmap save(Activity editor, int saveButton) throws InterruptedException {
        // Keeps each save at least 2 ms after the one before it on the clock.
        Thread.sleep(2);
        editor.findViewById(saveButton).performClick();
        // Advances the main looper two seconds so the save's posted and delayed steps run before
        // the records are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<EditRecord> records = records();
        // The newest record is the last in the list; its file is decoded from disk, so the check
        // covers what was written and not what the view holds.
        return BitmapFactory.decodeFile(records.get(records.size() - 1).path);
    }

    private static Bitmap shown(ImageView view) {
        // Assumes the view holds a BitmapDrawable; any other drawable fails with a
        // ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void filterSavesWhatIsShown() throws Exception {
        FilterActivity filter = openEditor(StartTest.startHome().get(), R.id.ivEditFilter, FilterActivity.class);
        // Filter positions start at 0; position 0, clicked later, gives back the unchanged
        // PICTURE.
        clickItem(filter.findViewById(R.id.rvFilter), 2);
        // Filter 2, the old photo: grey (124) + 40, + 20, - 20.
        int oldPhoto = Color.rgb(164, 144, 104);
        // The shown bitmap and the saved file must agree at (1,1).
        assertEquals(oldPhoto, shown(filter.findViewById(R.id.imgFilter)).getPixel(1, 1));
        assertEquals(oldPhoto, save(filter, R.id.ivFilterSave).getPixel(1, 1));
        clickItem(filter.findViewById(R.id.rvFilter), 0);
        assertEquals(PICTURE, save(filter, R.id.ivFilterSave).getPixel(1, 1));
        // Each save appends one record, so two saves leave two.
        assertEquals(2, records().size());
        // The saved file name keeps the .png extension.
        assertTrue(records().get(0).name.endsWith(".png"));
    }

    @Test
    public void adjustSavesTheSlidersPicture() throws Exception {
        HomeActivity home = StartTest.startHome().get();
        AdjustActivity adjust = openEditor(home, R.id.ivEditAdjust, AdjustActivity.class);
        // Saving with the sliders untouched gives back the picture unchanged.
        assertEquals(PICTURE, save(adjust, R.id.ivAdjustSave).getPixel(1, 1));
        ((SeekBar) adjust.findViewById(R.id.sbBrightness)).setProgress(60);
        assertEquals("120%", ((android.widget.TextView) adjust.findViewById(R.id.tvBrightnessValue)).getText().toString());
        // Progress 60 reads as 120%, and the saved channels are scaled by 1.2: red 200 becomes 240
        // and green 100 becomes 120, each within 1 for rounding.
        int brighter = save(adjust, R.id.ivAdjustSave).getPixel(1, 1);
        assertEquals(240, Color.red(brighter), 1);
        assertEquals(120, Color.green(brighter), 1);
        assertEquals(2, records().size());
        // The contrast tab shows its slider alone.
        adjust.findViewById(R.id.llContrast).performClick();
        // The contrast tab makes the contrast slider visible and hides the brightness slider.
        assertEquals(View.VISIBLE, adjust.findViewById(R.id.llContrastSeek).getVisibility());
        assertEquals(View.GONE, adjust.findViewById(R.id.llBrightnessSeek).getVisibility());
    }

    /**
     * Sends a down, four moves at a quarter, a half, three quarters and the whole of the way, and
     * an up, all with one down and event time and no meta state. For example, from x 0 to 40 the
     * moves land at 10, 20, 30 and 40.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 4, fromY + (toY - fromY) * step / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void cropSavesTheFramedPart() throws Exception {
        CutActivity cut = openEditor(StartTest.startHome().get(), R.id.ivEditCut, CutActivity.class);
        CropImageView frame = cut.findViewById(R.id.cropView);
        RectF picture = ((ZoomImageView) cut.findViewById(R.id.imgCut)).getBitmapRect();
        // At first the crop frame covers the whole rect of the shown picture.
        assertEquals(picture, frame.getCropRect());
        // The bottom right corner to the middle, then the frame dragged past the bottom right.
        drag(frame, picture.right, picture.bottom, picture.centerX(), picture.centerY());
        drag(frame, picture.left + 40, picture.top + 40, picture.right, picture.bottom);
        // Although the second drag aims beyond the picture, the frame stays inside it and ends as
        // the bottom right quarter, with its left at the centre and its bottom at the picture's
        // bottom.
        RectF corner = frame.getCropRect();
        assertEquals(picture.centerX(), corner.left, 0.01f);
        assertEquals(picture.bottom, corner.bottom, 0.01f);
        Bitmap saved = save(cut, R.id.ivCutSave);
        // The bottom right quarter of the 40x40 bitmap is 20x20 and all green, so both corners of
        // the crop are green.
        assertEquals(20, saved.getWidth());
        assertEquals(20, saved.getHeight());
        assertEquals(Color.GREEN, saved.getPixel(0, 0));
        assertEquals(Color.GREEN, saved.getPixel(19, 19));
        assertEquals(1, records().size());
    }

    @Test
    public void doodleDrawsUndoesRedoesAndErases() throws Exception {
        GraffitiActivity doodle = openEditor(StartTest.startHome().get(), R.id.ivEditGraffiti, GraffitiActivity.class);
        ImageView background = doodle.findViewById(R.id.ivGraffitiBg);
        // Waits for Glide, which decodes on its own threads, to put the picture behind the drawing
        // view.
        TestDevice.waitFor(() -> background.getDrawable() != null);
        View canvas = doodle.findViewById(R.id.drawingView);
        ImageView undo = doodle.findViewById(R.id.ivGraffitiPrevious);
        ImageView redo = doodle.findViewById(R.id.ivGraffitiNext);
        // The strokes run from x 40 to 280, 40 px above and below the middle height; the later
        // checks read x 100 on a stroke and x 60 on the middle line between them.
        float y = canvas.getHeight() / 2f;
        drag(canvas, 40, y - 40, 280, y - 40);
        // Picks palette colour 4 for the second stroke; the first stroke uses the default colour,
        // which the saved file shows as black.
        clickItem(doodle.findViewById(R.id.rvColor), 4);
        drag(canvas, 40, y + 40, 280, y + 40);
        // After two strokes undo is on and redo is off.
        assertTrue(shows(undo, R.drawable.iv_previous_step_on));
        assertTrue(shows(redo, R.drawable.iv_next_step));

        // Two undos remove both strokes, so undo turns off, redo turns on, and a save shows the
        // bare picture where the second stroke was.
        undo.performClick();
        undo.performClick();
        assertTrue(shows(undo, R.drawable.iv_previous_step));
        assertTrue(shows(redo, R.drawable.iv_next_step_on));
        assertEquals(PICTURE, save(doodle, R.id.ivGraffitiSave).getPixel(100, (int) y + 40));
        // Two redos put both strokes back in their colours and turn redo off again.
        redo.performClick();
        redo.performClick();
        assertTrue(shows(redo, R.drawable.iv_next_step));
        Bitmap saved = save(doodle, R.id.ivGraffitiSave);
        assertEquals(Color.BLACK, saved.getPixel(100, (int) y - 40));
        assertEquals(Color.parseColor("#3D94FF"), saved.getPixel(100, (int) y + 40));
        assertEquals(PICTURE, saved.getPixel(60, (int) y));

        // The eraser's button turns on, and the drag from x 100 to 220 along the first stroke
        // clears only that span.
        doodle.findViewById(R.id.ivGraffitiEraser).performClick();
        assertTrue(shows(doodle.findViewById(R.id.ivGraffitiEraser), R.drawable.iv_eraser_on));
        drag(canvas, 100, y - 40, 220, y - 40);
        saved = save(doodle, R.id.ivGraffitiSave);
        // At x 160, inside the erased span, the picture shows again; at x 60, left of the span,
        // the stroke is still black.
        assertEquals(PICTURE, saved.getPixel(160, (int) y - 40));
        assertEquals(Color.BLACK, saved.getPixel(60, (int) y - 40));
        // Three saves leave three records.
        assertEquals(3, records().size());
    }

    @Test
    public void stickersAreSavedWhereTheySit() throws Exception {
        StickerActivity stickers = openEditor(StartTest.startHome().get(), R.id.ivEditSticker, StickerActivity.class);
        ImageView background = stickers.findViewById(R.id.ivStickerBG);
        // Waits for the background picture to load before the first save.
        TestDevice.waitFor(() -> background.getDrawable() != null);
        stickers.findViewById(R.id.ivStickerSave).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Saving before any sticker is added writes no record, so the stored list is still absent.
        assertNull(records());

        View view = stickers.findViewById(R.id.ivStickerView);
        clickItem(stickers.findViewById(R.id.rvStickerList), 0);
        clickItem(stickers.findViewById(R.id.rvStickerList), 1);
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // The drag starts at the view's centre and moves 100 px left. The checks expect one
        // sticker colour to remain at the centre and the other at the drag's end, so only one
        // sticker moved.
        drag(view, x, y, x - 100, y);
        Bitmap saved = save(stickers, R.id.ivStickerSave);
        assertEquals(Color.parseColor("#E53935"), saved.getPixel((int) x, (int) y));
        assertEquals(Color.parseColor("#FB8C00"), saved.getPixel((int) x - 100, (int) y));
        // A point 100 px right of and above the centre shows the bare picture.
        assertEquals(PICTURE, saved.getPixel((int) x + 100, (int) y - 100));
        assertEquals(1, records().size());
    }
}
