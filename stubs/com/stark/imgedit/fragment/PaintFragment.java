package com.stark.imgedit.fragment;

import androidx.fragment.app.Fragment;

/** Stand-in for the edit screen's paint (colour) part, not rebuilt: its lists are the adapters' callers. */
public class PaintFragment extends Fragment {
}
