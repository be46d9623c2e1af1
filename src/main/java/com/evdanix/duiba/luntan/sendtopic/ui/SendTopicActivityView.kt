/*
 * Extends the shared topic-sending view callbacks with control over the content edit text's focus.
 */
package com.evdanix.duiba.luntan.sendtopic.ui

interface SendTopicActivityView : SendTopicBaseView {

    fun resumeContentFocus()

    fun contentEditTextHasFoucus(): Boolean

    // 清除ContentEditText的焦点
    fun clearContentEditTextFoucus()

}
