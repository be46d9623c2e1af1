package com.evdanix.zhibo.base;

/**
 * A live list screen's view, told of its presenter.
 */
public interface BaseView<T> {
    void setPresenter(T presenter);
}
