/*
 * Receives job list results, echoing each request's filters, page, type tag and cache flag so
 * answers can be matched to requests.
 */
package com.evdanix.recruit.ui.home.contract;

public interface RecruitListCallBack<T> {
    void successCallBack(T t, long city, long sc, long stt, int size, int sal, int idx, int type, boolean isCache);
    void noDataCallBack(long city, long sc, long stt, int size, int sal, int idx, int type, boolean isCache);
    void noNetCallBack(long city, long sc, long stt, int size, int sal, int idx, int type, boolean isCache);
}
