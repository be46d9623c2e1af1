/*
 * Presenter contract with a first load and a retry load.
 */
package com.evdanix.duiba.duiabang_core

interface IPrecenter {
    fun startLoad()
    fun reLoad()
}
