package com.stark.imgedit.fragment;

import adapter.StickerAdapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.stark.imgedit.view.StickerView;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the edit screen's sticker part: the sticker view over the picture. */
public class StickerFragment extends Fragment {

    public StickerView mStickerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mStickerView = new StickerView(inflater.getContext(), null);
        return mStickerView;
    }

    /** The bitmap of an asset, by its path under the assets; null when it can't be read. */
    public Bitmap getImageFromAssetsFile(String path) {
        try (InputStream in = requireContext().getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** The part's listener of its asset sticker list. */
    public static class StickerCallback implements StickerAdapter.StickerListener {

        public final StickerFragment fragment;

        public StickerCallback(StickerFragment fragment) {
            this.fragment = fragment;
        }
    }
}
