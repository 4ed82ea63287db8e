package com.nd.sdp.android.common.ui.avatar.compat;

import android.support.v4.app.Fragment;
import android.view.View;

import com.nd.sdp.imapp.fix.Hack;

import java.util.HashMap;
import java.util.Map;

/**
 * Headless helper fragment that forwards its onResume to registered listeners.
 */
public class ListenerFragment extends Fragment {
    /**
     * One listener per view, so a view registered again replaces its listener, and the call order
     * is not defined.
     */
    private Map<View, OnFragmentResume> mOnFragmentResumes = new HashMap<>();

    public interface OnFragmentResume {
        void onResume();
    }

    public ListenerFragment() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void addOnFragmentResume(View view, OnFragmentResume onFragmentResume) {
        mOnFragmentResumes.put(view, onFragmentResume);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each view's latest listener is called on every resume.
        for (OnFragmentResume onFragmentResume : mOnFragmentResumes.values()) {
            onFragmentResume.onResume();
        }
    }
}
