/*
 * Shows filters as a list of preview images, each row set from the item's fltResId drawable,
 * through a provider using view type 1 and the item_filter layout.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.FilterItem;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import sdfg.fggh.vhg.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class FilterAdapter extends StkProviderMultiAdapter<FilterItem> {
    public FilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(54));
        addItemProvider(new FilterItemProvider());
    }

    private class FilterItemProvider extends BaseItemProvider {
        @Override
        public void convert(BaseViewHolder helper, Object item) {
            // fltResId must be a drawable resource id, and the cast requires every item bound here
            // to be a FilterItem.
            helper.setImageResource(R.id.ivFilterItemImg, ((FilterItem) item).fltResId);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter;
        }
    }
}
