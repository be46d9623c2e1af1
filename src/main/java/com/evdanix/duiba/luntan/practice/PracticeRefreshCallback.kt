/*
 * Events from PracticeView that PracticeLinkNativeView forwards to Flutter.
 */
package com.evdanix.duiba.luntan.practice

interface PracticeRefreshCallback {
    fun isShowView(isShow:Boolean)

    fun jumpClassify()
    
}
