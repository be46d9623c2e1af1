package com.evdanix.tool_core.net;

/**
 * 接口请求
 */
public interface RestApi {

    /**
     * KE小课环节相关
     */

    //送礼物
    String POST_LIVING_GIFTNUM = "live/gift/give";
    //获取聊天敏感词
    String GET_LIVING_SENSITIVE="chatApp/getChatKeyWord";

    /**
     * KE小视频
     */
    //我的收藏小视频列表
    String SMALIVIDEO_COLLECT_LIST="smaliVideo/collect/list";

    //我的收藏小视频个数
    String SMALIVIDEO_COLLECT_NUM="smaliVideo/collect/videoNum";
    //小视频上报观看次数
    String WULIVIEDOTONGJILOOK="smaliVideo/watch/num";

    //获取直播间背景地址
    String GETLIVINGHEADIMG="liveConfig/getImage";
    /**
     * ----------------------------------------------------------          BBS相关             -----------------------------------------------------------
     */
    //获取讲师话题
    String GET_TEACHERTOPICS = "duiaBbs/bbsTopic/getTeacherTopics";
    //搜索同问话题
    String GET_SEARCHTOPICBYVIEWNUM = "duiaBbs/bbsTopic/searchTopicByViewNum";
    //获取置顶话题
    String GET_TOPTOPICS = "duiaBbs/bbsTopic/getTopTopics";
    //获取客服信息
    String GET_SKUALLID = "common/getCustomerService";
    //获取帖子红点
    String GET_POSTS_RED_POINT = "duiaBbs/bbsQuestionAnswer/c-ad";
    //获取我的同问
    String GET_TONGWEN = "duiaBbs/bbsSameQuestion/m-s-q";
    //获取我的提问
    String GET_MYQUESTION = "duiaBbs/bbsTopic/getMyTopics";
    //获取我的收藏列表
    String GET_MYCOLLECTION = "duiaBbs/bbsTopicCollect/m-c-list";
    //获取我的回帖列表
    String GET_MYREPLY = "duiaBbs/bbsTopicReply/g-m-replys";
    //获取回复我的列表
    String GET_REPLYME = "duiaBbs/bbsTopicReply/g-replys-fm";
    //删除回复
    String GET_DELREPLY = "duiaBbs/bbsTopicReply/d-r";
    //同问
    String GET_ASK = "duiaBbs/bbsSameQuestion/ask";
    //获取首页数据
    String GET_HOMEPAGETOPICS = "duiaBbs/bbsTopic/getHomePageTopics";
    //搜索我来回答
    String GET_FINDANSWERTOPIC = "duiaBbs/bbsTopic/findAnswerTopic";
    //搜索我来提问
    String GET_FINDQUESTIONTOPIC = "duiaBbs/bbsTopic/findQuestionTopic";
    //发表回复
    String GET_PUBLISHREPLY = "duiaBbs/bbsTopicReply/publishReply";
    //编辑话题
    String EDIT_TIE = "duiaBbs/bbsTopic/upd-t";
    //获取BBS列表
    String GET_CLASSBBS = "duiaBbs/classBbs/gt-cls-bbs";
    //获取问题
    String GET_QUESTION = "duiaBbs/bbsTopic/g-t-ques";
    //获取回答列表
    String GET_ANSWERS = "duiaBbs/classBbsManager/c-ques";
    //获取通知列表
    String GET_NOTICE = "duiaBbs/classBbsNotice/f-l";
    //获取小班二级菜单
    String GET_CHILDSBBS = "duiaBbs/classBbsChild/g-bbs-childs";
    //清空消息列表
    String DEL_ALL_MESSAGE = "classes/delAllMessage";
    //获取新通知列表
    String GET_NEW_NOTICE = "duiaBbs/classBbsNotice/f-n-n";
    //添加通知
    String SAVE_NOTICE = "duiaBbs/classBbsNotice/n-a";
    //获取某个bbs内容
    String GET_PASTEINFO = "duiaBbs/bbsTopic/f-t-d";
    //追问
    String QUESTIONCLOSELY = "duiaBbs/bbsQuestionAnswer/publishQuestion";
    //删除帖子
    String DELPASTE = "duiaBbs/bbsTopic/delete";
    //大家都在问
    String GET_LUNTAN_TOP_SPEEK = "topic/top-list";
    //获取BBS数量
    String GETBBSCOUNT = "duiaBbs/count/c-trc";
    //获取BBS广告
    String GET_AD = "duiaBbs/classBbsAd/g-ad";

