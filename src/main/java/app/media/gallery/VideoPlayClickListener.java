package app.media.gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.stark.picselect.entity.SelectMediaEntity;

public class VideoPlayClickListener implements View.OnClickListener {
    public final VideoPreviewAdapter adapter;
    public final SelectMediaEntity entity;

    public VideoPlayClickListener(VideoPreviewAdapter adapter, SelectMediaEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(entity.getUri()), "video/*");
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
