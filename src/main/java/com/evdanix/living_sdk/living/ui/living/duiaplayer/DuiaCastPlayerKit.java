/*
 * Wraps a Gensee Player for a cast-line live room. playerPutView has to run before playerInit and
 * playerStart, because it stores the containers and builds the video and document views that later
 * SDK callbacks read. playerInit joins the room with a DuiaNativeCallBackImpl, which routes SDK
 * events back into the player* methods here (start, PPT present, video end, public messages, audio
 * level). In the default layout the document sits in MainContainer with a DuiaSDKBufferView cover
 * above it and the video in AuxiliaryContainer; a TimeCount timer later takes the cover away. For
 * non-VIP users, public messages become ReferenceHandler messages that push coupon or
 * reference-course popups.
 */
package com.evdanix.living_sdk.living.ui.living.duiaplayer;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.DrawableRes;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.evdanix.living_sdk.LivingRes;
import com.evdanix.living_sdk.living.api.Constants;
import com.evdanix.living_sdk.living.cache.LivingCache;
import com.evdanix.living_sdk.living.ui.control.DuiaSDKBufferView;
import com.evdanix.living_sdk.living.ui.control.DuiaSDKControlView;
import com.evdanix.living_sdk.living.ui.control.DuiaSDKLoadingView;
import com.evdanix.living_sdk.living.ui.control.EventDuiaSDKMsg;
import com.evdanix.living_sdk.living.ui.living.chain.InitPlayStartParam;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaLivingInterface;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaPlayerInterface;
import com.evdanix.living_sdk.living.ui.view.reference.CouponAndRefObservable;
import com.evdanix.living_sdk.living.ui.view.reference.CouponRelView;
import com.evdanix.living_sdk.living.ui.view.reference.RefRelView;
import com.evdanix.living_sdk.living.util.StringUtils;
import com.evdanix.living_sdk.living.util.TimeCount;
import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;
import com.gensee.player.Player;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSImplChatView;
import com.gensee.view.GSVideoView;

import de.greenrobot.event.EventBus;

/**操作playerKit的工具类
 */