    //获取BBS列表
    String POST_GET_CLASSBBS = "/duiaBbs/classBbs/gt-cls-bbs";
    //bbs子菜单列表
    String POST_BBS_CHILDS = "/duiaBbs/classBbsChild/g-bbs-childs";
    //搜索提问
    String POST_POSTS_QUESTION = "/duiaBbs/bbsTopic/findQuestionTopic";
    //同问
    String POST_SAME_QUESTION = "/duiaBbs/bbsSameQuestion/ask";
    //获取签到状态
    String GET_DAKA_INFO = "activity/getSignInState";
    //获取积分情况
    String GET_USER_INTEGRAL = "integral/getUserIntegral";
    //获取积分明细列表
    String GET_USER_INTEGRAL_LIST = "integral/getUserIntegralInfoList";
    //签到
    String GO_DAKA = "activity/signIn";
    //签到
    String SIGNIN = "/activity/signIn";
    //日历签到
    String GET_SIGNIN_CALENDAR = "/activity/signInCalendar";
    //根据sku和时间获取vip
    String GET_VIPBYSKUANDTIME = "/commodity/getVipBySkuAndTime";
    //获取签到分享文案
    String GET_USER_SIGN_SHARE = "integral/getUserSignShare";
    //获取注册奖励积分
    String GET_REGISTERED_INTEGRAL = "/integral/getRegisteredIntegral";
    //获取用户任务列表
    String GET_USER_TASK_LIST = "integral/getUserTaskList";
    //领取预约分享的积分
    String GET_SHARETASKINTEGRAL = "/integral/getShareTaskIntegral";
    //获取签到的分享文案
    String GET_DAKA_SHARE_MSG = "activity/getShareTitle";
    /**
     * ----------------------------------------------------------          模考             -----------------------------------------------------------
     */
    //答题记录
    String RECORD_OF_DOING = "tiku/recordOfDoing";
    //课表日期
    String SCHEDULE_DATE = "classes/scheduleDate";
    //模考信息
    String GETMOCKEXAM = "classes/classMockExam";
    //预约模考
    String APPOINTMENT_MOCKEXAM = "/openMock/appointmentMockExam";
    //获取模考回放
    String GET_MOCKPLAY = "classes/getMockPlay";
    //模考AI埋点
    String POST_MOCK_AI_STATISTIC = "/track/v2/oclick";

    //领取任务奖励
    String RECEIVER_TASKS = "integral/receiveTasks";
    //完成任务
    String COMPLETE_TASKS = "integral/completeTasks";
    //全部已读
    String READ_ALL_MESSAGE = "classes/readAllMessage";
    /**
     * ----------------------------------------------------------          简历             -----------------------------------------------------------
     */
    //获取我的简历地址
    String GET_MYRESUMEURL = "resume/getMyResumeUrl";
    //获取我的简历id
    String GET_RESUME_ID = "resume/getResumeIdByUserId";
    //获取简历进度
    String GET_PROGRESS = "resume/getFinishProgress";
    //获取简历的基本信息
    String GET_RESUME = "resume/getMyResume";
    //获取简历的详细信息
    String GET_RESUME_INFO = "resume/getMyResumeData";
    //保存基本信息
    String SAVE_BASE_INFO = "resume/saveResumeInfo";
    //更新简历照片
    String UPD_RESUMEPIC = "updResumePic";
    //更新求职意向
    String SAVE_JOB_PURPOSE = "resume/saveResumeJobIntension";
    //更新自我评价
    String SAVE_SELF = "resume/saveResumeIntroduce";
    //更新教育经历
    String SAVE_EDU = "resume/saveResumeEduExperience";
    //保存培训经历
    String SAVE_TRAIN = "resume/saveDuiaResumeTrainExperience";
    //更新技能证书
    String SAVE_CERTIFICATE = "resume/saveResumeQualiCert";
    //删除简历
    String DEL_RESUME = "resume/delResume";
    //更新工作经历
    String SAVE_WORK_EXPERIENCE = "resume/saveResumeWorkExperience";
    //更新培训经历
    String SAVE_RESUME_TRAIN = "resume/saveResumeTrainExperience";
    //检查是否可以投递简历
    String CHECK_SEND_RESUME = "resume/checkSendResume";
    //获取薪资学历
    String GETSALARY_EDU = "resume/getSalaryAndEdu";
    //导入简历
    String CLASS_IMPORT_RESUME = "/resume/findResumeTrainExperience";

    /**
     * ----------------------------------------------------------          招聘相关            -----------------------------------------------------------
     */

    //招聘广告地址
    String GET_RECRUIT_AD = "api/ad/g-ads";
    //招聘列表
    String GET_RECRUIT_LIST = "api/jcs/s-stations";
    //已投递简历记录
    String GET_RECRUIT_RESUME_LIST = "api/resume/log";
    //地区列表
    String GET_RECRUIT_ADDRESS_LIST = "api/city/g-areas";
    //职位类别
    String GET_RECRUIT_JOB_LIST = "api/sc/g-cates";
    //简历投递
    String RESUME_SENT = "api/resume/send";
    //更新已读状态
    String UPDATE_RESUME_STATUS = "api/jcs/m-read";
    //查看招聘红点获取
    String GET_RECRUIT_RED_NUM = "api/resume/uread-count/{uid}";
    //申请加入
    String POST_JOIN_COMPANY = "api/apply/join";


    /**
     * ----------------------------------------------------------          简历--意向岗位            -----------------------------------------------------------
     */

    String SAVE_JOB_PURPOSE_NEW = "resume/recommendJob/resumeJobIntension/save";


    /**
     * ----------------------------------------------------------          H5页面             -----------------------------------------------------------
     */
    String H5PAGE_URL = "duiaBbs/g-p/";
    /**
     * Adds "topic/" to the H5PAGE_URL prefix. Both end in a slash, so appending a page name gives
     * a clean path: this value plus H5_REPLYDETAIL is "duiaBbs/g-p/topic/replyDetail", with no
     * doubled or missing separator.
     */
    String H5PAGE_TOPIC_URL = "duiaBbs/g-p/topic/";

    /**
     * Drops the "g-p/" segment that the two prefixes above have, so anything built from it starts
     * "duiaBbs/topic/". The trailing slash again expects a suffix to be appended.
     */
    String H5PAGE_SHARE_URL = "duiaBbs/topic/";

