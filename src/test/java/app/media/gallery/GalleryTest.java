/*
 * Tests the gallery pieces that share the static MediaSelection.selectedList: the selection grid,
 * the strip of chosen items, the full preview, a click listener that moves a ViewPager, and
 * MediaSelector.loadMedia over the device's media store. The list is cleared before each test
 * because it outlives test instances. Video thumbnails are put into the shared ThumbnailCache
 * before binding, so the adapters find them there. Holders are made and bound by hand, as a
 * RecyclerView would for one row.
 */
package app.media.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.TestDevice;
import media.MediaSelection;
import media.MediaSelector;
import media.ThumbnailCache;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    private AppCompatActivity activity;
    private FrameLayout parent;

    @Before
    public void setUp() {
        // Leftover entries from another test would shift the selection numbers checked below.
        MediaSelection.selectedList.clear();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        parent = new FrameLayout(activity);
    }

    /**
     * The content uri ends in i, so each picture has its own uri.
     */
    private static SelectMediaEntity picture(int i) {
        return new SelectMediaEntity("p" + i, "/p" + i, "content://media/external/images/media/" + i, MediaType.Type.IMAGE, 0);
    }

    /**
     * The duration doubles as the uri's id. Two videos with different durations therefore have
     * different uris and different cache keys.
     */
    private static SelectMediaEntity video(long duration) {
        return new SelectMediaEntity("v", "/v", "content://media/external/video/media/" + duration, MediaType.Type.VIDEO, duration);
    }

    /**
     * View type 0 is used for every position, since each adapter here is bound with a single row
     * kind.
     */
    private static RecyclerView.ViewHolder bind(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, FrameLayout parent, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void gridNumbersTheSelectionInOrderAndStopsAtNine() {
        List<SelectMediaEntity> entities = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            entities.add(picture(i));
        }
        SelectAdapter adapter = new SelectAdapter(activity, entities);
        int[] extraClicks = {0};
        adapter.extraClickListener = v -> extraClicks[0]++;
        // Picture 0 is the third one picked. The grid takes nine, so the tenth click, on picture
        // 9, is refused.
        for (int i : new int[]{3, 1, 0, 2, 4, 5, 6, 7, 8, 9}) {
            ((SelectAdapter.SelectViewHolder) bind(adapter, parent, i)).thumbnail.performClick();
        }
        assertEquals(9, MediaSelection.selectedList.size());
        // The extra listener fires only for accepted picks: nine, not ten.
        assertEquals(9, extraClicks[0]);
        SelectAdapter.SelectViewHolder third = (SelectAdapter.SelectViewHolder) bind(adapter, parent, 0);
        // Position 0 was the third pick, so its badge reads 3 over a visible selected background.
        assertEquals("3", third.selectNumber.getText().toString());
        assertEquals(View.VISIBLE, third.selectBackground.getVisibility());
        // Picture 9 was never accepted, so it shows no number.
        assertEquals(View.GONE, ((SelectAdapter.SelectViewHolder) bind(adapter, parent, 9)).selectNumber.getVisibility());

        // Unchecking the first moves every later one up a place.
        ((SelectAdapter.SelectViewHolder) bind(adapter, parent, 3)).thumbnail.performClick();
        assertEquals("2", ((SelectAdapter.SelectViewHolder) bind(adapter, parent, 0)).selectNumber.getText().toString());

        SelectMediaEntity[] previewed = {null};
        // The preview button hands the item to selectListener and does not toggle its selection.
        adapter.selectListener = (position, item) -> previewed[0] = item;
        ((SelectAdapter.SelectViewHolder) bind(adapter, parent, 5)).previewButton.performClick();
        assertSame(entities.get(5), previewed[0]);
    }

    @Test
    public void durationsReadAsMinutesOrHours() {
        // 59999 ms is 59.999 s, shown as 00:59, so seconds are cut rather than rounded. 125000 ms
        // is 2 min 5 s, shown as 02:05. 0 gives 00:00.
        SelectAdapter grid = new SelectAdapter(activity, Arrays.asList(video(59999), video(125000), video(0)));
        assertEquals("00:59", ((SelectAdapter.SelectViewHolder) bind(grid, parent, 0)).durationText.getText().toString());
        assertEquals("02:05", ((SelectAdapter.SelectViewHolder) bind(grid, parent, 1)).durationText.getText().toString());
        assertEquals("00:00", ((SelectAdapter.SelectViewHolder) bind(grid, parent, 2)).durationText.getText().toString());
        SelectMediaEntity hourLong = video(3725000);
        // 3725000 ms is 1 h 2 min 5 s, which the strip writes with an hours field as 01:02:05. The
        // thumbnail is cached so the row binds from the cache.
        ThumbnailCache.getInstance().cache.put(hourLong.getUri(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        BottomPreviewAdapter strip = new BottomPreviewAdapter(activity, Arrays.asList(hourLong, picture(1)));
        assertEquals("01:02:05", ((BottomPreviewAdapter.BottomPreviewViewHolder) bind(strip, parent, 0)).duration.getText().toString());
        // A picture's row hides its duration.
        assertEquals(View.GONE, ((BottomPreviewAdapter.BottomPreviewViewHolder) bind(strip, parent, 1)).duration.getVisibility());
    }

    @Test
    public void stripRowReboundToAnUncachedVideoDropsTheOldThumbnail() {
        SelectMediaEntity cached = video(1000);
        ThumbnailCache.getInstance().cache.put(cached.getUri(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        BottomPreviewAdapter strip = new BottomPreviewAdapter(activity, Arrays.asList(cached, video(2000)));
        BottomPreviewAdapter.BottomPreviewViewHolder row = (BottomPreviewAdapter.BottomPreviewViewHolder) bind(strip, parent, 0);
        // The row first holds a cached thumbnail and is then rebound to a video with no cache
        // entry. The image must be cleared so the row does not keep the earlier video's picture.
        strip.onBindViewHolder(row, 1);
        assertNull(row.thumbnail.getDrawable());
    }

    @Test
    public void stripRemoveTakesTheItemOutAndTellsTheListener() {
        List<SelectMediaEntity> chosen = new ArrayList<>(Arrays.asList(picture(1), picture(2)));
        for (SelectMediaEntity entity : chosen) {
            // Both items are marked checked and added to the shared selection, the state a pick in
            // the grid leaves.
            entity.setChecked(true);
            MediaSelection.selectedList.add(entity);
        }
        BottomPreviewAdapter strip = new BottomPreviewAdapter(activity, chosen);
        int[] removedAt = {-1};
        strip.itemClickListener = (position, item) -> removedAt[0] = position;
        ((BottomPreviewAdapter.BottomPreviewViewHolder) bind(strip, parent, 1)).deleteButton.performClick();
        // The delete button reports the row's position to the listener, removes that item from the
        // shared selection and unchecks it.
        assertEquals(1, removedAt[0]);
        assertEquals(Arrays.asList(chosen.get(0)), MediaSelection.selectedList);
        assertTrue(!chosen.get(1).isChecked());
    }

    @Test
    public void previewShowsPicturesAndPlaysVideos() {
        SelectMediaEntity clip = video(5000);
        ThumbnailCache.getInstance().cache.put(clip.getUri(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        VideoPreviewAdapter adapter = new VideoPreviewAdapter(activity, Arrays.asList(picture(1), clip));
        VideoPreviewAdapter.VideoViewHolder photo = (VideoPreviewAdapter.VideoViewHolder) bind(adapter, parent, 0);
        // A picture shows the photo view and hides the play button.
        assertEquals(View.VISIBLE, photo.photoView.getVisibility());
        assertEquals(View.GONE, photo.playButton.getVisibility());
        VideoPreviewAdapter.VideoViewHolder movie = (VideoPreviewAdapter.VideoViewHolder) bind(adapter, parent, 1);
        assertEquals(View.GONE, movie.photoView.getVisibility());
        assertEquals(View.VISIBLE, movie.coverView.getVisibility());
        movie.playButton.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("video/*", viewer.getType());
        assertEquals(clip.getUri(), viewer.getData().toString());
    }

    @Test
    public void pageSwitchClickMovesThePager() {
        ViewPager pager = new ViewPager(activity);
        // The pager gets an id because a fragment pager adapter places its fragments in the
        // container with that id.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        Fragment first = new Fragment();
        Fragment second = new Fragment();
        pager.setAdapter(new FragmentListPagerAdapter(activity.getSupportFragmentManager(),
                Arrays.asList(first, second), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        StringPagerAdapter titles = new StringPagerAdapter(Arrays.asList("a", "b"));
        // Before titles.viewPager is set, the click leaves the pager on page 0.
        new PageSwitchClickListener(titles, 1).onClick(pager);
        assertEquals(0, pager.getCurrentItem());
        titles.viewPager = pager;
        new PageSwitchClickListener(titles, 1).onClick(pager);
        assertEquals(1, pager.getCurrentItem());
        // Idling lets the page change finish. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
        // current page, now the second, is resumed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isResumed());
    }

    @Test
    public void loadMediaListsTheMediaStoresPictures() throws Exception {
        TestDevice.setUp(true);
        File red = TestDevice.addPicture("red.png", Color.RED, 8, 8);
        TestDevice.addPicture("blue.png", Color.BLUE, 8, 8);
        // Type 1 reads the images table.
        List<SelectMediaEntity> pictures = MediaSelector.loadMedia(RuntimeEnvironment.getApplication(), 1);
        assertEquals(2, pictures.size());
        assertEquals("red.png", pictures.get(0).getMediaName());
        assertEquals(red.getPath(), pictures.get(0).getPath());
        // The test expects red.png, the first picture added, at the head with id 1 in its content
        // uri.
        assertEquals("content://media/external/images/media/1", pictures.get(0).getUri());
        assertEquals(MediaType.Type.IMAGE, pictures.get(0).getType());
        // Pictures do not read the duration column, so each picture's duration is 0.
        assertEquals(0, pictures.get(1).getDuration());
    }
}
