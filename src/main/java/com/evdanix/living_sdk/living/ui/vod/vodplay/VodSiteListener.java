package com.evdanix.living_sdk.living.ui.vod.vodplay;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.vod.VodSite;

import java.util.List;

/**
 * Forwards the VOD site's error, object and detail events to the callback. Chat and Q&A history
 * results are ignored.
 */
public class VodSiteListener implements VodSite.OnVodListener {

    private static final String TAG = "VodSiteListener";
    private VodPlayContract.VodSiteCallBack callback;

    /**
     * The callback is not null-checked. A null callback fails on the first error, object or detail
     * event.
     */
    public VodSiteListener(VodPlayContract.VodSiteCallBack callback) {
        this.callback = callback;
    }


    /**
     * 聊天历史内容返回（不处理）
     *
     * @param serial  拉取记录时使用的标识
     * @param msgs    聊天历史消息对象列表
     * @param numBack 返回的消息数目
     * @param more    是否还有更多数据
     */
    @Override
    public void onChatHistory(String serial, List<ChatMsg> msgs, int numBack,
                              boolean more) {
    }

    /**
     * 问答内容返回（不处理）
     *
     * @param serial  拉取记录时使用的标识
     * @param msgs    问答历史消息对象列表
     * @param numBack 返回的问答数目
     * @param more    是否还有更多数据
     */
    @Override
    public void onQaHistory(String serial, List<QAMsg> msgs, int numBack,
                            boolean more) {

    }

    /**
     * 获取的录播出错信息
     *
     * @param error 错误码
     */
    @Override
    public void onVodErr(int error) {
        callback.vodOnVodErr(error);
    }

    /**
     * 录播点播内容对象
     */
    @Override
    public void onVodObject(String vodObject) {
        callback.vodOnVodObject(vodObject);
    }

    /**
     * 录播详细信息对象
     */
    @Override
    public void onVodDetail(VodObject vodObject) {
        callback.vodOnVodDetail(vodObject);
    }
}
