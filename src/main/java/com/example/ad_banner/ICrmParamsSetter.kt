/*
 * Lets a host add data to a click event before listeners receive it.
 */
package com.example.ad_banner

import com.example.ad_banner.event.ADClickEvent

interface ICrmParamsSetter {
    fun addCrmParamsToData(adClickEvent : ADClickEvent)
}
