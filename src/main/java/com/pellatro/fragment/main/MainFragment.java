package com.pellatro.fragment.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The base of the main screen's tab fragments (the advisor lists, the chats).
 */
public abstract class MainFragment extends Fragment {

    /**
     * The activity the fragment is attached to, or null while it is not attached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
