/*
 * Holds the host, cast in onAttach so any other host throws, and a new crop view from each
 * onCreateView.
 */
package com.stark.imgedit.fragment;

import adapter.RatioAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.stark.imgedit.ImgEditActivity;
import com.stark.imgedit.view.CropImageView;

/** Stand-in for the edit screen's crop part: the crop frame over the picture. */
public class CropFragment extends Fragment {

    public ImgEditActivity mImgEditActivity;
    public CropImageView mCropView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mImgEditActivity = (ImgEditActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mCropView = new CropImageView(inflater.getContext(), null);
        return mCropView;
    }

    /** The part's listener of its ratio list. */
    public static class RatioCallback implements RatioAdapter.RatioListener {

        public final CropFragment fragment;

        public RatioCallback(CropFragment fragment) {
            this.fragment = fragment;
        }
    }
}