    /**
     * A bare page name with no directory and no slash. It forms a full path only when joined to a
     * prefix such as H5PAGE_URL, which gives "duiaBbs/g-p/noticList".
     */
    String H5_NOTICELIST = "noticList";

    /**
     * A bare page name like H5_NOTICELIST. H5PAGE_URL plus this value gives
     * "duiaBbs/g-p/noticInfo".
     */
    String H5_NOTICEINFO = "noticInfo";

    /**
     * A bare page name. String comparison in Java is case-sensitive, so "answersDetails" does not
     * equal "answersdetails".
     */
    String H5_ANSWERSDETAILS = "answersDetails";

    /**
     * A bare page name with no separator, used the same way as the other H5_ page names.
     */
    String H5_INVITATION = "invitation";

    String H5_IMG_INTERCEPT = "showdetailimg";

    /**
     * Differs from H5_REPLYDETAIL_INTERCEPT in more than the scheme: the case differs too
     * ("replyDetail" against "replydetail"). An exact equals or startsWith between the two texts
     * is therefore false.
     */
    String H5_REPLYDETAIL = "replyDetail";

    String H5_REPLYDETAIL_INTERCEPT = "http://replydetail";

    /**
     * Scheme-prefixed like the value above. It keeps the mixed case "sameQuestion", so an
     * exact-case match requires that same casing.
     */
    String H5_SAMEQUESTION_INTERCEPT = "http://sameQuestion";

    /**
     * Scheme-prefixed and all lowercase. The related request path QUESTIONCLOSELY
     * ("duiaBbs/bbsQuestionAnswer/publishQuestion") has no text in common with it.
     */
    String H5_QUESTIONCLOSELY_INTERCEPT = "http://questionclosely";

    /**
     * Scheme-prefixed and all lowercase, like the other intercept strings. Because it is a
     * literal, any text compared against it must match character for character.
     */
    String H5_TOANSWER_INTERCEPT = "http://toanswer";

    //是否关注sku
    String GETUSERFOLLOWSKU = "/userFollowSku/isFollow";
    //关注sku
    String DOUSERFOLLOWSKU = "/userFollowSku/follow";
    //商品兑换
    String COMMODITYEXCHANGE = "/commodity/commodityExchange";
    //获取课程状态
    String GET_COURSESTATE = "/video/getCourseState";
    //获取当前限时抢购
    String GET_LIMITBUYEXECUTEBYNOW = "/rushtobuy/getLimitBuyExecuteByNow";
    //获取权益详情
    String GET_PROUPPARAM = "privilege/getProUpParam";
    //保存学习sku
    String POST_SKU = "userStudySku/info/save";
    //视频时长统计
    String POST_DURATION_TONGJI = "/track/v1/000000001/video";
    //学籍信息是否已填写
    String ROLL_ISFILL = "classStudentDetail/getFill";
    //更新学员信息
    String UPDATE_STUDENTINDO = "classStudentDetail/updateStudentInfo";
    //更新学员信息
    String UPDATE_STUDENTINDO_V3 = "classStudentDetail/updateStudentInfo-V3";
    /**
     * ----------------------------------------------------------          班级引导             -----------------------------------------------------------
     */
    //班级引导点击
    String GET_CLASSGUIDECLICK = "classes/classGuideClick";

    /**
     * A separate endpoint under "classes/", next to GET_CLASSGUIDECLICK. Like most entries in this
     * block it has no leading slash.
     */
    String GET_ISCLICKCLASSGUIDE = "classes/isClickClassGuide";

