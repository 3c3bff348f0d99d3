package com.stark.imgedit.fragment;

import adapter.FilterAdapter;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.stark.imgedit.ImgEditActivity;
import com.stark.imgedit.fliter.PhotoProcessing;

/** Stand-in for the edit screen's filter part: a filter applied to the main picture and shown. */
public class FilterFragment extends Fragment {

    public ImgEditActivity mImgEditActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mImgEditActivity = (ImgEditActivity) context;
    }

    public void setFilter(int filter) {
        Bitmap bitmap = mImgEditActivity.getMainBit().copy(Bitmap.Config.ARGB_8888, true);
        PhotoProcessing.a(bitmap, filter);
        mImgEditActivity.mImgView.setImageBitmap(bitmap);
    }

    /** The part's listener of its filter list. */
    public static class FilterCallback implements FilterAdapter.FilterListener {

        public final FilterFragment fragment;

        public FilterCallback(FilterFragment fragment) {
            this.fragment = fragment;
        }
    }
}
