/*
 * Three outcome callbacks, each carrying an int status and a boolean flag.
 */
package com.evdanix.recruit.ui.resume.other;

public interface DataCallBack<T> {
    void successCallBack(T data, int status, boolean b);

    void noDataCallBack(int status, boolean b);

    void noNetCallBack(int status, boolean b);

}
