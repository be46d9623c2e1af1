/*
 * Presenter contract whose load, paging, refresh and retry calls each accept an optional result
 * callback.
 */
package com.evdanix.duiba.duiabang_core

interface IPrecenter2<T> {
    fun startLoad(onComplete: ((T)->Unit)?=null)
    fun pullDownLoadMore(onComplete: ((T)->Unit)?=null)
    fun pullRefresh(onComplete: ((T)->Unit)?=null)
    fun reLoad(onComplete: ((T)->Unit)?=null)
}
