package com.stark.imgedit.fragment;

import adapter.StickerAdapter;

/** Stand-in for the edit screen's listener of its asset sticker list; this$0 is its part. */
public class StickerFragment$StickerCallback implements StickerAdapter.StickerListener {

    public final StickerFragment this$0;

    public StickerFragment$StickerCallback(StickerFragment fragment) {
        this$0 = fragment;
    }
}
