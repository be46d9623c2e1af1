package com.belvivan.core;

import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 为Fragment加上日志输出功能。
 */
@Instrumented
@NBSInstrumented
public abstract class BaseLogFragment extends Fragment {

    private String tag;
    /**
     * getLogTagName() runs inside this constructor, before subclass field initializers, so it must
     * not read subclass instance fields.
     */
    public BaseLogFragment() {
        String logTagName = getLogTagName();
        // A null or empty name falls back to "BaseLogFragment", so tag is never empty.
        if (TextUtils.isEmpty(logTagName))
            tag = "BaseLogFragment";
        else
            tag = logTagName;
    }

    /**
     * The tag name implemented by derived class.
     *
     * @return If derived class returns null or empty string, the tag name will be
     * "BaseLogFragment".
     */
    protected abstract String getLogTagName();

    /**
     * Output 'debug' level log.
     *
     * @param message The message.
     */
    protected final void d(String message) {
        Log.d(tag, message);
    }

    /**
     * Output 'error' level log.
     *
     * @param message The message.
     */
    protected final void e(String message) {
        Log.e(tag, message);
    }

    /**
     * Output 'info' level log.
     *
     * @param message The message.
     */
    protected final void i(String message) {
        Log.i(tag, message);
    }

    /**
     * Output 'verbose' level log.
     *
     * @param message The message.
     */
    protected final void v(String message) {
        Log.v(tag, message);
    }

    /**
     * Output 'warn' level log.
     *
     * @param message The message.
     */
    protected final void w(String message) {
        Log.w(tag, message);
    }

    /**
     * Each lifecycle override calls super first and then reports the same event to VdsAgent; keep
     * that order when changing them.
     */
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
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    /**
     * Visibility hints are reported as well, so pager-hosted fragments are tracked when they
     * become visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

}
