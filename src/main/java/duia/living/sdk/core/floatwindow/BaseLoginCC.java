package duia.living.sdk.core.floatwindow;

import duia.living.sdk.core.helper.common.LivingUtils;
import duia.living.sdk.core.helper.jump.LVDataTransfer;

/**
 * What the CC logins of the live room and the replay share: the viewer's token (the user id,
 * DES-encrypted; empty for a guest).
 */
public class BaseLoginCC {

    public String getViewerToken() {
        int userId = LVDataTransfer.getInstance().getLvData().userID;
        if (userId == 0 || userId == -1) {
            return "";
        }
        return LivingUtils.DESEncrypt(String.valueOf(userId), "YOUR_DES_KEY");
    }
}
