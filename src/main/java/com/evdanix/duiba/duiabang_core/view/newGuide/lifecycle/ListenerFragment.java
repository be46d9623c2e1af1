/*
 * Passes the fragment's start, stop, view-destroyed and destroyed callbacks on to a
 * FragmentLifecycle listener; each override runs the Fragment base method first, then the listener
 * if one is set, and onStart and onDestroy also write a log line.
 */
package com.evdanix.duiba.duiabang_core.view.newGuide.lifecycle;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.lifecycle.FragmentLifecycle;
import com.app.hubert.guide.util.LogUtil;

public class ListenerFragment extends Fragment {
    /**
     * Package-private, so code in this package sets it; while null the callbacks do only the base
     * work.
     */
    FragmentLifecycle listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.log("onDestroy: ");
        if(listener!=null)
            listener.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(listener!=null)
            listener.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("onStart: ");
        if(listener!=null)
            listener.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(listener!=null)
            listener.onStop();
    }
}
