package com.example.ad_banner

/**
 * Implemented by the host context or parent fragment to learn when the banner area is shown or
 * hidden.
 */
interface IParentViewControl {
    fun onADShow()
    fun onADHide()
}
