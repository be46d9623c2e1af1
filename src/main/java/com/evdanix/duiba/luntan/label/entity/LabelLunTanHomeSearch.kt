package com.evdanix.duiba.luntan.label.entity

/**
 * Filter label shown in the forum lists; type selects how it filters, and TYPE_FIXED shares the
 * value 4 with TYPE_SPECIAL, so type alone cannot tell them apart.
 */
class LabelLunTanHomeSearch  {

    companion object{

        //分类
        val TYPE_CATEGORY = 0L
        //关键词
        val TYPE_KEY_WORD = 1L
        //标签
        val TYPE_LABEL = 2L
        //范例
        val TYPE_EXAMPLE = 3L
        //精品
        val TYPE_SPECIAL = 4L
        //关键词新,榜=6
        val TYPE_KEY_WORD_NEW_BANG = 6L

      //已修帖子状态
        val TYPE_FIXED = 4L
        //未修帖子状态
        val TYPE_NO_FIX = 5L

    }

    /** 名称 */
    var showLabel:String?=null
    /** 标识id */
    var id:Long?=0
    /** 分组id */
    var groupId:Long?=0
    /** 图标 */
    var icon:String?=null
    /**类型 0分类 1关键词 2标签 3范例 4精品 6关键词新,榜= 6*/
    var type:Long = 0L

    /**
     * Free-form value carried with the label; nothing in these files reads or sets it.
     */
    var value:String?=null
}
