/*
 * Shows stickers as a list of icons, each row setting the item's icon resource into its image
 * view, through a provider using view type 1 and the item_sticker layout.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.StickerItem;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import sdfg.fggh.vhg.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class StickerAdapter extends StkProviderMultiAdapter<StickerItem> {
    public StickerAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(54));
        addItemProvider(new StickerItemProvider());
    }

    private class StickerItemProvider extends BaseItemProvider {
        @Override
        public void convert(BaseViewHolder helper, Object item) {
            // icon must be a drawable resource id.
            helper.setImageResource(R.id.ivStickerItemImg, ((StickerItem) item).icon);
        }

        @Override
        public int getItemViewType() {
            // View type 1 is the key under which this provider's layout and binding are used for a
            // row.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sticker;
        }
    }
}
