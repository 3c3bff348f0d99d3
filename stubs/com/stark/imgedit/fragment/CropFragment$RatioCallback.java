package com.stark.imgedit.fragment;

import adapter.RatioAdapter;

/** Stand-in for the edit screen's listener of its ratio list; this$0 is its part. */
public class CropFragment$RatioCallback implements RatioAdapter.RatioListener {

    public final CropFragment this$0;

    public CropFragment$RatioCallback(CropFragment fragment) {
        this$0 = fragment;
    }
}
