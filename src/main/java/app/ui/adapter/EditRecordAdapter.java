/*
 * Lists edit records, each with a thumbnail, its name without the extension and a date, plus a
 * selection icon that shows only in edit mode. Both the adapter-wide editMode flag and each
 * record's selected flag are read on every bind, so after changing either one the caller must
 * refresh the affected rows.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.EditRecord;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import sdfg.fggh.vhg.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class EditRecordAdapter extends StkProviderMultiAdapter<EditRecord> {

    /**
     * Read at bind time only, so a change affects rows only once they are rebound.
     */
    public boolean editMode;

    public EditRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(160));
        addItemProvider(new EditRecordItemProvider());
    }

    private class EditRecordItemProvider extends BaseItemProvider {
        @Override
        public void convert(BaseViewHolder helper, Object item) {
            EditRecord record = (EditRecord) item;
            Glide.with(getContext()).load(record.path).into((ImageView) helper.getView(R.id.ivEditRecordImg));
            // Drops the extension: "photo.jpg" shows as "photo"; a name with no dot shows whole.
            int dotIndex = record.name.lastIndexOf(".");
            helper.setText(R.id.tvEditRecordName, dotIndex < 0 ? record.name : record.name.substring(0, dotIndex));
            helper.setText(R.id.tvEditRecordDate, record.datetime);

            // GONE rather than INVISIBLE, so outside edit mode the icon takes up no space.
            if (editMode) {
                helper.getView(R.id.ivEditRecordSel).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivEditRecordSel).setVisibility(View.GONE);
            }
            // The image follows the selected flag whether or not the icon is currently shown.
            helper.setImageResource(R.id.ivEditRecordSel, record.selected ? R.drawable.iv_select_on : R.drawable.iv_select_off);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_edit_record;
        }
    }
}
