/*
 * View contract for presenters: supplies a Context, toggles loading, and shows placeholders
 * carrying the causing Throwable.
 */
package com.evdanix.duiba.duiabang_core

import android.content.Context

interface IView {
    fun mContext(): Context
    fun showLodding()
    fun dismissLodding()
    fun showNoNetPlaceholder(throwable: Throwable)
    fun showWrongStatePlaceholder(throwable: Throwable)
    fun showNoDataPlaceholder(throwable: Throwable)
}
