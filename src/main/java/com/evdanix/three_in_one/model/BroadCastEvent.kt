/*
 * Holds string constants, each valued the same as its own name, so code that sends and code that
 * matches by the same constant always agree on the text; it also carries one process-wide mutable
 * flag.
 */
package com.evdanix.three_in_one.model

object BroadCastEvent {
    /**
     * Values should stay distinct within this object, since two constants with the same text could
     * not be told apart by any code that compares them.
     */
    const val THREE_IN_ONE_LOGIN_ACTION = "THREE_IN_ONE_LOGIN_ACTION"
    //左边不显示数据时的通知事件
    const val THREE_IN_ONE_LEFT_NO_DATA = "THREE_IN_ONE_LEFT_NO_DATA"
    const val THREE_IN_ONE_JUMP_MINI_PROGRAM_ACTION = "THREE_IN_ONE_JUMP_MINI_PROGRAM_ACTION"    //跳转小程序机制
    const val THREE_IN_ONE_HALF_SCREEN_PUSH_JUMP = "THREE_IN_ONE_HALF_SCREEN_PUSH_JUMP"    //置顶弹框推送的跳转机制
    const val THREE_IN_ONE_VIDEO_WATCH_DATA = "THREE_IN_ONE_VIDEO_WATCH_DATA"                       //获取录播观看数据
    const val THREE_IN_ONE_VIDEO_QBANK_DATA = "THREE_IN_ONE_VIDEO_QBANK_DATA"                       //获取题库观看数据
    const val THREE_IN_ONE_DY_CLASS_DATA = "THREE_IN_ONE_DY_CLASS_DATA"         //获取大阳课程信息
    const val THREE_IN_ONE_NEW_USER_WELFARE = "THREE_IN_ONE_NEW_USER_WELFARE"         //获取新手福利图标
    const val THREE_IN_ONE_RECRUIT_ACTION = "THREE_IN_ONE_RECRUIT_ACTION"    //登录和登出招人广播
    const val THREE_IN_ONE_RIGHT_TOP_LOGIN_NEED_REFRESH = "THREE_IN_ONE_RIGHT_TOP_LOGIN_NEED_REFRESH"    //登录成功需要刷新弹框
    const val THREE_IN_ONE_PUBLIC_CLASS_DATA = "THREE_IN_ONE_PUBLIC_CLASS_DATA"         //获取公开课课程信息
    const val THREE_IN_ONE_PUBLIC_CLASS_JUMP = "THREE_IN_ONE_PUBLIC_CLASS_JUMP"  //跳转到公开课H5
    /**
     * According to their comments, this constant and the next name data about a forum item rather
     * than an action: whether it is an answer or details, and the post or topic id.
     */
    const val THREE_IN_ONE_FORM_POST_IS_REPLY_OR_TOPIC = "THREE_IN_ONE_FORM_POST_IS_REPLY_OR_TOPIC"  // 是话题解答还是话题详情
    const val THREE_IN_ONE_FORM_POST_ID = "THREE_IN_ONE_FORM_POST_ID"  // 论坛的帖子Id 或话题Id
    const val THREE_IN_ONE_PUBLIC_CLASS_CARD = "THREE_IN_ONE_PUBLIC_CLASS_CARD"         //展示公开课卡片
    const val THREE_IN_ONE_STUDY_RECORD_VIDEO = "THREE_IN_ONE_STUDY_RECORD_VIDEO"         //学习记录的录播
    const val THREE_IN_ONE_STUDY_RECORD_QBANK = "THREE_IN_ONE_STUDY_RECORD_QBANK"         //学习记录的题库
    const val THREE_IN_ONE_BUNDLE_NAME="THREE_IN_ONE_BUNDLE_NAME"       //bundle名字
    const val THREE_IN_ONE_DY_JUMP = "THREE_IN_ONE_DY_JUMP"         //跳转到大阳课的h5,或者刷新大阳课

    /**
     * One value shared by all code in the process; it starts false and changes only when some
     * caller assigns it.
     */
    var isShowing=false

}
