/*
 * Serializable post record with id, text, creator, creation time, group, view count, user and
 * images; imgs starts as an empty list rather than null.
 */
package com.evdanix.three_in_one.model

import java.io.Serializable
import java.util.ArrayList

class  ThreeInOneDYScreenPushBean : Serializable {
    /**
     * id : 4111
     * title : C
     * content : D
     * createTime : 1596012333000
     * groupId : 1237
     * viewNum : 237
     * imgs : []
     */
    var id: Long = 0
    var title: String? = null
    var content: String? = null
    var creator: Long? = null
    var createTime: Long = 0
    var groupId: Long? = null
    var viewNum: Int? = null
    var user: FormCreator? = null
    var imgs = ArrayList<String>()
    /**
     * Defaults to 1 when the source does not set it.
     */
    var isReplyOrTopic = 1
}
