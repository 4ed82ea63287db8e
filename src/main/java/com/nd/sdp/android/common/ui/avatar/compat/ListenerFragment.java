package com.nd.sdp.android.common.ui.avatar.compat;

import android.support.v4.app.Fragment;

import com.nd.sdp.imapp.fix.Hack;

import java.util.HashSet;
import java.util.Set;

/**
 * Headless helper fragment that forwards its onResume to registered listeners.
 */
public class ListenerFragment extends Fragment {
    /**
     * A HashSet, so adding the same listener twice registers it once, and the call order is not
     * defined.
     */
    private Set<OnFragmentResume> mOnFragmentResumes = new HashSet<>();

    public interface OnFragmentResume {
        void onResume();
    }

    public ListenerFragment() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void addOnFragmentResume(OnFragmentResume onFragmentResume) {
        mOnFragmentResumes.add(onFragmentResume);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are never removed; each one is called on every resume.
        for (OnFragmentResume onFragmentResume : mOnFragmentResumes) {
            onFragmentResume.onResume();
        }
    }
}