    /**
     * ----------------------------------------------------------          各个系统相关             -----------------------------------------------------------
     */
    //公开课
    String GET_RECENT_OPENCLASSES = "live/findRecent";
    /**
     * This value and GET_OPENCLASSES below are the same string "live/findToday". Both names reach
     * one endpoint, and editing one constant leaves the other unchanged.
     */
    String GET_TODAY_OPENCLASSES = "live/findToday";
    /**
     * Equal to GET_TODAY_OPENCLASSES. Since the strings are equal, code that compares endpoints
     * with equals cannot tell which name was used.
     */
    String GET_OPENCLASSES = "live/findToday";
    /**
     * Belongs to the "live/" group with the two constants above, but it names a different
     * resource.
     */
    String GET_OPENCLASSES_NUM = "live/getSubscribeNum";
    //获取报班列表
    String GET_BAOBAN_LIST = "commodity/commodityList";
    /**
     * Differs from GET_BAOBAN_LIST ("commodity/commodityList") only in the final segment,
     * "commodityAllList". The two are separate endpoints.
     */
    String GET_BAOBANLIST_ALL = "commodity/commodityAllList";
    //获取优惠券状态
    String GET_COUPON_INTEGRAL = "commodity/couponStatus";
    //获取旁听班级
    String GETOTHERCLASS = "classes/getSitInOnClasses";
    /**
     * Starts with "/", while GETOTHERCLASS just above, in the same "classes" area, does not. If
     * the caller joins it to a base address by standard URI resolution, a leading slash replaces
     * the base's whole path instead of appending to it.
     */
    String GETSITINONLESSONLESSON = "/classes/getSitInOnLessonList";
    /**
     * Holds exactly the same string as POST_CLASS_COURSE_GRADE two lines down. The two names are
     * interchangeable by value.
     */
    String CLASS_COURSE_GRADE = "/classes/classCourseGrade";
    /**
     * Differs from CLASS_COURSE_GRADE by the "get" prefix in its last segment
     * ("getClassCourseGrade"). It is a separate endpoint and not an alias.
     */
    String POST_GET_CLASS_COURSE_GRADE = "/classes/getClassCourseGrade";
    /**
     * Equal to CLASS_COURSE_GRADE, so both constants point to "/classes/classCourseGrade".
     */
    String POST_CLASS_COURSE_GRADE = "/classes/classCourseGrade";
    //获取验证码
    String SEND_CODE = "phone/sendCode";
    //注销账号人脸认证检测
    String CHECK_FACE_AUTH_LOGOUT = "users/face/delUserCheckFaceAuth";
    //微信订阅消息模板
    String OPEN_WEIXIN_PUSH_TEMPLATE = "cgi-bin/message/template/subscribe";
    //获取禮物版本
    String GET_GIFTANDEMOJI_VERSION = "duiaApp/getGiftAndEmotionVersion";
    //获取禮物详情
    String GET_GIFTANDEMOJI_INFO = "duiaApp/getEmotionAndGiftInfo";
    //用户注册
    String USERS_REGIST_V2 = "users/regist-v2";
    //根据手机号设置密码
    String FORGET_USER_PW = "users/forgetUserPassWord";
    //修改用户密码
    String UPDATE_USER_PASSWORD = "/users/updateUserPassWord";
    //获取地址标记
    String GET_ADDRESS_MARK = "activity/getAddressMark";
    //参加活动
    String PARTAKE_ACTIVITY = "activity/partakeActivity";
    //课表用户信息
    String SCHEDULE_USER_INFO = "/rule/api/scheduleUserInfo/000000001";
    /**
     * Shares the "/rule/api/" prefix and the fixed last segment "000000001" with
     * SCHEDULE_USER_INFO; POST_DURATION_TONGJI also ends in that segment. The segment is literal
     * text, not a placeholder to fill in.
     */
    String DOWNLOAD_COURSE_WARE = "/rule/api/downloadCourseware/000000001";
    //获取限时抢购列表
    String GET_INTG_BUGEXECUTELIST = "rushtobuy/getLimitBuyExecuteList";
    //订单提示是否显示
    String ORDER_NOTE = "order/isShow";
    //支付状态
    String PAY_STATE = "pay/query/app/status";
    //支付详情
    String FINDPAYDETAIL = "duiaApp/findPayDetails";
    //专业证书
    String GETCERTIFICATE = "classes/getProfessionalCertificate";
    //获取活动列表
    String GET_ACTIVITY_LIST = "activity/getActivityList";
    //获取商品信息列表
    String GET_INTG_HOTBOOKS = "commodity/getCommodityInfoList";
    //获取商品列表
    String GET_INTG_KNOWLEDGE = "commodity/getCommodityList";
    //根据id获取商品
    String GET_COMMODITY_BY_ID = "commodity/getCommodityById";
    //获取sku列表
    String GET_SKU_LIST = "commodity/getSkuList";


    /**
     * Starts with "/" and uses a hyphenated last segment, unlike the camel-case names around it in
     * "users/".
     */
    String GET_USER_BIRTHDAY = "/users/user-birthday-info";

    //获取sku菜单
    String GET_SKUMENU = "common/menu";
    /**
     * The second menu version adds "V2" to the last segment.
     */
    String GET_SKUMENU_V2 = "common/menuV2";

    /**
     * The third menu version adds a new path level, "common/menu/v3", instead of a suffix. So the
     * three versions are not built by one pattern: "menu", "menuV2", "menu/v3".
     */
    String GET_SKUMENU_V3 = "common/menu/v3";

    //获取城市
    String GETCITY = "common/city";
    //获取系统时间
    String GETSYSTMTIME = "common/getTimestamp";
    //获取更新协议弹窗
    String FINDAPPUPDATEAGREEPOP = "common/findAppUpdateAgreePop";
    //获取banner列表
    String GET_BANNERS = "appBanner/findBannerList";

    /**
     * Has no leading slash, like the other "live/" entries above.
     */
    String GET_OPEN_COURSE_INFO = "live/getOpenInfo";

    /**
     * Starts with "/", as does GET_STUDENT below. Other "classes/" entries such as GET_CLASS_LIST
     * do not.
     */
    String GET_SCHEDULECOURSE = "/classes/getScheduleCourse";

    /**
     * The same text as GET_STUDENT_NAME ("classes/getStudent") except for the leading "/". The two
     * are not equal as strings.
     */
    String GET_STUDENT = "/classes/getStudent";
    //获取入口时间
    String GET_ENTRY_TIME = "common/getEntryTime";
    //获取分享的标题和看点
    String GET_SHARECONTENT = "appShare/findCommonShareList";
    //获取近期直播课
    String GET_RECENT_OPEN_PROPER = "live/getRecentLiveCourse";
    /**
     * Pairs with GET_RECENT_OPEN_PROPER, with "Recent"/"Today" swapped. It points to
     * "getTodayLiveCourse", a different path from GET_TODAY_OPENCLASSES ("live/findToday").
     */
    String GET_TODAY_OPEN_PROPER = "live/getTodayLiveCourse";

    //获取服务详情
    String GET_SERVICE_DETAIL = "common/getServiceDetail";

