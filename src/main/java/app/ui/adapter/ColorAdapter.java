/*
 * Lists color swatches, and each color is drawn into two circles, one in an unselected layout and
 * one in a selected layout. The bound item's selected flag decides which of the two layouts is
 * visible. To change the selection, the caller updates that flag and rebinds the row.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.ColorItem;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import sdfg.fggh.vhg.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.view.CircleRelativeLayout;

public class ColorAdapter extends StkProviderMultiAdapter<ColorItem> {
    public ColorAdapter() {
        // Two providers are registered, and the color row provider below answers item view type 1.
        addItemProvider(new StkSingleSpanProvider<>(30));
        addItemProvider(new ColorItemProvider());
    }

    private class ColorItemProvider extends BaseItemProvider {
        @Override
        public void convert(BaseViewHolder helper, Object item) {
            ColorItem colorItem = (ColorItem) item;
            CircleRelativeLayout crColorItemOff = helper.getView(R.id.crColorItemSelOff);
            CircleRelativeLayout crColorItemOn = helper.getView(R.id.crColorItemSelOn);
            // Color.parseColor throws IllegalArgumentException if color is not a valid color
            // string.
            crColorItemOff.setColor(Color.parseColor(colorItem.color));
            crColorItemOn.setColor(Color.parseColor(colorItem.color));
            // Visibility is set in both branches because a recycled holder keeps its last state.
            // INVISIBLE keeps the hidden layout's space, so the row's size does not change when
            // the selection flips.
            if (colorItem.selected) {
                helper.getView(R.id.llColorItemSelOff).setVisibility(View.INVISIBLE);
                helper.getView(R.id.llColorItemOn).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.llColorItemSelOff).setVisibility(View.VISIBLE);
                helper.getView(R.id.llColorItemOn).setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_color;
        }
    }
}
