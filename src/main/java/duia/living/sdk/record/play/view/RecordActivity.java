/*
 * Hosts playback of a recorded lesson. It binds the layout's views and hands them to a lazily
 * built RecordViewBuilder, which the presenter, control view, chat view and helpers share. It
 * drives the presenter through init, process, a seek to the saved progress and start. Most
 * behaviour is switched by flags and action bits read from the LVDataTransfer singleton, which
 * this activity also writes (IMEI, panel mode, login and skin state). The bottom ViewPager holds
 * the chat view and, when the function config asks for it, a mark page; its bottom-menu callback
 * routes numeric item types to sheets, dialogs, broadcasts and pages. Orientation changes, network
 * status events and lifecycle callbacks reconfigure the window, the small floating video window
 * and the playback state.
 */
package duia.living.sdk.record.play.view;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.evdanix.module_frame.living.APPReflect;
import com.evdanix.tool_core.view.PromptView;
import com.evdanix.tool_core.base.DelayCallback;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.NetStatusCallback;
import com.evdanix.tool_core.utils.NetworkUtils;
import com.evdanix.tool_core.utils.SpHelper;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.tencent.mars.xlog.Log;

import duia.living.sdk.R;
import duia.living.sdk.chat.tools.ChatResourceManager;
import duia.living.sdk.core.base.basemvp.LivingSdkBaseActivity;
import duia.living.sdk.core.constant.LivingConstant;
import duia.living.sdk.core.dialog.LivingNetWorkDialog;
import duia.living.sdk.core.floatwindow.record.RecordCCKitControl;
import duia.living.sdk.core.functionview.FunctionViewHelper;
import duia.living.sdk.core.functionview.LivingShareView;
import duia.living.sdk.core.guide.util.ScreenUtils;
import duia.living.sdk.core.helper.common.DensityHelper;
import duia.living.sdk.core.helper.common.GuideHelper;
import duia.living.sdk.core.helper.common.LivingScreenToggleHelper;
import duia.living.sdk.core.helper.common.LivingUtils;
import duia.living.sdk.core.helper.common.LoggerHelper;
import duia.living.sdk.core.helper.common.PromptViewHelper;
import duia.living.sdk.core.helper.common.ThreadPoolHelper;
import duia.living.sdk.core.helper.common.livingSharePreHelper;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.helper.jump.LivingBroadcastElement;
import duia.living.sdk.core.menu.BottomMenuControler;
import duia.living.sdk.core.utils.LivingDialogUtils;
import duia.living.sdk.core.utils.NotchUtils;
import duia.living.sdk.core.utils.ToolUtils;
import duia.living.sdk.core.view.control.bottommenu.BottomMenuControl;
import duia.living.sdk.core.view.control.living.ContorlBackActionCallBack;
import duia.living.sdk.core.view.control.living.LivingPlayerFirstStartImpl;
import duia.living.sdk.core.view.control.living.LivingQuestionCloseCallBack;
import duia.living.sdk.core.view.control.record.RecordControlCallBack;
import duia.living.sdk.core.view.control.record.RecordControlView;
import duia.living.sdk.core.widget.GoodsListBottomSheet;
import duia.living.sdk.core.widget.LivingDancingNumberView;
import duia.living.sdk.core.widget.LivingFunctionLayout;
import duia.living.sdk.core.widget.LivingSideViewPager;
import duia.living.sdk.core.widget.LivingSubContainerView;
import duia.living.sdk.core.widget.LvRootStateLayout;
import duia.living.sdk.core.widget.QuestionPostsView;
import duia.living.sdk.core.widget.RecordMainContainerView;
import duia.living.sdk.core.widget.stk.STKViewVod;
import duia.living.sdk.living.play.adapter.LivingBottomPageAdapter;
import duia.living.sdk.living.play.chain.interceptor.GoodsInterceptor;
import duia.living.sdk.record.dg.widget.RecordDGView;
import duia.living.sdk.record.play.playerkit.RecordDataBuilder;
import duia.living.sdk.record.play.playerkit.RecordViewBuilder;
import duia.living.sdk.record.play.presenter.RecordPresenter;

import session.UserSession;
import io.reactivex.disposables.Disposable;
import imageloader.FrescoFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the presenter's RecordView and also implements Thread.UncaughtExceptionHandler, whose
 * handler ends the process.
 */
public class RecordActivity extends LivingSdkBaseActivity<RecordView, RecordPresenter> implements RecordView ,Thread.UncaughtExceptionHandler{
    /**
     * Notch height in pixels from NotchUtils; it is used as the height of panel_view so the panel
     * covers the notch strip in the non-landscape layout.
     */
    int mNotchHeight;
    /**
     * Starts true and is cleared the first time a mobile-network event shows the confirmation
     * dialog. After that, later mobile-network events only replay the video or show a toast.
     */
    boolean isShowNetDialog=true;
    /**
     * Created on the first goods-list menu tap (type 101). The touch listener, the back key and
     * the close broadcast hide it only when it exists and its container is visible.
     */
    GoodsListBottomSheet bottomSheet = null;
    View v_guidview;
    int navColor;
    long inTime;


    RecordMainContainerView record_topContain;
    LivingSubContainerView record_secondaryContain;
    RelativeLayout ll_top;
    RelativeLayout ll_container_goodlist;
    private RecordDGView mRecord_dg_view;

    RecordControlView control_view;
    private LivingSideViewPager chatViewPager;
    private FixedIndicatorView record_indicator;
    DuiaRecordChatView recordChatView;
    LivingBottomPageAdapter adapter;
    private LvRootStateLayout mRecord_root_rl;
    private LinearLayout mLl_teacher_view;
    private TextView tv_teacher_name;
    private RelativeLayout mRl_room_info;
    private TextView tv_record_stk;
    private TextView tv_towindow;
    View panel_view;
    private TextView tv_online_count;
    RelativeLayout record_score_rl;
    private LivingFunctionLayout mFlRecordPFunctionLayout;
    private STKViewVod vod_stk_rl;
    LottieAnimationView lottie_guanzhu;
    ImageView iv_guanzhu;
    LivingDancingNumberView tv_dancing_number;

    /**
     * Created on demand by getDataBuilder; initDataBeforeView assigns it, so initView can use the
     * field directly.
     */
    RecordDataBuilder dataBuilder;
    RecordViewBuilder viewBuilder;
    BottomMenuControler bc;
    SpHelper spUtils;
    GoodsInterceptor goodsInterceptor;
    private LivingNetWorkDialog netWorkDialog;
    /**
     * Guards getPresenter().start() in settingLivingConfig so that path starts the presenter at
     * most once per activity instance.
     */
    private boolean offlineS=false;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * Set true in onStop and false in onResume; onNetStatus ignores every event while it is true.
     */
    boolean isHT=false;

