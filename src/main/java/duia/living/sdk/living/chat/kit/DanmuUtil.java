/*
 * Turns a chat message into one white, shadowed danmaku item flagged as live and adds it to the
 * control's danmaku view. Nothing is added when the message or the control is null or the control
 * is not shown.
 */
package duia.living.sdk.living.chat.kit;

import android.graphics.Color;
import android.text.TextUtils;

import duia.living.sdk.chat.tools.DuiaChatMessage;
import duia.living.sdk.core.view.control.danmu.DanmuControl;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Puts a chat message onto the danmaku layer as a line flying across the player, while the layer
 * is shown.
 */
public class DanmuUtil {

    public static void danmu(DuiaChatMessage message, DanmuControl control) {
        if (message == null || control == null || !control.isShown()) {
            return;
        }
        DanmakuView view = control.getDanmakuView();
        // Plain text is preferred; the rich text is used only when the plain text is null or
        // empty.
        String text = TextUtils.isEmpty(message.getStrText()) ? message.getStrRich() : message.getStrText();
        if (view == null || TextUtils.isEmpty(text)) {
            return;
        }
        BaseDanmaku item = new BaseDanmaku(1);
        item.text = text;
        item.padding = 5;
        item.priority = 0;
        item.isLive = true;
        item.textSize = 16f;
        item.textColor = Color.WHITE;
        item.textShadowColor = Color.BLACK;
        // Timed 100 ms after the view's current time, so the item is scheduled just ahead rather
        // than at a moment already passed.
        item.setTime(view.getCurrentTime() + 100);
        view.addDanmaku(item);
    }
}
