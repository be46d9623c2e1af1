/*
 * Holds the shared names for course broadcasts. Two enums give integer codes for course and
 * consult events. The companion keeps action and extra-key strings, plus a builder for the key
 * that marks a notice as shown for a user.
 */
package com.android.duia.courses.model

class BroadCastEvent {

    /**
     * The code is the type value, not the ordinal. LIVING is 1 although its ordinal is 0, so
     * compare against type when reading a code back.
     */
    enum class CourseEventType(val type: Int) {
        LIVING(1), // 免费课程直播结束
        PAY_ORDER(2), // 免费课程下单之后
        PAY_DETAIL(3), // 免费课程付费之后
        BANNER(4), // banner支付结束或者报名结束
        VIPQBANK(5)// VIP题库
    }
    /**
     * Codes 1 and 2 split the card state into not bought and bought.
     */
    enum class CourseConsultEvent(val type: Int) {
        HALF_FREE(1), //卡片未购买状态
        HALF_PAY(2) //卡片已购买状态
    }
    /**
     * Each constant's value equals its own name, so no two keys clash. getCourseNoticeKey instead
     * builds one key per user and sku: for example, uid 12 and sku 3 give
     * COURSE_NOTICED_KEY_SET_USER_12_SKU_3.
     */
    companion object {
        /*** 课程跳转 action */
        const val COURSE_ACTION = "COURSE_ACTION"

        const val COURSE_BUNDLE_NAME = "COURSE_BUNDLE_NAME"

        const val COURSE_TYPE = "COURSE_TYPE"
        const val COURSE_CLASS_SKUID = "COURSE_CLASS_SKUID"
        const val COURSE_EVENT_TYPE = "COURSE_EVENT_TYPE" //课程事件
        const val COURSE_TAB_INDEX = "COURSE_TAB_INDEX" //底部 tab index

        /*** 去登录*/
        const val COURSE_LOGIN_ACTION = "COURSE_LOGIN_ACTION"
        /*** 直播跳转 action */
        const val COURSE_LIVE_EVENT = "COURSE_LIVE_EVENT"

        /*** 通知弹框 publicClassBean 推送内容key */
        const val COURSE_NOTICE_CONTENT = "COURSE_NOTICE_CONTENT"
        /*** 通知弹框 class 启动通知弹框的 class */
        const val COURSE_NOTICE_AI_CLASS = "COURSE_NOTICE_AI_CLASS"
        /*** 通知弹窗是否被显示过的key */
        fun getCourseNoticeKey(uid:Int,sku:Int) = "COURSE_NOTICED_KEY_SET_USER_${uid}_SKU_$sku"
        /*** 通知弹框 class 启动通知弹框的 class */
        const val COURSE_NOTICE_PUBLIC_CLASS = "COURSE_NOTICE_PUBLIC_CLASS"


        /*** 订阅自主排班从学习包到视频课程*/
        const val COURSE_SUBSCRIBE_ACTION = "COURSE_SUBSCRIBE_ACTION"

        /*** 订阅课程从学习包到学习计划*/
        const val COURSE_SUBSCRIBE_LEARNING_PLANNER_ACTION = "COURSE_SUBSCRIBE_LEARNING_PLANNER_ACTION"

        /*** 通知弹窗确定按钮*/
        const val COURSE_NOTICE_ACTION = "COURSE_NOTICE_ACTION"

        /*** 立即选课按钮*/
        const val COURSE_GO_STUDY_ACTION = "COURSE_GO_STUDY_ACTION"

        /*** 开启学习计划*/
        const val COURSE_STUDY_IN_CLASS_LP_ACTION = "COURSE_STUDY_IN_CLASS_LP_ACTION"

        /*** 开启首页开课咨询*/
        const val COURSE_CONSULT_ACTION = "COURSE_CONSULT_ACTION"
        /*** 跳转到课单详情页*/
        const val COURSE_JUMP_DETAIL = "COURSE_JUMP_DETAIL"
        /*** 跳转到课程确认订单页*/
        const val COURSE_JUMP_ORDER = "COURSE_JUMP_ORDER"
        const val COURSE_HOME_CONSULT_ACTION = "COURSE_HOME_CONSULT_ACTION"
    }
}