    /**
     * Question input view. It is created in findView and may be replaced on a later question tap;
     * it is attached to record_score_rl only while shown.
     */
    QuestionPostsView postsView;

    @Override
    protected RecordPresenter createPresenter() {
        return new RecordPresenter(this,this);
    }

    @Override
    public RecordDataBuilder getDataBuilder() {
        if (dataBuilder == null)
            dataBuilder = new RecordDataBuilder();
        return dataBuilder;
    }

    @Override
    public RecordViewBuilder getViewBuilder() {
        // The builder is filled only on its first call and never rebuilt, so it must first be
        // reached after findView has bound every field. Otherwise it would hold null views. The
        // first call here happens at the end of findView.
        if(viewBuilder==null){
            viewBuilder=new RecordViewBuilder();
            viewBuilder.setRecord_topContainl(record_topContain);
            viewBuilder.setRecord_secondaryContain(record_secondaryContain);
            viewBuilder.setControlView(control_view);
            viewBuilder.setRoot(mRecord_root_rl);
            viewBuilder.setTeacherInfoView(mRl_room_info);
            viewBuilder.setQuestionPostsView(postsView);
            viewBuilder.setRecordScoreRl(record_score_rl);
            // control_view is registered both as the control view and as the container control, so
            // getControlView and getContainerControl reach the same widget.
            viewBuilder.setRecordContainerControl(control_view);
            viewBuilder.setmRlRoomInfo(mRl_room_info);
            viewBuilder.setDGView(mRecord_dg_view);
            viewBuilder.settv_online_count(tv_dancing_number);
            viewBuilder.setTv_online_count_tv(tv_online_count);
            viewBuilder.setTv_stk_view(tv_record_stk);
            viewBuilder.setTv_window(tv_towindow);
            viewBuilder.setRecordSideViewPager(chatViewPager);
            viewBuilder.setRecordPFunctionLayout(mFlRecordPFunctionLayout);
            viewBuilder.setVod_stk_rl(vod_stk_rl);
            viewBuilder.setIv_guanzhu(iv_guanzhu);
            viewBuilder.setLottieGuanzhu(lottie_guanzhu);
            // Gives the control view a back reference to the builder so it can reach the other
            // registered views.
            control_view.setViewBuilder(viewBuilder);
        }
        return  viewBuilder;
    }


    @Override
    public void initDataBeforeView() {
        // Stores the device IMEI in the shared data bean before any view exists; findView writes
        // the same value again.
        LVDataTransfer.getInstance().getDataBean().ImeiNum = CommonUtils2.getImei(AppContextHelper.getContext());
        this.dataBuilder = getDataBuilder();
        inTime=System.currentTimeMillis();
        // A positive action config from the launch data is persisted under "key_action" in the
        // "living_sp" preferences; zero or negative values leave the preference untouched.
        if(LVDataTransfer.getInstance().getLvData().actionConfig > 0){
            spUtils = new SpHelper(AppContextHelper.getContext(), "living_sp");
            spUtils.putInt("key_action",LVDataTransfer.getInstance().getLvData().actionConfig);
        }
    }

    @Override
    public void findView(View rootView, Bundle savedInstanceState){

        LVDataTransfer.getInstance().getDataBean().ImeiNum=CommonUtils2.getImei(AppContextHelper.getContext());
        v_guidview =  findViewById(R.id.v_guidview);
        record_topContain = findViewById(R.id.record_topContain);
        record_secondaryContain = findViewById(R.id.record_secondaryContain);
        control_view = findViewById(R.id.control_view);
        chatViewPager = findViewById(R.id.record_bottomContain);
        record_indicator = findViewById(R.id.record_indicator);
        mRecord_root_rl = findViewById(R.id.record_root_rl);
        mLl_teacher_view = FBIA(R.id.ll_teacher_view);
        tv_teacher_name = FBIA(R.id.tv_teacher_name);
        mRl_room_info = FBIA(R.id.record_il_layout);
        tv_record_stk = FBIA(R.id.tv_record_stk);
        tv_towindow = FBIA(R.id.tv_towindow);
        panel_view = FBIA(R.id.record_panel_view);
        tv_online_count = findViewById(R.id.tv_online_count);
        tv_dancing_number = findViewById(R.id.tv_dancing_number);
        record_score_rl = findViewById(R.id.record_score_rl);


        mRecord_dg_view = rootView.findViewById(R.id.record_dg_view);
        vod_stk_rl = rootView.findViewById(R.id.vod_stk_rl);
        mFlRecordPFunctionLayout = FBIA(R.id.fl_record_p_function_layout);

        ToolUtils.clearGutterSize(chatViewPager);
        tv_dancing_number.setDuration(500);
        // Height in dp shared by the teacher info row and the 120 dp wide small window. skuID 775
        // gives 67.5 dp, any other value gives 90 dp.
        float height = LVDataTransfer.getInstance().getLvData().skuID==775 ? 67.5f: 90f;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils2.dp2px(height));
        // The info row is anchored below the record_different_line view in its RelativeLayout
        // parent.
        params.addRule(RelativeLayout.BELOW, R.id.record_different_line);
        mRl_room_info.setLayoutParams(params);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(CommonUtils2.dp2px(120), CommonUtils2.dp2px(height));
        record_secondaryContain.setLayoutParams(param);
        // Position is reset after the new layout params so the small window starts from its
        // default place at the new size.
        record_secondaryContain.resetPos();

