/*
 * Holds shared constants as companion-object values inside nested interfaces. They cover string
 * keys and integer codes for a broadcast, ids for where a paper comes from, paper save states and
 * event type codes. Nothing here runs, and a value only works if sender and receiver use the same
 * constant. The groups reuse small integers: 1 to 18 appear in both the broadcast codes and the
 * event types, so a number alone does not tell which group it came from.
 */
package com.evdanix.qbank_transfer

interface QbankTag {

    interface QBankBroadcast {
        /**
         * These are plain val, not const val, so they are not compile-time constants and Java code
         * reads them through the companion's getters. QbankLiveEventType below uses const val
         * instead.
         */
        companion object {
            /**
             * Unlike the other values here, this one begins with a dot.
             */
            val QBANK_ACTION = ".QBANK_ACTION"

            /**
             * The integer codes later in this object run from 1 to 18 with no repeats. They are
             * declared out of order, with 6 placed between 2 and 3.
             */
            val QBANK_ACTION_TYPE_KEY = "QBANK_ACTION_TYPE"

            /**
             * Key strings do not always follow the constant names: this one and several below drop
             * the word action. Refer to the constant rather than rebuilding the string from its
             * name.
             */
            val QBANK_ACTION_SHARE_SOURCE = "qbank_share_source" // 分享来源

            val QBANK_ACTION_SHARE_TITLE = "qbank_action_share_title"    // 分享标题

            val QBANK_ACTION_SHARE_CONTENT = "qbank_action_share_content"//题干内容
            val QBANK_ACTION_SHARE_WEIBO_CONTENT = "qbank_action_share_weibo_content"//微博的分享内容

            val QBANK_ACTION_SHARE_LINK = "qbank_action_share_link"//微信的分享链接
            val QBANK_ACTION_SHARE_WEIBO_LINK = "qbank_action_share_weibo_link"//微博的分享链接
            val QBANK_ACTION_SHARE_URL = "qbank_action_share_url" //分享小程序的链接
            val QBANK_ACTION_SHARE_APPID = "qbank_action_share_appid" //分享的appid
            val QBANK_ACTION_SHARE_PATH = "qbank_action_share_path" //分享小程序的路径

            val QBANK_ACTION_SHARE_IMG = "qbank_share_img"//分享图片链接

            val QBANK_ACTION_APPLET_PATH = "qbank_action_applet_path"                             // 小程序的路径

            val QBANK_ACTION_CONSULT_SCENE = "qbank_consult_scene"                                // 客服场景值
            val QBANK_ACTION_CONSULT_POSITION = "qbank_consult_position"                          // 客服按钮位置
            val QBANK_ACTION_CONSULT_TIME = "qbank_consult_time"                                  // 客服点击时间

            val QBANK_ACTION_LOGIN_SCENE = "qbank_login_scene"                                    // 登录场景值
            val QBANK_ACTION_LOGIN_POSITION = "qbank_login_position"                              // 登录按钮位置

            val QBANK_ACTION_LIAO_TOPIC_ID = "qbank_action_liao_topic_id"                        // 聊【topicId】

            val QBANK_ACTION_SHARE_PDF = "qbank_share_pdf"

            val QBANK_ACTION_SHARE_PDF_NAME = "qbank_share_pdf_name"

            /**
             * The doc on code 12 below lists the RecyclerView scroll states 0, 1 and 2.
             */
            val QBANK_ACTION_HOME_PAGE_SCROLLSTATE = "qbank_action_home_page_scrollstate"        //根视图scrollState

            /**
             * 分享
             */
            val QBANK_SHARE = 1

            /**
             * 图片分享
             */
            val QBANK_IMG_SHARE = 2

            /**
             * 标题过长直接分享
             */
            val QBANK_TITLE_SHARE = 6

            /**
             * 客服
             */
            val QBANK_CONSULT = 3

            /**
             * 登录
             */
            val QBANK_LOGIN = 4

            /**
             * 家庭作业
             */
            val QBANK_HOMEWORK = 5

            /**
             * 聊
             */
            val QBANK_LIAOYILIAO = 7

            /**
             * 跳转到缓存加载
             */
            val QBANK_JUMP_TO_CACHE_LIST = 8

            /**
             * 去微信pdf分享
             */
            val QBANK_PDF_SHARE_WX = 9

            /**
             * 去qq pdf分享
             */
            val QBANK_PDF_SHARE_QQ = 10

            /**
             * 点击了开关按钮
             */
            val QBANK_HOME_TAGGLE_CLICK = 11

            /**
             * 首页背景色和滑动  常量
             * RecyclerView
             * SCROLL_STATE_IDLE = 0 滑动停止
             *SCROLL_STATE_DRAGGING = 1 滑动开始
             *SCROLL_STATE_SETTLING = 2 滑动
             *
             */
            val QBANK_HOME_HOMEPAGE_SCROLLSTATE_CHANGE = 12


            /**
             * 跳转到模考
             */
            val QBANK_HOME_JUMP_TO_MOCK = 13

            /**
             * These complete the run at 18, so a new code should take 19 to stay distinct.
             */
            val QBANK_HOME_JUMP_TO_GUFEN = 14
            val QBANK_JUMP_TO_HOME = 15
            val QBANK_REPORT_SHARE = 16
            val QBANK_MOCK_REPORT_SHARE = 17
            val QBANK_RANKORBIGDATA_SHARE = 18
        }
    }