public class DuiaCastPlayerKit implements
        DuiaSDKControlView.DuiaGetMainViewInterface,
        DuiaLivingInterface.IPhoneReceiverInterface,
        DuiaPlayerInterface.IPlyerNativeMethodInterface,
        DuiaPlayerInterface.Subject,
        TimeCount.onTimeListener{
    /**
     * Used to build the SDK views, to create the guide views and for the Player join, mic and
     * release calls.
     */
    Context context;
    //播放器操作对象
    protected Player castPlayer;
    //播放器主体视图
    protected GSVideoView videoCasting;
    //文档视图
    protected GSDocViewGx docView;
    //主模块父容器
    protected ViewGroup MainContainer;
    //辅助模块父容器
    protected ViewGroup AuxiliaryContainer;
    //其他模块父容器（参考课，优惠券）
    protected ViewGroup othersContainer;
    //控制器主体
    protected DuiaSDKControlView controlView;
    //组件接口
    protected DuiaPlayerInterface.IPlayerComponentInterface iPlayerComponentInterface;
    //优惠券
    CouponRelView couponRelView;
    //参考课
    RefRelView refRelView;
    //优惠券参考课观察者
    CouponAndRefObservable couponAndRefObservable;
    //优惠券参考课弹出handler
    ReferenceHandler handler;
    //计时器
    protected TimeCount timeCount;
    //loading
    private DuiaSDKLoadingView loadingView;

    /**
     * castPlayer is still null while the constructor runs, so each kit creates its own Player;
     * playerRelease later leaves and releases that same instance.
     */
    public DuiaCastPlayerKit(Context context) {
        this.context = context;
        if(castPlayer ==null) castPlayer = new Player();

    }

    public GSDocViewGx getDocView() {
        return docView;
    }

    public GSVideoView getVideoCasting() {
        return videoCasting;
    }

    public ViewGroup getMainContainer() {
        return MainContainer;
    }

    /**
     *  初始化
     * @param liveId proxy输出的参数
     * @param nickName 观众昵称
     */
    @Override
    public void playerInit(String liveId, final String nickName,InitPlayStartParam param) {

        // The join parameters carry the live id, the viewer nickname and the cast-line service
        // type; the domain and login fields are fixed values.
        InitParam join = new InitParam();
        //服务器域名
        join.setDomain("live.example");
        //直播id
        join.setLiveId(liveId);
        //用户名
        join.setLoginAccount("admin@live.example");
        //管理员密码
        join.setLoginPwd("LOGIN_PASSWORD");
        //观众昵称
        join.setNickName(nickName);
        //口令
        join.setJoinPwd("");
        join.setServiceType(ServiceType.ST_CASTLINE);
        // The callback is the only route by which SDK events reach this kit. It receives param so
        // that error reporting can tell which living action was used, and its join event calls
        // playerStart(false).
        castPlayer.join(context, join, new DuiaNativeCallBackImpl(context,this,param));
    }

    /**
     * 添加视图
     * 初始化view窗口
     * @param liveType        proxy输出的参数
     * @param MainContainer   主模块父容器
     * @param AuxiliaryContainer 辅助模块父控件
     * @param othersContainer 其他监控父容器
     */
    @Override
    public void playerPutView(String liveType,
                              ViewGroup MainContainer,
                              ViewGroup AuxiliaryContainer,
                              ViewGroup othersContainer,
                              DuiaSDKLoadingView loadingView,
                              DuiaSDKControlView controlView) {
        // The containers are stored first because prepareView and prepareReference add views into
        // them, and later callbacks such as playerChange and playerVideoEnd clear them.
        this.AuxiliaryContainer = AuxiliaryContainer;
        this.othersContainer =othersContainer;
        this.MainContainer = MainContainer;
        this.loadingView = loadingView;
        this.controlView = controlView;
        // Lets the control view ask getMainThirdView which swap icon matches the current main
        // view.
        controlView.setMainViewInterface(this);
        prepareView(liveType);
        prepareReference();
    }

    //准备引导
    private void prepareReference() {
        // The guide views are created lazily and stacked in othersContainer with the coupon view
        // on top. Registration index 0 is the coupon and 1 is the reference course; these match
        // the message codes that ReferenceHandler pushes.
        if(couponRelView == null) couponRelView = new CouponRelView(context);
        if(refRelView == null) refRelView = new RefRelView(context);
        othersContainer.addView(refRelView);
        othersContainer.addView(couponRelView);
        if(couponAndRefObservable == null) couponAndRefObservable = new CouponAndRefObservable();
        //优惠券
        couponAndRefObservable.register(couponRelView,0);
        //参考课
        couponAndRefObservable.register(refRelView,1);
        // The no-argument Handler constructor binds the handler to the Looper of the thread that
        // calls playerPutView.
        if(handler == null) handler = new ReferenceHandler(couponAndRefObservable);
    }

    /**
     * 开始播放
     * 播放开始提示
     * 默认为非静音播放
     */
    @Override
    public void playerStart(boolean defaultSilence) {
        // SDK callbacks may arrive off the UI thread, so the loading view is hidden through the
        // Activity that owns MainContainer. That context must be an Activity for the cast to work,
        // and nulling the field makes any later start skip this step.
        Log.e("======","=========");
        ((Activity)MainContainer.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(loadingView!=null){
                    loadingView.setVisibility(View.GONE);
                    loadingView=null;
                }


            }
        });
        // The join callback passes false, which starts playback with sound; receiverPhoneBussy
        // passes true to mute.
        castPlayer.audioSet(defaultSilence);
    }

    /**
     * 退出
     */
    @Override
    public void playerRelease() {
        // The room is left first and the Player is released afterwards, using the same context as
        // the join.
        castPlayer.leave();
        castPlayer.release(context);
    }

    /**
     * 音频波形图
     * @param data
     */
    @Override
    public void playerAudioLevel(int data) {
        ((DuiaPlayerInterface.IPlayerMainComponentInterface)iPlayerComponentInterface).playerAudioWave(data);
    }

    /**
     * 申请举手
     */
    @Override
    public void playerHandup(boolean isHand) {
        // No result callback is passed, so the outcome of the hand-up request is not observed
        // here.
        castPlayer.handUp(isHand,null);
    }

    /**
     * 申请开麦
     */
    @Override
    public void playerOpenMic(boolean isOpen) {
        castPlayer.openMic(context,isOpen,null);
    }

    /**
     * 邀请回应
     * @param id
     * @param isAck
     */
    @Override
    public void playerInviteAck(int id, boolean isAck) {
        castPlayer.inviteAck(id,isAck,null);
    }

    /**
     切换重置文档和视频
     */
    @Override
    public void playerChange() {
        // Clears both containers so that a caller can re-add the doc and video views in swapped
        // places. Only AuxiliaryContainer is null-checked.
        if (AuxiliaryContainer != null)
            AuxiliaryContainer.removeAllViews();
        MainContainer.removeAllViews();
    }

    /**
     * 公共消息
     */
    @Override
    public void playerPublicMsg(String content) {
        Log.e("DuiaCastPlayerKit","DuiaCastPlayerKit>>>>>>>>>"+content);
        // Only non-VIP users get popups. Content equal to Constants.MSG_YHQ sends what 0 (coupon)
        // and content equal to MSG_JC sends what 1 (reference course); any other content is
        // ignored. Nothing is sent before prepareReference has created the handler.
        if (!LivingCache.getInstance().isVip()) {
            if (StringUtils.subStrNull(content).equals(Constants.MSG_YHQ)) {
                if(handler!=null)handler.sendEmptyMessage(0);
            } else if (StringUtils.subStrNull(content).equals(Constants.MSG_JC)) {
                if(handler!=null)       handler.sendEmptyMessage(1);
            }
        }
    }

    //计时启动关闭事件
    private void countHiden(int finishType){
        // Runs for 2000 ms with 1000 ms ticks, and finishType is handed back to itsTimeToDo.
        // Because this kit is the listener, an itsTimeToDo override in a subclass is what actually
        // runs.
        timeCount = new TimeCount(2*1000,1000);
        timeCount.setOnTimeFinish(this,finishType);
        timeCount.start();
    }

    /**
     * Removes index 1, which in the doc layout is the DuiaSDKBufferView added just after docView;
     * the type argument is not used.
     */
    @Override
    public void itsTimeToDo(final int type) {
        //清理显示view
        if(MainContainer.getChildCount() > 1)MainContainer.removeViewAt(1);
        timeCount = null;
    }

    /**
     * 准备视频和文档视图*
     */
    private void prepareView(String liveType) {
        // Both views are handed to the Player before being placed, so the SDK renders into
        // whichever container they end up in.
        videoCasting = new GSVideoView(context);
        castPlayer.setGSVideoView(videoCasting);
        docView = new GSDocViewGx(context);
        castPlayer.setGSDocViewGx(docView);
        // 设置播放区域充满视频控件高
        docView.showAdaptViewHeight();
        // 设置播放区域左右留有空隙
        docView.showAdaptViewWidth();
        // A liveType containing "zmgx" shows only the video in MainContainer and hides
        // AuxiliaryContainer and its parent. Any other type, for example "ppt", gives docView at
        // index 0 and the buffer cover at index 1 of MainContainer, with the video in
        // AuxiliaryContainer.
        if(liveType.contains("zmgx")){
            MainContainer.addView(videoCasting);
            ((ViewGroup)AuxiliaryContainer.getParent()).setVisibility(View.GONE);
            AuxiliaryContainer.setVisibility(View.GONE);
        }else {
            MainContainer.addView(docView);
            //添加遮盖view
            MainContainer.addView(new DuiaSDKBufferView(context));
            AuxiliaryContainer.addView(videoCasting);
        }
    }

    //PPT存在
    @Override
    public void playerPPTExist() {
        // The timer starts only when child 1 of MainContainer is the buffer cover, which is true
        // only in the doc layout; in the "zmgx" video layout this event changes nothing.
        Log.e("===player==","===playerPPTExist");
        ((Activity)MainContainer.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {


            //隐藏遮盖
            if(MainContainer.getChildAt(1) instanceof  DuiaSDKBufferView)countHiden(2);
            }
        });


    }
    //视频流结束
    @Override
    public void playerVideoEnd() {
        // On the UI thread this posts EventDuiaSDKMsg(11,true), empties both containers and shows
        // the end-of-cast image as the MainContainer background.
        Log.e("===player==","===end");
        ((Activity)MainContainer.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventDuiaSDKMsg(11,true));
                MainContainer.removeAllViews();
                AuxiliaryContainer.removeAllViews();
                MainContainer.setBackgroundResource(LivingRes.Drawable2.living_pic_cast_end_tip);
            }
        });


    }
    //视频流存在
    @Override
    public void playerVideoExist() {
        // Only logs; the layout is not changed when the video stream appears.
        Log.e("===player==","===playerVideoExist");

    }

    //接口换实现者
    protected void setIPlayerComponentInterface(DuiaPlayerInterface.IPlayerComponentInterface iPlayerComponentInterface) {
        // The subclass passes itself, which is how playerAudioLevel reaches playerAudioWave.
        this.iPlayerComponentInterface = iPlayerComponentInterface;
    }
    /**
    电话响起*/
    @Override
    public void receiverPhoneBussy() {


        // An incoming call mutes playback and receiverPhoneIdle unmutes it, using the same
        // audioSet flag as playerStart.
        castPlayer.audioSet(true);
    }

    @Override
    public void receiverPhoneIdle() {

        castPlayer.audioSet(false);

    }

    /**
     * 主视图对应的切换按钮图标
     * @return
     */
    @Override
    @DrawableRes
    public int getMainThirdView() {

        // When child 0 is the document the teacher icon is returned, otherwise the PPT icon. An
        // empty container gives null, which fails instanceof, so it also gets the PPT icon.
        return MainContainer.getChildAt(0) instanceof GSDocViewGx? LivingRes.Drawable2.living_btn_teacher_seletor:LivingRes.Drawable2.living_btn_ppt_seletor;
    }

    @Override
    public void accept(DuiaPlayerInterface.Visitor visitor) {
        // Hands this kit to the visitor; getSubject is the entry through which a chat view is
        // attached to the Player.
        visitor.visit(this);
    }

    @Override
    public void getSubject(GSImplChatView chatView) {

        castPlayer.setGSChatView(chatView);

    }
}
