/*
 * Shows pictures to pick from. Each row has an image that Glide loads from the item's path, plus a
 * mark that is visible only while the item's selected flag is true. To update the mark, the caller
 * toggles the flag and rebinds the row.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.SelectPicItem;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import sdfg.fggh.vhg.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelPicAdapter extends StkProviderMultiAdapter<SelectPicItem> {
    public SelPicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(122));
        addItemProvider(new SelPicItemProvider());
    }

    private class SelPicItemProvider extends BaseItemProvider {
        @Override
        public void convert(BaseViewHolder helper, Object item) {
            SelectPicItem picItem = (SelectPicItem) item;
            Glide.with(getContext()).load(picItem.path).into((ImageView) helper.getView(R.id.ivSelPicItemImg));
            // INVISIBLE rather than GONE keeps the mark's space, so selecting a picture does not
            // shift the layout. Setting it on every bind also resets recycled rows.
            helper.getView(R.id.ivSelPicItemSel).setVisibility(picItem.selected ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_pic;
        }
    }
}
