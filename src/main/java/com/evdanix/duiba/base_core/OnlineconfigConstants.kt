/*
 * Holds QQ's package name and the key string for its user group.
 */
package com.evdanix.duiba.base_core

object OnlineconfigConstants {
    /**
     * 腾讯qq包名
     */
    val qqPackgeName = "com.tencent.mobileqq"

    /**
     * QQ用户群
     */
    val QQ_USER_GROUP = "qqGroup"
}