    /**
     * Shares the "common/" prefix with GET_SKU_INFO_BY_SKUID ("common/getSkuDetail"), but the
     * paths differ.
     */
    String GET_SKU_INFO = "common/basicInformation";

    //检查是否注册
    String CHECK_REGISTER = "integral/checkRegister";
    /**
     * A three-level path under "classes/", deeper than most "classes/" entries.
     */
    String GET_STUDENT_INFO = "classes/student/free/info";


    /**
     * Short two-segment path under "users/".
     */
    String GET_USER_NUM = "users/sid";

    /**
     * Sits under "bbsQuestionAnswer", as QUESTIONCLOSELY does, but ends in "publishAnswer" rather
     * than "publishQuestion".
     */
    String ANSWER_QUESTION = "duiaBbs/bbsQuestionAnswer/publishAnswer";

    /**
     * Named in camel case rather than upper case. As an interface field it is still static and
     * final.
     */
    String EditQuestionOrAnswer = "duiaBbs/bbsQuestionAnswer/upd-q-r";

    /**
     * Its last segment is "del". Other BBS delete paths differ: DELPASTE ends in "delete" and
     * GET_DELREPLY ends in "d-r".
     */
    String DELQUESANSWER = "duiaBbs/bbsQuestionAnswer/del";
    //收藏
    String GET_COLLECT = "duiaBbs/bbsTopicCollect/collect";
    //取消收藏
    String GET_COLLECTCANCEL = "duiaBbs/bbsTopicCollect/cancel";


    /********************************************************         用户微信绑定相关         *********************************************************/

    //微信绑定
    String WECHAT_BIND = "/wechat/bind";

    //获取绑定状态
    String WECHAT_BIND_STATUS = "wechat/bind/status";

    //变更绑定
    String WECHAT_BIND_CHANGE = "wechat/bind/change";

    //取消绑定
    String WECHAT_UNBIND = "wechat/bind/cancle";

    //获取关注状态

    String WECHAT_SUBSCRIBE_STATUS = "wechat/subscribe/status";


    //获取提醒开关状态
    String WECHAT_REMIND_STATUS = "wechat/remind/status";
    //变更提醒开关状态
    String WECHAT_REMIND_ON_OFF = "wechat/remind/on_off";
    //获取微信公众号token
    String WECHAT_ACCESS_TOKEN = "wechat/access_token";
    /**
     * ---------------------------------------------登录相关 -----------------------------------------
     */
    //注销账号人脸认证检测
    String FACE_FACECHECKDELUSER = "users/face/v2/delUserCheckFaceAuth";
    //人脸认证检测
    String FACE_CHECKFACE = "users/face/v2/checkFaceAuth";
    //注册人脸
    String FACE_REGISTERFACE = "users/face/v2/registerFace";
    /**
     * A non-"v2" path starting with "/". FACE_REGISTERFACE is "users/face/v2/registerFace", so the
     * two names differ by one underscore but point to different paths.
     */
    String FACE_REGISTER_FACE = "/users/face/registerFace";
    //获取人脸识别BizToken
    String FACE_GETBIZTOKEN = "users/face/getBizToken";
    //第三方登录（人脸）
    String FACE_OTHER_LOGIN = "enc/users/face/otherLogin";

    //获取人脸认证次数
    String GETFACE_AUTH_NUMBER = "users/face/getFaceAuthNumber";
    //密码登录（人脸）
    String FACE_PASSWORD_LOGIN = "enc/users/face/login";
    //短信登录（人脸）
    String FACE_MSG_LOGIN = "users/face/msgLogin";
    //登录或注册
    String LOGIN_OR_REGISTER = "enc/users/face/v2/login";
    /**
     * *********************************************请假***********************************************************
     */
    //请假
    String ASKLEAVE = "classes/askLeave";
    /**
     * Only a page name, "askLeave", with no directory. ASKLEAVE above is "classes/askLeave". The
     * two are not equal strings.
     */
    String CET4_ASKLEAVE = "askLeave";
    /**
     * Only a page name. GETMYLESSONLIST further down is the full "classes/getMyLessonList".
     */
    String CET4_GETMYLESSONLIST = "getMyLessonList";
    /**********************************************************************************************
     * 分享领口令
     ******************************************************************************************/
    //预约模考分享记录
    String SAVE_SHARE_RECORD = "/openMock/saveShareRecord";
    //查看是否分享过
    String IS_SHARE = "/openMock/isShare";
    /********************************************************************************************
     * 模考
     ********************************************************************************************/
    //获取模考试卷
    String GET_OPENMOCKEXAM = "/openMock/getOpenMockExam";
    //根据id获取模考试卷
    String GET_OPENMOCKEXAM_BYID = "/openMock/getOpenMockExamById";
    //提交模考卷的答案
    String SAVE_USERMOCKEXAM = "/openMock/saveUserMockExam";
    //获取模考试卷列表
    String GET_OPEN_MOCK_LIST = "/openMock/getOpenMockExamList";
    //我的模考试卷
    String GET_USER_MOCKEXAM_HISTORY = "/openMock/getUserMockExamHistory";

    /**
     * Listed in the mock exam block, but its path is under "pay/".
     */
    String GET_GUADATE = "pay/getGuaDate";

    /********************************************************************************************
     * 刷题
     ********************************************************************************************/
    //获取当日做题信息
    String GETSTKDATA = "/learn/practiceInfo";

