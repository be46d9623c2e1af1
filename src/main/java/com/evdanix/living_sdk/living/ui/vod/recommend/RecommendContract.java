/*
 * Holds string keys for passing recommendation data, plus two callback interfaces. One gets and
 * sets the current replay message and play index and switches lessons. The other reports a
 * recommended play change by id.
 */
package com.evdanix.living_sdk.living.ui.vod.recommend;

public class RecommendContract {

    public static final String BIND_RECOMMEND_SKUID="recommend_skuid";
    public static final String BIND_RECOMMEND_USERID="user_id";
    public static final String BIND_RECOMMEND_LIVEID="live_id";
    public static final String BIND_RECOMMEND_VODMSG="vod_msg";
    public static final String BIND_RECOMMEND_CURRENTINDEX="current_index";
    public static final String BIND_RECOMMEND_LISTDATA="vod_list";

    public interface RCDataListener{
        void setVodMsg(String xid);
        String getVodMsg();
        int getCurrentPlayIndex();
        void setCurrentPlayIndex(int position);
        void changeLessonPlay(int position, String xid);
    }

    public interface RecommendPlayChangListener{
        void recommendPlayChang(String xId);
    }
}
