/*
 * Shows the files of one assets folder as sticker thumbnails; nothing appears until loadAssets
 * runs. loadAssets replaces paths with folder/name entries and rebinds. Each thumbnail is loaded
 * by Glide from the android_asset URI and tagged with its path, and a tap adds that asset to the
 * fragment's sticker view through the listener.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.stark.imgedit.fragment.StickerFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sdfg.fggh.vhg.R;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<String> paths = new ArrayList<>();
    public StickerListener listener;

    public StickerAdapter(Context context) {
        this.context = context;
    }

    public void loadAssets(String folderName) {
        // Cleared first so that a new folder replaces the old entries instead of adding to them.
        this.paths.clear();

        try {
            // Each name is joined to the folder with File.separator, giving asset-relative paths
            // such as folder/name.
            String[] stickerNames = this.context.getAssets().list(folderName);
            for (String stickerName : stickerNames) {
                this.paths.add(folderName + File.separator + stickerName);
            }
        } catch (IOException e1) {
            // The failure is only logged; the list stays as it was after clearing, and the rebind
            // below still runs.
            e1.printStackTrace();
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sticker_item, parent, false);
        return new StickerAdapter.StickerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerAdapter.StickerViewHolder stickerViewHolder = (StickerAdapter.StickerViewHolder) holder;

        String realPath = this.paths.get(position);


        Glide.with(stickerViewHolder.image).load("file:///android_asset/" + realPath).override(226, 226).into(stickerViewHolder.image);
        // The click handler reads the path back from this tag, not from the bind-time local.
        stickerViewHolder.image.setTag(realPath);
        stickerViewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String realPath = (String) v.getTag();
                    StickerFragment.StickerCallback callback = (StickerFragment.StickerCallback) listener;
                    // The listener must be a StickerFragment.StickerCallback or this cast throws.
                    // The asset at the tagged path is added to the sticker view.
                    callback.fragment.mStickerView.addSticker(callback.fragment.getImageFromAssetsFile(realPath));
                }
            }
        });
    }


    public class StickerViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public StickerViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.img);
        }
    }


    public interface StickerListener {
    }
}
