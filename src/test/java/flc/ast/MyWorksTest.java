/*
 * Checks the grid of saved records on the home's edit page: its empty state, its count, its item
 * names, and the manage mode that selects, selects all, cancels and deletes. The records come from
 * saving the filter editor three times through EditToolsTest's helpers. The home is paused and
 * resumed so it reloads them. Deleting must drop records from storage as well as from the grid. A
 * record written straight to shared preferences shows after the next resume.
 */
package flc.ast;

import static flc.ast.TestDevice.clickItem;
import static flc.ast.TestDevice.lastToast;
import static flc.ast.TestDevice.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import bean.EditRecord;
import flc.ast.activity.FilterActivity;
import flc.ast.activity.HomeActivity;
import sdfg.fggh.vhg.R;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWorksTest {

    /**
     * Set by the test and read by text and click.
     */
    private HomeActivity home;

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        home.findViewById(id).performClick();
        // Runs the queued main-thread work so the click's results are in place before the next
        // assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridManageSelectAndDelete() throws Exception {
        TestDevice.setUp(true);
        // A 30x30 blue picture is the only one the picker offers.
        TestDevice.addPicture("picture.png", Color.BLUE, 30, 30);
        ActivityController<HomeActivity> controller = StartTest.startHome();
        home = controller.get();
        home.findViewById(R.id.tvTabEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivEditNoData).getVisibility());
        // With no records, the empty image shows, and manage only toasts a message and leaves the
        // manage bar hidden.
        click(R.id.llEditManage);
        assertEquals("暂无数据可编辑！", lastToast());
        assertEquals(View.GONE, home.findViewById(R.id.rlEditManage).getVisibility());

        FilterActivity filter = EditToolsTest.openEditor(home, R.id.ivEditFilter, FilterActivity.class);
        for (int i = 0; i < 3; i++) {
            EditToolsTest.save(filter, R.id.ivFilterSave);
        }
        // Pausing and resuming the home makes the edit page read the three new records.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        List<EditRecord> saved = EditToolsTest.records();
        assertEquals("我的作品(3)", text(R.id.tvEditNumber));
        assertEquals(View.GONE, home.findViewById(R.id.ivEditNoData).getVisibility());
        RecyclerView grid = home.findViewById(R.id.rvEditRecordList);
        // The grid shows the newest record first, with its name cut at the last dot.
        String newest = saved.get(2).name;
        assertEquals(newest.substring(0, newest.lastIndexOf('.')), ((TextView) grid.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tvEditRecordName)).getText().toString());

        // Manage: the tab bar hides, one selected, all, none again.
        click(R.id.llEditManage);
        assertEquals(View.GONE, home.findViewById(R.id.llTab).getVisibility());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivEditRecordSel).getVisibility());
        // Tapping an item selects it: the count becomes 1, the delete icon turns on and the item's
        // mark shows as selected.
        clickItem(grid, 1);
        assertEquals("已选择 (1)", text(R.id.tvEditManageNumber));
        assertTrue(shows(home.findViewById(R.id.ivEditDelete), R.drawable.iv_edit_delete_on));
        assertTrue(shows(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivEditRecordSel), R.drawable.iv_select_on));
        // Select all toggles between all three and none, and the button label and the delete icon
        // follow it.
        click(R.id.tvEditAllSel);
        assertEquals("已选择 (3)", text(R.id.tvEditManageNumber));
        assertEquals("取消全选", text(R.id.tvEditAllSel));
        click(R.id.tvEditAllSel);
        assertEquals("已选择 (0)", text(R.id.tvEditManageNumber));
        assertEquals("全选", text(R.id.tvEditAllSel));
        assertTrue(shows(home.findViewById(R.id.ivEditDelete), R.drawable.iv_edit_delete_off));

        // Select all answers right after a cancel.
        click(R.id.tvEditAllSel);
        // Cancel is pressed here while all three are selected; after manage is reopened, a single
        // select all must still select all three.
        click(R.id.tvEditCancel);
        assertEquals(View.VISIBLE, home.findViewById(R.id.llTab).getVisibility());
        click(R.id.llEditManage);
        click(R.id.tvEditAllSel);
        assertEquals("已选择 (3)", text(R.id.tvEditManageNumber));
        // Clears the selection before items are picked by hand.
        click(R.id.tvEditAllSel);

        // Delete two of three: one is left in the grid and in storage.
        clickItem(grid, 0);
        clickItem(grid, 2);
        // Deleting ends manage mode: the tab bar comes back and the grid stays shown.
        click(R.id.ivEditDelete);
        assertEquals("我的作品(1)", text(R.id.tvEditNumber));
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(1, EditToolsTest.records().size());
        assertEquals(saved.get(1).path, EditToolsTest.records().get(0).path);
        assertEquals(View.VISIBLE, home.findViewById(R.id.llTab).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rlEditShow).getVisibility());

        // A name with no dot shows whole.
        List<EditRecord> kept = EditToolsTest.records();
        // Appends a record named sketch, with no extension, that points at the kept file; as the
        // newest record it lands at grid position 0 after the resume.
        kept.add(new EditRecord("sketch", saved.get(1).path, "", false));
        SPUtil.putObject(home, kept, new TypeToken<List<EditRecord>>() {
        }.getType());
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("sketch", ((TextView) grid.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tvEditRecordName)).getText().toString());
    }
}
