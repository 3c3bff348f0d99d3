/*
 * Lists crop ratios with an icon and a label, highlighting the row at selectedPosition by
 * selecting its container and colouring its text red. Unlike FilterAdapter, selection is by
 * adapter position, which each holder stores when it is bound. A tap changes the selection,
 * rebinds all rows and, when a listener is set, applies that item's ratio to the crop view.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.fragment.CropFragment;
import com.stark.imgedit.model.RatioItem;

import java.util.List;

import sdfg.fggh.vhg.R;

public class RatioAdapter extends RecyclerView.Adapter {

    public RatioListener listener;
    public List<RatioItem> ratios;
    /**
     * Defaults to 0, so the first row starts highlighted.
     */
    public int selectedPosition;

    public RatioAdapter(List<RatioItem> ratios) {
        super();
        this.ratios = ratios;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return this.ratios != null ? this.ratios.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.crop_item, parent, false);
        return new RatioAdapter.RatioViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RatioAdapter.RatioViewHolder ratioViewHolder = (RatioAdapter.RatioViewHolder) holder;


        final RatioItem ratioItem = this.ratios.get(position);


        // Stored on the holder because holders are recycled; onClick compares and stores this
        // value, not the item.
        ratioViewHolder.position = position;
        ratioViewHolder.item = ratioItem;

        ratioViewHolder.text.setText(ratioItem.getText());

        ratioViewHolder.icon.setImageResource(ratioItem.getIcon());
        if (selectedPosition == position) {
            ratioViewHolder.container.setSelected(true);
            ratioViewHolder.text.setTextColor(
                    ratioViewHolder.text.getContext().getResources().getColor(R.color.txt_color_red)
            );
        } else {
            ratioViewHolder.container.setSelected(false);

            ratioViewHolder.text.setTextColor(
                    ratioViewHolder.text.getContext().getResources().getColor(R.color.txt_color)
            );
        }
    }


    public class RatioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RatioItem item;
        public LinearLayout container;
        public ImageView icon;
        public TextView text;
        public int position;

        public RatioViewHolder(View itemView) {
            super(itemView);
            // crop_item must contain views with these filter_* ids, or these fields stay null and
            // binding fails.
            this.icon = itemView.findViewById(R.id.filter_icon);
            this.text = itemView.findViewById(R.id.filter_name);
            this.container = itemView.findViewById(R.id.filter_bg);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Tapping the row that is already selected does nothing, so the same ratio is not
            // reapplied.
            if (selectedPosition == this.position) {
                return;
            }
            selectedPosition = this.position;
            // Redraws the highlight even when no listener is set.
            notifyDataSetChanged();

            // The listener must be a CropFragment.RatioCallback or this cast throws. The crop view
            // is fitted to the image view's bitmap rectangle at the chosen ratio.
            if (listener != null) {
                // The ratio comes from the item last bound to this holder.
                float ratio = item.getRatio();
                CropFragment fragment = ((CropFragment.RatioCallback) listener).fragment;
                fragment.mCropView.applyRatio(fragment.mImgEditActivity.mImgView.getBitmapRect(), ratio);
            }
        }
    }

    public interface RatioListener {
    }
}
