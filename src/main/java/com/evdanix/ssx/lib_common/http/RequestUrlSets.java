/*
 * Collects server endpoint paths as string constants, each starting with "/". Fields of an
 * interface are implicitly public static final, so callers read them as RequestUrlSets.NAME
 * without implementing the interface.
 */
package com.evdanix.ssx.lib_common.http;

/**
 * 网络请求URL 的集合
 */

public interface RequestUrlSets {

    /**
     * When used as a Retrofit relative URL, the leading "/" resolves from the host root, so with a
     * base URL whose path is /api/ this constant yields the path /appBanner/findBannerList,
     * dropping /api.
     */
    String KETANG_GET_APPBANNER = "/appBanner/findBannerList";

    /**
     * The GET or POST in a constant's name is not enforced here; the HTTP method comes from
     * whatever declares the request that uses the path.
     */
    String KETANG_GET_COURSE_LIST = "/video/getCourseList";
    String KETANG_SKU_SIGN_IN = "/activity/ssx/signIn";
    String KETANG_START_UP_SPECIAL_AREA = "/area/startUpArea";
    /**
     * 获取图书列表
     */
    String KETANG_GET_BOOK_LIST="/commodity/getBookCommodityList";

    /**
     * 获取Sku主页都商品列表
     */
    String KETANG_GET_GOODS_LIST="/commodity/commodityAllList";
    /**
     * 用户是否绑定微信
     */
    String KETANG_USER_HAS_WX_ID = "/users/wechat/status";

    /**
     * 根据专区获取相应商品列表
     */
    String KETANG_POST_GOODS_LIST_BY_TYPE = "/commodity/commodityListByCourseType";

    /**
     * 获取订单的整本书优惠券金额
     */
    String KETANG_POST_MAX_BOOK_COUPON = "/discount/getMaxDiscount";

    /**
     * 发放指定书籍优惠券
     */
    String KETANG_POST_SEND_BOOK_COUPON = "/discount/sendDiscount";

    /**
     * 用户上传直播记录
     */
    String KETANG_USER_UPLOAD_LIVING_RECORD = "/area/setLiveRecord";

    /**
     * 统计咨询信息
     */
    String KETANG_CONSULTATION = "/track/v1/consultation";

    String KETANG_GET_MAIN_PAGE_FOR_SKU = "/appSkuConfig/getAppMainPageForSku";

    /**
     * 开机获取用户所在专区信息
     */
    String SSX_GET_USER_AREA = "/area/getUserArea";

    /**
     * 提交点击上报
     */
    String KETANG_POST_CLICK_BANNER = "/appBanner/clickRecord";

    /**
     * 获取精选图书列表
     */
    String SSX_BOOK_LIST = "/appBookResource/queryAppConfigData";

    /**
     * 公开课当日课程列表
     */
    String KETANG_POST_PUBLIC_CLASS_TODAY = "/live/findToday";

    /**
     * 公开课回放列表
     */
    String KETANG_POST_PUBLIC_CLASS_RECENT = "/live/findRecent";

    /**
     * 公开课详情
     */
    String KETANG_POST_PUBLIC_CLASS_DETAIL = "/live/findLiveById";
    /**
     * 获取预约公开课人数
     */
    String KETANG_GET_PUBLIC_SUBSCRIBE = "/live/getSubscribeNum";

    /**
     * 专区查询用户足迹列表
     */
    String DUIA_USER_FOOT_PRINT = "/commodity/findUserTrackByUserId";
    /**
     * These share the DUIA_ prefix with the footprint paths but sit under different roots,
     * /commodity and /area, so the prefix does not group constants by server path.
     */
    String DUIA_ADD_SHOPPING_CART = "/commodity/saveCartService";
    String DUIA_USER_MAIL = "/area/getUserBookMail";

    /**
     * 查询用户最新一条足迹信息
     */
    String DUIA_USER_FOOT_PRINT_LATEST = "/commodity/findNewUserTrack";

    /**
     * 查询精选-社区列表
     */
    String DUAI_POST_SHARE_LIST = "/appShare/findCommonShareList";

    /**
     * 模考弹窗
     */
    String KETANG_POST_MOCK_TIPS = "/openMock/getLatestMockExam";

    /**
     * 模考开启时间
     */
    String KETANG_POST_MOCK_STATUS = "/openMock/getState";

    /**
     * 加入精彩闪售
     */
    String SSX_FLASH_SALE_URL = "/resource/exposureBook";

    /**
     * 获取半图订单提醒图书
     */
    String SSX_HALF_NOTIFY_BOOK_URL = "/resource/findPushBooks";

    /**
     * 获取服务器时间
     */
    String SSX_SERVER_TIME = "/common/getTimestamp";

    /**
     * 加入点击数
     */
    String SSX_BOOK_CLICK = "/appBookResource/upClick";

}
