package com.jalrorix.commonlib.fragment;

import android.support.v4.app.Fragment;

/**
 * Base of the fragments that hand commands to a CommonListener.
 */
public abstract class AbsFragment extends Fragment {
}
