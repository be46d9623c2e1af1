/*
 * Same body as ListenerFragment, also extending the androidx Fragment: the start, stop,
 * view-destroyed and destroyed callbacks call the base method first, then forward to the listener
 * when it is non-null, logging on start and destroy.
 */
package com.evdanix.duiba.duiabang_core.view.newGuide.lifecycle;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.lifecycle.FragmentLifecycle;
import com.app.hubert.guide.util.LogUtil;

/**
 * @function: v4的fragment
 */

public class V4ListenerFragment extends Fragment{
    /**
     * Package-private; left null, nothing is forwarded and only the base lifecycle runs.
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
