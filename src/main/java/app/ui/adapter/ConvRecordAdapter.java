/*
 * Lists conversion records as rows with a thumbnail, the file name, a readable size and the
 * format. Glide loads the thumbnail from the record's path using the adapter's context. The size
 * and format labels put fixed Chinese prefixes before their values.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.ConvRecord;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import sdfg.fggh.vhg.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import util.SizeUtil;

public class ConvRecordAdapter extends StkProviderMultiAdapter<ConvRecord> {
    public ConvRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(88));
        addItemProvider(new ConvRecordItemProvider());
    }

    private class ConvRecordItemProvider extends BaseItemProvider {
        @Override
        public void convert(BaseViewHolder helper, Object item) {
            ConvRecord record = (ConvRecord) item;
            // Glide loads asynchronously and clears any earlier request on the same ImageView, so
            // a recycled row does not keep showing an old image.
            Glide.with(getContext()).load(record.path).into((ImageView) helper.getView(R.id.ivConvRecordItemImg));
            helper.setText(R.id.tvConvRecordItemName, record.name);
            helper.setText(R.id.tvConvRecordItemSize, "大小: " + SizeUtil.formatSize(record.size));
            helper.setText(R.id.tvConvRecordItemKind, "格式: " + record.format);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_conv_record;
        }
    }
}
