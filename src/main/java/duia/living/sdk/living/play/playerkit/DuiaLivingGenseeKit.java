/*
 * Connects the Gensee live player SDK to the app's live-room screen. It builds one Player with a
 * video view and a document view and puts one view in the large main container and the other in
 * the small floating container. It joins the room and turns SDK callbacks into UI changes, chat
 * messages, mic actions and head counts. Calls go in order: init creates the objects, bind places
 * the views, bindListener stores the listener, startPlay joins, and process wires the controls,
 * the double-tap swap and the mic manager. The main container's tag records which view is large,
 * and flags shared through the LVDataTransfer singleton gate most user actions.
 */
package duia.living.sdk.living.play.playerkit;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evdanix.tool_core.base.DelayCallback;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.gensee.common.RoleType;
import com.gensee.common.ServiceType;
import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.player.OnChatListener;
import com.gensee.player.OnPlayListener;
import com.gensee.player.Player;
import com.gensee.routine.UserInfo;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.tencent.mars.xlog.Log;

import duia.living.sdk.R;
import duia.living.sdk.chat.tools.ChatResourceManager;
import duia.living.sdk.chat.tools.DuiaChatMessage;
import duia.living.sdk.chat.widget.DuiaChatInputView;
import duia.living.sdk.core.base.DActivity;
import duia.living.sdk.core.dialog.LivingPublicDialog;
import duia.living.sdk.core.helper.common.LivingUtils;
import duia.living.sdk.core.helper.common.LoggerHelper;
import duia.living.sdk.core.helper.common.StringUtils;
import duia.living.sdk.core.helper.init.LivingCreater;
import duia.living.sdk.core.helper.init.LivingInitializer;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.model.LivingSendGiftEntity;
import duia.living.sdk.core.utils.LivingDialogUtils;
import duia.living.sdk.core.view.control.ContorlActionCallBack;
import duia.living.sdk.core.view.control.living.LivingControlCallBack;
import duia.living.sdk.core.view.control.living.LivingPlayerFirstStartImpl;
import duia.living.sdk.core.view.control.living.LivingQuestionCloseCallBack;
import duia.living.sdk.core.view.control.publicdialogcallback.PublicDialogRightBtnCallBack;
import duia.living.sdk.core.widget.LivingMainContainerView;
import duia.living.sdk.core.widget.LivingSubContainerView;
import duia.living.sdk.core.widget.QuestionPostsView;
import duia.living.sdk.living.chat.kit.ChatContract;
import duia.living.sdk.living.play.manager.LivingGenseeMicManager;
import duia.living.sdk.living.play.presenter.DuiaLivingListener;
import duia.living.sdk.living.play.presenter.LivingTongjiPresenter;

import session.UserSession;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 描述:直播<p>
 */

public class DuiaLivingGenseeKit implements IDuiaLivingKit {

    /**
     * Host screen context; it is cast to DActivity for dialogs and finish(), so it must be a
     * DActivity.
     */
    private Context context;

    /**
     * Single SDK player; init reuses it if present, and onDestory leaves and releases it.
     */
    private Player player;
    private GSVideoView videoView;
    private GSDocViewGx docView;
    /**
     * Large container; its tag is "TAG_DOC" or "TAG_VIDEO" and records which view it holds, and
     * exchangeView and resetLivingPlayUI read it to decide the layout.
     */
    LivingMainContainerView topParentView;
    /**
     * Small floating container; the other view sits in its inner living container, and its touch
     * and close listeners are set in initLivingAction.
     */
    LivingSubContainerView smallParentView;
    private DuiaLivingListener livingListener;
    private ViewBuilder viewBuilder;
    /**
     * Hook run when onJoin reports state 6; it may stay null, so it is null-checked before use.
     */
    LivingPlayerFirstStartImpl livingPlayerFirstStart;

    /**
     * Created in process() with the player and viewBuilder; phoneIdle, phoneBussy and the
     * bluetooth and headset callbacks use it without a null check, so process() must run before
     * them.
     */
    LivingGenseeMicManager livingGenseeMicManager;

    /**
     * Created on the first join that reports state 6 and reused on later joins; onDestory destroys
     * it and clears the field.
     */
    LivingTongjiPresenter livingTongjiPresenter;

    /**
     * Last non-zero video size and the screen size at that moment, all stored by onVideoSize.
     */
    double mVideoWidth = 0d ;
    double mVideoHeight = 0d ;
    double mScnreenWidth = 0d;
    double mScreenHeight = 0d;
    /**
     * The last two ACTION_UP times on the small container, oldest first, used to spot a double
     * tap.
     */
    long[] mHits = new long[2];

    @Override
    public void init(Context context) {
        // Kept for building the SDK views, joining, releasing and showing dialogs.
        this.context = context;
        // Each object is created only when missing, so calling init again keeps the same player
        // and views.
        if(player==null){
            player = new Player();
        }
        if(videoView==null){
            videoView = new GSVideoView(context);

        }
        if(docView==null){
            docView = new GSDocViewGx(context);
        }
        // The SDK is initialised with the application context only when the creator flag asks for
        // it.
        if(LivingCreater.getInstance().isShouldGenseeInit){
            LivingInitializer.doGenseeInit((android.app.Application) AppContextHelper.getContext().getApplicationContext());//gensee初始化
        }

    }

    @Override
    public void bind(ViewBuilder viewBuilder) {
        // Both containers are cached before use, because initLivingAction and onScreenStatus use
        // these fields directly.
        topParentView=viewBuilder.getContainerMain();
        smallParentView=viewBuilder.getContainerSub();
        // Portrait fills the document view; landscape fits it to the view height, the same rule
        // resetPlayUI applies.
        if(LivingUtils.isPortrait()){
            docView.showFillView();
        }else{
            docView.showAdaptViewHeight();
        }
        // The player is given both render views before startPlay joins.
        player.setGSVideoView(videoView);
        player.setGSDocViewGx(docView);
        // A placeholder bitmap shows in the video view until video renders; onJoin clears the
        // background 500 ms after state 6.
        videoView.renderDrawble(BitmapFactory.decodeResource(AppContextHelper.getContext().getResources(), R.drawable.lv_icon_playerbg), true);
        this.viewBuilder = viewBuilder;
        // The tag starts as "TAG_DOC" to match the document view going into the large container on
        // the next line.
        topParentView.setTag("TAG_DOC");
        topParentView.addView(docView);
        smallParentView.getView_living_container().addView(videoView);
        // The PPT location button is hidden for this player.
        viewBuilder.getContainerControl().getIvLivingPptLocation().setVisibility(View.GONE);

    }

