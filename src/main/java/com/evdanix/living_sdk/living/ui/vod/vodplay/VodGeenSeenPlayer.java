/*
 * Wraps a recorded-playback player and its site lookup behind VodGSPlayerControl and posts every
 * player event to a Handler set through setHandler. startSite or changPlay first builds an
 * InitParam and requests the vod object, whose results arrive as messages 7, 8 and 9. startPlay
 * then plays a URL, and its events arrive as RECORDPLAY messages. The document and video views are
 * shared between two containers, and playerMainDoc and playerMainVideo swap which one is main.
 * setHandler must be called before either start method, because every callback sends through
 * handler.
 */
package com.evdanix.living_sdk.living.ui.vod.vodplay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evdanix.living_sdk.LivingRes;
import com.evdanix.living_sdk.living.ui.control.DuiaSDKBufferView;
import com.evdanix.living_sdk.living.ui.control.DuiaSDKControlView;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaPlayerInterface;
import com.evdanix.living_sdk.living.util.TimeCount;
import com.gensee.common.ServiceType;
import com.gensee.entity.DocInfo;
import com.gensee.entity.InitParam;
import com.gensee.entity.VodObject;
import com.gensee.media.PlaySpeed;
import com.gensee.media.VODPlayer;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gensee.vod.VodSite;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class VodGeenSeenPlayer implements DuiaSDKControlView.DuiaGetMainViewInterface,DuiaPlayerInterface.IPlayerComponentInterface,
        VodPlayContract.VodGSPlayerControl,TimeCount.onTimeListener {
    /**
     * Stores the layout mode from the constructor so that countHiden can pass it to the timer,
     * which hands it back to itsTimeToDo.
     */
    private  int TimeCountType;
    /**
     * Created lazily by initVodPlayer and set to null by release, so the control methods check it
     * for null before use.
     */
    VODPlayer recordPlayer;
    private TimeCount timeCount;//计时器

    VodSite vodSite;
    InitParam initParam;
    Handler handler;
    Context ctx;
    String vodId;
    /**
     * Both views are created once in the constructor and then only moved between the two
     * containers.
     */
    GSDocViewGx docView;
    GSVideoView videoCasting;
    /**
     * The child at index 0 of player_container is the main view; windowP2L and getMainThirdView
     * decide what to do by its type.
     */
    RelativeLayout player_container;//容器
    RelativeLayout view_can_drag_group;//容器



    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }



    /**
     * Builds both views and places them for the given layout mode before creating the site and
     * player, because initVodPlayer binds the player to those views. VodSite.init runs last with a
     * callback that ignores its result.
     */
    public VodGeenSeenPlayer(Context context, int currentIrection, String xid, RelativeLayout player_container, RelativeLayout view_can_drag_group) {
        this.ctx=context;
        this.vodId=xid;
        docView=new GSDocViewGx(ctx);
        videoCasting = new GSVideoView(ctx);
        this.player_container=player_container;
        this.view_can_drag_group=view_can_drag_group;
        TimeCountType=currentIrection;
        prepareView(currentIrection);
        initVodSite();
        initVodPlayer();

        VodSite.init(context, new OnTaskRet() {

            @Override
            public void onTaskRet(boolean arg0, int arg1, String arg2) {
            }

        });
    }

    private void prepareView(int currentIrection) {
        // Mode 2 puts only the video in the main container and hides the drag group and its
        // parent. Any other value puts the document view in the main container and the video in
        // the drag group.
        if(currentIrection==2){
            player_container.addView(videoCasting);
            ((ViewGroup)(view_can_drag_group.getParent())).setVisibility(View.GONE);
            view_can_drag_group.setVisibility(View.GONE);
        }else{
            player_container.addView(docView);
            view_can_drag_group.addView(videoCasting);

        }

    }

    private void initVodPlayer() {
        // This guard keeps a single player. After release clears it, the next startPlayVod builds
        // a new player bound to the same views.
        if (recordPlayer == null) {
            recordPlayer = new VODPlayer();
            recordPlayer.setGSVideoView(videoCasting);
            recordPlayer.setGSDocViewGx(docView);
        }
    }

    private void initVodSite() {
        if (vodSite == null) {
            vodSite = new VodSite(ctx);
        }
    }

    @Override
    public void startPlay(String url) {
        startPlayVod(url);
    }

    @Override
    public void resume() {
        if(recordPlayer!=null){
            recordPlayer.resume();
        }
    }

    @Override
    public void stop() {
        if(recordPlayer!=null){
            recordPlayer.stop();
        }
    }

    @Override
    public void pause() {
        if(recordPlayer!=null){
            recordPlayer.pause();
        }
    }

    @Override
    public void release() {
        if(recordPlayer!=null){
            // The player is stopped before it is released. Clearing the reference lets
            // startPlayVod rebuild it, and until then the other controls do nothing.
            recordPlayer.stop();
            recordPlayer.release();
            recordPlayer=null;
        }


    }

    @Override
    public void seekTo(int position) {
        if(recordPlayer!=null){
            recordPlayer.seekTo(position);
        }
    }
    @Override
    public void setSpeed(PlaySpeed speed, OnTaskRet listener) {
        // With no player the speed change is dropped and no listener is called. A null listener is
        // replaced by one that only logs, so the player always gets a listener.
        if(recordPlayer!= null){
             if(null ==  listener){
                 listener = new OnTaskRet() {

                     @Override
                     public void onTaskRet(boolean arg0, int arg1, String arg2) {
                         LogUtils.e(" RecordPlayActivity arg0:" + arg0 + "  arg1:" + arg1 + " arg2:" + arg2);
                     }

                 };
             }
            recordPlayer.setSpeed(speed, listener);
        }

    }

    @Override
    public void changPlay(String livedId) {
        // changPlay and startSite do the same thing: rebuild the init parameters for the given id
        // and request the vod object again.
        initRecordParam(livedId);
        startSiteControl();
    }

    @Override
    public void windowP2L(Activity ctx, int width, int height) {

        // The document view re-fits its height and width only when it is the main view at index 0.
        if (player_container.getChildAt(0) instanceof GSDocViewGx) {

            docView.showAdaptViewHeight();
            docView.showAdaptViewWidth();

        }
    }

    @Override
    public void windowL2P(Activity ctx, int width, int height) {

        if (player_container.getChildAt(0) instanceof GSDocViewGx) {

        }
    }

    @Override
    public String getErrMsg(int errCode, Context context) {
        return fitErrMsg(errCode,context);
    }

    @Override
    public void startSite(String livedId) {
        initRecordParam(livedId);
        startSiteControl();
    }

    private void startSiteControl() {
        // A new listener replaces the previous one on every request. Its results are posted as raw
        // what codes: 7 with the URL, 8 with the detail object and 9 with the error state,
        // matching VOD_OBJECT, VOD_DETAIL and VOD_ERROR in RECORDVODINIT.
        vodSite.setVodListener(new VodSiteListener(new VodPlayContract.VodSiteCallBack() {
            @Override
            public void vodOnVodErr(int playerState) {
                handler.sendMessage(handler.obtainMessage(9,playerState));
                Log.e("VodGeenSeenPlayer", "VodGeenSeenPlayer----vodOnVodErr-----");
            }

            @Override
            public void vodOnVodObject(String url) {
                handler.sendMessage(handler.obtainMessage(7,url));
                Log.e("VodGeenSeenPlayer", "VodGeenSeenPlayer----vodOnVodObject-----");
            }

            @Override
            public void vodOnVodDetail(VodObject vodObj) {
                handler.sendMessage(handler.obtainMessage(8,vodObj));
                Log.e("VodGeenSeenPlayer", "VodGeenSeenPlayer----vodOnVodDetail-----");
            }
        }));
        // The lookup reads initParam, so initRecordParam must run first, as both callers do.
        vodSite.getVodObject(initParam);
    }

    private void initRecordParam(String livedId) {
        initParam = new InitParam();
        LogUtils.e("livedid============" + livedId);
        initParam.setDomain("vodsite.example");
        initParam.setLiveId(livedId);
        initParam.setLoginAccount("YOUR_LOGIN_ACCOUNT");
        initParam.setLoginPwd("YOUR_LOGIN_PASSWORD");
        initParam.setVodPwd("");
        initParam.setNickName("nick");
        initParam.setServiceType(ServiceType.ST_CASTLINE);
    }

    public void startPlayVod(String url) {
        // The player is recreated here if release cleared it, so play never runs on a null
        // reference.
        initVodPlayer();
        recordPlayer.play(url, new VodPlayListener( new VodPlayContract.VodPlayCallBack() {

            @Override
            public void vodOnInit(int playerState, boolean isSupportSpeed,
                                  int duration, List<DocInfo> docList) {
                // The duration travels in the Bundle under "DURATION" and the document list
                // travels in obj, both under MSG_ON_INIT.
                Message msg = new Message();
                msg.what = VodPlayContract.RECORDPLAY.MSG_ON_INIT;
                msg.obj = docList;
                Bundle bundle = new Bundle();
                bundle.putInt("DURATION", duration);
                msg.setData(bundle);
                handler.sendMessage(msg);
                Log.e("VodGeenSeenPlayer","=============onDocInfo"+(docList!=null?docList.size():0));

            }

            @Override
            public void vodOnPlayStop() {
                // The player is paused here before the view is told through MSG_ON_STOP.
                pause();
                handler.sendMessage(handler.obtainMessage(VodPlayContract.RECORDPLAY.MSG_ON_STOP));
            }

            @Override
            public void vodOnPosition(int position) {
                handler.sendMessage(handler.obtainMessage(VodPlayContract.RECORDPLAY.MSG_ON_POSITION,position));
            }

            @Override
            public void vodOnVideoSize(int index, int i2, int i3) {
                Log.e("VodGeenSeenPlayer","VodGeenSeenPlayer>>>>>补丁2.8.2>>>>3");
                // Size events whose second value is zero are dropped. Otherwise i2 and i3 go out
                // as PLAYERW and PLAYERH; for example, i2=640 and i3=360 sends
                // MSG_ON_REFRESHPLAYER carrying 640 and 360.
                if(i2!=0){
                    Message msg = new Message();
                    msg.what = VodPlayContract.RECORDPLAY.MSG_ON_REFRESHPLAYER;
                    Bundle bundle = new Bundle();
                    bundle.putInt("PLAYERW", i2);
                    bundle.putInt("PLAYERH", i3);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                    Log.e("VodGeenSeenPlayer","VodGeenSeenPlayer>>>>>vodOnVideoSize>>>>"+index+"/i2:"+i2+"/i3"+i3);
                }

            }

            @Override
            public void vodOnPageSize(int pageId, int pageW, int pageH) {
                // Each page event sends two messages in this order: MSG_ON_PPT_EXSIT first, then
                // MSG_ON_PAGE with the page id in arg2. The page size is only logged.
                handler.sendMessage(handler.obtainMessage(VodPlayContract.RECORDPLAY.MSG_ON_PPT_EXSIT));
                Message msg=new Message();
                msg.what=VodPlayContract.RECORDPLAY.MSG_ON_PAGE;
                msg.arg2=pageId;
                handler.sendMessage(msg);
                Log.e("VodGeenSeenPlayer","VodGeenSeenPlayer>>>>>vodOnPageSize>>>>"+pageId+"/i2:"+pageW+"/i3"+pageH);

            }

            @Override
            public void vodOnCaching(boolean isCaching) {
                handler.sendMessage(handler.obtainMessage(VodPlayContract.RECORDPLAY.MSG_ON_CACHAING,isCaching));
                Log.e("VodGeenSeenPlayer","VodGeenSeenPlayer>>>>>vodOnCaching>>>>");
            }

            @Override
            public void vodOnVideoStart() {
                handler.sendMessage(handler.obtainMessage(VodPlayContract.RECORDPLAY.MSG_ON_VIDEO_START));
                Log.e("VodGeenSeenPlayer","VodGeenSeenPlayer>>>>>vodOnVideoStart>>>>");
            }


            @Override
            public void vodOnError(int playerState) {
                handler.sendMessage(handler.obtainMessage(VodPlayContract.RECORDPLAY.MSG_ON_ERROR,playerState));
                Log.e("VodGeenSeenPlayer","VodGeenSeenPlayer>>>>>vodOnError>>>>");
            }

            @Override
            public void vodOnDocInfo(List<DocInfo> arg0) {
                Message msg=new Message();
                msg.what=VodPlayContract.RECORDPLAY.MSG_ON_DOCLIST;
                msg.obj=arg0;
                handler.sendMessage(msg);
            }


        }), "",false);
    }
    /**
     * Maps the listed codes to fixed messages; only -104 reads its text from string resources,
     * which is why a Context is needed. Any unlisted code, such as 99, returns an empty string.
     */
    public String fitErrMsg(int errCode, Context context) {
        String errMsg = "";
        switch (errCode) {
            case -101:
                errMsg = "超时";
                break;
            case -100:
                errMsg = "domain 不正确";
                break;
            case -103:
                errMsg = "站点不可用";
                break;
            case -105:
                errMsg = "数据过期";
                break;
            case -107:
                errMsg = "请检查参数";
                break;
            case -104:
                errMsg = context.getResources().getString(LivingRes.string.net_error_tip);
                break;
            case -106:
                errMsg = "请检查填写的serviceType";
                break;
            case 14:
                errMsg = "老师未上传课程";
                break;
            case 15:
                errMsg = "点播编号不存在或点播不存在";
                break;
            case 16:
                errMsg = "点播密码错误";
                break;
            case 17:
                errMsg = "登录帐号或登录密码错误";
                break;
            case 18:
                errMsg = "不支持移动设备";
                break;
            default:
                break;
        }

        return errMsg;
    }

    @Override
    public void playerMainDoc() {
        //移除未播模式下的view和父容器
        if(view_can_drag_group!=null){
            // Both containers are emptied first because adding a view that still has a parent
            // throws IllegalStateException. The document view then goes to index 0 and a buffer
            // view to index 1, and the video moves to the drag group.
            view_can_drag_group.removeAllViews();
        }
        player_container.removeAllViews();
        if(docView!=null){
            player_container.addView(docView);
        }
        player_container.addView(new DuiaSDKBufferView(ctx));
        countHiden(TimeCountType);

        // 板书放大
        if(videoCasting!=null){
            view_can_drag_group.addView(videoCasting);
        }
    }

    // 3秒后移除缓冲视图
    private void countHiden(int type) {
        // A new timer is created on every call, registered with this object as listener together
        // with the layout mode, and started. itsTimeToDo is the listener method it calls back.
        timeCount = new TimeCount(3000, 1000);
        timeCount.setOnTimeFinish(this, type);
        timeCount.start();
    }
    @Override
    public void itsTimeToDo(int type) {
            // Removes the buffer view at index 1 only if it is still there. If playerMainVideo ran
            // before the timer ended, the container holds one view and nothing is removed.
            if(player_container.getChildCount()>1) {
                player_container.removeViewAt(1);
            }
        timeCount=null;
    }

    @Override
    public void playerMainVideo() {
        //移除未播模式下的view和父容器
        if(view_can_drag_group!=null){
            view_can_drag_group.removeAllViews();
        }
        // Swaps roles with playerMainDoc: the video becomes the main child at index 0, the
        // document view moves to the drag group, and no buffer view is added.
        player_container.removeAllViews();
        // 教师放大
        if(videoCasting!=null) {
            player_container.addView(videoCasting);
        }
        if(docView!=null){
            view_can_drag_group.addView(docView);
        }

    }
    @Override
    public int getMainThirdView() {
        // Picks the button drawable from the main view: the teacher selector while the document
        // view is at index 0, and the ppt selector otherwise.
        if (player_container.getChildAt(0) instanceof GSDocViewGx) {
            return LivingRes.drawable.living_btn_teacher_seletor;
        }else{
            return LivingRes.drawable.living_btn_ppt_seletor;
        }
    }
}
