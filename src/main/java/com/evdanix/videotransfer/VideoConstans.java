/*
 * Defines the shared keys and codes used by the video module. String keys name values carried in
 * bundles or intents, such as video name, watch time, cover image, share fields, course id, ad
 * banner data and the unlock source. Int codes say which jump or action a caller asks for, such as
 * login, share, enrollment, consulting a teacher or unlocking a video. Sender and receiver must
 * use the same constant for a value to be found.
 */
package com.evdanix.videotransfer;

import com.evdanix.tool_core.helper.AppContextHelper;

/**
 * Only broadTag needs class initialization, since the other constants are compile-time literals.
 * That initialization reads the package name through AppContextHelper, so the helper must already
 * hold the app context when broadTag is first read.
 */
public class VideoConstans {

    //用来区分动态广播
    public static final String broadTag = AppContextHelper.getAppContext().getPackageName()+"duia_video_broad";
    //分享
    public static final String broadcastKey="broadcastMeun";
    /**视频上拉界面key start*/
    public static final String videoName = "videoName";
    //视频时长
    public static final String watchTime = "videoWatchTIme";
    //视频背景
    public static final String videoPicUrl = "videoPicUrl";

    public static final String position = "position";

    //分享用到的字段
    public static final String chapterName = "chapterName";
    public static final String shareIcon = "shareIcon";
    public static final String weiboContent = "weiboContent";
    public static final String shareTitle = "shareTitle";
    public static final String shareContent = "shareContent";
    public static final String sharePic = "sharePic";
    /**
     * The stored key string is otherUrl rather than shareUrl, so code that reads the value by a
     * literal must use otherUrl.
     */
    public static final String shareUrl = "otherUrl";
    public static final String shareType = "shareType";
    public static final String weiboUrl = "weiboUrl";
    //课程id
    public static final String courseId = "courseId";
    //正常播放
    public static final int NormalVideo = 3;

    /**前往登录跳转key start*/
    public static final int goLogin = 1;
    //前往小能或QQ fromstudy
    public static final int goXiaoNengOrQQfromstudy = 2;
    //前往分享
    public static final int goShare = 3;
    //前往报班
    public static final int goBaoban = 4;
    //前往小能或QQ fromvideo
    public static final int goXiaoNengOrQQfromvideo = 5;
    //前往VIP页面
    public static final int goVIPfromvideo = 6;
    //购买成功通知
    public static final int goBookSuccess=13;
    //广告位
    public static final int goAdID = 8;
    //goods小能QQ
    public static final int goXiaoNengorQQfromgoodsdetail=11;
    //goodslist小能QQ
    public static final int goXiaoNengorQQfromgoodsList=12;
    //广告位 adbannerUrl
    public static final String adbannerUrl="adbannerUrl";
    //广告位 classify
    public static final  String adclassify="adclassify";
    public static final int goMember=5;
    //课程中心的login弹层
    public static final int goLoginPop=14;

    /**缓存路径*/
    //内置sd卡
    public static final int cachePositionSDCard = 1;
    /**breadCrumb*/
    //咨询老师
    public static final int askTeacher = 15;

    /**投稿跳转key */
    public static final int unLockVideo2WX = 16;
    public static final int unLockVideo2POP = 17;
    
    /**
     * 解锁视频来源
     */
    public static final String unlockVideoLocationKey = "unlockVideoLocation";
    /**
     * These values are stored under unlockVideoLocationKey.
     */
    public static final int unlockVideoLocationFromVideo = 0;
    public static final int unlockVideoLocationFromPDF = 1;
}
