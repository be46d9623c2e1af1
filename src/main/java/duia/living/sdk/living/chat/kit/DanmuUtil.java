package duia.living.sdk.living.chat.kit;

import android.graphics.Color;
import android.text.TextUtils;

import duia.living.sdk.chat.tools.DuiaChatMessage;
import duia.living.sdk.core.view.control.danmu.DanmuControl;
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
        String text = TextUtils.isEmpty(message.getStrText()) ? message.getStrRich() : message.getStrText();
        if (view == null || TextUtils.isEmpty(text)) {
            return;
        }
        dm.d_2 item = new dm.d_2(1);
        item.c = text;
        item.n = 5;
        item.o = 0;
        item.z = true;
        item.l = 16f;
        item.m = Color.WHITE;
        item.g = Color.BLACK;
        item.B(view.getCurrentTime() + 100);
        view.addDanmaku(item);
    }
}
