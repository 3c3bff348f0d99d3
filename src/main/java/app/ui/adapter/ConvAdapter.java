/*
 * Shows conversion types as a list of images, each row's picture taken from the item's convResId
 * drawable, through a provider using view type 1 and the item_conv layout.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.ConvType;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import sdfg.fggh.vhg.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ConvAdapter extends StkProviderMultiAdapter<ConvType> {
    public ConvAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(180));
        addItemProvider(new ConvItemProvider());
    }

    private class ConvItemProvider extends BaseItemProvider {
        @Override
        public void convert(BaseViewHolder helper, Object item) {
            // The cast assumes every item bound here is a ConvType; any other type throws
            // ClassCastException.
            helper.setImageResource(R.id.ivConvItemImg, ((ConvType) item).convResId);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_conv;
        }
    }
}
