/*
 * Mutable bean for one topic category; numeric fields default to zero, text fields to null and the
 * selection flag to false.
 */
package com.evdanix.duiba.luntan.sendtopic.entity

class TopicCates {

    var cateName: String? = null
    var describe: String? = null
    var groupId: Int = 0
    var icon: String? = null
    var id: Int = 0
    var isSelect: Boolean = false
    var type: Int = 0
}
