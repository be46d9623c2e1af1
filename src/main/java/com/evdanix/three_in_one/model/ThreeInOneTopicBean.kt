package com.evdanix.three_in_one.model

import java.io.Serializable

class ThreeInOneTopicBean: Serializable {
    /**
     * id : 53
     * title : 名字
     * content : 每日速记的卖家的笔记本
     * groupId : 876
     * viewNum : 1
     * total : 4
     */
    var id: Long = 0
    var title: String? = null
    var content: String? = null
    var groupId :Long? = null
    var viewNum: Int? = null
    var total: Long? = null
    /**
     * 1 is a topic answer and 2 is topic detail; the default is 1 when absent.
     */
    var type = 1 //是话题解答还是话题详情 话题解答是1，话题详情是2；

}
