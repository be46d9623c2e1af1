/*
 * Mutable data holder for the profile and money balance returned by the user-integral request,
 * with zero or null defaults until filled.
 */
package com.evdanix.duiba.luntan.giftgiving.entity

class UserIntegral {
    var id: Long = 0
    /**
     * 用户名
     */
    var username: String? = null

    /**
     * 邮箱地址
     */
    var email: String? = null

    /**
     * 电话
     */
    var mobile: String? = null

    /**
     * 电话状态
     */
    var mobileStatus: Int = 0

    /**
     * 勋章
     */
    var medal: String? = null

    /**
     * 用户头像
     */
    var picUrl: String? = null

    /**
     * 达人等级图片
     */
    var levelIcon: String? = null

    /**
     * 道塔豆
     */
    var money: Int = 0

    /**
     * 是否VIP
     */
    var vip: Int = 0


    /**
     * 个人中心背景url
     */
    var personBkg: String? = null

    /**
     * These overrides only delegate to Any, so two instances are equal only when they are the same
     * object, and toString shows no field values.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun toString(): String {
        return super.toString()
    }
}
