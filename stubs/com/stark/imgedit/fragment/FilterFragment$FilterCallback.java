package com.stark.imgedit.fragment;

import adapter.FilterAdapter;

/** Stand-in for the edit screen's listener of its filter list; this$0 is its part. */
public class FilterFragment$FilterCallback implements FilterAdapter.FilterListener {

    public final FilterFragment this$0;

    public FilterFragment$FilterCallback(FilterFragment fragment) {
        this$0 = fragment;
    }
}
