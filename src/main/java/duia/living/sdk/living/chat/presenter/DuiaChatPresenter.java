/*
 * Sends chat messages from the living room and turns received gift messages into on-screen gift
 * animations. sendMessage stamps the gift count on the message and asks DuiaChatModel to check it.
 * A passed message goes through sendNormalMessage to the chat kit; a failed one goes through
 * sendBadMessage, which rewrites it and adds it to the local view instead. Both paths read room
 * and user flags from the shared LVDataTransfer data. treatGiftShow queues gift entities in
 * LivingGiftNoticeManager and resumes the queue after each animation ends.
 */
package duia.living.sdk.living.chat.presenter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.evdanix.tool_core.base.DelayCallback;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.SpUtils;
import com.google.gson.Gson;

import duia.living.sdk.chat.tools.ChatResourceManager;
import duia.living.sdk.chat.tools.DuiaChatMessage;
import duia.living.sdk.core.helper.common.LoggerHelper;
import duia.living.sdk.core.helper.common.StringUtils;
import duia.living.sdk.core.helper.init.LivingCreater;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.helper.jump.LivingVodBean;
import duia.living.sdk.core.model.LivingSendGiftEntity;
import duia.living.sdk.core.widget.LivingOtherAnimView;
import duia.living.sdk.living.chat.kit.ChatContract;
import duia.living.sdk.living.chat.kit.ChatKitProxy;
import duia.living.sdk.living.chat.kit.ChatKitTools;
import duia.living.sdk.living.chat.kit.IChatKitStragety;
import duia.living.sdk.living.chat.model.DuiaChatModel;
import duia.living.sdk.living.chat.view.DuiaBottomChatView;
import duia.living.sdk.living.play.bean.CCLoginMsgBean;
import duia.living.sdk.living.play.chain.LivingDataChain;
import duia.living.sdk.living.play.manager.LivingGiftNoticeManager;
import duia.living.sdk.living.play.playerkit.DataBuilder;
import duia.living.sdk.living.play.playerkit.DuiaLivingKitProxy;
import duia.living.sdk.living.play.playerkit.ViewBuilder;

import sku.SkuHelper2;

import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * 1.发送消息
 * 2.聊天列表逻辑交互
 */
public class DuiaChatPresenter {

    ViewBuilder viewBuilder;
    /**
     * Built in the constructor over the living kit proxy; sendNormalMessage hands passed messages
     * to it.
     */
    private IChatKitStragety chatKit;
    private DuiaChatModel mModel = new DuiaChatModel();
    SpUtils spUtils;

    /**
     * Gift drawables keyed by the raw gift message text, loaded once when the presenter is built.
     */
    Map<String, Drawable> mapgift;

    public DuiaChatPresenter(DuiaLivingKitProxy duiaLivingKitProxy) {
        this.chatKit = new ChatKitProxy(duiaLivingKitProxy);
        mapgift = ChatResourceManager.get().getCompressGiftMap();
    }

    /**
     * Runs the data chain once over the given builders, starting with a null input, then opens the
     * "living_sp" preferences store.
     */
    public void init(ViewBuilder viewBuilder, DataBuilder dataBuilder) {
        this.viewBuilder = viewBuilder;
        LivingDataChain livingDataChain = new LivingDataChain();
        livingDataChain.init(viewBuilder, dataBuilder);
        livingDataChain.proceed(null);
        spUtils = new SpUtils(AppContextHelper.getContext(), "living_sp");
    }


    /**
     * The gift count is set before the check because DuiaChatModel passes any message with a count
     * above 0 without the remote check. The action value only records whether flag 1 is set and
     * does not change the outcome.
     */
    public void sendMessage(final DuiaBottomChatView view, final DuiaChatMessage m, final int giftNum, final ChatContract.ChatSendCallBack back) {
        int action = 0;
        if (LVDataTransfer.getInstance().getLvData().containAction(1)) {
            action = 1;
        }
        m.setGiftNum(giftNum);
        mModel.checkMessage(action, m, new DuiaChatModel.checkMsgCallback() {
            @Override
            public void onSuccess(DuiaChatMessage message) {
                sendNormalMessage(message, giftNum, back);
            }

            @Override
            public void onFailed(DuiaChatMessage message) {
                sendBadMessage(view, message, giftNum, back);
            }
        });

    }

    /**
     * Serializes a CCLoginMsgBean with Gson for messages under flag 64. VIP is 1 when flag 512 is
     * set. The live flag is "public" for flag 1, "live" for flag 2 without flag 1, and empty
     * otherwise. Platform is always 1.
     */
    private String getCustomUa() {
        String cardLevel = SkuHelper2.getLevel(AppContextHelper.getContext()) + "";
        CCLoginMsgBean pc = new CCLoginMsgBean();
        LivingVodBean livingVodBean = LVDataTransfer.getInstance().getLvData();
        int userVip = livingVodBean.containAction(512) ? 1 : 0;
        String liveFlag = "";
        if (livingVodBean.containAction(1)) {
            liveFlag = "public";
        } else if (livingVodBean.containAction(2)) {
            liveFlag = "live";
        }
        pc.setUserVip(userVip);
        pc.setPlatform(1);
        pc.setLiveFlag(liveFlag);
        pc.setLevel(Integer.parseInt(cardLevel));
        pc.setImeiCode(CommonUtils2.getImei(AppContextHelper.getContext()));
        pc.setAppType(LivingCreater.getInstance().appType);
        Gson gson = new Gson();
        return gson.toJson(pc);
    }

