/*
 * Drives each image-editing adapter by hand against a live editing screen under Robolectric. Each
 * test builds one view holder through onCreateViewHolder and onBindViewHolder, clicks a view in
 * it, and checks the effect on the screen, its fragments or a callback. setUp opens the screen on
 * a 40 by 20 red picture added to the test device, so the filter, crop and sticker tests all see
 * that picture. The show helper opens a function fragment by position (0 filter, 1 crop, 2
 * sticker, as the casts assume) before that fragment's callback is wired into its adapter.
 */
package adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.imgedit.ImgEditActivity;
import com.stark.imgedit.fragment.CropFragment;
import com.stark.imgedit.fragment.FilterFragment;
import com.stark.imgedit.fragment.PaintFragment;
import com.stark.imgedit.fragment.StickerFragment;
import com.stark.imgedit.model.FuncBean;
import com.stark.imgedit.model.RatioItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import databinding.MosaicItemBinding;
import flc.ast.TestDevice;
import sdfg.fggh.vhg.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditAdaptersTest {

    private ImgEditActivity screen;
    private FrameLayout parent;

    @Before
    public void setUp() throws Exception {
        // The device is set up before the picture is added. The picture's path is passed in the
        // intent under "ImgPath" so the screen opens it.
        TestDevice.setUp(true);
        String path = TestDevice.addPicture("main.png", Color.rgb(200, 40, 40), 40, 20).getPath();
        screen = Robolectric.buildActivity(ImgEditActivity.class,
                new Intent().putExtra("ImgPath", path)).setup().get();
        // Idling the main looper runs the work the screen posted while starting, so the tests see
        // the picture already loaded.
        shadowOf(Looper.getMainLooper()).idle();
        parent = new FrameLayout(screen);
    }

    /**
     * Each item's third value equals its list position, the same kind of value show passes to pick
     * a function. A click at position i therefore stands for choice i.
     */
    private static List<FuncBean> funcs(int count) {
        List<FuncBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new FuncBean("f" + i, R.drawable.filter_1, i));
        }
        return list;
    }

    /**
     * Does for one row what a RecyclerView would do, without laying out a list. It asks for the
     * view type of the position first, so adapters with several row kinds, such as the colour
     * panel's more item, get the matching holder.
     */
    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter, FrameLayout parent, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /**
     * The first fragment of the manager is taken to be the one just shown. Each choice replaces
     * the previous fragment.
     */
    private Fragment show(int pos) {
        screen.showFragmentByFunc(new FuncBean("", 0, pos));
        return screen.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * The cast holds because the screen and the tests put plain bitmaps into the image view.
     */
    private Bitmap shown() {
        return ((BitmapDrawable) screen.mImgView.getDrawable()).getBitmap();
    }

    @Test
    public void functionClickShowsThatFunction() {
        // Position 1 opens the crop fragment and position 2 the sticker fragment. The second click
        // replaces the first fragment, so index 0 is always the latest one.
        FuncAdapter adapter = new FuncAdapter(funcs(5));
        adapter.listener = new ImgEditActivity.FuncCallback(screen);
        bind(adapter, parent, 1).itemView.performClick();
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof CropFragment);
        bind(adapter, parent, 2).itemView.performClick();
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof StickerFragment);
    }

    @Test
    public void filterClickAppliesThatFilterAndZeroShowsTheMainPicture() {
        FilterFragment fragment = (FilterFragment) show(0);
        FilterAdapter adapter = new FilterAdapter(funcs(12));
        adapter.listener = new FilterFragment.FilterCallback(fragment);
        // Inverting red 200,40,40 gives 255 minus each channel, 55,215,215, the value the next
        // assertion reads at pixel 5,5.
        bind(adapter, parent, 3).itemView.performClick();
        // Filter 3 inverts the colours.
        assertEquals(Color.rgb(55, 215, 215), shown().getPixel(5, 5));
        // The main bitmap keeps its red, so the filter draws into another bitmap. Filter 0 then
        // shows the main bitmap object itself.
        assertEquals(Color.rgb(200, 40, 40), screen.getMainBit().getPixel(5, 5));
        bind(adapter, parent, 0).itemView.performClick();
        assertSame(screen.getMainBit(), shown());
        // A second click on the selected filter does nothing.
        Bitmap other = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // A foreign bitmap is put in the view first. If the repeated click on filter 0 re-applied
        // it, the main bitmap would come back; finding other still shown proves nothing happened.
        screen.mImgView.setImageBitmap(other);
        bind(adapter, parent, 0).itemView.performClick();
        assertSame(other, shown());
    }

    @Test
    public void ratioClickFitsTheCropFrameInsideThePicture() {
        CropFragment fragment = (CropFragment) show(1);
        RatioAdapter adapter = new RatioAdapter(Arrays.asList(new RatioItem("free", R.drawable.filter_1, 0),
                new RatioItem("1:1", R.drawable.filter_2, 1)));
        adapter.listener = new CropFragment.RatioCallback(fragment);
        // The picture is twice as wide as it is tall. The largest 1:1 frame inside it is therefore
        // a square as tall as the picture's rect, centred across it and starting at its top.
        bind(adapter, parent, 1).itemView.performClick();
        RectF picture = screen.mImgView.getBitmapRect();
        RectF frame = fragment.mCropView.getCropRect();
        assertEquals(picture.height(), frame.width(), 0.01f);
        assertEquals(picture.height(), frame.height(), 0.01f);
        assertEquals(picture.centerX(), frame.centerX(), 0.01f);
        assertEquals(picture.top, frame.top, 0.01f);
        // Item 0, free, resets the crop frame to the whole picture rect.
        bind(adapter, parent, 0).itemView.performClick();
        assertEquals(picture, fragment.mCropView.getCropRect());
    }

    @Test
    public void assetStickerClickAddsItToTheStickerView() {
        StickerFragment fragment = (StickerFragment) show(2);
        StickerAdapter adapter = new StickerAdapter(screen);
        adapter.loadAssets("stickers");
        // The test expects two images in the stickers asset folder.
        assertEquals(2, adapter.getItemCount());
        adapter.listener = new StickerFragment.StickerCallback(fragment);
        ((StickerAdapter.StickerViewHolder) bind(adapter, parent, 1)).image.performClick();
        // One click adds exactly one sticker to the view's map, and its bitmap is expected to be
        // 96 pixels wide.
        assertEquals(1, fragment.mStickerView.stickerMap.size());
        assertEquals(96, fragment.mStickerView.stickerMap.values().iterator().next().bitmap.getWidth());
    }

    @Test
    public void colourSelectAndMoreReachTheCallbackOnce() {
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        List<String> calls = new ArrayList<>();
        // Each call is recorded as text, so the order and number of calls can be checked in a
        // single assertion.
        ColorPanelAdapter adapter = new ColorPanelAdapter(new PaintFragment(), colors, new ColorPanelAdapter.ColorCallback() {
            @Override
            public void onColorSelected(int index, int color) {
                calls.add(index + ":" + color);
            }

            @Override
            public void onMoreSelected(int index) {
                calls.add("more " + index);
            }
        });
        ColorPanelAdapter.ColorViewHolder green = (ColorPanelAdapter.ColorViewHolder) bind(adapter, parent, 1);
        // An unselected colour is drawn at 0.3 alpha.
        assertEquals(0.3f, green.colorView.getAlpha(), 0f);
        // The same colour is clicked twice, but only one call is expected, so a click on the
        // colour already selected does not reach the callback again.
        green.colorView.performClick();
        green.colorView.performClick();
        ((ColorPanelAdapter.MoreViewHolder) bind(adapter, parent, 3)).moreView.performClick();
        // Position 3 is one past the three colours, the more item, and it reports its own index 3.
        assertEquals(Arrays.asList("1:" + Color.GREEN, "more 3"), calls);
        // Rebinding position 1 after the click draws it fully opaque, the selected look.
        assertEquals(1f, ((ColorPanelAdapter.ColorViewHolder) bind(adapter, parent, 1)).colorView.getAlpha(), 0f);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void mosaicListShowsTheSelectedItemOpaque() {
        MosaicAdapter adapter = new MosaicAdapter();
        adapter.setList(Arrays.asList("file:///android_asset/stickers/a.png", "file:///android_asset/stickers/b.png"));
        // The selection is set before binding because the bind reads it to choose each row's
        // alpha.
        adapter.selectedPosition = 1;
        MosaicItemBinding first = ((BaseDataBindingHolder<MosaicItemBinding>) bind(adapter, parent, 0)).getDataBinding();
        MosaicItemBinding second = ((BaseDataBindingHolder<MosaicItemBinding>) bind(adapter, parent, 1)).getDataBinding();
        assertEquals(0.3f, first.image.getAlpha(), 0f);
        assertEquals(1f, second.image.getAlpha(), 0f);
    }
}
