/*
 * Feeds a RecyclerView with one swatch per entry of colors, followed by a single "more" item at
 * the end. A tap on a swatch goes through ColorSelectListener, which stores the new selectedIndex
 * and rebinds every row, so the chosen swatch is shown opaque and the others are dimmed. A tap on
 * the last item goes through MoreClickListener to the callback's onMoreSelected. Both listeners
 * read this adapter's public listener, colors and selectedIndex fields directly.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.fragment.PaintFragment;

import sdfg.fggh.vhg.R;

public class ColorPanelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ColorCallback listener;
    public int[] colors;
    /**
     * Starts at 0, so the first swatch is highlighted before any tap; with an empty colors array
     * no swatch matches it.
     */
    public int selectedIndex = 0;

    /**
     * The PaintFragment argument is not stored; colors must be non-null because getItemCount and
     * every bind read its length.
     */
    public ColorPanelAdapter(PaintFragment paintFragment, int[] colors, ColorCallback listener) {
        super();
        this.colors = colors;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return colors.length + 1; //the last one is more button
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 marks only index colors.length: with 5 colors, positions 0 to 4 are swatches
        // (type 1) and position 5 is the more item (type 2).
        return position == colors.length ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a type other than 1 or 2, which getItemViewType never returns.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_color_panel, parent, false);
            viewHolder = new ColorPanelAdapter.ColorViewHolder(itemView);
        } else if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_color_more_panel, parent, false);
            viewHolder = new ColorPanelAdapter.MoreViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same rule as getItemViewType, so each cast below matches the holder type
        // created for that position.
        int viewType = position == colors.length ? 2 : 1;

        if (viewType == 1) {
            ColorPanelAdapter.ColorViewHolder colorViewHolder = (ColorPanelAdapter.ColorViewHolder) holder;
            colorViewHolder.colorView.setBackgroundColor(colors[position]);
            // A new listener per bind captures the position now bound, so recycled holders report
            // their current index.
            colorViewHolder.colorView.setOnClickListener(new ColorSelectListener(this, position));
            // Only the selected swatch gets full alpha and the rest 0.3; the rebind after each
            // selection makes the dimming follow it.
            colorViewHolder.colorView.setAlpha(this.selectedIndex == position ? 1.0f : 0.3f);
        } else if (viewType == 2) {
            ((ColorPanelAdapter.MoreViewHolder) holder).moreView.setOnClickListener(new MoreClickListener(this, position));
        }
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder {

        public View moreView;

        public MoreViewHolder(View itemView) {
            super(itemView);
            this.moreView = itemView.findViewById(R.id.color_panel_more);
        }
    }


    public class ColorViewHolder extends RecyclerView.ViewHolder {

        public View colorView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            this.colorView = itemView.findViewById(R.id.color_panel_view);
        }
    }


    public interface ColorCallback {
        void onColorSelected(int index, int color);

        void onMoreSelected(int index);
    }
}
