/*
 * Adds a catch-all error placeholder and a toast message to the view contract.
 */
package com.evdanix.duiba.duiabang_core

interface IView2: IView {
    fun showOtherWrongPlaceholder(throwable: Throwable)//其他问题占位图
    fun showToast(toastString:String)
}
