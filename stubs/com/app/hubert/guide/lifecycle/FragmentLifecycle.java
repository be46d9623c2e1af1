/*
 * Stand-in for NewbieGuide's fragment lifecycle listener
 * (com.app.hubert.guide.lifecycle.FragmentLifecycle, not served): the guide's listener fragments
 * tell it their host's lifecycle.
 */
package com.app.hubert.guide.lifecycle;

public interface FragmentLifecycle {
    void onStart();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
