package com.stark.imgedit.fragment;

import androidx.fragment.app.Fragment;

/** Stand-in for the edit screen's adjust part, not rebuilt: its lists are the adapters' callers. */
public class WelsaRixFragment extends Fragment {
}