    //获取刷题信息
    String GETSTKPRACTIC = "/learn/practiceSubmitInfo";

    //获取某天课程
    String GET_DAY_COURSE = "classes/day/course";

    /**
     * Pairs with GET_DAY_COURSE. Only the middle segment differs: "month" against "day".
     */
    String GET_MONTH_COURSE = "classes/month/course";
    /********************************************************************************************
     * 首页
     ********************************************************************************************/
    //首页氛围主题
    String GET_HOME_THEME = "common/getAppAtmosphere";
    //首页课程列表
    String GET_HOME_VIDEO = "video/getCourseList";
    //推荐课程列表
    String GET_HOME_RECOMMENDCOURSE = "video/getRecommendCourseList";
    //刷题记录
    String GET_TIKURECORD = "tiku/tikuRecord-V3";
    //获取最新的模考信息
    String GET_HOME_MOCK_TIP = "openMock/getLatestMockExam";
    //获取模考的开启状态
    String GET_HOME_MOCK_STATE = "openMock/getState";

    /**
     * Its path starts with "appBack/", a prefix no other constant here uses.
     */
    String GET_VERIFYLOGINCLOSESTATE = "appBack/getVerifyLoginCloseState";
    //获取保险视频地址
    String GET_INSURANCE_VIDEO_URL = "video/getInsuranceVideoUrl";
    //获取用户领取token
    String GET_USER_RECEIVER_TOKEN = "salefission/getUserReceiveToken";


    /**
     * Three segments under "users/", ending in "status".
     */
    String GET_GOLDCARD = "users/goldCard/status";

    //云盾短信验证
    String VERIFY_YUNDUN_MSG = "/verify/yunDunCheckMsg";
    /*首页拉新*/
    //获取拉新首页红点
    String GET_HHR_RED = "invite/notRmCount";
    //获取班级列表
    String GET_CLASS_LIST = "classes/class/list";
    //获取直播配置
    String GET_LIVING_CONFIG = "/liveConfig/config";
    //检查是否注销审核中
    String CHECK_DELETE_USER = "/users/face/isLogoutChecking";

    //判断换绑的情况
    String CHANGE_LOGIN = "users/changeLogin";
    /**
     * Starts with "/", unlike the other "live/" entries in this interface.
     */
    String GETDOUYININFO = "/live/getDouyinInfo";

    // 打卡相关接口
    String GET_CARD_SHARE_CONTENT = "activity/card/doc";


    /**
     * Shares the "salefission/" prefix with GET_USER_RECEIVER_TOKEN.
     */
    String GET_SALEFISSION_DELAY = "salefission/saleFissionDelay";
    //获取用户位置
    String FIND_USER_POSITION = "classes/findUserPosition";


    /*登录相关*/
    //密码登录
    String PASSWORD_LOGIN = "enc/users/login";
    //一键登录
    String ONEKEY_LOGIN = "enc/users/verifyLogin";
    //短信验证
    String MSG_CHECK = "/login/msgCheck";
    //注册
    String USERS_REGIST = "users/regist";
    //微信登录
    String WECHATLOGIN = "enc/login/wechatLogin";
    //验证码
    String SENDVERIFYCODE = "phone/sendVerifyCode";
    /**
     * Pairs with SENDVERIFYCODE. Both live under "phone/" and differ only in the verb, "send"
     * against "check".
     */
    String CHECK_VCODE = "phone/checkVerifyCode";
    /**
     * Under "users/". Like the phone entries above it, it has no leading slash.
     */
    String CHECK_NICK = "users/checkUserName";
    /**
     * "users/msgLogin" differs from FACE_MSG_LOGIN, which is "users/face/msgLogin". The two are
     * separate endpoints.
     */
    String MSG_LOGIN = "users/msgLogin";
    /**
     * A two-segment path under "users/".
     */
    String BIND_PHONE = "users/bindPhone";

    /**
     * Has the "enc/" prefix, like PASSWORD_LOGIN and WECHATLOGIN. The plain "users/" entries
     * around it lack that prefix.
     */
    String OTHER_LOGIN = "enc/users/otherLogin";

    /**
     * A two-segment path under "users/".
     */
    String UPDATE_USER_NAME = "users/updateUserName";

    //退出登录
    String LOGIN_OUT = "users/loginOut";


