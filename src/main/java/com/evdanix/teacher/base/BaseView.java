/*
 * Lets a view receive its presenter, of type T, through setPresenter.
 */
package com.evdanix.teacher.base;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
