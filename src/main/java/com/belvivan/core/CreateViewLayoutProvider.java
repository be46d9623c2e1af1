/*
 * Lets an implementer supply the layout resource id its view is created from.
 */
package com.belvivan.core;

import androidx.annotation.LayoutRes;

/**
 * 提供创建视图时所用布局ID的接口。
 */
public interface CreateViewLayoutProvider {

    public @LayoutRes
    int getCreateViewLayoutId();
}
