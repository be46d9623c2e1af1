package com.evdanix.tool_core.base;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Root activity: keeps the class name as log and page tag, and declares the log methods that
 * subclasses route to their logger. Its lifecycle is observable (RxAppCompatActivity), so that
 * presenters bind their requests to the screen.
 */
public abstract class BaseLogActivity extends RxAppCompatActivity {
    protected final String tag = getClass().getSimpleName();

    protected abstract void d(Object message);

    protected abstract void i(Object message);

    protected abstract void v(Object message);

    protected abstract void w(Object message);

    protected abstract void e(Object message);
}
