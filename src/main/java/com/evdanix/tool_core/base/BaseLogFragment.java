package com.evdanix.tool_core.base;

import androidx.fragment.app.Fragment;

/**
 * Root fragment: keeps the class name as log and page tag, and declares the log methods that
 * subclasses route to their logger.
 */
public abstract class BaseLogFragment extends Fragment {
    protected final String tag = getClass().getSimpleName();

    protected abstract void d(Object message);

    protected abstract void i(Object message);

    protected abstract void v(Object message);

    protected abstract void w(Object message);

    protected abstract void e(Object message);
}