    /**
     * Ids are sparse and partly negative. 6, 7, 11, 13 to 15 and 17 are unused, and
     * QBANK_SOURCE_WRONG and QBANK_SOURCE_COLLECT are -447 and -445, so treat these as ids, not
     * indices.
     */
    interface QBankPaperSource {
        companion object {
            val QBANK_SOURCE_JTZY = 1//精题专业，有知识点进度
            val QBANK_SOURCE_ZJLX = 2
            val QBANK_SOURCE_LNZT = 3//历年真题
            val QBANK_SOURCE_MRYL = 4//每日一练
            val QBANK_SOURCE_MNKS = 5//模拟考试
            val QBANK_SOURCE_ZXLX = 8//专项练习//知识点下的题目接口
            val QBANK_SOURCE_MKDS = 9//模考大赛
            val QBANK_SOURCE_KDLX = 10//口袋练习//旧接口
            val QBANK_SOURCE_KSLX = 12//快速练习
            val QBANK_SOURCE_JMYT = 16//精面押题
            val QBANK_SOURCE_AI = 18//智能出题,只有这个接口有章节进度
            val QBANK_SOURCE_DZH = 19//电子书
            val QBANK_SOURCE_TXJX = 20//图形推理
            val QBANK_SOURCE_KDLX_NEW = 21//口袋练习//新接口
            val QBANK_SOURCE_WRONG = -447//错题本
            val QBANK_SOURCE_COLLECT = -445//收藏
        }
    }

    /**
     * The states are 0, -1, 2 and 100, with no 1, so match each constant exactly rather than
     * comparing by size.
     */
    interface QBankPaperState {
        companion object {
            val QBANK_STATE_NOT_SAVE =0 //试卷未保存

            val QBANK_STATE_NEW = -1//重新做卷

            val QBANK_STATE_GO_ON = 2/*继续做卷*/

            val QBANK_STATE_FINISHED = 100/*完成做卷*/
        }
    }

    /**
     * const val values are inlined where they are used, so changing one means recompiling every
     * caller. The codes run from 1 to 18 without gaps.
     */
    interface QbankLiveEventType {
        companion object {
            const val GET_EXAM_INFOS = 1//获取课程考试类型
            const val GET_TEST_CHAPTER = 2//获取二级章节
            const val GET_PAPERS_LIST = 3//获取试卷列表
            const val GO_CHAPTER = 4//跳转到章节界面
            const val GO_LV2_CHAPTER = 5//跳转到二级章节界面
            const val GO_HISTORY = 6//跳转到做题历史
            const val GET_SPECIALS = 7//从后台获取套餐
            const val ADD_DOWNLOAD = 8//添加下载任务
            const val PAUSE_OR_CONTINUE_DOWNLOAD = 9//暂停或开始cell
            const val PAUSE_OR_CONTINUE_ALL = 10//根据状态暂停或开始所有
            const val GET_DOWNLONDING_LIST = 11//获取下载中的列表
            const val GET_DOWNLOND_LIST = 12//获取下载完成的列表
            const val DEL_DOWNLONDING_LIST = 13//删除下载中的列表
            const val DEL_DOWNLOND_LIST = 14//删除下载完成的列表
            const val EXPORT_HOMEWORK_PDF = 15//导出pdf
            const val GET_QRCODE_PAPER = 16//扫码出试卷

            const val GO_QBANK_OPEN_PDF = 17// 打开pdf

            const val GO_QBANK_OPEN_RECITE = 18// 语音背题
        }
    }
}