    /**
     * Starts with "/", as CLOSE_CLASS on the next line does.
     */
    String VALIDATE_CLASS = "/classes/validateClass";
    /**
     * Starts with "/", matching VALIDATE_CLASS.
     */
    String CLOSE_CLASS = "/classes/closeClass";
    /**
     * Has no leading slash and has three segments, unlike the two entries above it.
     */
    String HAS_CLASS_PAST = "classes/class/countInvalidClass";
    /**
     * Starts with "/" under "users/face/". FACE_FACECHECKDELUSER is a different path.
     */
    String DELETE_USER = "/users/face/deleteUser";
    /**
     * Short path under "/app/". It pairs with CHECK_LOGIN_TOKEN, and the two differ only in the
     * last segment.
     */
    String GET_LOGIN_TOKEN = "/app/lg";
    /**
     * Differs from GET_LOGIN_TOKEN only in its last segment.
     */
    String CHECK_LOGIN_TOKEN = "/app/check";
    /**
     * Uses the "enc_auth/" prefix, with an underscore, which is not the "enc/" prefix used by the
     * other login paths.
     */
    String LOGIN_WAUTHLOGIN = "enc_auth/user/s2/login";
    /**
     * Same "enc_auth/user/s2/" prefix as LOGIN_WAUTHLOGIN.
     */
    String LOGIN_WAUTHBIND = "enc_auth/user/s2/bind";
    /**
     * Same "enc_auth/user/s2/" prefix as LOGIN_WAUTHLOGIN.
     */
    String LOGIN_WAUTHFINDBIND = "enc_auth/user/s2/findBind";
    /**
     * Same "enc_auth/user/s2/" prefix as LOGIN_WAUTHLOGIN.
     */
    String LOGIN_WAUTHUNBIND = "enc_auth/user/s2/unbind";
    /**
     * Starts with "/" under "users/".
     */
    String UPLOAD_HEADPIC = "/users/uploadHeadPic";
    /**
     * Under "classes/". It sits next to GET_MESSAGE_NUM, whose path ends in "getMessageState" and
     * not in a count name.
     */
    String GET_ALL_MESSAGE = "classes/getAllMessage";
    /**
     * The last segment is "getMessageState".
     */
    String GET_MESSAGE_NUM = "classes/getMessageState";
    /**
     * Starts with "/" under "users/face/".
     */
    String JUDGE_DEL_USER_MODE = "/users/face/judgeDelUserMode";
    /**
     * The non-"v2" path, starting with "/". FACE_CHECKFACE is "users/face/v2/checkFaceAuth".
     */
    String CHECK_FACE_AUTH = "/users/face/checkFaceAuth";
    /**
     * Under "common/", like GET_SKU_INFO.
     */
    String GET_SKU_INFO_BY_SKUID = "common/getSkuDetail";

    //sku优惠
    String GET_PAYDISCOUNT = "/discount/getPayDiscountCount";
    /**
     * Three segments under "tiku/".
     */
    String HOMEWORk_RECORD_LIST = "tiku/homework/list";
    /**
     * A two-segment path under "classes/".
     */
    String GET_CLASS_SHORT_INFO = "classes/shortInfo";
    /**
     * Three segments, "classes/class/littleInfo". Compare GET_CLASS_SHORT_INFO, which has two.
     */
    String GET_CLASS_LITTLE_INFO = "classes/class/littleInfo";
    /**
     * A two-segment path under "classes/".
     */
    String DEL_PAST_CLASS = "classes/delEndClass";
    /**
     * Differs from GET_MYCLASSLIST only in the last segment, "getMyClasses" against
     * "getMyClassList".
     */
    String GET_MYCLASSES = "classes/getMyClasses";
    /**
     * Differs from GET_MYCLASSES only in the last segment.
     */
    String GET_MYCLASSLIST = "classes/getMyClassList";
    /**
     * The last segment carries a "_V2" suffix inside the name itself.
     */
    String CLASS_LEARN_REPORT = "classes/classLearningReportNew_V2";
    /**
     * A two-segment path under "classes/".
     */
    String GET_CLASS_COURSE_OPTIMIZE = "classes/getCurrentChapterList";
    /**
     * A two-segment path under "classes/".
     */
    String GET_CLASS_COURSE_WORK_PROGRESS = "classes/getClassHomeWorkAndStudyProgress";
    /**
     * A two-segment path under "classes/".
     */
    String GET_CLASS_DELAY_ENTRANCE = "classes/findClassDelayEntrance";
    /**
     * A two-segment path under "classes/".
     */
    String GETCLASSTOPIC = "classes/getClassTopPicBySkuId";
    /**
     * A two-segment path under "classes/".
     */
    String GETCHATSTATE = "classes/classYxteamState";
    /**
     * A two-segment path under "classes/".
     */
    String STUDENTPROGRESS = "classes/studyProgress";
    /**
     * Equal to GET_STUDENT except that it lacks the leading "/".
     */
    String GET_STUDENT_NAME = "classes/getStudent";
    /**
     * Shares the "classes/" prefix with GET_STUDENT_NAME. The verbs differ: "set" against "get".
     */
    String SETSTUDENT = "classes/setStudent";
    //忘记密码
    String FORGETPASSWORD = "users/forgetPassWord";
    //获取用户vip
    String GET_USERVIP = "users/getUserVip";
    //点赞
    String PRAISE = "duiaBbs/bbsTopicPraise/praise";
    //获取微信支付参数
    String GETSJWXPAYPACKAGR = "getSJWxPayPackage";
    //获取学员服务
    String GET_STUDENTSERVICE = "classes/getStudentService";
    //获取学员服务及状态
    String GET_STUDENTSERVICE_AND_STATUS = "classes/getStudentServiceAndStatus";
    //获取学员服务状态
    String GET_STUDENTSERVICE_STATUS = "classes/getStudentServiceStatus";
    //获取支付信息
    String GET_PAY_INFO = "/order/discount/getPayInfo";
    //单点登录保持状态
    String SINGLE_KEEP_STATUS = "users/singleKeepStatus";

