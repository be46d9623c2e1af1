/*
 * Callback through which a forum home fragment reports a back button click.
 */
package com.evdanix.duiba.luntan.forumhome.view

interface OnForumHomeFragmentClickBackListener{

    /**
     * 点击按钮返回事件监听
     */
    fun onClickBack()

}
