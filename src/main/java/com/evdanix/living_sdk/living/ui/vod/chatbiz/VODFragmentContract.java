/*
 * Declares the model and view interfaces for loading replay chat data, plus small listener
 * interfaces. The model reports through OnChatDataCallBack, and the presenter turns that into
 * view.chatDataOK or view.chatDataFaile with a FAILETYPE code.
 */
package com.evdanix.living_sdk.living.ui.vod.chatbiz;

import android.content.Context;

public class VODFragmentContract {
    /**
     *  presenter 层接口
     */
    public interface presenter {

    }

    /**
     * model 层接口
     */
    public interface model {
        // 网络获取聊天数据
        void postHttpGetChatData(String webcastId, String reLiveId, Context context,OnChatDataCallBack callBack);

        //获取本地聊天数据
        void getOffLineChatData(String filepath, String channel, OnChatDataCallBack callBack);

    }

    /**
     * view 层接口
     * 数据加载tag描述
     */

    public interface view {
        int ONEPAGESIZE = 10;
        enum VodChatLoadTay {VOD_CHATLISTADAPTER_SEEKTO, VOD_CHATLISTADAPTER_REFRESH, VOD_CHATLISTADAPTER_LOADMORE, VOD_CHATLISTADAPTER_ONEBYONE};
        int VOD_PLAYERLOCATION_UP = 0;
        int VOD_PLAYERLOCATION_DOWN = 1;
        /**
         * These are the failure codes passed to chatDataFaile. The presenter uses T1 for a network
         * failure with a null payload, T2 for one with a payload, and T3 for every offline-cache
         * failure.
         */
        int FAILETYPE_T1=1;
        int FAILETYPE_T2=2;
        int FAILETYPE_T3=3;

        void chatDataOK(Object obj);
        void chatDataFaile(Object obj, int type);
        String getwebcastId();
        String getreLiveId();
    }

    /**
     * presenter 回调接口
     */
    public interface OnPlayerLocationListener {
        void playerChanged(int nowlocation, int targetlocation);
    }


    public interface dagangOrxnListener {
        void dgOrxn(int flag);
    }


    /**
     * This interface is package-private, so only classes in this package, such as the presenter,
     * can implement the model's callback.
     */
    interface OnChatDataCallBack {
        void onSuccess(Object obj);

        void onFaile(Object obj);
    }

    public interface loadMoreClickListener {
        void onLoadMoreClick();
    }

    public interface saveSignListener {
        void saveSignFromLOCF();
    }

    public interface DGItemClickListener {
        void onDGItemCLick(int position);
    }
}
