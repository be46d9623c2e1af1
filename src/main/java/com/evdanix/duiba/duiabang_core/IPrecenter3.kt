package com.evdanix.duiba.duiabang_core

/**
 * Load contract of a list screen whose callbacks carry no result, with an ad request beside it.
 */
interface IPrecenter3 {
    fun startLoad(onComplete: (() -> Unit)? = null)
    fun pullDownLoadMore(onComplete: (() -> Unit)? = null)
    fun pullRefresh(onComplete: (() -> Unit)? = null)
    fun reLoad(onComplete: (() -> Unit)? = null)
    fun getAd()
}
