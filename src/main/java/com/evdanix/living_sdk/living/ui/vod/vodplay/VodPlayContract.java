/*
 * Defines the message codes and interfaces shared by the player wrapper. VodGSPlayerControl is the
 * control surface, and VodPlayCallBack and VodSiteCallBack receive player and site events. The
 * RECORDPLAY and RECORDVODINIT codes are the Message.what values those events are posted under.
 */
package com.evdanix.living_sdk.living.ui.vod.vodplay;

import android.app.Activity;
import android.content.Context;

import com.gensee.entity.DocInfo;
import com.gensee.entity.VodObject;
import com.gensee.media.PlaySpeed;
import com.gensee.taskret.OnTaskRet;

import java.util.List;

public class VodPlayContract {
    /**
     * 会话状态
     */
    public interface RECORDPLAY {
        /**
         * These values must stay distinct from RECORDVODINIT, since both sets arrive on the same
         * Handler: 1 to 6, 10 and 101 to 103 here, and 7 to 9 below.
         */
        public static final int MSG_ON_INIT = 1;
        public final static int MSG_ON_POSITION = 2;
        public final static int MSG_ON_CACHAING = 3;
        public final static int MSG_ON_VIDEO_START = 4;
        public final static int MSG_ON_PPT_EXSIT = 5;
        public final static int MSG_ON_ERROR = 6;
        public final static int MSG_ON_REFRESHPLAYER = 101;
        public final static int MSG_ON_STOP = 102;
        public final static int MSG_ON_DOCLIST = 103;
        public final static int MSG_ON_PAGE = 10;
    }

    /**
     * 点播请求状态
     */
    public interface RECORDVODINIT {
        /**
         * VodGeenSeenPlayer posts these as the literals 7, 8 and 9 rather than through these
         * names, so changing a value here needs the same change there.
         */
        public final static int VOD_OBJECT = 7;
        public final static int VOD_DETAIL = 8;
        public final static int VOD_ERROR = 9;

    }

    /**
     * 初始播放对象 自己处理业务
     */
    public interface VODCONTROLTYPE {
        public final static int VOD_INITPLAY = 0;
        public final static int VOD_JUSTPLAY = 1;
    }
    /**
     * 播放控制
     */
    public interface VodGSPlayerControl{
        void startPlay(String xid);

        void resume();

        void stop();

        void pause();

        void release();

        void seekTo(int position);
        void setSpeed(PlaySpeed speed, OnTaskRet listener);

        void changPlay(String livedId);
        void windowP2L(Activity ctx, int width, int height);
        void windowL2P(Activity ctx, int width, int height);
        String getErrMsg(int errCode,Context ctx);
        void startSite(String livedId);
    }
    public interface VodPlayCallBack {
         void vodOnInit(int playerState, boolean isSupportSpeed,
                              int duration, List<DocInfo> docList);

         void vodOnPlayStop();

         void vodOnPosition(int position);

         /**
          * The player wrapper treats the second and third values as width and height and posts no
          * resize when the second value is zero.
          */
         void vodOnVideoSize(int index, int i2, int i3);

         void vodOnPageSize(int pageId, int pageW, int pageH);

         void vodOnCaching(boolean isCaching);

         void vodOnVideoStart();


         void vodOnError(int playerState);

         void vodOnDocInfo(List<DocInfo> arg0);

    }
   public interface VodSiteCallBack{
       void vodOnVodErr(int playerState);

       void vodOnVodObject(String url);
       void vodOnVodDetail(VodObject vodObj);
   }
}
