package duia.living.sdk.living.chat.kit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat text between the room's own form and the live services' form: emoji and gifts are written
 * 【name】 in the app and [em_name] on the services.
 */
public class ChatKitTools {
    private static final Pattern APP_CODE = Pattern.compile("【([^【】]+)】");
    private static final Pattern SERVICE_CODE = Pattern.compile("\\[em_([^\\[\\]]+)\\]");

    /** The app's text as the live service sends it. */
    public static String onSendText(String text) {
        if (text == null) {
            return "";
        }
        Matcher m = APP_CODE.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, Matcher.quoteReplacement("[em_" + m.group(1) + "]"));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** A service text (the viewer's own, echoed back) in the app's form. */
    public static String parseByMe(String text) {
        if (text == null) {
            return "";
        }
        Matcher m = SERVICE_CODE.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, Matcher.quoteReplacement("【" + m.group(1) + "】"));
        }
        m.appendTail(out);
        return out.toString();
    }
}
