package com.stark.imgedit;

import adapter.FuncAdapter;

/** Stand-in for the edit screen's listener of its function list; this$0 is the screen. */
public class ImgEditActivity$FuncCallback implements FuncAdapter.FuncListener {

    public final ImgEditActivity this$0;

    public ImgEditActivity$FuncCallback(ImgEditActivity activity) {
        this$0 = activity;
    }
}
