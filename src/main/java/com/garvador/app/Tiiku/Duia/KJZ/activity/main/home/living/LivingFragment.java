/*
 * Fragment for the fragment_living layout through AndroidAnnotations; it calls each superclass
 * lifecycle method first and then only reports hidden, pause, resume and visibility-hint changes
 * to the VdsAgent analytics agent.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.living;

import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvador.app.Tiiku.Duia.KJZ.R;

import org.androidannotations.annotations.EFragment;

@Instrumented
@NBSInstrumented
@EFragment(R.layout.fragment_living)
public class LivingFragment extends Fragment {

    public static LivingFragment_ newInstance() {
        // Returns the LivingFragment_ subclass, because that subclass inflates fragment_living
        // when the plain Fragment supplies no view.
        return new LivingFragment_();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
