package duia.living.sdk.core.view.control.living;

import duia.living.sdk.core.model.LivingSendGiftEntity;
import duia.living.sdk.core.view.control.ContorlActionCallBack;
import duia.living.sdk.living.chat.kit.ChatContract;

/**
 * The live room's control steps beyond the common ones: grade the teacher, send a gift, reload
 * the stream, go on the mic.
 */
public abstract class LivingControlCallBack extends ContorlActionCallBack {
    public void onTeacherMark() {
    }

    public void onGift(LivingSendGiftEntity giftEntity, ChatContract.ChatSendCallBack callBack) {
    }

    public void reloadVideo() {
    }

    public void upMic() {
    }
}