    //直播
    String GET_LIVING_DATE_BY_ID = "live/findLiveById";
    //获取全部群聊信息
    String GETALLGSCHATINFO = "appMsg/getAllGSChatInfo";
    /**
     * 红包相关
     */
    String GETREDPACKSTATUS = "/redpackRecordDetail/getRedPackStatus";
    /**
     * Starts with "/" under "redpackRecordDetail", as GETREDPACKSTATUS does.
     */
    String GETRECEIVEREDPACK = "/redpackRecordDetail/receiveRedpack";
    /**
     * Same prefix as the two red-packet entries above.
     */
    String GETRECORDDETAIL = "/redpackRecordDetail/getRecordDetail";
    /**
     * 云记录相关
     */
    //上传班级记录
    String UPLOAD_CLASS_RECORD = "classes/uploadClassRecord";
    //获取班级记录
    String DOWNLOAD_CLASS_RECORD = "classes/downLoadClassRecord";
    //保存云课件文件
    String UPLOAD_CLASSCOURSEWARE_RECORD = "classes/uploadClassCoursewareRecord";
    //获取云课件文件
    String DOWNLOAD_COURSEWARE_RECORD = "classes/downLoadCoursewareRecord";
    //获取电子书最后记录
    String DOWNLOAD_TBOOKRECORD = "classes/downLoadTbookRecord";
    //保存电子书记录
    String UPLOAD_CLASSTBOOKRECORD = "classes/uploadClassTbookRecord";
    //获取班级面试预约
    String GET_CLASS_INTERVIEW = "/classes/getClassInterviewAppoint";
    //登录二维码
    String QRCODELOGINMANAGER = "thr/qr-sc";
    /**
     * Equal to QRCODELOGINCONFIRM.
     */
    String QRCODELOGINMANAGERCONFIRM = "thr/qr-c-l";
    /**
     * Equal to QRCODELOGINCANCEL.
     */
    String QRCODELOGINMANAGERCANCEL = "thr/qr-c-cl";
    /**
     * Equal to QRCODELOGINMANAGER. The "manager" and plain QR names hold identical strings in
     * pairs.
     */
    String QRCODELOGIN = "thr/qr-sc";
    /**
     * Equal to QRCODELOGINMANAGERCONFIRM.
     */
    String QRCODELOGINCONFIRM = "thr/qr-c-l";
    /**
     * Equal to QRCODELOGINMANAGERCANCEL.
     */
    String QRCODELOGINCANCEL = "thr/qr-c-cl";

    //服务评价
    String GET_FEEDBACK = "member/getServiceFeedback";
    /**
     * Pairs with GET_FEEDBACK under "member/". The last segments are not symmetric:
     * "getServiceFeedback" against "saveServiceEvaluate".
     */
    String SAVE_FEEDBACK = "member/saveServiceEvaluate";
    //保存旁听记录
    String SAVE_AUDIT_RECORD = "classes/saveAuditRecord";
    //发表话题
    String POST_TIE = "duiaBbs/bbsTopic/publishTopic";

    /**
     * Three segments under "classes/course/".
     */
    String COURSE_EXTRA_INFO = "classes/course/extraInfo";

    /**
     * Under "duiaBbs/bbsTopic/", with an abbreviated last segment.
     */
    String GET_BBSRECORD = "duiaBbs/bbsTopic/m-v-t";

    /**
     * Starts with "/" under "video/".
     */
    String GET_MENGKE_INFO = "/video/getMengKeLiveInfo";

    /**
     * Two segments under "classes/".
     */
    String GET_WROK_COLLECT = "classes/getWrokCollect";

    /**
     * Starts with "/" under "duiaApp/". GET_GIFTANDEMOJI_INFO, also under "duiaApp/", does not.
     */
    String GET_CCUSERMSG = "/duiaApp/ccGetUser";

    /**
     * Two segments under "classes/".
     */
    String READ_MESSAGE = "classes/readMessage";

    /**
     * The full form of CET4_GETMYLESSONLIST, with the "classes/" directory included.
     */
    String GETMYLESSONLIST = "classes/getMyLessonList";

    /**
     * Pairs with OPENDISCUSS. Both are under "duiaBbs/bbsTopic/" and differ only in the last
     * segment.
     */
    String FORBIDDENDISCUSS = "duiaBbs/bbsTopic/forbiddenDiscuss";

    /**
     * Pairs with FORBIDDENDISCUSS.
     */
    String OPENDISCUSS = "duiaBbs/bbsTopic/openDiscuss";

    /**
     * Two segments under "classes/".
     */
    String TEMPLATE_CONTENT = "classes/templateContent";

    // ---- the course home of a class (teacher dialogue, class state, refund insurance, subscriptions,
    // intercept state) ----
    String GET_FAMOUS_DIALOGUE = "classes/famousDialogue";
    /**
     * Has the same "classes/" prefix and no leading slash, like the other entries in this block.
     */
    String GET_CLASS_STATUS = "classes/classStatus";
    /**
     * Three segments, "classes/insurance/new".
     */
    String GET_NEW_INSURANCE = "classes/insurance/new";
    /**
     * Two segments under "classes/".
     */
    String SAVE_USER_SUBSCRIBE = "classes/saveUserSubscribe";
    /**
     * Two segments under "classes/".
     */
    String GET_FILT_STATUS = "classes/getFiltStatus";
    /**
     * Two segments under "classes/". It is distinct from GETOTHERCLASS
     * ("classes/getSitInOnClasses").
     */
    String GET_SITINON_EXPIRE_CLASSES = "classes/getSitInOnExpireClasses";
    /** A class's mock exams with the learner's records, as one pack (the course home). */
    String GET_CLASS_MOCK_EXAM_INFO = "classes/classMockExamInfo";
}
