/*
 * Holds the shared constants and a few mutable global values used across the live and replay SDK:
 * shared-preference and cache key names, integer codes for record toggles, menu entries and mic
 * states, and string feature keys. The integer groups are tied together by IntDef annotations with
 * SOURCE retention, so lint checks that annotated values come from each set, but nothing checks
 * them at runtime. The public static non-final fields act as process-wide state that any class can
 * read and write, with no synchronization in this class.
 */
package duia.living.sdk.core.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LivingConstant {

    public static final String CAST_DOMAIN = "http://cast.example/";//cast包下直播活动初始化的服务端域名

    public static final String GUIDELABEL = "duia_living_guide";
    /**
     * 本地存储SP标签记录
     */
    public static final String SPNAME_LIVING = "SPNAME_LIVING";
    //有表情版本
    public static final String SPKEY_EMOJIVERSION = "SPKEY_EMOJIVERSION";
    //表情下载成功状态
    public static final String SPKEY_EMOJISUCCESS = "SPKEY_EMOJISUCCESS";

    /**
     * Only TOGGLE carries this annotation; the codes 0 to 6 below are plain ints that are grouped
     * only through the RecordToggle value list.
     */
    @RecordToggle
    public final static int TOGGLE = 0;//公用
    public final static int PPT = 1;//公用
    public final static int VIDEO = 2;//公用
    public final static int ME = 3;//公用
    public final static int OTHER = 4;//公用
    public final static int TEACHER = 5;//公用
    public final static int SENDGIFT = 6;//公用


    //更多功能开关
    @FunctionMenu
    public static final int FUNCTION_MENU_CONSULT = 10;
    @FunctionMenu
    public static final int FUNCTION_MENU_CURRICULUM = 11;
    @FunctionMenu
    public static final int FUNCTION_MENU_MICHANDSUP = 12;
    @FunctionMenu
    public static final int FUNCTION_MENU_QUIZ = 13;
    @FunctionMenu
    public static final int FUNCTION_MENU_SHARE = 14;
    @FunctionMenu
    public static final int FUNCTION_MENU_DAGAGN = 15;
    @FunctionMenu
    public static final int FUNCTION_MENU_GRADE = 16;

    /*公用数据*/
    //录制类型，测试，默认
    public static int MIC_CURRENT_TYPE = LivingConstant.TOGGLE;
    //播放结束(回放和直播)
    public static boolean isMark = false;
    //是否支持打咨询功能
    public static boolean isHasConsult = false;
    //打印事件
    public static String scene = "liveg_index";
    //回放播放速度
    public static float current_speed = (float) 1.0;
    //是直播还是回放的判断标记
    public static boolean isHasMarkFuntion = false;

    /**
     * These menu codes are not annotated themselves but are listed in FunctionMenu; the numbers 20
     * to 22 are left to the MIC codes, so menu codes continue at 23, 24 and 101, and a new code
     * must not reuse any existing value.
     */
    public static final int FUNCTION_MENU_MICDOWN = 17;
    public static final int FUNCTION_MENU_MICING = 18;
    public static final int FUNCTION_MENU_SHAREPYQ = 19;
    public static final int FUNCTION_MENU_NIGHT = 24;


    public static final int FUNCTION_MENU_DATA = 23;
    public static final int FUNCTION_MENU_GOODSSHOP = 101;

    /**
     * SOURCE retention means the annotation exists only for compile-time lint checks and is
     * dropped from the class files.
     */
    @IntDef(value = {TOGGLE, PPT, VIDEO, ME, OTHER, TEACHER, SENDGIFT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RecordToggle {

    }


    @IntDef(value = {
            FUNCTION_MENU_CONSULT,
            FUNCTION_MENU_CURRICULUM,
            FUNCTION_MENU_MICHANDSUP,
            FUNCTION_MENU_QUIZ,
            FUNCTION_MENU_SHARE,
            FUNCTION_MENU_DAGAGN,
            FUNCTION_MENU_GRADE,
            FUNCTION_MENU_MICDOWN,
            FUNCTION_MENU_MICING,
            FUNCTION_MENU_SHAREPYQ,
            FUNCTION_MENU_DATA,
            FUNCTION_MENU_NIGHT,
            FUNCTION_MENU_GOODSSHOP,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface FunctionMenu {

    }

    //以下为功能菜单开关标识
    public static final String LIVING_FUNTION_GIFT = "gift";
    public static final String LIVING_FUNTION_QUIZ = "quiz";
    public static final String LIVING_FUNTION_SCORE = "score";
    public static final String LIVING_FUNTION_OUTLINE = "outline";
    public static final String LIVING_FUNTION_SHARE = "share";
    public static final String LIVING_FUNTION_COMMUNICATION = "communication";
    public static final String LIVING_FUNTION_CONSULT = "consult";

    public static final String LIVING_FUNTION_GRADECLOSE = "gradeClose";
    public static final String LIVING_FUNTION_COURSECLOSE = "courseClose";
    public static final String LIVING_FUNTION_COURSE = "course";
    public static final String LIVING_FUNTION_DATA = "datum";
    public static final String LIVING_FUNTION_SHOP = "goodsshop";
    public static final String LIVING_FUNTION_NIGHT = "night";

    /**
     * Mic state codes, grouped by MicType and kept apart from the menu codes above.
     */
    public static final int MIC_DEFAULT = 20;
    public static final int MIC_ING = 21;
    public static final int MIC_HANDS_UP = 22;

    @IntDef(value = {MIC_DEFAULT, MIC_ING, MIC_HANDS_UP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MicType {

    }

    /**
     * Name of the cache store, followed by the keys of the two entries kept in it.
     */
    public final static String ACACHE_STORE_NAME = "LIVING_CACHE";
    public final static String ACACHE_TABLE_SENSITIVE_OPEN = "LIVING_SENSITIVE_OPEN";
    public final static String ACACHE_TABLE_SENSITIVE_CLASS = "LIVING_SENSITIVE_CLASS";

    /**
     * Lists the same three mic codes as MicType, so any int accepted for MicType is also accepted
     * where DanmuType is required.
     */
    @IntDef({MIC_DEFAULT, MIC_ING, MIC_HANDS_UP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DanmuType {

    }
}
