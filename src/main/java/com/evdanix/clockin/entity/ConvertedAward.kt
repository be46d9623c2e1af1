/*
 * Contact and delivery details entered for a prize; all fields start empty, and only area may be
 * null.
 */
package com.evdanix.clockin.entity

/**
 * Description : 奖品填写的其他信息
 */
class ConvertedAward {
    var username = ""
    var qq: String = ""
    var mobile: String = ""
    var province: String = ""
    var city: String = ""
    var area: String? = ""
    var address: String = ""
}
