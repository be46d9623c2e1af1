/*
 * Plain holder pairing a nullable uniqueId with an upNum count starting at 0.
 */
package com.evdanix.duiba.luntan.topicdetail.entity

class PraiseTopicResInfo {

    var uniqueId:String?=null
    var upNum:Int = 0

}