    @Override
    public void bindListener(DuiaLivingListener listener) {
        this.livingListener =listener;

    }

    @Override
    public void startPlay() {
        // Loading shows until onCaching, onPageSize or onJoin replaces it.
        viewBuilder.getContainerControl().showLoading();
        InitParam initParam = new InitParam();
        initParam.setDomain("school.gensee.example");
        // The live id comes from the shared live data, so that data must be set before startPlay.
        initParam.setLiveId(LVDataTransfer.getInstance().getLvData().liveId);
        initParam.setLoginAccount("YOUR_GENSEE_LOGIN_ACCOUNT");
        initParam.setLoginPwd("YOUR_GENSEE_LOGIN_PASSWORD");
        // Nickname rules: a name that subStrNull turns into "" becomes the default nickname;
        // without action flag 512 the name is used as is; with flag 512 the VIP suffix is added
        // only when missing.
        if(StringUtils.subStrNull(LVDataTransfer.getInstance().getLvData().username).equals("")){
            initParam.setNickName(ChatResourceManager.DEFAULTNICKNAME);
            // The default name is written back to the shared data, so chat and later calls see the
            // same name the SDK got.
            LVDataTransfer.getInstance().getLvData().username=ChatResourceManager.DEFAULTNICKNAME;
        }else {
            //是不是vip
            if(!LVDataTransfer.getInstance().getLvData().containAction(512)){//不是vip
                initParam.setNickName(LVDataTransfer.getInstance().getLvData().username);
            }else{
                //是vip，名字中不包含“VIP”--->vip
                if(!StringUtils.subStrNull(LVDataTransfer.getInstance().getLvData().username).contains(ChatResourceManager.VIP)){
                    initParam.setNickName(LVDataTransfer.getInstance().getLvData().username+ChatResourceManager.VIP);
                    // The suffixed name is stored too, so a second startPlay finds the suffix and
                    // does not add it again; for example "Tom" becomes "Tom" plus VIP once and
                    // then stays that way.
                    LVDataTransfer.getInstance().getLvData().username=LVDataTransfer.getInstance().getLvData().username+ChatResourceManager.VIP;
                }else{
                    initParam.setNickName(LVDataTransfer.getInstance().getLvData().username);
                }
            }
        }
        initParam.setJoinPwd("");
        initParam.setServiceType(ServiceType.ST_CASTLINE);
        // Join runs asynchronously; the result comes back through onPlayListener.onJoin or onErr.
        player.join(context, initParam, onPlayListener);
        LoggerHelper.e("startPlay>>InitParam", "", false,
                "回放DuiaLivingGenseeKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
    }

    @Override
    public void process() {

        // The control bar's buttons are routed to controlCallBack.
        viewBuilder.getContainerControl().setActionCallBack(controlCallBack);

        // Needs bind to have run, since it uses docView and the cached smallParentView.
        initLivingAction();
        //声明一个讲话用的工具类
        if(livingGenseeMicManager==null){
            // Created once; a second process() keeps the first manager and its mic state.
            livingGenseeMicManager = new LivingGenseeMicManager(context,player,viewBuilder);
        }
    }

    @Override
    public void resetLivingPlayUI() {
        // When screen sharing is off, the small container is shown again and the current tag is
        // kept: "TAG_DOC" puts the document back in the large view, any other tag puts the video
        // there. When screen sharing is on, the video always goes large.
        if(!LVDataTransfer.getInstance().getDataBean().ifZMGX){//是否是屏幕共享
            // Makes the small container and its child visible before re-placing views, in case
            // landscape or screen sharing hid them.
            porResetSmall();
            if ("TAG_DOC".equals(viewBuilder.getContainerMain().getTag())) {//文档在大屏
                resetPlayUI();
            } else {
                reversalPlayUI();
            }
            // The small container stays only when the fragment mode is at most 1 or the screen is
            // landscape; in other portrait modes it keeps whatever state the re-placement left.
            if (LVDataTransfer.getInstance().getDataBean().currentFragmentMode <= 1 || !LivingUtils.isPortrait()) {

                if(LivingUtils.isPortrait()){
                    // In portrait the small container's position is reset and it animates in, then
                    // is set visible once the animation ends.
                    viewBuilder.getContainerSub().resetPos();
                    viewBuilder.getContainerSub().showView(new LivingSubContainerView.animationListener() {
                        @Override
                        public void callback() {
                            DuiaLivingGenseeKit.this.viewBuilder.getContainerSub().setVisibility(View.VISIBLE);
                        }
                    });
                }else{
                    // In landscape the small container and its child are hidden instead.
                    landscapeResetSmall();
                }


            }
        }else{
            reversalPlayUI();
        }

    }
    /**
     * 横屏时隐藏小屏
     */
    private void landscapeResetSmall(){
        // Stops if the small container is missing; otherwise the container, its inner living
        // container and its first child are all set to GONE.
        if(DuiaLivingGenseeKit.this.viewBuilder.getContainerSub()==null)return;
        DuiaLivingGenseeKit.this.viewBuilder.getContainerSub().setVisibility(View.GONE);
        if(DuiaLivingGenseeKit.this.viewBuilder.getContainerSub().getView_living_container()!=null){
            DuiaLivingGenseeKit.this.viewBuilder.getContainerSub().getView_living_container().setVisibility(View.GONE);
            if(DuiaLivingGenseeKit.this.viewBuilder.getContainerSub().getView_living_container().getChildAt(0)!=null){

                DuiaLivingGenseeKit.this.viewBuilder.getContainerSub().getView_living_container().getChildAt(0).setVisibility(View.GONE);
            }
        }
    }
    /**
     * 竖屏时显示小屏
     */
    private void porResetSmall(){
        // Mirror of landscapeResetSmall: the same three levels are set VISIBLE, each null-checked
        // first.
        if(DuiaLivingGenseeKit.this.viewBuilder.getContainerSub()==null)return;
        DuiaLivingGenseeKit.this.viewBuilder.getContainerSub().setVisibility(View.VISIBLE);
        if(DuiaLivingGenseeKit.this.viewBuilder.getContainerSub().getView_living_container()!=null){
            DuiaLivingGenseeKit.this.viewBuilder.getContainerSub().getView_living_container().setVisibility(View.VISIBLE);
            if(DuiaLivingGenseeKit.this.viewBuilder.getContainerSub().getView_living_container().getChildAt(0)!=null){

                DuiaLivingGenseeKit.this.viewBuilder.getContainerSub().getView_living_container().getChildAt(0).setVisibility(View.VISIBLE);
            }
        }
    }
    //大placeViw---文档
    public void resetPlayUI() {
        // Puts the document in the large container and the video in the small one. Each view is
        // removed from the container it would hold in the other layout before being added, because
        // a View with a parent cannot be added again. Any exception is printed and the layout may
        // stay half changed.
        try {
            // The tag is set first so exchangeView and resetLivingPlayUI read the new layout.
            viewBuilder.getContainerMain().setTag("TAG_DOC");
            viewBuilder.getContainerMain().removeView(videoView);
            viewBuilder.getContainerSub().getView_living_container().removeView(docView);
            docView.setVisibility(View.VISIBLE);
            viewBuilder.getContainerMain().addView(docView);
            // The document is filled in portrait and fitted to height in landscape, the same as
            // bind.
            if(LivingUtils.isPortrait()){
                docView.showFillView();
            }else{
                docView.showAdaptViewHeight();
            }
            videoView.setVisibility(View.VISIBLE);
            viewBuilder.getContainerSub().getView_living_container().addView(videoView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //小placeViw---文档
    public void reversalPlayUI() {
        try {
            // Puts the video in the large container and the document in the small one, in the same
            // remove-then-add order as resetPlayUI.
            viewBuilder.getContainerMain().setTag("TAG_VIDEO");
            viewBuilder.getContainerMain().removeView(docView);
            viewBuilder.getContainerSub().getView_living_container().removeView(videoView);
            videoView.setVisibility(View.VISIBLE);
            viewBuilder.getContainerMain().addView(videoView);
            // The small document is always fitted to height, whatever the orientation.
            docView.showAdaptViewHeight();
            docView.setVisibility(View.VISIBLE);
            viewBuilder.getContainerSub().getView_living_container().addView(docView);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void reloadVideoAndDoc() {

    }

    @Override
    public DuiaLivingListener getListener() {
        return livingListener;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }


    @Override
    public void onDestory() {
        // The player leaves the room before it is released.
        if(player!=null){
            player.leave();
            player.release(context);
        }

        if(livingTongjiPresenter!=null){
            livingTongjiPresenter.onDestroy();
        }
        // Cleared so a later successful join creates a new statistics presenter.
        livingTongjiPresenter=null;
    }

    @Override
    public void onUpMic(int i) {

        //判断用户是否登陆---》弹窗 登陆（告白）
        if(!LivingUtils.hasNetWorkConection(AppContextHelper.getContext())){
            ToastHelper.showSkinToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus,AppContextHelper.getContext().getResources().getString(R.string.net_error_tip));
            return;
        }
        if(LVDataTransfer.getInstance().getLvData().containAction(8)){//不允许说话
            ToastHelper.showSkinToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus,AppContextHelper.getContext().getResources().getString(R.string.toast_other_canotmic));
            return;
        }
        if(LVDataTransfer.getInstance().getDataBean().isLivingEnd)return;
        if(UserSession.isLogin()){
            if(livingGenseeMicManager!=null){
                switch (i) {
                    case 12:
                        livingGenseeMicManager.downMic(LivingGenseeMicManager.MICSTATE.HANDSUP);
                        break;
                    case 17:
                        livingGenseeMicManager.handsup();
                        break;
                    case 18:
                        livingGenseeMicManager.downMic(LivingGenseeMicManager.MICSTATE.MICING);
                        break;
                }
            }
        }else{
            // A user who is not logged in gets the login dialog for the mic case instead.
            LivingDialogUtils.showLogin(LivingDialogUtils.DialogEnum.DIALOG_MIC,((DActivity)(context)).getSupportFragmentManager(), "登录后上麦", "老师才知道你的名字哦");
        }
    }
    @Override
    public void onConfigurationChanged() {
    }

    @Override
    public Object getCore() {
        // Returns the raw Gensee Player, so callers must cast it.
        return player;
    }

    @Override
    public void phoneIdle() {
        LoggerHelper.e("phoneIdle>>[]>>电话空闲", "", false,
                "直播电话DuiaLivingGenseeKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        // Tells the mic manager the phone is idle; this needs process() to have created it.
        livingGenseeMicManager.setSpeakPhoneIdle();
    }

    @Override
    public void phoneBussy(String phoneNumber) {
        LoggerHelper.e("phoneBussy>>[]>>电话过来或者铃声响起:"+phoneNumber, "", false,
                "直播电话DuiaLivingGenseeKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        // The phone number is only logged; the mic manager is told the phone is busy.
        livingGenseeMicManager.setSpeakPhoneBussy();
    }

    @Override
    public void bluetoothCon() {

        LoggerHelper.e("bluetoothCon>>[]>>"+"蓝牙连接", "", false,
                "直播DuiaLivingGenseeKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        // Only the mic manager's bluetooth flag changes; no audio route is switched here.
        livingGenseeMicManager.blutoothState=true;

    }

    @Override
    public void bluetoothDiscon() {
        LoggerHelper.e("bluetoothDiscon>>[]>>"+"蓝牙断开", "", false,
                "直播DuiaLivingGenseeKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        livingGenseeMicManager.blutoothState=false;

    }

    @Override
    public void headsetcon() {
        // The headset flag is set before logging so the mic manager sees it at once.
        livingGenseeMicManager.headsetAvailable=true;
        LoggerHelper.e("headsetcon>>[]>>"+"耳机接入", "", false,
                "直播耳机DuiaLivingGenseeKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
    }

    @Override
    public void headsetDiscon() {
        livingGenseeMicManager.headsetAvailable=false;
        // On unplug the flag is cleared and the same idle handling as phoneIdle is called.
        livingGenseeMicManager.setSpeakPhoneIdle();
        LoggerHelper.e("headsetDiscon>>[]>>"+"耳机断开", "", false,
                "直播耳机DuiaLivingGenseeKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

    }


    @Override
    public void onStop() {

    }

    @Override
    public void setLivingPlayerFirstStartImpl(LivingPlayerFirstStartImpl listener) {
        this.livingPlayerFirstStart =listener;

    }

    @Override
    public void dofinishAtFirst() {
        // Sends the finish request and destroys the presenter, but unlike onDestory it keeps the
        // field.
        if(livingTongjiPresenter!=null){
            livingTongjiPresenter.dofinishRequestViedo();
            livingTongjiPresenter.onDestroy();

        }

    }

    /**
     * 交换视频和文档
     */
    private void exchangeView() {
        // Swaps by current tag: a large video goes small and the document goes large, otherwise
        // the reverse.
        if ("TAG_VIDEO".equals(viewBuilder.getContainerMain().getTag())) {//大屏为视频
            resetPlayUI();
        } else {
            reversalPlayUI();
        }

        // In portrait with fragment mode above 1, the small container animates out and is set GONE
        // after the swap.
        if (LVDataTransfer.getInstance().getDataBean().currentFragmentMode > 1 && LivingUtils.isPortrait()) {
            viewBuilder.getContainerSub().hideView(new LivingSubContainerView.animationListener() {
                @Override
                public void callback() {
                    viewBuilder.getContainerSub().setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Handles the player control bar; the network, live-ended and action-flag-8 checks here gate
     * the user's actions.
     */
    private ContorlActionCallBack controlCallBack = new LivingControlCallBack() {
        // The open question panel; each onQuiz replaces it with a new one.
        QuestionPostsView questionPostsView;
        @Override
        public void onClickContorl(boolean isHidden) {
            // Only when the controls become visible is the small container's close button hidden.
            if(!isHidden){
                viewBuilder.getContainerSub().hideSubContainerClose();
            }
        }

        @Override
        public void onTeacherMark() {
            // Moves the view pager to page 1 with animation.
            viewBuilder.getViewPager().setCurrentItem(1, true);
        }

        @Override
        public void onToggle() {
            if(!LivingUtils.hasNetWorkConection(AppContextHelper.getContext())){
                ToastHelper.showSkinToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus,AppContextHelper.getContext().getResources().getString(R.string.net_error_tip));
                return;
            }
            if(LVDataTransfer.getInstance().getDataBean().isLivingEnd)return;
            // If the small container is visible or the fragment mode is above 1, the two views
            // swap; otherwise the small container is shown again and toggle type 0 is set.
            if(viewBuilder.getContainerSub().getVisibility()==View.VISIBLE||LVDataTransfer.getInstance().getDataBean().currentFragmentMode>1){
                exchangeView();
            }else{//反之，是显示
                viewBuilder.getContainerControl().setToggleTypeView(0);
                viewBuilder.getContainerSub().showView(new LivingSubContainerView.animationListener() {
                    @Override
                    public void callback() {
                        viewBuilder.getContainerSub().setVisibility(View.VISIBLE);//设置显示
                    }
                });
            }

        }

        @Override
        public void showFloatWindow() {
            // Picture-in-picture is refused with a toast.
            ToastHelper.showToast("该视频暂不支持画中画");
        }

        @Override
        public void upMic() {
            //判断用户是否登陆---》弹窗 登陆（告白）
            if(!LivingUtils.hasNetWorkConection(AppContextHelper.getContext())){
                ToastHelper.showSkinToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus,AppContextHelper.getContext().getResources().getString(R.string.net_error_tip));
                return;
            }

            if(LVDataTransfer.getInstance().getLvData().containAction(8)){//不允许说话
                ToastHelper.showSkinToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus,AppContextHelper.getContext().getResources().getString(R.string.toast_other_canotmic));
                return;
            }
            // A mic request after the live has ended is dropped without a message.
            if(LVDataTransfer.getInstance().getDataBean().isLivingEnd)return;
            if(UserSession.isLogin()){
                if(livingGenseeMicManager!=null){
                    // The mic manager is null until process() runs, so a tap before that does
                    // nothing.
                    livingGenseeMicManager.upMic();
                }

            }else{
                LivingDialogUtils.showLogin(LivingDialogUtils.DialogEnum.DIALOG_MIC,((DActivity)(context)).getSupportFragmentManager(), "登录后上麦", "老师才知道你的名字哦");
            }

        }

        @Override
        public void onQuiz() {
            if(!LivingUtils.hasNetWorkConection(AppContextHelper.getContext())){
                ToastHelper.showSkinToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus,AppContextHelper.getContext().getResources().getString(R.string.net_error_tip));
                return;
            }
            if(LVDataTransfer.getInstance().getDataBean().isLivingEnd)return;
            // Action flag 8 blocks questions as well as the mic, with a different toast.
            if(LVDataTransfer.getInstance().getLvData().containAction(8)){
                ToastHelper.showSkinToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus,AppContextHelper.getContext().getResources().getString(R.string.toast_other_noquiz));
                return;
            }

            questionPostsView = new QuestionPostsView(context);
            // Closing the panel hides the function layout that holds it.
            questionPostsView.closeView(new LivingQuestionCloseCallBack() {
                @Override
                public void QuestionPostsClose() {
                    viewBuilder.getContainerControl().hideFunctionLayout();

                }
            });
            viewBuilder.getContainerControl().showFunctionLayout(questionPostsView);
        }

        @Override
        public void onRatio(int ratio) {

        }

        @Override
        public void reloadVideo() {
        }

        @Override
        public void onData() {
            // Both branches open the study-material dialog, with an enum chosen by login state.
            if(UserSession.isLogin()){
                LivingDialogUtils.showZLLogin(((DActivity)context).getSupportFragmentManager(),LivingDialogUtils.DialogEnum.DIALOG_ZL_LOGIN_OK);
            }else{
                LivingDialogUtils.showZLLogin(((DActivity)context).getSupportFragmentManager(),LivingDialogUtils.DialogEnum.DIALOG_ZL_GOLOGIN);
            }
        }

        @Override
        public void onGift(LivingSendGiftEntity giftInfo, ChatContract.ChatSendCallBack sendback) {
            DuiaChatInputView inputView;
            // The chat input from viewBuilder is preferred; the shared data bean's input is the
            // fallback, and if both are null the gift is dropped with no callback.
            if(viewBuilder.getView_chatinput()!=null&&viewBuilder!=null){//如果不为空，给他赋值
                inputView = viewBuilder.getView_chatinput();
            }else{
                if(LVDataTransfer.getInstance().getDataBean().chatInputView==null)return;
                inputView = LVDataTransfer.getInstance().getDataBean().chatInputView;
            }
            inputView.sendGift(giftInfo,sendback);
        }
    };




    /**
     * 切换大小屏的点击显示关闭
     */
    private void initLivingAction() {
        // Touch on the document view is turned off, so taps reach the containers.
        docView.setTouchforbidden(true);
        smallParentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // After the live ends, taps on the small container are ignored.
                if(!LVDataTransfer.getInstance().getDataBean().isLivingEnd){
                    if(event.getAction()==MotionEvent.ACTION_UP){
                        // The array shifts left and the newest time goes last. For example, ups at
                        // 1000 and 1200 ms give [1000, 1200] with a gap of 200, below 300, so the
                        // views swap. The first tap after start gives [0, t], a large gap, so the
                        // close button toggles. A third tap at 1350 gives [1200, 1350] and swaps
                        // again.
                        System.arraycopy(mHits, 1, mHits, 0, mHits.length-1);
                        //实现左移，最后一个位置更新为距离开机的时间，两次抬起间隔小于300毫秒视为双击
                        mHits[mHits.length-1] = SystemClock.uptimeMillis();
                        if (mHits[mHits.length-1]-mHits[0]<300) {
                            exchangeView();
                        }else{
                            smallParentView.changeCloseState();
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the container's own touch
                // handling still runs.
                return false;
            }
        });
        smallParentView.getView_living_close().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button animates the small container out and then sets it GONE.
                smallParentView.hideView(new LivingSubContainerView.animationListener() {
                    @Override
                    public void callback() {
                        smallParentView.setVisibility(View.GONE);
                    }
                });
                // Toggle type 1 is shown when the tag is "TAG_VIDEO", otherwise 2.
                viewBuilder.getContainerControl().setToggleTypeView(
                        topParentView.getTag()=="TAG_VIDEO"
                        ?1
                        :2
                );
            }
        });
    }

    /**
     * Chat events from the SDK; the player registers it only after onJoin reports state 6.
     */
    private OnChatListener onChatListener = new OnChatListener() {
        @Override
        public void onChatWithPublic(ChatMsg s) {
            // A public message becomes a DuiaChatMessage with chat type 1; hosts get role
            // "publisher" and everyone else "student".
            DuiaChatMessage duiaChatMessage = new DuiaChatMessage();
            duiaChatMessage.setViewerId(s.getSenderid());
            duiaChatMessage.setUserRole(
                    RoleType.isHost(s.getSenderRole())?"publisher":"student"
            );
            duiaChatMessage.setSendName(s.getSender());
            duiaChatMessage.setStrText(s.getContent());
            duiaChatMessage.setStrRich(s.getRichText());
            duiaChatMessage.setChatType(1);
            // The listener from bindListener gets every public message, so it must be bound before
            // the join succeeds.
            livingListener.onHaveMessage(duiaChatMessage);
        }


        @Override
        public void onChatcensor(String s, String s1) {
            LoggerHelper.e("onChatcensor>>[s, s1]>>"+s+">>"+s1, "", false,
                    "直播DuiaLivingGenseeKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        @Override
        public void onRoomMute(boolean b) {
            LoggerHelper.e("onRoomMute>>[b]>>"+b, "", false,
                    "直播DuiaLivingGenseeKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            // Room mute is only stored in the shared data bean for other screens to read.
            LVDataTransfer.getInstance().getDataBean().isRoomMute = b;
        }

        @Override
        public void onPublish(boolean b) {
            LoggerHelper.e("onPublish>>[b]>>"+b, "", false,
                    "直播DuiaLivingGenseeKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        @Override
        public void onMute(boolean b) {
            LoggerHelper.e("onMute>>[b]>>"+b, "", false,
                    "直播DuiaLivingGenseeKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        @Override
        public void onReconnection() {
            LoggerHelper.e("onReconnection>>[]>>", "", false,
                    "直播DuiaLivingGenseeKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            // Posts an empty main-thread callback; reconnection is otherwise only logged.
            ViewClickHelper.runOnMainThread(1, new ViewClickHelper.MainThreadCallback() {
                @Override
                public void mianThreadCallBack(int value) {
                }
            });
        }

        @Override
        public void onChatWithPerson(ChatMsg chatMsg) {

        }

        @Override
        public void onStuPriChat(boolean is) {
        }

    };

    /**
     * Player events from the SDK; UI work is posted through ViewClickHelper.runOnMainThread.
     */
    private OnPlayListener onPlayListener = new OnPlayListener() {
        // Set by onLeave on the callback thread and read later by the posted main-thread task,
        // which sees the value at run time.
        String leaveMsg = null;

        @Override
        public void onErr(final int errCode) {
            // The whole reaction runs on the main thread, and errMsg is used only for the log
            // line.
            ViewClickHelper.runOnMainThread(1, new ViewClickHelper.MainThreadCallback() {
                @Override
                public void mianThreadCallBack(int value) {

                    String errMsg="";
                    // The codes map to log messages as listed; any code not listed logs the
                    // generic failure text.
                    switch (errCode){
                        case -109:
                            errMsg="无法连接 请检查网络";
                            break;
                        case -107:
                            errMsg="initparam参数不全";
                            break;
                        case -106:
                            errMsg="service  错误，请确认是webcast还是training";
                            break;
                        case -108:
                            errMsg="第三方认证失败";
                            break;
                        case -100:
                            errMsg="域名domain不正确";
                            break;
                        case -104:
                            errMsg="网络不给力，请检查网络设置";
                            break;
                        case -101:
                            errMsg="请求超时，稍后重试";
                            break;
                        case 4:
                            errMsg="口令错误";
                            break;
                        case 5:
                            errMsg="站点登录帐号或登录密码错误";
                            break;
                        case 0:
                            errMsg="直播间不存在";
                            break;
                        case -103:
                            errMsg="站点不可用，请联系客服或相关人员";
                            break;
                        default:
                            errMsg="进入直播失败";
                            break;
                    }
                    // Code -101 shows the bad-network page and -104 the network-error page, both
                    // keeping the screen open; every other code shows a toast and finishes the
                    // activity.
                    if(errCode==-101){
                        viewBuilder.getmRoot().showNetBad();
                    }else if(errCode==-104){
                        viewBuilder.getmRoot().showNetError();
                    }else{
                        // The toast and finish are posted one more time through runOnMainThread.
                        ViewClickHelper.runOnMainThread(1, new ViewClickHelper.MainThreadCallback() {
                            @Override
                            public void mianThreadCallBack(int value) {
                                ToastHelper.showSkinToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus,"播放失败，请退出重试");
                                ((DActivity)context).finish();
                            }
                        });

                    }


                    LoggerHelper.e("onErr>>i:"+errCode+errMsg, "", false,
                            "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

                }

            });

        }

        //进入直播的相关初次逻辑在这里
        @Override
        public void onJoin(final int state) {
            LoggerHelper.e("onJoin>>i:"+state, "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            ViewClickHelper.runOnMainThread(0, new ViewClickHelper.MainThreadCallback() {
                @Override
                public void mianThreadCallBack(int value) {

                    // State 6 is the only branch that starts playback UI; 8 and 9 show bad
                    // network, 11 shows no course, 10, 12 and 17 show a dialog that finishes the
                    // activity, and any other state does nothing.
                    switch (state) {
                        case 6:
                            // Chat starts only after this join; messages before it do not reach
                            // onChatListener.
                            player.setOnChatListener(onChatListener);
                            docView.setBackgroundColor(Color.BLACK);
                            viewBuilder.getmRoot().showContent();
                            viewBuilder.getContainerSub().getView_living_placeholder().setVisibility(View.GONE);
                            // Marks that playback started, for other screens reading the shared
                            // bean.
                            LVDataTransfer.getInstance().getDataBean().successPlay=true;

                            if(livingPlayerFirstStart!=null){
                                livingPlayerFirstStart.playerFirstStart();
                            }


                            // After 500 ms the placeholder background set in bind is removed from
                            // the video view; the disposable is ignored, so the delay cannot be
                            // cancelled here.
                            ViewClickHelper.delay(TimeUnit.MILLISECONDS, 500L, new ViewClickHelper.DelayDisposableListener() {
                                @Override
                                public void getDisposable(Disposable disposable) {

                                }
                            }, new DelayCallback() {
                                @Override
                                public void onDelay(Long aLong) {
                                    videoView.setBackground(null);
                                }
                            });


                            if(livingTongjiPresenter==null){
                                livingTongjiPresenter = new LivingTongjiPresenter();
                            }
                            // Starts the watch-time timer and sends the entry request on every
                            // state-6 join.
                            livingTongjiPresenter.seeLivingTimer();
                            livingTongjiPresenter.commingLivingRequestVideo();
                            break;
                        case 8:
                        case 9:
                            viewBuilder.getmRoot().showNetBad();
                            break;
                        case 11:
                            viewBuilder.getmRoot().showNotCourse();
                            break;
                        case 10:
                        case 12:
                        case 17:
                            LivingPublicDialog dialog1 = LivingPublicDialog.getInstance().setContent("播放失败，请退出重试");
                            dialog1
                                    .setRightButton("确定",
                                            new PublicDialogRightBtnCallBack() {
                                                @Override
                                                public void rightButtonClick() {
                                                    ((DActivity)context).finish();
                                                }
                                            })
                                    .show(((DActivity)context).getSupportFragmentManager(), null);
                            break;
                        default:
                            break;
                    }

                }
            });

        }

        @Override
        public void onLeave(final int state) {//该回调方法主要用于返回SDK的一些内部状态信息。
            // Each state gets its own message and any other state gets the failure text, so
            // leaveMsg is never null when the task runs.
            switch (state){
                case 1:
                      leaveMsg ="您已经退出直播间";
                    break;
                case 2:
                     leaveMsg="您已被踢出直播间";
                    break;
                case 3:
                      leaveMsg="连接超时，您已经退出直播间";
                    break;
                case 4:
                      leaveMsg="直播已经停止";
                    break;
                case 5:
                      leaveMsg ="您已退出直播间，请检查网络、直播间等状态";
                    break;
                default:
                    leaveMsg="退出直播失败";
                    break;
            }

            ViewClickHelper.runOnMainThread(0, new ViewClickHelper.MainThreadCallback() {
                @Override
                public void mianThreadCallBack(int value) {
                    if(leaveMsg != null){
                        // Only the "live stopped" message (state 4) empties the small container,
                        // marks the live as ended and shows the placeholder; isLivingEnd then
                        // blocks toggling, quizzes, mic requests and double taps.
                        if(leaveMsg.contains("直播已经停止")){
                            viewBuilder.getContainerSub().getView_living_container().removeAllViews();
                            viewBuilder.getContainerControl().showLivingEnd();
                            LVDataTransfer.getInstance().getDataBean().isLivingEnd=true;
                            viewBuilder.getContainerSub().getView_living_placeholder().setVisibility(View.VISIBLE);

                        }else{
                            // Other leave states show the end view without marking the live as
                            // ended.
                            viewBuilder.getContainerControl().showLivingEnd();
                        }
                    }

                }
            });
            LoggerHelper.e("onLeave>>i:"+state, "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        @Override
        public void onGetUserInfo(UserInfo[] userInfo) {

        }

        @Override
        public void onHongbaoEnable(boolean b) {

        }

        @Override
        public void onRedBagTip(RewardResult rewardResult) {

        }

        @Override
        public void onIdcList(List<PingEntity> list) {
            LoggerHelper.e("onIdcList>List<PingEntity>", "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

        }

        @Override
        public void onGotoPay(PayInfo payInfo) {

        }

        @Override
        public void onCaching(final boolean b) {
            LoggerHelper.e("onCaching>>isCaching:"+b, "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            ViewClickHelper.runOnMainThread(1, new ViewClickHelper.MainThreadCallback() {
                @Override
                public void mianThreadCallBack(int value) {
                    // While buffering the loading view shows; when it stops, content shows and the
                    // small container's placeholder is hidden.
                    if(b){
                        viewBuilder.getContainerControl().showLoading();
                    }else{
                        viewBuilder.getContainerControl().showContent();
                        viewBuilder.getContainerSub().getView_living_placeholder().setVisibility(View.GONE);
                    }
                }
            });

        }

        @Override
        public void onPageSize(int i, final int i1, final int i2) {
            LoggerHelper.e("onPageSize>>文档分辨率 i1 = " +  i1 + " i2 = " +i2, "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            ViewClickHelper.runOnMainThread(1, new ViewClickHelper.MainThreadCallback() {
                @Override
                public void mianThreadCallBack(int value) {
                    // A document page size arriving is treated as the sign that content can show.
                    viewBuilder.getContainerControl().showContent();
                }
            });
        }

        @Override
        public void onVideoSize(final int width, final int height, boolean b) {
            // A zero width or height is ignored, so the stored sizes keep their last non-zero
            // values.
            if (width == 0 || height == 0) {
                return;
            }
            mVideoWidth = width;
            mVideoHeight = height;
            mScreenHeight = CommonUtils2.getScreenHeight();
            mScnreenWidth = CommonUtils2.getScreenWidth();


            LoggerHelper.e("onVideoSize>>i:"+width+">>i1:"+height+">>b:"+b, "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        }



        @Override
        public void onDocSwitch(int i, String s) {
            LoggerHelper.e("onDocSwitch>>docType:"+i+">>docName:"+s, "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

        }

        @Override
        public void onModuleFocus(int i) {
            LoggerHelper.e("onModuleFocus>i:"+i, "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

        }

        @Override
        public void onRewordEnable(boolean b, boolean b1) {

        }

        @Override
        public void onRollcall(int i) {
            LoggerHelper.e("onRollcall>i:"+i, "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        @Override
        public void onThirdVote(String s) {

        }

        @Override
        public void onInvite(final int type, final boolean isOpen) {
            // The mic manager gets the invite on the main thread, and a toast says when the link
            // closes.
            ViewClickHelper.runOnMainThread(1, new ViewClickHelper.MainThreadCallback() {
                @Override
                public void mianThreadCallBack(int value) {
                    livingGenseeMicManager.onInvite(type,isOpen);
                    if(!isOpen){
                        ToastHelper.showSkinToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus,"连麦已断开");
                    }
                }
            });
            LoggerHelper.e("onInvite>type:"+type+">>isOpen:"+isOpen, "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

        }


        @Override
        public void onMicNotify(int code) {

            // Unlike onInvite, the mic notice goes straight to the manager on the SDK callback
            // thread.
            livingGenseeMicManager.onMicNotify(code);
            LoggerHelper.e("onMicNotify>i:"+code, "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());


        }

        @Override
        public void onCameraNotify(int i) {
            LoggerHelper.e("onCameraNotify>i:"+i, "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        @Override
        public void onSubject(String s) {
            LoggerHelper.e("onSubject>>s:"+s, "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        @Override
        public void onLiveInfo(LiveInfo liveInfo) {
            LoggerHelper.e("onLiveInfo>>liveInfo:"+(liveInfo!=null?liveInfo.getDescription():"liveinfo is null"), "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

        }

        @Override
        public void onUserJoin(UserInfo userInfo) {
            LoggerHelper.e("onUserJoin>userInfo:"+userInfo.toString()+"userName:"+userInfo.getName(), "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

        }

        @Override
        public void onUserLeave(UserInfo userInfo) {
            LoggerHelper.e("onUserLeave>userInfo:"+userInfo.toString()+"userName:"+userInfo.getName(), "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

        }

        @Override
        public void onUserUpdate(UserInfo userInfo) {
            // The shared username follows the SDK's user update, so it may drop the name startPlay
            // built.
            if(userInfo!=null)LVDataTransfer.getInstance().getLvData().username=userInfo.getName();
            LoggerHelper.e("onUserUpdate>userInfo:"+(userInfo!=null?userInfo.toString()+"userName:"+userInfo.getName():"null"), "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

        }

        @Override
        public void onRosterTotal(final int i) {
            ViewClickHelper.runOnMainThread(1, new ViewClickHelper.MainThreadCallback() {
                @Override
                public void mianThreadCallBack(int value) {
                    // Nothing changes when the callback's value argument is 0.
                    if(value == 0)return;
                    if(viewBuilder.getTv_online_count()!=null){
                        // When action flag 1 is absent, the room signature shows in the count
                        // label and the head count is hidden. The second block below repeats
                        // this and then returns before any count is written.
                        if(!LVDataTransfer.getInstance().getLvData().containAction(1)){//不显示人数
                            viewBuilder.getTv_online_count().setVisibility(View.GONE);
                            viewBuilder.getTv_online_count_tv().setText(LVDataTransfer.getInstance().getLvData().liveRoomSignature);
                        }else{
                            // The count shown is cardinal + count × multiple, with a count of 0
                            // taken as 1; for example cardinal 100, multiple 3 and 20 online gives
                            // 160.
                            viewBuilder.getTv_online_count().setText((LVDataTransfer.getInstance().getDataBean().cardinal+(i!=0?i:1)* LVDataTransfer.getInstance().getDataBean().peopleCountMultiple)+"");
                        }

                    }

                    if(viewBuilder.getTv_online_count()!=null){
                        //判断是否显示人数
                        if(!LVDataTransfer.getInstance().getLvData().containAction(1)){
                            viewBuilder.getTv_online_count().setVisibility(View.GONE);
                            viewBuilder.getTv_online_count_tv().setText(LVDataTransfer.getInstance().getLvData().liveRoomSignature);
                            return;
                        }
                        // The first update, while the tag is null, animates to the count over 500
                        // ms and stores the total in the tag; later updates set the text directly
                        // with the raw count, so 20 online gives 160 again.
                        if(viewBuilder.getTv_online_count().getTag()==null){
                            viewBuilder.getTv_online_count().setDuration(500);
                            viewBuilder.getTv_online_count().dance(LVDataTransfer.getInstance().getDataBean().cardinal+i* LVDataTransfer.getInstance().getDataBean().peopleCountMultiple);
                            viewBuilder.getTv_online_count().setTag(LVDataTransfer.getInstance().getDataBean().cardinal+(i!=0?i:1)* LVDataTransfer.getInstance().getDataBean().peopleCountMultiple);
                            Log.e("DuiaLivingGenseeKit", "(mianThreadCallBack:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> 设置人数动画" + (LVDataTransfer.getInstance().getDataBean().cardinal+i * LVDataTransfer.getInstance().getDataBean().peopleCountMultiple));
                        }else{
                            viewBuilder.getTv_online_count().setText((LVDataTransfer.getInstance().getDataBean().cardinal+i* LVDataTransfer.getInstance().getDataBean().peopleCountMultiple)+"");
                            Log.e("DuiaLivingGenseeKit", "(mianThreadCallBack:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> 设置人数正常" + (LVDataTransfer.getInstance().getDataBean().cardinal+i * LVDataTransfer.getInstance().getDataBean().peopleCountMultiple));
                        }
                    }
                }
            });
            LoggerHelper.e("onRosterTotal>>在线人数i:"+i, "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

        }

        @Override
        public void onAudioLevel(int i) {

        }

        @Override
        public void onPublicMsg(BroadCastMsg broadCastMsg) {
            LoggerHelper.e("onPublicMsg>>[broadCastMsg]>>"+broadCastMsg.getTime()+broadCastMsg.getContent(), "", false,
                    "直播DuiaLivingGenseeKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

        }

        @Override
        public void onFileShare(int i, String s, String s1) {
            LoggerHelper.e("onFileShare>> >> ", "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

        }

        @Override
        public void onFileShareDl(int i, String s, String s1) {
            LoggerHelper.e("onFileShareDl>> >> ", "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        @Override
        public void onScreenStatus(boolean b) {
            LoggerHelper.e("onScreenStatus>isAs:" + b, "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            // Only the start of screen sharing is handled; false leaves the flag and the layout as
            // they are.
            if(b){
                // Setting ifZMGX makes resetLivingPlayUI always put the video in the large
                // container.
                LVDataTransfer.getInstance().getDataBean().ifZMGX = true;
                ViewClickHelper.runOnMainThread(1, new ViewClickHelper.MainThreadCallback() {
                    @Override
                    public void mianThreadCallBack(int value) {
                        smallParentView.hideView(new LivingSubContainerView.animationListener() {
                            @Override
                            public void callback() {
                                smallParentView.setVisibility(View.GONE);
                                // The toggle button is hidden now and again in each hide-animation
                                // callback, so it is still hidden once both animations finish.
                                DuiaLivingGenseeKit.this.viewBuilder.getContainerControl().getToggleView().setVisibility(View.GONE);
                            }
                        });
                        try {

                            // Both views are detached from whatever parent they have, but only the
                            // video goes back, into the large container; the document stays out of
                            // the layout.
                            if(videoView.getParent() instanceof ViewGroup){
                                ((ViewGroup)videoView.getParent()).removeView(videoView);
                            }
                            if(docView.getParent() instanceof ViewGroup){
                                ((ViewGroup)docView.getParent()).removeView(docView);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        viewBuilder.getContainerMain().addView(videoView);
                        DuiaLivingGenseeKit.this.viewBuilder.getContainerControl().getToggleView().setVisibility(View.GONE);
                        DuiaLivingGenseeKit.this.viewBuilder.getContainerSub().hideView(new LivingSubContainerView.animationListener() {
                            @Override
                            public void callback() {
                                DuiaLivingGenseeKit.this.viewBuilder.getContainerControl().getToggleView().setVisibility(View.GONE);
                                DuiaLivingGenseeKit.this.viewBuilder.getContainerSub().setVisibility(View.GONE);
                            }
                        });
                    }
                });
            }
        }

        @Override
        public void onVideoDataNotify() {
        }

        @Override
        public void onLiveText(String s, String s1) {
            LoggerHelper.e("onLiveText>>s:"+s+">>s1:"+s1, "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

        }


        @Override
        public void onLottery(int i, String s) {
            LoggerHelper.e("onLottery>>i:"+i+">>s:"+s, "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        @Override
        public void onPublish(final boolean b) {//视频上下课对用户的提醒
            LoggerHelper.e("onPublish>>b:"+((b)?"直播（上课）中":"直播暂停（下课）"), "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            ViewClickHelper.runOnMainThread(1, new ViewClickHelper.MainThreadCallback() {
                @Override
                public void mianThreadCallBack(int value) {
                    // Only a pause (false) gets a toast; resuming is only logged.
                    if(!b){
                        ToastHelper.showSkinToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus,"直播已暂停");
                    }

                }
            });

        }

        @Override
        public void onReconnecting() {
            LoggerHelper.e("onReconnecting>>", "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            ViewClickHelper.runOnMainThread(1, new ViewClickHelper.MainThreadCallback() {
                @Override
                public void mianThreadCallBack(int value) {
                    // While reconnecting, the root content view is shown again.
                    viewBuilder.getmRoot().showContent();
                }
            });
        }


        @Override
        public void onDoubleTeacherStatusChange(int i) {

        }

        @Override
        public void onVideoBegin() {
            LoggerHelper.e("onVideoBegin>>", "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        @Override
        public void onVideoEnd() {
            // Posts an empty main-thread callback; the end of video is otherwise only logged.
            ViewClickHelper.runOnMainThread(0, new ViewClickHelper.MainThreadCallback() {
                @Override
                public void mianThreadCallBack(int value) {
                }
            });
            LoggerHelper.e("onVideoEnd>>", "", false,
                    "直播>>DuiaLivingGenseeKit行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

        }

    };
}
