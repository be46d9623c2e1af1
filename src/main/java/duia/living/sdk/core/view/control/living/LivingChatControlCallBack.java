package duia.living.sdk.core.view.control.living;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * The chat controls of the landscape player layer hand their input to the room's chat.
 */
public interface LivingChatControlCallBack {
    void onSpeak(TextView tvSend);

    /** @param index 1 or 2: the two tip badges */
    void onChatKou(int index);

    void onChatEmoji(String code, Drawable drawable);
}
