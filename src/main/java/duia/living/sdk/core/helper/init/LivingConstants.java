/*
 * Defines the shared constants for the living SDK: base URLs for each backend in release,
 * `_Local`, `_TEST` and `_RD` variants, string keys, and int codes for message, view, replay-state
 * and orientation types. Two members are mutable statics, `FACETYPE` and `navigationBarHeight`;
 * the latter is written through `setNavigationBarHeight`. Each `_Local` URL holds the same host as
 * its `_TEST` counterpart, so picking either of those two environments reaches the same servers.
 */
package duia.living.sdk.core.helper.init;

public class LivingConstants {
    /**
     * The login modes are compared as the strings "1" and "2", not as ints, so callers must use
     * `equals` on string values.
     */
    public final static String CC_LOGIN_OLD = "1";
    public final static String CC_LOGIN_NEW = "2";
    /**
     * Each service has one constant per environment: the plain name is the https release host, and
     * the suffixed names are plain-http hosts for the other environments.
     */
    public final static String CacheUrl = "https://api.edu-platform.example/chatApp/";
    public final static String URL = "https://api.edu-platform.example/duiaApp/";
    public final static String CacheUrl_Local = "http://api.sectest.edu-platform.example/chatApp/";
    public final static String URL_Local = "http://api.sectest.edu-platform.example/duiaApp/";
    public final static String CacheUrl_TEST = "http://api.sectest.edu-platform.example/chatApp/";
    public final static String URL_TEST = "http://api.sectest.edu-platform.example/duiaApp/";
    public final static String CacheUrl_RD = "http://api.rd.edu-platform.example/chatApp/";
    public final static String URL_RD = "http://api.rd.edu-platform.example/duiaApp/";

    /**
     * These roots carry no path segment, unlike `CacheUrl` and `URL`, which end in a service
     * directory.
     */
    public final static String EUrl = "https://api.edu-platform.example/";
    public final static String EUrl_Local = "http://api.sectest.edu-platform.example/";
    public final static String EUrl_TEST = "http://api.sectest.edu-platform.example/";
    public final static String EUrl_RD = "http://api.rd.edu-platform.example/";
    //电商
    public final static String DUIA_RDTEST="http://ketang.api.rd.edu-platform.example/";
    public final static String DUIA_TEST="http://ketang.api.test.edu-platform.example/";
    public final static String DUIA_RELEASE="https://ketang.api.edu-platform.example/";

    public final static String DUIA_LOCAL="";//本地
    //sso接口
    public final static String SSO_RD="http://sso.rd.edu-platform.example/";
    public final static String SSO_RELEASE="https://sso.edu-platform.example/";
    public final static String SSO_Test = "http://sso.test.edu-platform.example/";
    public final static String SSO_LOCAL= "http://sso.test.edu-platform.example/";

    public final static String FILE_URL_TEST = "http://tu.test.edu-platform.example/";
    public final static String FILE_URL = "http://tu.edu-platform.example/";
    public final static String TEACHER_KJZCB_QQ = "800012345";

    /**
     * The key strings are used by value, so renaming a constant is harmless, but changing its text
     * breaks any data already stored or passed under the old key.
     */
    public static final String SKU_ID = "skuId";//sku id
    public static final String SKU_NAME = "skuName";//sku name
    public final static String CLASS_ID = "CLASS_ID";
    public final static String CLASS_LIVING_USERID = "CLASS_LIVING_USERID";
    public final static String STUDENT_ID = "STUDENT_ID";
    public final static String CLASS_NAME = "ClassName";
    public static final String PARAMS = "params";
    public final static String CURRENTLIVEID = "CurrentLiveId";
    public final static String COURSEID = "CourseId";
    public static final String LIVEID = "LIVEID";
    public static final String TITLE = "TITLE";
    public final static String ROOMJOIN_USERID = "JOIN_ROOM_USER_ID";
    public static final String SP_NAME_CHAT = "SP_NAME_CHAT";
    public static final String SP_KEY_GUILD = "SP_KEY_GUILD_CHATFILTER";
    //记录 进入录播的key
    public static final String RECORD_LESSION = "record_lession";
    public static final String RECORD_LESSION_KEY = "record_lession_key";
    public static final String VODPOSTCHAT_ID = "recordRoomId";
    public static final String VODPALY_URL = "record_playurl";
    public static final String RECEIVER_OPERATOR = "receiver_operator";

    public static final String CLASS_LIVING_SHAREDATE = "CLASSLIVINGSHAREDATE";
    public static final String CLASSLIVINGSHARE = "CLASSLIVINGSHARE";
    public static final String CLASS_LIVING_ISSHARE = "CLASSLIVINGISSHARE";
    //消存回放的count
    public static final String CLASS_LIVING_COUNT = "CLASS_LIVING_COUNT";

    public static final String URL_ADDRESS = "URL_ADDRESS";
    //启动广播 用于登录前的通知
    public static final int LOGIN_RECEIVER = 0;

    public static final String WHEREFROM = "wherefrom";
    public static final String ZMGX = "zmgx";
    public static final String All = "All";
    public static final String REMOVEPPT = "removePPT";
    //切换课堂PPT--提示 ；用于本次提示，缓存值是否时第一次
    public static final String TIP_SHOW = "tip_to_change_ppt";
    public static final String REMOVEMACK = "removeMack";

    /**
     * This is neither final nor synchronized, so any code may overwrite it at run time and every
     * reader sees the last write.
     */
    public static double FACETYPE=1.0;

    /**
     * This stays 0 until `setNavigationBarHeight` is called, so code that reads it earlier gets no
     * offset.
     */
    public static int navigationBarHeight=0;//导航栏的高度


    /**
     * The int codes are not contiguous (2, 11–16, 18–21), and `CHATNOTY` equals `RECORDPLAY_ING`
     * (both 2), so one switch over a single field cannot tell those two apart.
     */
    public static final int CHATNOTY =2;
    public static final int COUNTVIEW_TYPE =11;
    public static final int PROGRESSVIEW_TYPE =12;
    public static final int SENDTEACHERMSG_TYPE =13;
    public static final int TOAST_TYPE =14;
    /**
     * The replay states are ordered 1 → 2 → 3, for none, in progress and done.
     */
    public static final int RECORDPLAY_NONE =1;
    public static final int RECORDPLAY_ING =2;
    public static final int RECORDPLAY_ALREADY =3;
    public static final int RESTORE_TYPE =15;
    public static final int FINISH_TYPE =16;
    public static final int COUPON_TYPE =20;
    public static final int RESTORE_FIT_VIEW_TYPE =18;
    public static final int RESTORE_FIT_CHAT_VIEW_TYPE =19;
    public static final int COLLECT_INFORMATION_TYPE =21;
    public final static String CHAT_VERSION_OLD = "v_old";
    public final static String CHAT_VERSION_NEW = "v_new";

    //横屏
    public static final int ORIENTATION_HB_L =3;
    //竖屏
    public static final int ORIENTATION_HB_P =4;

    /**
     * 设置导航栏的高度
     */
    public static void setNavigationBarHeight(int height) {
        // The height is stored as given, with no range check; a negative value is kept as it is.
        navigationBarHeight = height;
    }

}
