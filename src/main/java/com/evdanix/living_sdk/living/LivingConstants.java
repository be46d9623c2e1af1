/*
 * Holds the live-classroom module's shared values as static fields: integer codes for receivers,
 * live-classroom message types, replay states and orientation, string constants used as names, and
 * server base addresses for four environments. There is no logic here, and other code reads the
 * fields directly. Most fields are final with constant initializers, so they are compile-time
 * constants: callers copy the value when compiled, and changing one means recompiling those
 * callers.
 */
package com.evdanix.living_sdk.living;

/**
 * 
 * 全局的常量值
 * 
 * 
 */
public class LivingConstants {
    /**
     * The two receiver codes, 0 and 1, form their own set and must stay different from each other.
     */
    public static final int LOGIN_RECEIVER = 0;
    public static final int XIAONENG_RECEIVER = 1;


    /** qq 号 */
    public static final String QQ_NUM = "QQ_NUM";


    /**************************** 直播教室 ****************************/
    public static final int TOAST_TYPE = 14;
    /**
     * The live-classroom type codes 2, 11 to 16 and 18 to 21 are all different, so a handler can
     * tell them apart with one switch; a new code must avoid these values to keep that true.
     */
    public static final int FINISH_TYPE = 16;
    public static final int CHATNOTY = 2;
    public static final int COUNTVIEW_TYPE = 11;
    public static final int PROGRESSVIEW_TYPE = 12;
    public static final int RESTORE_TYPE = 15;
    public static final int RESTORE_FIT_VIEW_TYPE = 18;
    public static final int RESTORE_FIT_CHAT_VIEW_TYPE = 19;
    public static final int SENDTEACHERMSG_TYPE = 13;
    public static final int COUPON_TYPE = 20;
    public static final int COLLECT_INFORMATION_TYPE = 21;

    public static final String LIVEID = "LIVEID";
    public static final String LOCAL_LIVEID = "LOCAL_LIVEID";
    public static final String CIRCLE = "CIRCLE";
    public static final String DIVIDE = "DIVIDE";
    public static final String ISBANG = "ISBANG";
    public static final String ISVIP = "ISVIP";
    public static final String REALVIP = "REALVIP";

    public static final String LIVING_CLASS = "living_class";
    public static final String LIVING_FREE = "cast_free";
    public static final String LIVING_OTHERCLASS = "living_otherclass";

    public static final String ISLOGINED = "islogin";

    public static final String LESSON_LESSONESCAPE = "lesson_lessonescape";
    /** 找老师现在课 3种 状态 */
    public static final int RECORDPLAY_NONE = 1;
    public static final int RECORDPLAY_ING = 2;
    public static final int RECORDPLAY_ALREADY = 3;

    public static final String RECORD_RECOMMENT = "record_recomment";
    
    public static final String RECORE_OFFLINE = "record_offline";
    public static final String RECORD_OPENFREE = "record_openfree";


    /**
     * ORIENTATION_HB_L is 3 and ORIENTATION_HB_P is 4, the same numbers LivingRecomentFragment
     * compares event types against to stop and start its hongbao.
     */
    public static final int ORIENTATION_HB_L = 3;
    public static final int ORIENTATION_HB_P = 4;
    // 行列改变 默认是 1
    public static final int ORIENTATION = 1;

    /**
     * SKU_ID ("skuId") and SKUID ("skuid") differ only in letter case, so they are different
     * strings and cannot stand in for each other.
     */
    public static final String SKU_ID = "skuId";
    public static final String COURSE_ID = "COURSE_ID";



    public static final String USERINFO = "USERINFO";
    public static final String RECOMMEND_LESSON_POSITION = "recommend_lesson_position";

    public static final String JPUSH_ID = "JPUSH_ID";
    /**
     * FACETYPE and XIAONENG_ONLINE_PARAM are not final, so any code can reassign them and every
     * reader in the process sees the new value; unlike the final fields, they are not copied into
     * callers at compile time.
     */
    public static double FACETYPE = 1;
    public static String XIAONENG_ONLINE_PARAM = "XIAONENG";

    public static final String TEACHER_KJZCB_QQ = "100000001";


    public static final String FUNCTIONSTRING = "funcstring";

    public static final String ZMGX = "zmgx";
    /**
     * The lower-case fields bgimgUrl and screenHeight hold "bgurl" and "margintop"; any match is
     * made against these stored strings, not the field names.
     */
    public static final String bgimgUrl = "bgurl";
    public static final String screenHeight = "margintop";
    public static final String TIP_SHOW = "tip_to_change_ppt";
    public static final String REMOVEPPT = "removePPT";

