package com.android.icredit.fragment;

import android.support.v4.app.Fragment;

/**
 * Has no members, so it uses Fragment defaults and creates no view.
 */
public class ImageDetailFragment extends Fragment {
}