        // A question view exists from the start, so the landscape and destroy paths have an
        // instance to remove.
        if (postsView == null) {
            postsView = new QuestionPostsView(this);
        }
        // When the root state layout asks to close, the activity finishes.
        mRecord_root_rl.setCloseRootViewListener(new LvRootStateLayout.ICloseRootViewListener() {
            @Override
            public void closeRootViewListener() {
                // Logs the caller's line number, read from stack frame index 2.
                LoggerHelper.e("closeRootViewListener>>[]>>", "", false,
                        "\u56de\u653e>>\u884c\u6570:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                finish();
            }
        });
        // The reload action in the root state layout restarts loading through the presenter.
        mRecord_root_rl.setReloadListener(new LvRootStateLayout.IReloadListener() {
            @Override
            public void reloadListener() {
                getPresenter().start();
            }
        });

        ll_top = FBIA(R.id.ll_top);
        // Applies the screen-toggle layout once at startup; doConfigurationChanged and the
        // first-start callback apply it again later.
        LivingScreenToggleHelper.screenToggle(control_view, record_topContain);
        ll_container_goodlist = FBIA(R.id.ll_container_goodlist);
        mLl_teacher_view = findViewById(R.id.ll_teacher_view);
        iv_guanzhu = findViewById(R.id.iv_guanzhu);

        // Action bit 4 makes the static follow icon visible from the start.
        if (LVDataTransfer.getInstance().getLvData().containAction(4)) {
            iv_guanzhu.setVisibility(View.VISIBLE);
        }
        lottie_guanzhu = findViewById(R.id.lottie_guanzhu);
        // Draws the follow Lottie animation with hardware rendering.
        lottie_guanzhu.setRenderMode(RenderMode.HARDWARE);
        // once the follow animation finishes, swap it for the static icon
        lottie_guanzhu.addAnimatorUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            e( "\u64ad\u653e\u8fdb\u5ea6>>" + fraction);
            // Only the frame whose animated fraction is exactly 1.0 swaps the views: the animation
            // is hidden and the static icon becomes visible with the lv_icon_living_gz drawable.
            // Every earlier frame just logs its progress.
            if(fraction == 1.0f){
                lottie_guanzhu.setVisibility(View.GONE);
                iv_guanzhu.setVisibility(View.VISIBLE);
                iv_guanzhu.setImageDrawable( getResources().getDrawable(R.drawable.lv_icon_living_gz,null));
            }

        });
        // First call of getViewBuilder, placed after every findViewById above so the builder
        // captures bound views.
        mRecord_dg_view.setViewBuilder(getViewBuilder());

    }

    @Override
    public int getCreateViewLayoutId() {
        // Fresco is initialized at most once, before the layout id is handed back for inflation.
        if(!FrescoFactory.isInitialized()){
            FrescoFactory.init(this);
        }
        return  R.layout.lv_activity_record;
    }


    @Override
    public void initDataAfterView() {
        super.initDataAfterView();
        // Registers this activity with the RecordCCKitControl singleton before the presenter
        // starts its work.
        RecordCCKitControl.INSTANCE.setRecordActivity(this);
         // Order matters: the presenter is initialized, then processes the launch data, then seeks
         // to the last saved playback position from the launch data.
         getPresenter().init();
         getPresenter().process();
        getPresenter().seekToLastPostion(LVDataTransfer.getInstance().getLvData().lastProgress);
        LoggerHelper.e(">>initDataAfterView \u4e0a\u6b21\u64ad\u653e\u70b9\uff1alastProgress:"+ LVDataTransfer.getInstance().getLvData().lastProgress, "", false,
                "\u56de\u653e>>\u884c\u6570:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

        // Unless ifZMGX is set, the teacher bar slides out to 120 dp on start; onMove later moves
        // it back and forth.
        if(!LVDataTransfer.getInstance().getDataBean().ifZMGX){
            centerMove();
        }
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        // Action bits 256 or 128 replace the teacher name with a fixed label; otherwise the name
        // from the launch data is shown.
        if(LVDataTransfer.getInstance().getLvData().containAction(256) || LVDataTransfer.getInstance().getLvData().containAction(128)  ){
            tv_teacher_name.setText("星光学苑老师");
        }else{
            tv_teacher_name.setText(LVDataTransfer.getInstance().getLvData().teacherName);
        }

        control_view.setBackActionCallBack(mBackActionCallBack);


        // Keeps up to four pages on each side of the current one alive in the bottom pager.
        chatViewPager.setOffscreenPageLimit(4);
        record_indicator.setAlpha(0.5f);
        // Page list for the bottom pager. The adapter is built with this same list, and the
        // function callback below may append a mark page to it later.
        final List<View> views = new ArrayList<>();
        // Runs once the function config for the lesson is known. masterFunction is a string of
        // feature keywords, each tested with contains(); an empty or null string skips all setup.
        dataBuilder.setOnRecordFuntionSuccess(new RecordDataBuilder.IRecordFuntionSuccess() {
            @Override
            public void onRecordFuntionSuccess(String masterFunction) {
                if(!TextUtils.isEmpty(masterFunction)) {
                    GuideHelper gui=new GuideHelper();
                    // Shows the double-click guide over the small window for the given feature
                    // string.
                    gui.showDoubleClickView(v_guidview, RecordActivity.this, record_secondaryContain, masterFunction);
                    try{
                        // Guides are shown only when action bit 512 is absent and menuComplexType
                        // is not 1. The consult guide needs "consult" plus action bit 2048;
                        // otherwise "datum" shows the data guide. Any exception while looking
                        // these views up is printed and swallowed so the menu setup below still
                        // runs.
                        if (!LVDataTransfer.getInstance().getLvData().containAction(512) && LVDataTransfer.getInstance().getDataBean().menuComplexType!=1) {
                            if (masterFunction.contains("consult") && LVDataTransfer.getInstance().getLvData().containAction(2048)) {
                                PromptViewHelper.getInstance().showRecordConsultGuide((PromptView) recordChatView.rightView.findViewById(R.id.pv_record_guide_consult),dataBuilder);
                            } else if (masterFunction.contains("datum")) {
                                PromptViewHelper.getInstance().showRecordConsultGuide((PromptView) recordChatView.rightView.findViewById(R.id.pv_record_guide_data),dataBuilder);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The bottom menu controller is created once with argument 1 and then started
                    // with the chat view and both builders each time the callback fires.
                    if(bc == null){
                        bc = new BottomMenuControler(1);
                    }
                    bc.startRecordBMC(recordChatView,dataBuilder,viewBuilder);
                    adapter.setFuntionStr(masterFunction);
                    // The mark page is added only when the string lacks "course" and contains
                    // "score". For example, "consult,score" adds it, while "course,score" or
                    // "consult" add nothing.
                    if (!masterFunction.contains("course")) {
                        if(masterFunction.contains("score")){
                            View v = LayoutInflater.from(RecordActivity.this).inflate(R.layout.lv_mark, null);
                            views.add(v.findViewById(R.id.f_markLayout));
                        }
                    }
                    // Tells the adapter the function string and page list changed, so an appended
                    // mark page appears.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Must run before the chat view is added to the page list; otherwise a null page would be
        // added and the bottom-menu callback would not be installed.
        addChatFragment();
        views.add(recordChatView);
        // The chat view is page 0, and an optional mark page becomes page 1. setFragmentViewShow
        // relies on this order.
        adapter = new LivingBottomPageAdapter(getSupportFragmentManager(),views,chatViewPager);
        chatViewPager.setAdapter(adapter);
        chatViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                // Page selection drives panel flags and small-window visibility.
                setFragmentViewShow(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The loading state is skipped when the activity is reached by jumping from the floating
        // window.
        if (!RecordCCKitControl.INSTANCE.getFromFloatJump()){
            mRecord_root_rl.showLoading();
        }
        // The drag range is computed only once content is displayed, when the main container has
        // its final bottom edge.
        mRecord_root_rl.setShowContentListener(new LvRootStateLayout.IShowContentListener() {
            @Override
            public void showContentListener() {
                setDragRange();
            }
        });

        // Listens for the package-specific ".payment.closeFragment" broadcast to close the goods
        // list; onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(getPackageName() + ".payment.closeFragment");
        registerReceiver(closeCourseList,filter);

    }

    /**
     * Hides the goods sheet only when it has been created and its container is visible; otherwise
     * the broadcast is ignored.
     */
    private BroadcastReceiver closeCourseList = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(bottomSheet != null && ll_container_goodlist.getVisibility() == View.VISIBLE){
                bottomSheet.hide();

            }
        }
    };
    @Override
    public void initListener() {

        // These three views report clicks to onClick below.
        ViewClickHelper.bindClick(tv_towindow,this);
        ViewClickHelper.bindClick(iv_guanzhu,this);
        ViewClickHelper.bindClick(record_topContain,this);


        // Orientation 1 slides the teacher bar from 120 dp back to 0. Any other value slides it
        // out to 120 dp, unless ifZMGX is set.
        record_secondaryContain.setOnMoveListener(new LivingSubContainerView.onMoveListener() {
            @Override
            public void onMove(int orientation) {
                if (orientation == 1) {
                    leftMove();
                } else {
                    if(!LVDataTransfer.getInstance().getDataBean().ifZMGX){
                        centerMove();
                    }

                }
            }
        });
        // Any touch on the main video first dismisses a visible goods sheet, then is forwarded to
        // the control view. Returning false leaves the event unconsumed, so other handlers still
        // receive it.
        record_topContain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(bottomSheet != null && ll_container_goodlist.getVisibility() == View.VISIBLE){
                    bottomSheet.hide();

                }
                control_view.exchangeOnTouch(v, event);
                return false;
            }
        });

       // Runs when the player first starts: it reports a statistics event, loads goods and
       // performs the one-time full-screen setup.
       getPresenter().getProxyKit().setLivingPlayerFirstStartImpl(new LivingPlayerFirstStartImpl() {
           @Override
           public void playerFirstStart() {
               if(LVDataTransfer.getInstance().getTjListener() != null){
                   // courseId is narrowed with Long.intValue, so only its low 32 bits reach the
                   // statistics listener.
                   LVDataTransfer.getInstance().getTjListener().tongji(-1, 1, LVDataTransfer.getInstance().getLvData().classID,new Long(LVDataTransfer.getInstance().getLvData().courseId).intValue(),0 );
               }
               // The goods interceptor is created once, but goods are reloaded on each first-start
               // callback.
               if(goodsInterceptor == null){
                   goodsInterceptor = new GoodsInterceptor(viewBuilder);
               }
               goodsInterceptor.doLoadGoods();
               // fullScreenTag lives in the forever data and is set true at the end of the block,
               // so the toggle, seek and full-screen setup run only while that flag is still
               // false.
               if (!LVDataTransfer.getInstance().getForeverData().fullScreenTag) {
                   LivingScreenToggleHelper.screenToggle(control_view, record_topContain);
                   getPresenter().getProxyKit().seekto(LVDataTransfer.getInstance().getLvData().lastProgress);
                   LoggerHelper.e("currentPosition>>\u7b2c\u4e00\u6b21\u64ad\u653e...>>"+LVDataTransfer.getInstance().getLvData().lastProgress, "", false,
                           "\u56de\u653e>>\u884c\u6570:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                   control_view.FullScreen();
                   // When ScreenUtils.isOrientation() is true, the small window is reset and
                   // animated into view; otherwise it takes its landscape configuration.
                   if (ScreenUtils.isOrientation()) {
                       viewBuilder.getRecord_secondaryContain().resetPos();
                       viewBuilder.getRecord_secondaryContain().showView(new LivingSubContainerView.animationListener() {
                           @Override
                           public void callback() {
                               viewBuilder.getRecord_secondaryContain().setVisibility(View.VISIBLE);
                           }
                       });
                   }else{
                       viewBuilder.getRecord_secondaryContain().setLandscapeConfig();
                   }
                   // Re-runs the configuration-change handling so window flags, the chat view and
                   // the small window match the layout just set.
                   doConfigurationChanged();

                   LVDataTransfer.getInstance().getForeverData().fullScreenTag = true;
               }



           }
       });

    }


    @Override
    public void onClick(View v) {
        int vId = v.getId();

        if (vId == R.id.iv_guanzhu) {
            // The follow icon delegates to clickGuanzhu with the shared view builder.
            clickGuanzhu(viewBuilder);
        }else if(vId == R.id.tv_towindow){
            ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData;
            // Copies the API domain followed by the lesson id from the launch data as plain text,
            // then confirms with a toast.
            clipData = ClipData.newPlainText("simple text", ApiDomains.getDomain()+ LVDataTransfer.getInstance().getLvData().id);
            cm.setPrimaryClip(clipData);
            ToastHelper.showToast("\u94fe\u63a5\u590d\u5236\u6210\u529f\uff0c\u8bf7\u5728\u7535\u8111\u6d4f\u89c8\u5668\u4e2d\u6253\u5f00\u7c98\u8d34\u7f51\u5740");
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Window flags and the notch panel are applied once the window exists; onResume and
        // portrait configuration changes apply them again.
        doSetHasNotchSreen();
    }

    /**
     * Does nothing unless ScreenUtils.isOrientation() is true. It clears full screen. With a
     * notch, it makes the status bar translucent and sizes panel_view to the notch height; without
     * one it hides the panel. Finally it calls the focus-change handler directly with true.
     */
    private void doSetHasNotchSreen() {
        if(ScreenUtils.isOrientation()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (ifhasNotchScreen) {
                // reserve the notch area with the panel view
                navColor = getWindow().getNavigationBarColor();
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                mNotchHeight = NotchUtils.getNotchHeight(this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mNotchHeight);
                panel_view.setLayoutParams(params);
                panel_view.setVisibility(View.VISIBLE);
            } else {
                panel_view.setVisibility(View.GONE);
            }
            onWindowFocusChanged(true);
        }
    }


    @Override
    public void finishActivity() {
        LoggerHelper.e("finishActivity>>[]>>", "", false,
                "\u56de\u653e>>\u884c\u6570:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // All configuration handling is shared with the first-start callback through
        // doConfigurationChanged.
        doConfigurationChanged();
    }


    /**
     * Reapplies layout for the current orientation. The chat view, screen toggle, chat callback
     * and presenter are updated first. Then the portrait or landscape window settings are applied,
     * the player UI is reset, and the small window is adjusted.
     */
    void doConfigurationChanged(){
        recordChatView.onConfigurationChanged();
        if (control_view != null) {
            LivingScreenToggleHelper.screenToggle(control_view, record_topContain);
            control_view.hideFunctionLayout();
        }
        // The chat view already exists here, so this only reinstalls the bottom-menu callback.
        addChatFragment();
        getPresenter().onConfigurationChanged();
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            if(viewBuilder.getOtherAnimView() != null){
                viewBuilder.getOtherAnimView().setVisibility(View.VISIBLE);
            }
            // In portrait the notch setup runs again 200 ms later rather than at once; the
            // Disposable listener does nothing with the delay's handle.
            ViewClickHelper.runDelayed(TimeUnit.MILLISECONDS, 200, new ViewClickHelper.DelayDisposableListener() {
                @Override
                public void getDisposable(Disposable disposable) {
                }
            }, new DelayCallback() {
                @Override
                public void onDelay(Long aLong) {
                    doSetHasNotchSreen();
                }
            });
        }else{
            // Landscape: full screen, notch panel hidden, any attached question view removed,
            // animated view hidden and a black navigation bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (ifhasNotchScreen) {
                panel_view.setVisibility(View.GONE);
            }
            if(ToolUtils.instanceofQuestionView(record_score_rl)){
                if (postsView != null) {
                    record_score_rl.removeView(postsView);
                }
            }

            if (viewBuilder.getOtherAnimView() != null) {
                viewBuilder.getOtherAnimView().setVisibility(View.GONE);
            }
            getWindow().setNavigationBarColor(Color.BLACK);

        }

        // Called after the window changes in both orientations, so the player UI is rebuilt for
        // the new size.
        getPresenter().getProxyKit().resetLivingPlayUI();

        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            // With ifZMGX in portrait the small window is emptied, hidden and reset. Without
            // ifZMGX in landscape it gets the landscape configuration. The other two combinations
            // leave it unchanged.
            if(LVDataTransfer.getInstance().getDataBean().ifZMGX){
                if(viewBuilder != null && viewBuilder.getRecord_secondaryContain() != null){
                    viewBuilder.getRecord_secondaryContain().getView_living_container().removeAllViews();
                    viewBuilder.getRecord_secondaryContain().removeAllViews();
                    viewBuilder.getRecord_secondaryContain().setVisibility(View.GONE);
                    viewBuilder.getRecord_secondaryContain().resetPos();
                }
            }
        }else{
            if(!LVDataTransfer.getInstance().getDataBean().ifZMGX){
                viewBuilder.getRecord_secondaryContain().setLandscapeConfig();
            }
        }
    }

    /**
     * Creates the chat view on first use and registers it with the data builder as chat notifier.
     * The bottom-menu callback is replaced on each call, so the latest one is always active.
     */
    private void addChatFragment() {
        if (recordChatView == null) {
            recordChatView = new DuiaRecordChatView(this,viewBuilder,dataBuilder);
            getDataBuilder().setChatNoty(recordChatView);
        }
        // handles clicks on the bottom menu items
        recordChatView.view_bottomMenu.setBottomPopCallBack(type -> {
                // type is a bottom-menu item code; each branch below handles one code, and unknown
                // codes do nothing.
                if (type == 10) {
                    // Type 10 hides the consult guide if present and sends the consultation
                    // broadcast.
                    if (findViewById(R.id.pv_record_guide_consult) != null) {
                        findViewById(R.id.pv_record_guide_consult).setVisibility(View.GONE);
                    }
                    LivingBroadcastElement.sendBroadcast(AppContextHelper.getContext(), "duia.jump.CONSULTATION","\u56de\u653e\u5e95\u90e8");

                }else if (type == 101) {

                    // The goods sheet is built once, sized from the pager's measured height at
                    // that moment, and later taps only show it again.
                    if (bottomSheet == null) {
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        bottomSheet = new GoodsListBottomSheet();
                        bottomSheet.createGoodsList(ll_container_goodlist,R.id.ll_container_goodlist,fragmentTransaction,ll_top,chatViewPager.getMeasuredHeight(),getSupportFragmentManager());
                    }
                    bottomSheet.show();


                } else if (type  == 13) {
                    // Action bit 8 disables questions with a toast and stops here.
                    if (LVDataTransfer.getInstance().getLvData().containAction(8)) {
                        ToastHelper.showToast(AppContextHelper.getContext().getResources().getString(R.string.toast_other_noquiz));
                        return;
                    }
                    // Without a network the existing question view is reused, so a draft survives.
                    // With a network, a fresh view is created unless one is already shown.
                    if (!LivingUtils.hasNetWorkConection(AppContextHelper.getContext())) {
                        ToastHelper.showToast(AppContextHelper.getContext().getResources().getString(R.string.net_error_tip));
                        if (postsView == null) {
                            postsView = new QuestionPostsView(RecordActivity.this);
                        }
                    } else if (!ToolUtils.instanceofQuestionView(record_score_rl)) {
                        postsView = new QuestionPostsView(RecordActivity.this);
                    }

                    // The view is attached only when record_score_rl does not already hold a
                    // question view, so repeated taps do not stack views.
                    if (!ToolUtils.instanceofQuestionView(record_score_rl)) {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        record_score_rl.addView(postsView, params);
                        // Closing plays the slide-out animation, hides the view and detaches it
                        // from record_score_rl.
                        postsView.closeView(new LivingQuestionCloseCallBack() {
                            @Override
                            public void QuestionPostsClose() {
                                Animation postAnim = AnimationUtils.loadAnimation(RecordActivity.this, R.anim.v5_dialog_bottom_out);
                                postsView.startAnimation(postAnim);
                                postsView.setVisibility(View.GONE);
                                record_score_rl.removeView(postsView);
                            }
                        });
                        postsView.setVisibility(View.VISIBLE);
                        // Opening makes the view visible and plays the slide-in animation.
                        Animation postAnim = AnimationUtils.loadAnimation(RecordActivity.this, R.anim.v5_dialog_bottom_in);
                        postsView.startAnimation(postAnim);
                    }

                } else if (type  == 11) {

                    // Type 11 switches the bottom pager to page 1 with a smooth scroll.
                    viewBuilder.getRecordSideViewPager().setCurrentItem(1,true);

                } else if(type  == 14) {

                    viewBuilder.getControlView().showFunctionShare();

                } else if(type  == 15) {

                    // Type 15 opens the DG view; type 14 above opens the share panel on the
                    // control view.
                    viewBuilder.getDGView().showDG();

                } else if(type == 24){

                    // Type 24 applies the skin state on the main thread: the goods list follows
                    // isSkinStatus, and true selects night skin while false selects light skin,
                    // each recording its guide flag.
                    ThreadPoolHelper.Companion.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            adapter.goodsListNight(LVDataTransfer.getInstance().getDataBean().isSkinStatus);
                            if(LVDataTransfer.getInstance().getDataBean().isSkinStatus){
                                livingSharePreHelper.setLivingIfShowGuideNight(AppContextHelper.getContext());
                                recordChatView.nightSkin();
                            }else{
                                livingSharePreHelper.setLivingIfShowGuideLight(AppContextHelper.getContext());
                                recordChatView.sunSkin();
                            }
                        }
                    });


                }  else if(type == 16){

                    // Type 16 moves to page 1 and broadcasts a score request tagged "record" and
                    // "vertical".
                    viewBuilder.getRecordSideViewPager().setCurrentItem(1,true);
                    LivingBroadcastElement.sendBroadcast(RecordActivity.this, "duia.living.SCORE", "record", "vertical");

                } else if(type == 23){
                    // Type 23 hides the data guide, then shows the login-OK dialog to logged-in
                    // users and the go-to-login dialog otherwise.
                    if (findViewById(R.id.pv_record_guide_data) != null) {
                        findViewById(R.id.pv_record_guide_data).setVisibility(View.GONE);
                    }

                    if(UserSession.isLogin()){
                        LivingDialogUtils.showZLLogin(getSupportFragmentManager(), LivingDialogUtils.DialogEnum.DIALOG_ZL_LOGIN_OK);
                    }else{
                        LivingDialogUtils.showZLLogin(getSupportFragmentManager(), LivingDialogUtils.DialogEnum.DIALOG_ZL_GOLOGIN);
                    }
                }else if(type == 19){


                    // Type 19 shares to the friend circle and, 800 ms later, rotates the share
                    // menu icon back.
                    LivingShareView.onShare(viewBuilder.getControlView(),"duia.share.FRIENDCIRCLE");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recordChatView.view_bottomMenu.startRotation(BottomMenuControl.RECOVER_SHARE);
                        }
                    },800);
                }
        });
    }

    /**
     * Slides the teacher bar's X from 0 to 120 dp over 200 ms; each frame sets X and requests
     * layout.
     */
    private void centerMove() {
        mLl_teacher_view.clearAnimation();
        ValueAnimator animator = ValueAnimator.ofFloat(0, LivingUtils.dip2px(AppContextHelper.getContext(), 120.0f));
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                mLl_teacher_view.setX(value);
                mLl_teacher_view.requestLayout();
            }
        });
        animator.start();
    }

    @Override
    public void onStop() {
        LoggerHelper.e("onStop>>[\u6211\u8981stop\u4e86...]>>", "", false,
                "\u56de\u653e>>\u884c\u6570:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        super.onStop();
        isHT=true;
        if (isFinishing()) {
            APPReflect.releasePlayTheNextListener();
        }

    }

    /**
     * Mirror of centerMove: X animates from 120 dp back to 0 over 200 ms.
     */
    private void leftMove() {
        mLl_teacher_view.clearAnimation();
        ValueAnimator animator = ValueAnimator.ofFloat(LivingUtils.dip2px(AppContextHelper.getContext(), 120.0f), 0);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                mLl_teacher_view.setX(value);
                mLl_teacher_view.requestLayout();
            }
        });
        animator.start();
    }

    /**
     * Limits dragging of the small window to the area below the main container.
     */
    private void setDragRange() {
        // Only in portrait. The work is posted so getBottom() reads the laid-out main container.
        // The border is left 0, top at the container's bottom, right at window width minus
        // small-window width, and bottom at window height minus its height. For example, a
        // 1080×2340 window, a 360×270 window and a bottom of 608 give (0, 608, 720, 2070).
        if (record_topContain != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            record_topContain.post(new Runnable() {
                @Override
                public void run() {
                    record_secondaryContain.setBorder(0, record_topContain.getBottom(),
                            DensityHelper.getWindow_W() - record_secondaryContain.getWidth(), DensityHelper.getWindow_H() - record_secondaryContain.getHeight());
                    record_secondaryContain.updateMoving();
                }
            });
        }
    }

    /**
     * Updates the views when the bottom ViewPager page changes.
     */
    private void setFragmentViewShow(int pos) {
        // Page 0 (chat): marks the chat panel active with mode 1 and shows the info row and
        // animated view. Unless ifZMGX is set, the small window is shown or hidden by the action
        // bits and orientation.
        if (pos == 0) {

            LVDataTransfer.getInstance().getDataBean().isChatPanel = true;
            LVDataTransfer.getInstance().getDataBean().currentFragmentMode = 1;
            if (viewBuilder.getOtherAnimView() != null) {
                viewBuilder.getOtherAnimView().setVisibility(View.VISIBLE);
            }
            FBIA(R.id.record_il_layout).setVisibility(View.VISIBLE);
            if (!LVDataTransfer.getInstance().getDataBean().ifZMGX) {
                if (record_secondaryContain != null) {

                    // Action bits 64 or 256 always show the small window; otherwise it is shown
                    // only in portrait and hidden in landscape.
                    if(LVDataTransfer.getInstance().getLvData().containAction(64) || LVDataTransfer.getInstance().getLvData().containAction(256)){
                        viewBuilder.getControlView().setToggleTypeView(0);
                        record_secondaryContain.showView(new LivingSubContainerView.animationListener() {
                            @Override
                            public void callback() {
                                record_secondaryContain.setVisibility(View.VISIBLE);
                            }
                        });
                    }else{
                        if(LivingUtils.isPortrait()){
                            viewBuilder.getControlView().setToggleTypeView(0);
                            record_secondaryContain.showView(new LivingSubContainerView.animationListener() {
                                @Override
                                public void callback() {
                                    record_secondaryContain.setVisibility(View.VISIBLE);
                                }
                            });
                        }else{
                            if (record_secondaryContain != null) {
                                record_secondaryContain.hideView(new LivingSubContainerView.animationListener() {
                                    @Override
                                    public void callback() {
                                        record_secondaryContain.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }
                    }

                }
            } else {
                if (record_secondaryContain != null) {
                    record_secondaryContain.hideView(new LivingSubContainerView.animationListener() {
                        @Override
                        public void callback() {
                            record_secondaryContain.setVisibility(View.GONE);
                        }
                    });
                }
            }

            // The course menu animation is started only while the stored flag says it has not run
            // yet.
            if (!livingSharePreHelper.getCourseMenuAnimIsStart() && recordChatView != null) {
                recordChatView.startCourseMenuAnim();
            }

        } else if (pos == 1) {
            LVDataTransfer.getInstance().getDataBean().isChatPanel = false;
            LVDataTransfer.getInstance().getDataBean().currentFragmentMode = 2;
            FBIA(R.id.record_il_layout).setVisibility(View.GONE);
            if (!LVDataTransfer.getInstance().getDataBean().ifZMGX) {
                if(LivingUtils.isPortrait()){
                    if (record_secondaryContain != null) {
                        record_secondaryContain.hideView(new LivingSubContainerView.animationListener() {
                            @Override
                            public void callback() {
                                record_secondaryContain.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }
            if (viewBuilder.getOtherAnimView() != null) {
                viewBuilder.getOtherAnimView().setVisibility(View.GONE);
            }
            // The size check prevents get(0) on an empty config list; the right-slide guide shows
            // only when the first config's function contains "score".
            if(dataBuilder.getConfigEntity() != null && dataBuilder.getConfigEntity().getAppLiveConfigs().size() > 0){
                if(dataBuilder.getConfigEntity().getAppLiveConfigs().get(0).getFunction().contains("score")) {
                    new GuideHelper().showRightSlide(RecordActivity.this);
                }
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Window flags are reapplied and network events are accepted again.
        doSetHasNotchSreen();
        isHT = false;
        // screenLockState 2 forces landscape on every resume.
        if(LVDataTransfer.getInstance().getDataBean().screenLockState == 2){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // On API 24 and later, multi-window mode closes the screen.
        if (Build.VERSION.SDK_INT >= 24) {
            if(ToolUtils.IsInMultiWindowMode(this)){
                LoggerHelper.e("onResume>>[]>>", "", false,
                        "\u56de\u653e>>\u884c\u6570:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                finish();
            }
        }
        // The aura effect starts 3 s after resume; onPause stops it.
        ViewClickHelper.runDelayed(TimeUnit.MILLISECONDS, 3000, new ViewClickHelper.DelayDisposableListener() {
            @Override
            public void getDisposable(Disposable disposable) {
            }
        }, new DelayCallback() {
            @Override
            public void onDelay(Long aLong) {
                if (viewBuilder.getOtherAnimView() != null) {
                    viewBuilder.getOtherAnimView().addAura();
                }
            }
        });
        // A positive ifShowLoginSuccessLogic is handled once, then reset to -1. With action bit
        // 512 and a loaded config, the consult/data functions are hidden and the bottom menu is
        // rebuilt from the first config's function string. A value of 1 also shows the login-OK
        // dialog.
        if(LVDataTransfer.getInstance().getDataBean().ifShowLoginSuccessLogic > 0){
            if(dataBuilder != null && dataBuilder.getConfigEntity() != null){
                if(viewBuilder != null && viewBuilder.getVodBottomMenu() != null ){
                    if(LVDataTransfer.getInstance().getDataBean().ifShowLoginSuccessLogic > -1 && LVDataTransfer.getInstance().getLvData().containAction(512) ){
                        viewBuilder.getControlView().hideFunctionConsultOrData();
                        viewBuilder.getVodBottomMenu().setActionData( dataBuilder.getConfigEntity().getAppLiveConfigs().get(0).getFunction());
                    }
                }

            }
            if(LVDataTransfer.getInstance().getDataBean().ifShowLoginSuccessLogic == 1){
                LivingDialogUtils.showZLLogin(getSupportFragmentManager(), LivingDialogUtils.DialogEnum.DIALOG_ZL_LOGIN_OK);
            }
            LVDataTransfer.getInstance().getDataBean().ifShowLoginSuccessLogic = -1;
        }
        Log.e("RecordActivity", "(run:" + Thread.currentThread().getStackTrace()[2].getLineNumber() +") ---> progress="+LVDataTransfer.getInstance().getLvData().lastProgress);

    }

    @Override
    public void onPause() {

        LoggerHelper.e("onPause>>[\u6211\u8981onPause\u4e86...]>>", "", false,
                "\u56de\u653e>>\u884c\u6570:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        super.onPause();
        // Stops the aura started in onResume.
        if (viewBuilder.getOtherAnimView() != null) {
            viewBuilder.getOtherAnimView().stopAura();


        }

    }


    @Override
    protected void onDestroy() {
        LoggerHelper.e("onDestroy>>[\u6211\u8981\u9500\u6bc1\u4e86...]>>", "", false,
                "\u56de\u653e>>\u884c\u6570:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        super.onDestroy();
        // Releases the chat view, resets the playback speed to 1 and destroys the control and
        // animated views. It also detaches any attached question view, frees the shared chat and
        // function singletons, and unregisters the receiver registered in initView.
        recordChatView.onDestroy();
        LivingConstant.current_speed =1;
        if (control_view != null) {
            control_view.destroy();
        }
        if (viewBuilder.getOtherAnimView() != null) {
            viewBuilder.getOtherAnimView().onDestroy();
        }
        if(ToolUtils.instanceofQuestionView(record_score_rl)){
            if (postsView != null) {
                record_score_rl.removeView(postsView);
            }
        }
        ChatResourceManager.get().destroy();
        FunctionViewHelper.getInstance().destory();
        unregisterReceiver(closeCourseList);
    }

    /**
     * Back from the control view first closes an open function layout; only when none is open does
     * it finish the activity.
     */
    ContorlBackActionCallBack mBackActionCallBack = new ContorlBackActionCallBack() {
        @Override
        public void onBack() {

            if( mFlRecordPFunctionLayout.getFunctionLayoutIsShow()){
                mFlRecordPFunctionLayout.hideFunctionLayout();
            }else{
                LoggerHelper.e("onBack>>[]>>", "", false,
                        "\u56de\u653e>>\u884c\u6570:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                finish();
            }


        }
    };
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is always consumed: it hides a visible goods sheet, otherwise it hands control to
        // the control view's back action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(bottomSheet != null && ll_container_goodlist.getVisibility() == View.VISIBLE){
                bottomSheet.hide();
            }else{
                control_view.onGoBackAciton();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onNetStatus(NetStatusCallback.NetStatus network) {

        LoggerHelper.e("netstatus>>" + network.name() + " isHT=" + isHT, "", false,
                "\u56de\u653e>>\u884c\u6570:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        if(isHT) return;
        if(LVDataTransfer.getInstance().getLvData().containAction(256) || LVDataTransfer.getInstance().getLvData().containAction(128)){
            LoggerHelper.e("netstatus>> \u79bb\u7ebf" + network.name(), "", false,
                    "\u56de\u653e>>\u884c\u6570:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            Log.e("\u7f51\u7edc","\u79bb\u7ebf - \u56de\u653e");
            try{
                if(viewBuilder != null && viewBuilder.getContainerControl() != null){
                    viewBuilder.getContainerControl().showContent();

                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            if (NetStatusCallback.NetStatus.NONE == network) {
                LoggerHelper.e("netstatus>>\u5f53\u524d\u6ca1\u6709\u7f51\u7edc" + network.name(), "", false,
                        "\u56de\u653e>>\u884c\u6570:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                Log.e("\u7f51\u7edc","\u6ca1\u6709\u7f51\u7edc - \u56de\u653e");
                // While still loading, the whole root shows the network error; once content
                // exists, only the control view shows it, and a playing video is paused with its
                // small-window video swapped for the placeholder.
                if(mRecord_root_rl.getViewStatus() == LvRootStateLayout.STATUS_LOADING){
                    mRecord_root_rl.showNetError();
                }else{

                    if(viewBuilder != null&& viewBuilder.getControlView() != null ){
                        viewBuilder.getControlView().showNetError();

                        if(viewBuilder.getControlView().getCurrentPlayState().equals("play")){
                            viewBuilder.getControlView().setPlayStateIcon("pause");
                            ((RecordControlCallBack)viewBuilder.getControlView().getActionCallBack()).onPause();
                            viewBuilder.getRecord_secondaryContain().getView_living_container().setVisibility(View.GONE);
                            viewBuilder.getRecord_secondaryContain().getView_living_placeholder().setVisibility(View.VISIBLE);
                        }
                    }
                }
                Log.e("\u7f51\u7edc","\u6ca1\u6709\u7f51\u7edc - \u56de\u653e");
                return;
            } else {
                if (NetworkUtils.isMobileNetwork(AppContextHelper.getContext())) {
                    LoggerHelper.e("netstatus>>\u5f53\u524d\u662f\u79fb\u52a8\u7f51\u7edc" + network.name(), "", false,
                            "\u56de\u653e>>\u884c\u6570:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    // on mobile data the user is asked once before playback continues
                    if(isShowNetDialog){
                        // Cleared before the dialog is shown, so later mobile-network events take
                        // the else branch even if the dialog is cancelled or never answered.
                        isShowNetDialog = false;
                        if (netWorkDialog == null) {
                            netWorkDialog = LivingNetWorkDialog.getInstance();
                        }
                        netWorkDialog.setOnNetClickListener(new LivingNetWorkDialog.OnClickInterBack() {
                            @Override
                            public void clickCancel() {
                                LoggerHelper.e("clickCancel>>[]>>", "", false,
                                        "\u56de\u653e>>\u884c\u6570:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                                // Declining mobile-data playback closes the screen.
                                finish();
                            }

                            @Override
                            public void clickOk() {
                               // Accepting resumes playback, shows content and removes the
                               // small-window placeholder.
                               settingLivingConfig();
                               if(viewBuilder != null&& viewBuilder.getControlView() != null  ){
                                   viewBuilder.getControlView().showContent();
                               }
                               viewBuilder.getRecord_secondaryContain().getView_living_placeholder().setVisibility(View.GONE);

                            }
                        });
                        netWorkDialog.show(getSupportFragmentManager(),null);
                    }else{
                        // On repeated mobile events the video is replayed unless paused, and the
                        // warning toast appears only when the dialog is not on screen.
                        if(!viewBuilder.getControlView().getCurrentPlayState().equals("pause")){
                            getPresenter().getProxyKit().replayVideo(-1);

                        }
                        if(netWorkDialog == null || !netWorkDialog.isVisible()){
                            ToastHelper.showToast("   \u5f53\u524d\u4e3a\u975ewifi\u73af\u5883,\n\u7ee7\u7eed\u64ad\u653e\u4f1a\u6d88\u8017\u624b\u673a\u6d41\u91cf");
                        }

                    }
                    return;

                } else if (NetStatusCallback.NetStatus.WIFI == network) {
                    Log.e("netstatus", "\u5f53\u524d\u662fwifi\u7f51\u7edco");
                        try {
                            if (netWorkDialog != null && netWorkDialog.isVisible()) {
                                netWorkDialog.dismiss();
                            }
                            if(viewBuilder != null && viewBuilder.getContainerControl() != null  ){
                                viewBuilder.getContainerControl().showContent();
                            }
                            viewBuilder.getRecord_secondaryContain().getView_living_placeholder().setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    // When normal playback was already running, Wi-Fi replays it unless paused and
                    // then still reaches settingLivingConfig; a paused video returns without it.
                    if(LVDataTransfer.getInstance().getDataBean().ifVodNormalPlaying){
                        if(viewBuilder.getControlView().getCurrentPlayState().equals("pause")){
                            return;
                        }
                        getPresenter().getProxyKit().replayVideo(-1);
                    }else{

                        LoggerHelper.e("netstatus>>\u5f53\u524d\u662fwifi\u7f51\u7edc\uff0c\u51c6\u5907\u8fdb\u5165\u64ad\u653e" + network.name(), "", false,
                                "\u56de\u653e>>\u884c\u6570:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }

                } else {
                    Log.e("\u7f51\u7edc","\u7f51\u7edcelse!!!!! - \u56de\u653e");
                    try {
                        if (netWorkDialog != null && netWorkDialog.isVisible()) {
                            netWorkDialog.dismiss();
                        }
                        if(viewBuilder != null && viewBuilder.getContainerControl() != null  ){
                            viewBuilder.getContainerControl().showContent();
                        }
                        viewBuilder.getRecord_secondaryContain().getView_living_placeholder().setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // For other network types with normal playback running, the video is replayed
                    // unless paused, and the method returns before settingLivingConfig.
                    if(LVDataTransfer.getInstance().getDataBean().ifVodNormalPlaying){
                        if (!viewBuilder.getControlView().getCurrentPlayState().equals("pause")) {
                            getPresenter().getProxyKit().replayVideo(-1);
                        }
                        return;
                    }
                }
            }

        }
        settingLivingConfig();
    }

    /**
     * Shows content and, when the control view is paused, switches the icon to play, calls onPlay
     * and shows the small-window video. The presenter is started only on the first call because
     * offlineS stays true afterwards.
     */
    public void settingLivingConfig() {
        if(viewBuilder.getControlView() != null) {
            viewBuilder.getControlView().showContent();
            if(viewBuilder.getControlView().getCurrentPlayState().equals("pause")) {
                viewBuilder.getControlView().setPlayStateIcon("play");
                ((RecordControlCallBack)viewBuilder.getControlView().getActionCallBack()).onPlay();
                viewBuilder.getRecord_secondaryContain().getView_living_container().setVisibility(View.VISIBLE);
            }

        }
        if(!offlineS){
            getPresenter().start();
            offlineS=true;
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (mDefaultHandler!= null)
            Thread.setDefaultUncaughtExceptionHandler(mDefaultHandler);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
