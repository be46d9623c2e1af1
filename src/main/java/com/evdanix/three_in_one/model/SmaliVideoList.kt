/*
 * Video list result mirroring the sample below: the total is kept as text, not a number, and both
 * fields stay null until filled.
 */
package com.evdanix.three_in_one.model

import java.util.ArrayList

class SmaliVideoList {
    /**
     * total : 3
     * videos : [{"id":"13163","content":"哪些人适合参与软装公司？","title2":"软装公司的那些事儿"},{"id":"13164","content":"人力资源这么多工种，HR三支柱是如何开展的？","title2":"三支柱的那些事儿"},{"id":"13154","content":"什么发展的不好？","title2":"试看视频"}]
     */

    var total: String? = null
    /**
     * Each element has an id, content and title2, all strings.
     */
    var videos: ArrayList<VideoBean>? = null
}
