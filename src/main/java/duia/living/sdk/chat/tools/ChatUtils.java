package duia.living.sdk.chat.tools;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import org.json.JSONObject;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat text helpers: the check a message passes before it is sent, and the display form of a
 * received message (kind, level badge, emoji images).
 */
public class ChatUtils {

    private static final Pattern GIFT = Pattern.compile("^(【礼物_[^】]+】)(G五|G十)?$");
    private static final Pattern EMOJI = Pattern.compile("\\[[^\\[\\]]+\\]");

    /**
     * @return why the message can't be sent, or "" when it can
     */
    public static String checkSendMSG(String msg) {
        if (msg == null || msg.trim().isEmpty()) {
            return "发送内容不能为空";
        }
        if (msg.length() > ChatResourceManager.MAXLENTH) {
            return "发送内容不能超过" + ChatResourceManager.MAXLENTH + "个字";
        }
        return "";
    }

    /**
     * Fills in the display form of a message: a gift code makes a gift line (message = the code,
     * its count from the sender's suffix G五/G十, else 1),
     * anything else a text line whose emoji codes show as their images; the level comes from the
     * sender's custom mark.
     */
    public static DuiaChatMessage chatTransform(DuiaChatMessage message) {
        String rich = message.getStrRich() != null ? message.getStrRich() : message.getStrText();
        if (rich == null) {
            rich = "";
        }
        message.setLevel(level(message.getCCCustomUa()));
        Matcher gift = GIFT.matcher(rich.trim());
        if (gift.matches()) {
            message.setMsgType(1);
            message.setMessage(gift.group(1));
            message.setGiftNum("G五".equals(gift.group(2)) ? 5 : "G十".equals(gift.group(2)) ? 10 : 1);
        } else {
            message.setMsgType(0);
            message.setMessage(rich);
            message.setSSBContent(emojiSpans(rich, ChatResourceManager.get().getDuiaEMap()));
        }
        return message;
    }

    private static SpannableStringBuilder emojiSpans(String text, Map<String, Drawable> emoji) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (emoji == null || emoji.isEmpty()) {
            return builder;
        }
        Matcher m = EMOJI.matcher(text);
        while (m.find()) {
            Drawable d = emoji.get(m.group());
            if (d != null) {
                Drawable copy = d.getConstantState() != null ? d.getConstantState().newDrawable() : d;
                copy.setBounds(0, 0, Math.max(1, copy.getIntrinsicWidth()), Math.max(1, copy.getIntrinsicHeight()));
                builder.setSpan(new ImageSpan(copy), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /** The sender's level: the mark is a number or JSON with a "level" field; otherwise 0. */
    private static int level(String customUa) {
        if (TextUtils.isEmpty(customUa)) {
            return 0;
        }
        try {
            String s = customUa.trim();
            if (s.startsWith("{")) {
                return Math.max(0, new JSONObject(s).optInt("level", 0));
            }
            return Math.max(0, Integer.parseInt(s));
        } catch (Exception e) {
            return 0;
        }
    }
}
