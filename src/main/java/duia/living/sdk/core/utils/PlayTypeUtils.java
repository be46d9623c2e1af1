package duia.living.sdk.core.utils;

import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.helper.jump.LivingVodBean;

/**
 * 播放类型: reads what kind of room is open from the action bits of the handed-over data
 * (1 public class, 2 system class, 32 customised (Gensee) service, 64 CC live, 128 customised
 * offline replay, 256 CC offline replay, 16384 special class, 65536 mock exam).
 */
public class PlayTypeUtils {

    public enum playType {
        CCOnLine, CCOffLine, GenseeOnLine, GenseeOffLine,
        CCOpenLivingOnLine, GenseeOpenLivingOnLine, CCOpenRecordOnLine, GenseeOpenRecordOnLine,
        OpenClass, SystemClass, SpecialClass, Mock
    }

    private static LivingVodBean data() {
        return LVDataTransfer.getInstance().getLvData();
    }

    /**
     * The player service and whether it plays online.
     */
    public static playType PlayType() {
        LivingVodBean bean = data();
        if (bean.containAction(32)) return playType.GenseeOnLine;
        if (bean.containAction(128)) return playType.GenseeOffLine;
        if (bean.containAction(256)) return playType.CCOffLine;
        return playType.CCOnLine;
    }

    /**
     * Public classes by service and by live or replay; null for other classes.
     */
    public static playType ClassType() {
        LivingVodBean bean = data();
        if (!bean.containAction(1)) return null;
        boolean gensee = bean.containAction(32 | 128);
        boolean record = bean.vodPlayUrl != null || bean.vodccRecordId != null || bean.containAction(128 | 256);
        if (record) return gensee ? playType.GenseeOpenRecordOnLine : playType.CCOpenRecordOnLine;
        return gensee ? playType.GenseeOpenLivingOnLine : playType.CCOpenLivingOnLine;
    }

    /**
     * The kind of class the room belongs to: public, mock exam, special or system class.
     */
    public static playType relationType() {
        LivingVodBean bean = data();
        if (bean.containAction(1)) return playType.OpenClass;
        if (bean.containAction(65536)) return playType.Mock;
        if (bean.containAction(16384)) return playType.SpecialClass;
        if (bean.containAction(2)) return playType.SystemClass;
        return null;
    }

    /**
     * A paid live class: special or system class; null for others.
     */
    public static playType livingClassType() {
        LivingVodBean bean = data();
        if (bean.containAction(16384)) return playType.SpecialClass;
        if (bean.containAction(2)) return playType.SystemClass;
        return null;
    }

    /**
     * The replay's class work type (special or system class).
     */
    public static playType RecordWorkClass() {
        return livingClassType();
    }
}