    public static final String CHANGEOTHER = "CHANGEOTHER";
    public static final String REMOVENONE = "removeNONE";
    // 记录在房间id
    public static final String RECORDROOMID = "recordRoomId";
    public static final String RECOMMENTLIST = "recommendList";

    public static final String PEN = "PEN";
    public static final String REMOVEMACK = "removeMack";


    /** 网络地址 **/

    public static final String EUrl = "http://api.learning.example/";
    /**
     * Each environment has a host base (EUrl, EUrl_Local, EUrl_TEST, EUrl_RD) and an API base made
     * by appending "mainApp/" to it, so changing a host base moves its API base with it.
     */
    public static final String URL = EUrl + "mainApp/";
    public static final String EUrl_Local = "http://api.test.learning.example/";
    public static final String URL_Local = EUrl_Local + "mainApp/";
    public static final String EUrl_TEST = "http://api.sectest.learning.example/";
    public static final String URL_TEST = EUrl_TEST + "mainApp/";
    public static final String EUrl_RD = "http://api.rd.learning.example/";
    public static final String URL_RD = EUrl_RD + "mainApp/";


    /**
     * The chat cache bases write out the same four hosts in full with "chatApp/" instead of
     * building on the EUrl fields, so a host change must be repeated here to keep both sets
     * pointing at one environment.
     */
    public static final String CacheUrl = "http://api.learning.example/chatApp/";
    public static final String CacheUrl_Local = "http://api.test.learning.example/chatApp/";
    public static final String CacheUrl_TEST = "http://api.sectest.learning.example/chatApp/";
    public static final String CacheUrl_RD = "http://api.rd.learning.example/chatApp/";

    public static final String URL_ADDRESS = "URL_ADDRESS";
    public static final String FILE_URL_TEST = "http://tu.so.learning.example/";
    public static final String FILE_URL = "http://tu.learning.example/";

    public static final String BEFINISH = "befinish";
    public static final String ACTION = "action";
    public static final String DUIASHARE = "duiaShare";
    public static final String WHEREFROM = "wherefrom";
    public static final String WHEREFROM_OPENLUBO = "openlubo";
    
    public static final String SKUID = "skuid";
    public static final String IFTOSHARE = "iftoshare";
    public static final String USERID = "livinguserId";
    public static final String ROOMJOIN_USERID = "JOIN_ROOM_USER_ID";

    public static final String All = "All";



    public static final String LESSONID = "lessonId";

    public static final String RECEIVER_OPERATOR = "receiver_operator";

    /**是否在直播 **/
    public static final String RECORD_ONLINE = "record_online";
    /** 当前直播间回播消息**/
    public static final String RECORD_LESSION = "record_lession";
    /** 推荐直播间回播消息**/
    public static final String RECORD_LESSION_KEY = "record_lession_key";
    /** 录播时候的播放地址**/
    public static final String PLAYMSG = "record_playurl";
    /** 录播时 点播消息**/
    public static final String VODMSG = "record_vodmsg";

    public static final String UMENG_FEEDBACK = "umeng_feedback";

    /** 考试类别 公开课 正式课**/
    public static final String CLASS_TYPE = "CLASS_TYPE";
    /**
     * Class type codes are the strings "1", "2" and "3", so they must be compared with equals
     * rather than ==, and an int type has to be converted to a string before matching.
     */
    public static final String FORMAL_CLASS_TYPE = "2";
    public static final String PUBLIC_CLASS_TYPE = "1";
    public static final String PUBLIC_CLASS_TYPE_NEW = "3";

    public static final String PACKAGE_DIFF="diff_pacage";
    public static final String PACKAGE_OTHER="other_package";

    public static final String TEACHER_IMG = "TEACHER_IMG";
    public static final String TEACHER_ID = "TEACHER_ID";
    public static final String STUDENT_ID="STUDENT_ID";
    public static final String LIVE_PLAY_COMPLETE="LIVE_PLAY_COMPLETE";

    public static final String XIAONENG_ID_JS = "YOUR_XIAONENG_ID_JS";
    public static final String XIAONENG_ID_KJZ = "YOUR_XIAONENG_ID_KJZ";
    public static final String XIAONENG_ID_KJZC = "YOUR_XIAONENG_ID_KJZC";

    public static final String XIAONENG_ID = "XIAONENG_ID";
    public static final String QQ_NUMBER = "qq_number";
    public static final String XIAONENG_GROUP = "XIAONENG_GROUP";
    public static final String CONTROL_ZIXUN_VISIBLE = "CONTROL_ZIXUN_VISIBLE";


    public static final String JOIN = "DUIA_JOIN";
    public static final String SKU_NAME = "skuName";
    public static final String CLASS_NAME = "ClassName";

    public static final String TITLE = "TITLE";
    public static final String PARAMS = "params";
    public static final String CLASS_ID = "CLASS_ID";

}
