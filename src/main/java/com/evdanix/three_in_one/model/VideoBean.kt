package com.evdanix.three_in_one.model

class VideoBean {
    /**
     * id : 13163
     * content : 哪些人适合参与软装公司？
     * title2 : 软装公司的那些事儿
     */

    var id: String? = null
    var content: String? = null
    var title2: String? = null

}
