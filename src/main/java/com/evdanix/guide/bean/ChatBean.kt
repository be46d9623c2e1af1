/*
 * Holds one chat message row for a multi-type list; a role type of "1" gives view type 35, and any
 * other value, including null, gives 36.
 */
package com.evdanix.guide.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ChatBean(
    var roleType: String?,//角色类型
    val headImg: String?,//头像路径
    var boxColor: String?,//框背景色
    var fontColor: String?,//字体颜色
    var messages: String?,//文字内容
    var showAni: Boolean) : MultiItemEntity {
    override fun getItemType(): Int {
        return if (roleType == "1") {
            35
        } else {
            36
        }
    }
}
