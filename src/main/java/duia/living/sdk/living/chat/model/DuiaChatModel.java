/*
 * Decides whether an outgoing chat message may go out normally and reports the outcome through
 * checkMsgCallback. checkMessage lets quick replies and gift messages through at once. Everything
 * else goes to check4YunDun, which posts the text with the course sku and the user's id and token
 * to a remote check, then maps the reply onto onSuccess or onFailed. The caller must set the gift
 * count on the message before calling checkMessage, or the gift bypass does not apply.
 */
package duia.living.sdk.living.chat.model;

import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import duia.living.sdk.chat.tools.DuiaChatMessage;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.net.LivingRestApi;

import session.UserSession;

public class DuiaChatModel {


    /**
     * Receives the outcome of checkMessage and hands back the message that was checked.
     */
    public interface checkMsgCallback{
        void onSuccess(DuiaChatMessage message);
        void onFailed(DuiaChatMessage message);
    }

    /**
     * Runs the remote check on the plain text and resolves it through the callback. A reply of "0"
     * or "1" counts as passed. Any other reply, a network error or an exception response counts as
     * failed.
     */
    private void check4YunDun(final DuiaChatMessage message, final checkMsgCallback callback) {
        ServiceGenerator.getCustomService(ApiDomains.getBaseUrl(), LivingRestApi.class)
                .check4Yundun(
                        LVDataTransfer.getInstance().getLvData().skuID,
                        message.getStrText(),
                        "" + UserSession.getUserId(),
                        UserSession.getUserToken())
                .compose(RxSchedulers.<String>compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onFailed(message);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        callback.onFailed(message);
                    }

                    @Override
                    protected void onSuccess(String msg) {
                        if ("0".equals(msg) || "1".equals(msg)) {
                            callback.onSuccess(message);
                        } else {
                            callback.onFailed(message);
                        }
                    }
                });
    }

    /**
     * getStrText and getStrRich must both be non-null, since equals is called on them directly;
     * the action argument does not change the decision.
     */
    public void checkMessage(int action, DuiaChatMessage m, checkMsgCallback checkMsgCallback){
        String keys = m.getStrText();
        String words = m.getStrRich();
        // The quick replies "1" and "2" and gifts (a gift count above 0, set by the presenter)
        // skip the remote check and succeed at once.
        if (keys.equals("1") || keys.equals("2") ||
                words.equals("1") || words.equals("2") ||
                m.getGiftNum() > 0) {
            checkMsgCallback.onSuccess(m);//送礼物不需要检测
        } else {
            check4YunDun(m, checkMsgCallback);
        }
    }

    public void  sendGiftNumSyncRemote(int g , int gcid , int giftNum){
        if (giftNum != 0) {
            if (g > 0) {
                if (!LVDataTransfer.getInstance().getLvData().containAction(1)) {
                    if (LVDataTransfer.getInstance().getLvData().containAction(2)) {
                        //直播
                        LVDataTransfer.getInstance().getLvData().containAction(65536);
                    }
                }
            }
        }
    }
}
