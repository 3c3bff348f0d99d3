/*
 * Shows mosaic images given as strings, loaded through Glide, and dims every item except the one
 * at selectedPosition.
 */
package adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import databinding.MosaicItemBinding;

import sdfg.fggh.vhg.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class MosaicAdapter extends BaseDBRVAdapter<String, MosaicItemBinding> {
    public MosaicAdapter() {
        super(R.layout.item_ie_mosaic_img, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<MosaicItemBinding> baseDataBindingHolder, String item) {
        MosaicItemBinding binding = baseDataBindingHolder.getDataBinding();
        //noinspection ConstantConditions
        Glide.with(binding.image).asBitmap().load(item).into(binding.image);
    }

    /**
     * -1 matches no position, so every image starts dimmed at 0.3; a new value shows only once
     * items are rebound.
     */
    public int selectedPosition = -1;

    @Override
    public void onBindViewHolder(BaseDataBindingHolder<MosaicItemBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        MosaicItemBinding binding = holder.getDataBinding();
        // Set after the base bind, at full alpha only for the selected position.
        binding.image.setAlpha(selectedPosition == position ? 1.0f : 0.3f);
    }
}
