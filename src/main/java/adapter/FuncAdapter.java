/*
 * Lists editing functions with an icon and a name. Tapping a row hands that row's bean to the
 * activity through the listener, and the activity picks the fragment to show. Unlike the filter
 * and ratio adapters, it keeps no selection and redraws nothing on tap.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.ImgEditActivity;
import com.stark.imgedit.model.FuncBean;

import java.util.List;

import sdfg.fggh.vhg.R;

public class FuncAdapter extends RecyclerView.Adapter {

    public FuncListener listener;
    public List<FuncBean> funcs;

    public FuncAdapter(List<FuncBean> funcBeans) {
        super();
        this.funcs = funcBeans;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return this.funcs != null ? this.funcs.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.func_item, parent, false);
        return new FuncAdapter.FuncViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FuncAdapter.FuncViewHolder funcViewHolder = (FuncAdapter.FuncViewHolder) holder;


        final FuncBean item = this.funcs.get(position);


        // Storing the bean lets a recycled holder's onClick report the entry it currently shows.
        funcViewHolder.bean = item;

        funcViewHolder.text.setText(item.getName());

        funcViewHolder.icon.setImageResource(item.getIcon());
    }


    public class FuncViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public FuncBean bean;
        public ImageView icon;
        public TextView text;

        public FuncViewHolder(View itemView) {
            super(itemView);
            // func_item must contain both views or these fields stay null.
            this.icon = itemView.findViewById(R.id.icon);
            this.text = itemView.findViewById(R.id.name);
            // The whole row takes the tap.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener must be an ImgEditActivity.FuncCallback or this cast throws. The
            // holder's current bean decides which fragment is shown.
            if (listener != null) {
                ((ImgEditActivity.FuncCallback) listener).activity.showFragmentByFunc(bean);
            }
        }
    }

    public interface FuncListener {
    }
}
