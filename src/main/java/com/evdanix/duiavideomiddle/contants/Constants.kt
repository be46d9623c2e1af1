package com.evdanix.duiavideomiddle.contants

/**
 * flutter  defineActivity
 */
const val fromCheckPoints = 504
/**
 * These codes travel as plain Ints across the Flutter bridge. A changed value must change on both
 * sides together.
 */
const val fromTableContent = 701

const val fromvideolist = 505
const val fromVideoDirectory = 502
const val fromVideoToRefreshLock = 515
const val fromVideoToCheckLock = 514


const val goCommentListPage = 121
const val removeCommentFlutterContainer = 122
const val goShareVideo = 123
const val goUpdateSwitchState = 124


/**
 * new video course class
 */

const val DUI_VIDEO_FIRST_IN = "dui_video_first_in"//视频课程初次进入判断更新

/**
 * flutter  new_video  defineActivity method
 */
const val goPlayVideo = 101 // 视频下载模块 播放
/**
 * The numbers 101 to 120 form one sequence with 121 to 124 and emojiStateChange at 125, so a new
 * code must not reuse any of them.
 */
const val gologinOut = 102 // 退出登录
const val goMakeQuestion = 103//出题
const val goReport = 104//上报
const val goWatchVideo = 105//观看视频
const val goTips = 106//提示
const val goRecommendation = 107//智能推荐
const val goCheckPoints = 108 // 切换视频 实时考点
const val goTableContents = 109//课程目录入口
const val reportExamPointsList = 110//上报实时考点
const val goCheckShowPointExamDialog = 111//检测是否需要上报考点
const val goCourseBean = 112 // 获取单个状态数据
const val goSetLastLetureId = 113//更新视频状态数据
const val goGetCacheCourseData = 114 // 获取下载status
const val goAskTeacher = 115 // 新提问
const val goFeedBack = 116 // 反馈
const val goUpdateVideoAdDataShow = 117//展示待服务的广告数据
const val goUpdateVideoTabLikes = 118//消除小红点目录的数据
const val goShowToast = 119//showToast
const val goUpdateVideoScreenLikes = 120//刷新点赞
const val getPlayRecord = 601 // 获取播放记录
const val getPlayPrograss = 602 // 获取单个课程的进度
const val DUI_VIDEO_TAG = "DuiVideoTag" //APM 判断是新旧视频模块的标示



const val dirHor = 704
const val nextVideoClick = 705 // 点击下一集
const val fromVideoCommentClose = 706 // 弹幕关闭
const val getLocalPlayRecord = 508 // 获取本地播放记录
const val getLocalPlayRecordByLectureId = 509 // 获取当前单节课信息
const val pageOnRestar = 510 // 页面重新启动



/**
 * flutter eventChannel method
 */
const val fromGetAllInfo = 100 // 获取所有奇偶状态
/**
 * fromGetAllInfo (100) and fromGetInitData (500) equal WAIT and WRONG. Compare codes only within
 * their own group.
 */
const val fromGetInitData = 500 // 获取Flutter初始化请求网络数据
const val fromGetUserInfo = 501 // 获取用户信息
const val fromUpdateUser = 503 // 更改用户信息


/**
 * flutter notify
 */
const val WAIT = 100
/**
 * Download states rise in steps of 100, from WAIT (100) to WRONG (500).
 */
const val DOWNLOAD = 200
const val PAUSE = 300
const val FINISH = 400
const val WRONG = 500

/**
 * Channel
 */
const val emojiStateChange = 125//表情痕迹状态改变
const val EXTRA_INT = "EXTRA_INT"
const val EXTRA_LIST_DATA = "EXTRA_LIST_DATA"
const val EXTRA_INT_PLAYWAY = "EXTRA_INT_PLAYWAY"
const val EXTRA_INT_SOURCE = "EXTRA_INT_SOURCE"
const val EXTRA_DATA = "EXTRA_DATA"
const val EXTRA_STRING = "EXTRA_STRING"
const val EXTRA_LONG = "EXTRA_LONG"
const val EXTRA_BOOLEAN = "EXTRA_BOOLEAN"
const val EXTRA_BOOLEAN_SUBTITLE = "EXTRA_BOOLEAN_SUBTITLE"
const val EXTRA_BOOLEAN_DANMU = "EXTRA_BOOLEAN_DANMU"
const val EXTRA_BOOLEAN_PLAYBACK = "EXTRA_BOOLEAN_PLAYBACK"
const val EXTRA_BOOLEAN_PLAYINWINDOW = "EXTRA_BOOLEAN_PLAYINWINDOW"


//路由：视频列表 ：
const val ROUTE_VIDEO_LIST = "/new/video/video_list"
//路由：考点
const val ROUTE_EXAM_POINTS_LIST = "/new/video/exam_points/list"
//路由：考点详情
const val ROUTE_EXAM_POINT = "/new/video/exam_points/detail"
//路由：评论列表
const val ROUTE_COMMENT_LIST = "/new/video/comment/list"

//路由：目录/问答/笔记跳转到此处
const val ROUTE_VIDEO_LIKES = "/new/video/likes"

//method channel
const val METHOD_CHANNEL = "com.evdanix.flutter.flutter_module_video/method"
//event channel from dir
const val EVENT_CHANNEL_FROM_DIR = "com.evdanix.flutter.flutter_module_video/event"
//method channel for chatting
const val METHOD_CHANNEL_CHATTING = "weChat"


const val  formRefreshLikesState = 512 //目录界面接收Flutter点赞界面刷新数据
const val  formRefreshVideoScreenLikesState = 513 //视频播放界面接收Flutter点赞界面刷新数据
const val  formLikesRequest = 511 //Flutter点赞界面触发评论请求


//engine id
const val COMMENT_LIST_ENGINE_ID = "comment_list_engine"
/**
 * Engine ids are matched as exact strings, so their spelling must stay as written.
 */
const val VIEO_HOME_ENGINE = "vieoHomeEngine"
const val LIKE_PAGE_ENGINE = "likePageEngine"


//channel id
const val CACHE_ERROR_CHANNEL = "com.video.flutter/video_exception_channel"
