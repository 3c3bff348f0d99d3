/*
 * Lists filter entries with an icon and a name, and highlights the entry whose getPos() equals
 * selectedPos by selecting its container and colouring its text red. A tap, handled in the view
 * holder, changes selectedPos and rebinds all rows. When a listener is set, the tap then either
 * restores the unfiltered image or asks the FilterFragment to apply that filter. Selection follows
 * each bean's pos value, not its index in the list.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.ImgEditActivity;
import com.stark.imgedit.fragment.FilterFragment;
import com.stark.imgedit.model.FuncBean;

import java.util.List;

import sdfg.fggh.vhg.R;

public class FilterAdapter extends RecyclerView.Adapter {

    public FilterListener listener;
    public List<FuncBean> filters;
    /**
     * Holds a bean's pos, not a list index; it defaults to 0, so the entry with pos 0 starts
     * highlighted.
     */
    public int selectedPos;

    public FilterAdapter(List<FuncBean> filterBeans) {
        super();
        this.filters = filterBeans;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return this.filters != null ? this.filters.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false);
        return new FilterAdapter.FilterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterAdapter.FilterViewHolder filterViewHolder = (FilterAdapter.FilterViewHolder) holder;


        final FuncBean item = this.filters.get(position);


        // Keeps the bound bean on the holder so that onClick acts on the entry this recycled
        // holder shows now.
        filterViewHolder.bean = item;

        filterViewHolder.text.setText(item.getName());

        filterViewHolder.icon.setImageResource(item.getIcon());
        // Compared by pos, so the highlight stays on the right entry even if pos values differ
        // from list order.
        if (selectedPos == item.getPos()) {
            filterViewHolder.container.setSelected(true);
            filterViewHolder.text.setTextColor(
                    filterViewHolder.text.getContext().getResources().getColor(R.color.txt_color_red)
            );
        } else {
            filterViewHolder.container.setSelected(false);

            filterViewHolder.text.setTextColor(
                    filterViewHolder.text.getContext().getResources().getColor(R.color.txt_color)
            );
        }
    }


    public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public FuncBean bean;
        public LinearLayout container;
        public ImageView icon;
        public TextView text;

        public FilterViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.filter_icon);
            this.text = itemView.findViewById(R.id.filter_name);
            this.container = itemView.findViewById(R.id.filter_bg);
            // The whole row is clickable, not just the icon.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Tapping the filter that is already selected is ignored, so the same filter is not
            // applied twice.
            if (selectedPos == this.bean.getPos()) {
                return;
            }
            selectedPos = this.bean.getPos();
            // The highlight is redrawn before the filter work below, and it happens even when no
            // listener is set.
            notifyDataSetChanged();
            if (listener != null) {
                int pos = this.bean.getPos();
                // The listener must be a FilterFragment.FilterCallback or this cast throws.
                FilterFragment fragment = ((FilterFragment.FilterCallback) listener).fragment;
                if (pos == 0) {
                    // position 0 shows the unfiltered image
                    ImgEditActivity imgEditActivity = fragment.mImgEditActivity;
                    imgEditActivity.mImgView.setImageBitmap(imgEditActivity.getMainBit());
                } else {
                    fragment.setFilter(pos);
                }
            }
        }
    }

    public interface FilterListener {
    }
}
