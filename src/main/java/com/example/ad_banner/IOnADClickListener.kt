/*
 * Click callback; returning true stops later listeners in the dispatch chain.
 */
package com.example.ad_banner

import com.example.ad_banner.event.ADClickEvent

interface IOnADClickListener {
    /**
     * 当广告被点击时
     * @return 该次事件是否被消化
     */
    fun onADClick(event : ADClickEvent) : Boolean
}