    /**
     * 违规内容发送
     */
    private void sendBadMessage(final DuiaBottomChatView view, final DuiaChatMessage message, int giftNum, ChatContract.ChatSendCallBack back) {
        // A failed message is never passed to chatKit. It is rewritten, reported to back with both
        // flags true and added to the bottom view, so the sender still sees it. With flag 64 it
        // becomes type 2 carrying the custom UA JSON. Otherwise it becomes type 1, its text is run
        // through ChatKitTools.onSendText, and the result is stored as both rich and plain text.
        if (LVDataTransfer.getInstance().getLvData().containAction(64)) {
            message.setChatType(2);
            message.setCCCustomUa(getCustomUa());
        } else {
            message.setChatType(1);
            String ccRichText = ChatKitTools.onSendText(message.getStrText());
            message.setStrRich(ccRichText);
            message.setStrText(ccRichText);
        }

        //如果是vip设置用户名
        if (LVDataTransfer.getInstance().getLvData().containAction(512)) {
            message.setSendName(LVDataTransfer.getInstance().getLvData().username + ChatResourceManager.VIP);
        }

        // Marks the message as the sender's own before the callback and the view receive it.
        message.setUserRole("self");

        if (back != null)
            back.sendMsgCallBack(message, true, true);

        // The head image is set only after the callback runs, so back receives the message without
        // it.
        message.setHeadImg(LVDataTransfer.getInstance().getLvData().picUrl);
        view.onBottomHaveMessage(message);
    }

    /**
     * A muted room stops here with a toast and no callback, so the message is neither reported nor
     * sent. Otherwise back hears (message, true, false) before the gift sync and the chat kit
     * send.
     */
    private void sendNormalMessage(final DuiaChatMessage m, final int giftNum, final ChatContract.ChatSendCallBack back) {
        if (LVDataTransfer.getInstance().getDataBean().isRoomMute) {
            ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, "老师禁止聊天");
            return;
        }

        if (back != null) {
            back.sendMsgCallBack(m, true, false);
        }

        if (giftNum > 0) {
            // The gift sync needs a non-empty teacher id; both ids are parsed as integers, so they
            // must hold plain digits.
            if(!TextUtils.isEmpty(LVDataTransfer.getInstance().getLvData().teacherId)
                    && !StringUtils.subStrNull(LVDataTransfer.getInstance().getLvData().teacherId).equals("")){
                mModel.sendGiftNumSyncRemote(Integer.parseInt(LVDataTransfer.getInstance().getLvData().teacherId),
                        Integer.parseInt(LVDataTransfer.getInstance().getLvData().courseId+""),giftNum);
            }
        }

        chatKit.sendMessage(m);
    }

    /**
     * 处理礼物显示
     */
    public void treatGiftShow(DuiaChatMessage message, ViewBuilder viewBuilder) {
        // History messages and any message whose type is not 1 produce no animation. Any exception
        // inside is caught and printed, so one bad message does not reach the caller.
        try {
            if (message.getHistoryType()) {
                return;
            }

            LivingSendGiftEntity entity = new LivingSendGiftEntity();
            //如果是礼物
            if (message.getMsgType() == 1) {
                //绘制图片
                if (mapgift != null && message.getMessage() != null) {
                    // The drawable is looked up by the full message text, the same key used again
                    // when the gift name is set.
                    Drawable drawable = mapgift.get(message.getMessage().toString());
                    if (drawable != null) {
                        entity.setGiftDrawable(drawable);
                    }
                }
                entity.setUsername(message.getSendName());
                entity.setHeadImg(message.getHeadImg());
                LoggerHelper.e("treatGiftShow>>[message, viewBuilder]>>"+message.getHeadImg(),"",false,
                        "头像DuiaChatPresenter>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                entity.setGiftNum(message.getGiftNum());

                if (message.getMessage() != null) {
                    // Strips the wrapper to get the name: "【礼物_Rose】" becomes "Rose".
                    entity.setGiftName(message.getMessage().toString().replace("【礼物_", "").replace("】", ""));
                    entity.setGiftDrawable(mapgift.get(message.getMessage().toString()));
                }

                // The entity goes into the notice manager's queue, and showGift is called back
                // with the entity to display. Nothing is drawn when the view builder has no anim
                // view.
                LivingGiftNoticeManager.produceGift(entity, new LivingGiftNoticeManager.NotiGiftShowLisenter() {
                    @Override
                    public void showGift(LivingSendGiftEntity entity) {
                        if (viewBuilder.getOtherAnimView() != null) {
                            viewBuilder.getOtherAnimView().showSendGift(entity, new LivingOtherAnimView.LivingGiftStateLisenter() {
                                @Override
                                public void giftAnimEndCallback() {
                                    //动画结束后延时继续消费礼物队列
                                    ViewClickHelper.delay(TimeUnit.MILLISECONDS, 300, new ViewClickHelper.DelayDisposableListener() {
                                        @Override
                                        public void getDisposable(Disposable d) {

                                        }
                                    }, new DelayCallback() {
                                        @Override
                                        public void onDelay(Long aLong) {
                                            LivingGiftNoticeManager.resumeGift(1);
                                        }
                                    });
                                }
                            });
                        }
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
