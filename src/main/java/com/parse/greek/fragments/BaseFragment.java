package com.parse.greek.fragments;

import androidx.fragment.app.Fragment;

import com.parse.greek.activities.MainActivity;

/**
 * Base of every screen: each fragment lives in MainActivity's container and reaches the activity
 * through getMainActivity() (Kotlin callers also read it as the property mainActivity).
 */
public class BaseFragment extends Fragment {

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }
}
