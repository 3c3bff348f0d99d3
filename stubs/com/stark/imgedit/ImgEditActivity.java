package com.stark.imgedit;

import adapter.FuncAdapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.stark.imgedit.fragment.CropFragment;
import com.stark.imgedit.fragment.FilterFragment;
import com.stark.imgedit.fragment.PaintFragment;
import com.stark.imgedit.fragment.StickerFragment;
import com.stark.imgedit.fragment.WelsaRixFragment;
import com.stark.imgedit.model.FuncBean;
import com.stark.imgedit.view.imagezoom.ZoomImageView;

/**
 * Stand-in for the maker's image-edit screen, not rebuilt: the picture of the ImgPath extra fitted
 * in mImgView, and over it the part of the function shown: filter, crop, sticker, paint, adjust.
 */
public class ImgEditActivity extends AppCompatActivity {

    public ZoomImageView mImgView;
    private Bitmap mainBitmap;
    private FrameLayout partContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("ImgPath"));
        FrameLayout root = new FrameLayout(this);
        mImgView = new ZoomImageView(this, null);
        mImgView.setDisplayType(ZoomImageView.DisplayType.FIT_TO_SCREEN);
        mImgView.setImageBitmap(mainBitmap);
        partContainer = new FrameLayout(this);
        partContainer.setId(View.generateViewId());
        root.addView(mImgView);
        root.addView(partContainer);
        setContentView(root);
    }

    public Bitmap getMainBit() {
        return mainBitmap;
    }

    /** Shows the part of the function numbered by the bean's pos. */
    public void showFragmentByFunc(FuncBean bean) {
        Fragment[] parts = {new FilterFragment(), new CropFragment(), new StickerFragment(),
                new PaintFragment(), new WelsaRixFragment()};
        getSupportFragmentManager().beginTransaction()
                .replace(partContainer.getId(), parts[bean.getPos()]).commitNow();
    }

    /** The screen's listener of its function list. */
    public static class FuncCallback implements FuncAdapter.FuncListener {

        public final ImgEditActivity activity;

        public FuncCallback(ImgEditActivity activity) {
            this.activity = activity;
        }
    }
}
