/*
 * Declares Fresco setup, Uri building from a web url or resource id, and direct image loading into
 * a drawee view.
 */
package com.evdanix.duiba.base_core.api.fresco

import android.content.Context
import android.net.Uri

import com.facebook.drawee.view.SimpleDraweeView

interface IFrescoApi {

    fun initialize(context: Context)

    fun getUriByNetUrl(url: String): Uri

    fun getUriByRes(res: Int): Uri

    /**
     * 直接加载网络或本地资源
     */
    fun setImageURI(simpleDraweeView: SimpleDraweeView, uri: Uri)

}
