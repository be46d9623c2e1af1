package duia.living.sdk.living.play.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.bokecc.sdk.mobile.live.DWLive;
import com.evdanix.tool_core.view.PromptView;
import com.evdanix.tool_core.base.DelayCallback;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.NetStatusCallback;
import com.evdanix.tool_core.utils.NetworkUtils;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.tencent.mars.xlog.Log;

import duia.living.sdk.R;
import duia.living.sdk.chat.tools.AndroidBug5497Workaround;
import duia.living.sdk.chat.tools.ChatResourceManager;
import duia.living.sdk.chat.tools.ChatUtils;
import duia.living.sdk.chat.tools.ChatViewManager;
import duia.living.sdk.chat.tools.DuiaChatMessage;
import duia.living.sdk.chat.tools.KeyBoardTools;
import duia.living.sdk.chat.tools.UnReadMessageListener;
import duia.living.sdk.chat.widget.DuiaChatInputView;
import duia.living.sdk.chat.widget.DuiaChatMessageView;
import duia.living.sdk.core.base.basemvp.LivingSdkBaseActivity;
import duia.living.sdk.core.dialog.LivingNetWorkDialog;
import duia.living.sdk.core.dialog.LivingRedPacketDialog;
import duia.living.sdk.core.floatwindow.living.LivingCCKitControl;
import duia.living.sdk.core.functionview.FunctionViewHelper;
import duia.living.sdk.core.functionview.LivingGiftView;
import duia.living.sdk.core.functionview.LivingShareView;
import duia.living.sdk.core.guide.util.ScreenUtils;
import duia.living.sdk.core.helper.common.DensityHelper;
import duia.living.sdk.core.helper.common.GuideHelper;
import duia.living.sdk.core.helper.common.LivingScreenToggleHelper;
import duia.living.sdk.core.helper.common.LivingUtils;
import duia.living.sdk.core.helper.common.Logger;
import duia.living.sdk.core.helper.common.LoggerHelper;
import duia.living.sdk.core.helper.common.PromptViewHelper;
import duia.living.sdk.core.helper.common.ThreadPoolHelper;
import duia.living.sdk.core.helper.common.livingSharePreHelper;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.helper.jump.LivingBroadcastElement;
import duia.living.sdk.core.menu.BottomMenuControler;
import duia.living.sdk.core.model.RedpacketStatusEntity;
import duia.living.sdk.core.net.LivingBaseModel;
import duia.living.sdk.core.net.LivingMVPModelCallbacks;
import duia.living.sdk.core.utils.LivingDialogUtils;
import duia.living.sdk.core.utils.NotchUtils;
import duia.living.sdk.core.utils.ToolUtils;
import duia.living.sdk.core.view.control.bottommenu.BottomMenuControl;
import duia.living.sdk.core.view.control.danmu.DanmuControl;
import duia.living.sdk.core.view.control.floatview.permission.FloatPermissionManager;
import duia.living.sdk.core.view.control.living.ContorlBackActionCallBack;
import duia.living.sdk.core.view.control.living.EmjoyStatusCallBack;
import duia.living.sdk.core.view.control.living.LivingChatControlCallBack;
import duia.living.sdk.core.view.control.living.LivingControlView;
import duia.living.sdk.core.view.control.living.LivingPageTransmitClickCallback;
import duia.living.sdk.core.view.control.living.LivingQuestionCloseCallBack;
import duia.living.sdk.core.widget.GoodsListBottomSheet;
import duia.living.sdk.core.widget.LivingDancingNumberView;
import duia.living.sdk.core.widget.LivingFunctionLayout;
import duia.living.sdk.core.widget.LivingMainContainerView;
import duia.living.sdk.core.widget.LivingOtherAnimView;
import duia.living.sdk.core.widget.LivingSideViewPager;
import duia.living.sdk.core.widget.LivingSubContainerView;
import duia.living.sdk.core.widget.LvRootStateLayout;
import duia.living.sdk.core.widget.QuestionPostsView;
import duia.living.sdk.core.widget.stk.STKView;
import duia.living.sdk.living.chat.kit.ChatContract;
import duia.living.sdk.living.chat.kit.DanmuUtil;
import duia.living.sdk.living.chat.kit.LivingChatHandlerMsgCallback;
import duia.living.sdk.living.chat.kit.LivingChatPoolManager;
import duia.living.sdk.living.chat.presenter.DuiaChatPresenter;
import duia.living.sdk.living.chat.view.DuiaBottomChatView;
import duia.living.sdk.living.chat.view.DuiaKeyBordLisenter;
import duia.living.sdk.living.chat.view.adapter.GuideAdapter;
import duia.living.sdk.living.play.adapter.LivingBottomPageAdapter;
import duia.living.sdk.living.play.chain.interceptor.GoodsInterceptor;
import duia.living.sdk.living.play.manager.LivingGiftNoticeManager;
import duia.living.sdk.living.play.playerkit.DataBuilder;
import duia.living.sdk.living.play.playerkit.DuiaLivingKitProxy;
import duia.living.sdk.living.play.playerkit.ViewBuilder;
import duia.living.sdk.living.play.presenter.DuiaLivingPresenter;
import duia.living.sdk.skin.listener.ILoaderListener;
import duia.living.sdk.skin.load.SkinManager;

import session.UserSession;
import imageloader.FrescoFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LivingActivity extends LivingSdkBaseActivity<DuiaLivingView, DuiaLivingPresenter> implements DuiaLivingView, DuiaBottomChatView {
    public static boolean changFloatWindowAllow;
    LivingRedPacketDialog livingRedPacketDialog = null;

    @Override
    public void clearDatas() {
        // Adapter data is cleared on the main thread because this may be called from another
        // thread.
        ViewClickHelper.runOnMainThread(1, new ViewClickHelper.MainThreadCallback() {
            @Override
            public void mianThreadCallBack(int i) {
                if (viewManager != null) {
                    viewManager.clearAdapterDatas();
                }
            }
        });
    }

    BottomMenuControler bc;
    LivingControlView controlContainer;
    ChatViewManager viewManager;
    int mNotchHeight;

    /**
     * Notch handling runs only when ScreenUtils.isOrientation() is true. On notched screens the
     * status bar is made translucent and a black strip as tall as the notch fills that space.
     */
    public void doSetHasNotchSreen() {
        if (ScreenUtils.isOrientation()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            onWindowFocusChanged(true);
            if (ifhasNotchScreen) {
                navColor = getWindow().getNavigationBarColor();
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                mNotchHeight = NotchUtils.getNotchHeight(LivingActivity.this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mNotchHeight);
                panel_view.setLayoutParams(params);
                panel_view.setVisibility(View.VISIBLE);
                getWindow().setStatusBarColor(Color.BLACK);
            }
        }
    }

    //刘海
    View panel_view;
    int navColor;

    private boolean offlineS = false;
    private boolean onlyOnceReload = true;
    private DuiaChatPresenter mPresenter;

    private DuiaLivingPresenter presenter;


    private LvRootStateLayout mRoot;
    boolean isShowNetDialog = true;
    private LivingNetWorkDialog netWorkDialog;


    @Override
    protected DuiaLivingPresenter createPresenter() {
        presenter = new DuiaLivingPresenter(LivingActivity.this, LivingActivity.this);
        return presenter;
    }

    View bottomChatView;
    View bottom_goodlistView;
    View bottom_markView;
    List<View> mViewList;

    RelativeLayout living_score_rl;
    private FixedIndicatorView fiv_bottom_layout;
    TextView tv_online_count;
    TextView tv_teacher_name;
    private LivingSideViewPager vp_bottom_layout;
    LivingSideViewPager viewpager;
    ImageView iv_kou1;
    ImageView iv_kou2;
    LinearLayout lin_kou;
    ImageView iv_living_goods;
    ImageView iv_living_goodsclose;
    ImageView iv_guanzhu;
    LottieAnimationView lottie_guanzhu;
    View v_guidview;
    View v_halfShadow;
    RelativeLayout rl_layout;
    DuiaChatMessageView view_chatmessage;
    LivingChatPoolManager livingChatPoolManager;
    FloatPermissionManager floatPermissionManager;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    long recommendStartTime;
    int redpacketClVisibleState;
    long[] mHits = new long[2];

    //直播间主View
    LivingMainContainerView mainContainer;
    //小屏幕View
    LivingSubContainerView subContainer;
    View il_layout;

    RelativeLayout ll_top;

    STKView living_stk_rl;
    DanmuControl mDanmuControl;


    QuestionPostsView postsView;
    private LivingOtherAnimView mOther_anim_view;
    LivingDancingNumberView tv_dancing_number;
    private LinearLayout mLl_teacher_view;

    LivingBottomPageAdapter mFragmentPageAdapter;
    List<View> bottomViewList = new ArrayList<>();

    LivingPageTransmitClickCallback callBack;

    RelativeLayout ll_container_goodlist;
    ConstraintLayout living_goods_cl;
    GoodsListBottomSheet bottomSheet;
    String funtionStr;
    /**
     * 功能布局容器
     */
    private LivingFunctionLayout mFl_living_p_function_layout;
    private DataBuilder mDataBuilder;
    public DuiaChatInputView view_chatinput;
    private ViewBuilder viewBuilder;

    @Override
    public DuiaLivingKitProxy getLivingKit() {
        // If there is no presenter the room cannot work, so the activity finishes and null is
        // returned. Callers that dereference the result right away will then throw.
        if (presenter == null) {
            LoggerHelper.e("getLivingKit>>[]>>", "", false, "直播LivingActivity>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            finish();
            return null;
        }
        return presenter.getLivingKit();
    }


    @Override
    public int getCreateViewLayoutId() {
        // The layout id is requested before inflation, so Fresco is started here to be ready for
        // image views in that layout.
        if (!FrescoFactory.isInitialized()) {
            FrescoFactory.initialize(LivingActivity.this);
        }
        return R.layout.lv_activity_livingactivity;
    }

    public void initDataBuilder() {
        if (mDataBuilder == null) {
            mDataBuilder = new DataBuilder();
        }
    }


    LayoutInflater inflater;
    ImageView redPacketIcon;
    ConstraintLayout redPacketCl;
    ImageView redPacketIconClose;
    TextView tv_towindow;

    @Override
    public ViewBuilder initViewBuilder() {
        initDataBuilder();
        // The builder is filled only once. Later calls return the same instance, so views replaced
        // after the first call are not picked up.
        if (viewBuilder == null) {
            viewBuilder = new ViewBuilder();
            viewBuilder.setContainerMain(mainContainer);
            viewBuilder.setViewMain(mainContainer);
            viewBuilder.setContainerSub(subContainer);
            viewBuilder.setContainerControl(controlContainer);
            viewBuilder.setmRoot(mRoot);
            viewBuilder.setQuestionPostsView(postsView);
            viewBuilder.setViewPager(vp_bottom_layout);
            viewBuilder.setLivingPFunctionLayout(mFl_living_p_function_layout);
            viewBuilder.setView_chatinput(view_chatinput);
            // The chat input is also published on the shared data bean for code outside this
            // activity.
            LVDataTransfer.getInstance().getDataBean().chatInputView = view_chatinput;
            viewBuilder.setIv_kou1(iv_kou1);
            viewBuilder.setIv_kou2(iv_kou2);
            viewBuilder.setLin_kou(lin_kou);
            viewBuilder.setV_halfShadow(v_halfShadow);
            viewBuilder.setTv_online_count(tv_dancing_number);
            viewBuilder.setTv_online_count_tv(tv_online_count);
            viewBuilder.setGiftFunction(view_chatinput.getBmc_layout().getIv_gift_menu());
            viewBuilder.setOtherAnimView(mOther_anim_view);
            viewBuilder.setLiving_goods_cl(living_goods_cl);
            viewBuilder.setIv_living_goods(iv_living_goods);
            viewBuilder.setIv_guanzhu(iv_guanzhu);
            viewBuilder.setLottieGuanzhu(lottie_guanzhu);
            controlContainer.setViewBuilder(viewBuilder);
            viewBuilder.setSTKView(living_stk_rl);
            viewBuilder.setTv_window(tv_towindow);


        }
        return viewBuilder;
    }

    private void doBottomFindView() {
        inflater = getLayoutInflater();
        bottomChatView = inflater.inflate(R.layout.lv_fragment_chatview, null);
        tv_towindow = bottomChatView.findViewById(R.id.tv_towindow);
        if (LVDataTransfer.getInstance().getLvData().containAction(1)) {
            tv_towindow.setVisibility(View.VISIBLE);
        }
        bottomViewList.add(bottomChatView);
        mViewList = new ArrayList<>();
        View userView = inflater.inflate(R.layout.lv_view_listen_to_class, null);
        View chatView = inflater.inflate(R.layout.lv_view_chat_message_list, null);
        view_chatinput = chatView.findViewById(R.id.view_chatinput);
        redPacketIcon = chatView.findViewById(R.id.living_red_packet_icon);
        redPacketIconClose = chatView.findViewById(R.id.living_red_packet_icon_close);
        redPacketCl = chatView.findViewById(R.id.living_red_packet_cl);
        mViewList.add(userView);
        mViewList.add(chatView);
        view_chatmessage = chatView.findViewById(R.id.view_chatmessage);
        iv_living_goods = chatView.findViewById(R.id.iv_living_goods);
        iv_living_goodsclose = chatView.findViewById(R.id.iv_living_goodsclose);
        living_goods_cl = chatView.findViewById(R.id.living_goods_cl);
        il_layout = bottomChatView.findViewById(R.id.il_layout);
        lin_kou = bottomChatView.findViewById(R.id.lin_kou);
        iv_kou1 = bottomChatView.findViewById(R.id.iv_kou1_face);
        rl_layout = bottomChatView.findViewById(R.id.rl_layout);
        iv_kou2 = bottomChatView.findViewById(R.id.iv_kou2_face);
        v_halfShadow = bottomChatView.findViewById(R.id.v_halfShadow);
        viewpager = bottomChatView.findViewById(R.id.charfragment_viewpager);
        mOther_anim_view = (LivingOtherAnimView) chatView.findViewById(R.id.living_other_anim_view);
        mLl_teacher_view = (LinearLayout) bottomChatView.findViewById(R.id.ll_teacher_view);
        iv_guanzhu = bottomChatView.findViewById(R.id.iv_guanzhu);
        if (LVDataTransfer.getInstance().getLvData().containAction(1)) {
            iv_guanzhu.setVisibility(View.VISIBLE);
        }
        lottie_guanzhu = bottomChatView.findViewById(R.id.lottie_guanzhu);
        lottie_guanzhu.setRenderMode(RenderMode.HARDWARE);
        tv_online_count = bottomChatView.findViewById(R.id.tv_online_count);
        tv_dancing_number = bottomChatView.findViewById(R.id.tv_dancing_number);
        tv_teacher_name = bottomChatView.findViewById(R.id.tv_teacher_name);
        mDanmuControl = new DanmuControl(LivingActivity.this, LivingActivity.this.getWindowManager());
        mDanmuControl.setDanmakuView(controlContainer.getDanmakuView());
        lottie_guanzhu.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = animation.getAnimatedFraction();
                e("播放进度>>" + progress);
                // The fraction reaches exactly 1 only on the final frame. At that point the Lottie
                // view is swapped for the static followed icon so the animation does not stay on
                // screen.
                if (progress == 1) {
                    lottie_guanzhu.setVisibility(View.GONE);
                    iv_guanzhu.setVisibility(View.VISIBLE);
                    iv_guanzhu.setImageDrawable(LivingActivity.this.getResources().getDrawable(R.drawable.lv_icon_living_gz, null));
                }
            }
        });
        //调整il_layout 高度
        float height = 90f;
        if (LVDataTransfer.getInstance().getLvData().skuID == 775) {
            height = 67.5f;
        }
        il_layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) CommonUtils2.dpToPx(height)));
        //调整subContainer位置高度和底部一致
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CommonUtils2.dpToPx(120), (int) CommonUtils2.dpToPx(height));
        params.addRule(RelativeLayout.BELOW, R.id.fiv_bottom_layout);
        subContainer.setLayoutParams(params);
        subContainer.resetPos();


        ViewClickHelper.delay(TimeUnit.SECONDS, 5, new ViewClickHelper.DelayDisposableListener() {
            @Override
            public void getDisposable(Disposable disposable) {

            }
        }, new DelayCallback() {
            @Override
            public void onDelay(Long aLong) {
                mOther_anim_view.showWelComeLiving();
                mOther_anim_view.addAura();
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On the inner pager, page 0 is the listener view, so the chat guides are hidden
                // there. Page 1 is the chat list, which is selected at start.
                if (position == 0) {
                    LVDataTransfer.getInstance().getDataBean().isChatPanel = false;
                    bottomChatView.findViewById(R.id.pv_guide_data).setVisibility(View.GONE);
                    bottomChatView.findViewById(R.id.pv_guide_consult).setVisibility(View.GONE);
                    PromptViewHelper.getInstance().hideAllEffectGuide();

                } else {
                    LVDataTransfer.getInstance().getDataBean().isChatPanel = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tv_teacher_name.setText(LVDataTransfer.getInstance().getLvData().teacherName);

        // For action 1 or type 2 the dancing counter stays. Otherwise the room signature replaces
        // the online count and the counter is hidden.
        if (LVDataTransfer.getInstance().getLvData().containAction(1) || LVDataTransfer.getInstance().getLvData().type == 2) {

        } else {
            tv_online_count.setText(LVDataTransfer.getInstance().getLvData().liveRoomSignature);
            tv_dancing_number.setVisibility(View.GONE);

        }
        ToolUtils.clearGutterSize(viewpager);

        // Gifts are blocked for action 8 and after the room ends. Otherwise the chat page is
        // selected first, then login is required, and muted rooms get a toast instead of the gift
        // panel.
        ViewClickHelper.setClickListener(view_chatinput.getBmc_layout().getIv_gift_menu(), clickedView -> {
            if (LVDataTransfer.getInstance().getLvData().containAction(8)) {
                ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_other_canotsendgift));

            } else {

                if (LVDataTransfer.getInstance().getDataBean().isLivingEnd) {
                    return;
                }
                viewpager.setCurrentItem(1, true);
                if (!UserSession.isLogin()) {
                    LivingDialogUtils.showLogin(LivingDialogUtils.DialogEnum.DIALOG_GIFT, getSupportFragmentManager(), "登录后发礼物", "老师才知道你的名字哦");
                    return;
                }
                if (!LVDataTransfer.getInstance().getDataBean().isRoomMute) {
                    LivingGiftView livingGiftView = FunctionViewHelper.getInstance().getLivingGiftView(controlContainer);
                    livingGiftView.setLivingFunctionLayout(mFl_living_p_function_layout);
                    mFl_living_p_function_layout.showFunctionLayout(livingGiftView);
                } else {
                    ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_forbid_sendgift));

                }
            }
        });


        ViewClickHelper.setClickListener(v_halfShadow, clickedView -> view_chatinput.resetView());
        viewpager.setAdapter(new GuideAdapter(mViewList));
        viewpager.setCurrentItem(1);
    }


    private void doBottomInitDataAfterView() {
        if (mPresenter == null) {
            mPresenter = new DuiaChatPresenter(getLivingKit());
        }
        viewManager = view_chatmessage.getViewManager();
        viewManager.init(mDanmuControl);
        mPresenter.init(viewBuilder, mDataBuilder);
        // The emoji map is loaded off the main thread and bound on it. If the map is null, the
        // fallback map is used so the emoji panel is never empty.
        Observable.just(ChatResourceManager.get().getDuiaEMap())
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Map<String, Drawable>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(Map<String, Drawable> stringDrawableMap) {
                    Map<String, Drawable> emap = stringDrawableMap;
                    if (emap == null) {
                        emap = ChatResourceManager.get().getDuiaGenseeEMap();
                    }
                    List<Pair<String, Drawable>> drawableList = new ArrayList<>();
                    for (Map.Entry<String, Drawable> entry : emap.entrySet()) {
                        drawableList.add(Pair.create(entry.getKey(), entry.getValue()));
                    }
                    // Both the portrait input and the landscape control layer get the same emoji
                    // list.
                    if (view_chatinput != null && view_chatinput.getLl_emoji_layout() != null) {
                        view_chatinput.getLl_emoji_layout().bindEmojiData(drawableList);
                    }
                    if (controlContainer != null) {
                        controlContainer.bindEmojiData(drawableList);
                    }
                }
            });

    }


    @Override
    public void initView(View view, Bundle bundle) {
        controlContainer.setBackActionCallBack(mBackActionCallBack);

    }

    ContorlBackActionCallBack mBackActionCallBack = new ContorlBackActionCallBack() {
        @Override
        public void onBack() {
            // Back closes the function panel first, then the emoji panel, and only then leaves the
            // room.
            if (mFl_living_p_function_layout.getFunctionLayoutIsShow()) {
                mFl_living_p_function_layout.hideFunctionLayout();
            } else if (view_chatinput != null && view_chatinput.getLl_emoji_layout() != null && view_chatinput.getLl_emoji_layout().getVisibility() == View.VISIBLE) {
                view_chatinput.resetView();
            } else {
                finish();
            }
        }
    };

    KeyBoardTools keyBoardTools;

    @Override
    public void findView(View view, Bundle bundle) {
        mRoot = findViewById(R.id.mroot);
        v_guidview = findViewById(R.id.v_guidview);
        fiv_bottom_layout = findViewById(R.id.fiv_bottom_layout);
        vp_bottom_layout = findViewById(R.id.vp_bottom_layout);
        panel_view = (View) findViewById(R.id.panel_view);
        mainContainer = (LivingMainContainerView) findViewById(R.id.view_container_main);
        subContainer = (LivingSubContainerView) findViewById(R.id.view_container_sub);
        controlContainer = (LivingControlView) findViewById(R.id.view_container_control);
        living_score_rl = (RelativeLayout) FBIA(R.id.living_score_rl);
        mFl_living_p_function_layout = (LivingFunctionLayout) FBIA(R.id.fl_living_p_function_layout);
        ll_top = (RelativeLayout) FBIA(R.id.ll_top);

        living_stk_rl = (STKView) FBIA(R.id.living_stk_rl);

        ToolUtils.clearGutterSize(vp_bottom_layout);
        if (!LivingCCKitControl.INSTANCE.getFromFloatJump()) {
            mRoot.showLoading();
        }
        keyBoardTools = new KeyBoardTools(LivingActivity.this);

        LivingScreenToggleHelper.screenToggle(controlContainer, mainContainer);
        doBottomFindView();
        ll_container_goodlist = (RelativeLayout) FBIA(R.id.ll_container_goodlist);

    }

    private void nightSkin() {
        mFragmentPageAdapter.goodsListNight(true);
        SkinManager.getInstance().load(1, new ILoaderListener() {
            @Override
            public void onFailed() {
                Log.e("Skin", "(onSuccess:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> 切换失败");
            }

            @Override
            public void onStart() {
                Log.e("Skin", "(onSuccess:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> 开始切换");
            }

            @Override
            public void onSuccess() {
                Log.e("Skin", "(onSuccess:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> 切换成功");
                LVDataTransfer.getInstance().getDataBean().isSkinStatus = false;
                livingSharePreHelper.setLivingSkinState(LivingActivity.this, false);

                if (viewManager != null && viewManager.getRvAdapter() != null) {
                    viewManager.getRvAdapter().notifyDataSetChanged();
                }
                // The bottom menu is rebuilt 500 ms after a skin change so its icons pick up the
                // new resources.
                ThreadPoolHelper.Companion.getInstance().scheduleMainThread(() -> {
                    try {
                        if (view_chatinput != null && view_chatinput.getBmc_layout() != null) {
                            view_chatinput.getBmc_layout().initMenu();
                        }
                        if (view_chatinput != null && view_chatinput.getBmc_layout() != null && view_chatinput.getBmc_layout().mAllExpandButton != null) {
                            view_chatinput.getBmc_layout().mAllExpandButton.invalidate();
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }, 500, TimeUnit.MILLISECONDS);
            }
        });
    }

    private void sunSkin() {

        mFragmentPageAdapter.goodsListNight(false);

        SkinManager.getInstance().restoreDefaultTheme();
        LVDataTransfer.getInstance().getDataBean().isSkinStatus = true;
        livingSharePreHelper.setLivingSkinState(LivingActivity.this, true);

        if (viewManager != null && viewManager.getRvAdapter() != null) {
            viewManager.getRvAdapter().notifyDataSetChanged();
        }
        ThreadPoolHelper.Companion.getInstance().scheduleMainThread(() -> {
            try {
                if (view_chatinput != null && view_chatinput.getBmc_layout() != null) {
                    view_chatinput.getBmc_layout().initMenu();
                }
                if (view_chatinput != null && view_chatinput.getBmc_layout() != null && view_chatinput.getBmc_layout().mAllExpandButton != null) {
                    view_chatinput.getBmc_layout().mAllExpandButton.invalidate();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 500, TimeUnit.MILLISECONDS);
    }


    @Override
    public void initDataBeforeView() {
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        LVDataTransfer.getInstance().getDataBean().screenLockState = 1;
        LVDataTransfer.getInstance().getDataBean().isPPtLocationGuideShow = livingSharePreHelper.getLivingPPTLocationGuide(LivingActivity.this);
    }


    private void setFragmentViewShow(int position) {

        // Page 0 is the chat page, where the small window is shown or hidden by action 64,
        // orientation and ifZMGX. Page 1 hides the bottom bar and the small window in portrait.
        if (position == 0) {
            LVDataTransfer.getInstance().getDataBean().isChatPanel = true;
            LVDataTransfer.getInstance().getDataBean().currentFragmentMode = 1;
            if (mOther_anim_view != null) {
                mOther_anim_view.setVisibility(View.VISIBLE);
            }
            il_layout.setVisibility(View.VISIBLE);
            if (!LVDataTransfer.getInstance().getDataBean().ifZMGX) {
                if (subContainer != null) {
                    if (LVDataTransfer.getInstance().getLvData().containAction(64)) {
                        controlContainer.setToggleTypeView(0);
                        subContainer.showView(new LivingSubContainerView.animationListener() {
                            @Override
                            public void callback() {
                                subContainer.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        if (!LivingUtils.isPortrait()) {
                            subContainer.hideView(new LivingSubContainerView.animationListener() {
                                @Override
                                public void callback() {
                                    subContainer.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            controlContainer.setToggleTypeView(0);
                            subContainer.showView(new LivingSubContainerView.animationListener() {
                                @Override
                                public void callback() {
                                    subContainer.setVisibility(View.VISIBLE);
                                }
                            });

                        }
                    }
                }
            } else {
                if (subContainer != null) {
                    Log.e("LivingSubContainerView", "隐藏小窗口4:" );
                    subContainer.hideView(new LivingSubContainerView.animationListener() {
                        @Override
                        public void callback() {
                            subContainer.setVisibility(View.GONE);
                        }
                    });
                }
            }
            if (!livingSharePreHelper.getCourseMenuAnimIsStart()) {
                view_chatinput.getBmc_layout().startCourseMenuAnim();
            }

        } else if (position == 1) {
            LVDataTransfer.getInstance().getDataBean().isChatPanel = false;
            LVDataTransfer.getInstance().getDataBean().currentFragmentMode = 2;
            il_layout.setVisibility(View.GONE);
            if (!LVDataTransfer.getInstance().getDataBean().ifZMGX && LivingUtils.isPortrait()) {

                if (subContainer != null) {
                    subContainer.hideView(new LivingSubContainerView.animationListener() {
                        @Override
                        public void callback() {
                            subContainer.setVisibility(View.GONE);

                        }
                    });
                }
            }

            if (mOther_anim_view != null) {
                mOther_anim_view.setVisibility(View.GONE);
            }
            // The swipe guide appears only when the first config's function includes "score".
            if (mDataBuilder.getLivingConfigEntity() != null && mDataBuilder.getLivingConfigEntity().getAppLiveConfigs().size() > 0) {
                String function = mDataBuilder.getLivingConfigEntity().getAppLiveConfigs().get(0).getFunction();
                if (function.contains("score")) {
                    GuideHelper guideHelper = new GuideHelper();
                    guideHelper.showRightSlide(LivingActivity.this);
                }
            }
        }

    }

    @Override
    public void initDataAfterView() {
        super.initDataAfterView();
        // Up to 3 pages on each side are kept alive, so pages added later, such as the score page,
        // are not rebuilt on every swipe.
        vp_bottom_layout.setOffscreenPageLimit(3);
        fiv_bottom_layout.setAlpha(0.5f);
        LVDataTransfer.getInstance().getDataBean().redpacketCl = redPacketCl;
        LVDataTransfer.getInstance().getDataBean().redpacketIcon = redPacketIcon;

        mFragmentPageAdapter = new LivingBottomPageAdapter(getSupportFragmentManager(), bottomViewList, vp_bottom_layout);
        vp_bottom_layout.setAdapter(mFragmentPageAdapter);
        vp_bottom_layout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                setFragmentViewShow(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vp_bottom_layout.setCurrentItem(0);
        // The view builder must exist before the function callback and presenter.init, which read
        // views through it.
        initViewBuilder();
        mDataBuilder.setOnFuntionFequestSuccess(new DataBuilder.IFuntionRequestSuccess() {
            @Override
            public void onFuntionFequestSuccess(String funtion) {
                funtionStr = funtion;
                // With action 512 or menuComplexType 1 the consult and data guides are skipped.
                // Otherwise the consult guide, which also needs action 2048, takes priority over
                // the data guide.
                if (LVDataTransfer.getInstance().getLvData().containAction(512)
                    || LVDataTransfer.getInstance().getDataBean().menuComplexType == 1) {

                } else {
                    if (funtionStr.contains("consult") && LVDataTransfer.getInstance().getLvData().containAction(2048)) {
                        PromptViewHelper.getInstance().showConsultGuide((PromptView) bottomChatView.findViewById(R.id.pv_guide_consult), mDataBuilder);
                    } else if (funtionStr.contains("datum")) {
                        PromptViewHelper.getInstance().showConsultGuide((PromptView) bottomChatView.findViewById(R.id.pv_guide_data), mDataBuilder);
                    }
                }
                Log.e("LivingActivity", "(onFuntionFequestSuccess:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> 设置人数 基数=" + LVDataTransfer.getInstance().getDataBean().cardinal + "  倍数=" + LVDataTransfer.getInstance().getDataBean().peopleCountMultiple);

                // The bottom menu controller is created once and reused; later function callbacks
                // and keyboard closes only restart it.
                if (bc == null) {
                    bc = new BottomMenuControler(1);
                }
                bc.startLivingBMC(bottomChatView, mDataBuilder, view_chatinput);
                if (!TextUtils.isEmpty(funtionStr)) {
                    GuideHelper guideHelper = new GuideHelper();
                    guideHelper.showDoubleClickView(v_guidview, LivingActivity.this, subContainer, funtionStr);//双击
                    if (funtionStr.contains("score")) {//学习评分
                        // A "score" function adds a third page to the bottom pager, and the
                        // adapter is told about both the string and the new view.
                        if (bottom_markView == null) {
                            bottom_markView = inflater.inflate(R.layout.lv_mark, null);
                            bottomViewList.add(bottom_markView);
                        }
                        mFragmentPageAdapter.setFuntionStr(funtionStr);
                        mFragmentPageAdapter.notifyDataSetChanged();
                    } else if (funtionStr.contains("course")) {

                        if (LVDataTransfer.getInstance().getDataBean().menuComplexType == 1) {

                        }
                    }
                }
            }
        });
        Log.e("CCTime", "(initDataAfterView:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> init before ------------" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date()));
        // Order matters here. presenter.init must come before the chat presenter, which is built
        // from getLivingKit(), and process runs only after chat is wired so early messages have a
        // target.
        presenter.init();
        //聊天
        doBottomInitDataAfterView();
        presenter.process();
        Log.e("CCTime", "(initDataAfterView:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> init after ------------" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date()));
        if (LVDataTransfer.getInstance().getLvData().showRedpacket == 1) {
            redPacketCl.setVisibility(View.VISIBLE);
        }
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initListener() {
        ViewClickHelper.setClickListener(tv_towindow, this);
        ViewClickHelper.setClickListener(iv_guanzhu, this);
        ViewClickHelper.setClickListener(iv_living_goodsclose, this);
        ViewClickHelper.setClickListener(living_goods_cl, this);
        //点击事件
        mainContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                controlContainer.exchangeOnTouch(v, event);
                return false;
            }
        });
        redPacketIconClose.setOnClickListener(view -> redPacketCl.setVisibility(View.GONE));
        ViewClickHelper.setDebouncedClickListener(redPacketIcon, view -> {
            getRedpacketStatus();
        });
        ViewClickHelper.setClickListener(mainContainer, this);
        setCallBack(livingPageTransmitClickCallback);
        getLivingKit().setPlayerStart(() -> {

            if (!TextUtils.isEmpty(LVDataTransfer.getInstance().getDataBean().goodsUrl)) {
                if (goodsInterceptor == null) {
                    goodsInterceptor = new GoodsInterceptor(viewBuilder);
                }
                goodsInterceptor.doLoadGoods();
            }
            if (LVDataTransfer.getInstance().getTjListener() != null) {
                LVDataTransfer.getInstance().getTjListener().tongji(-1, 0, LVDataTransfer.getInstance().getLvData().classID, new Long(LVDataTransfer.getInstance().getLvData().courseId).intValue(), 0);
            }
            if (ScreenUtils.isOrientation()) {
                LivingScreenToggleHelper.screenToggle(viewBuilder.getContainerControl(), viewBuilder.getContainerMain());
                viewBuilder.getContainerControl().fullScreen();
            } else {
                viewBuilder.getContainerSub().setLandscapeConfig();
            }
            if (livingChatPoolManager != null) {
                livingChatPoolManager.doFirstComming(new LivingChatHandlerMsgCallback() {
                    @Override
                    public void resetuiCleanData() {
                        if (viewBuilder != null && viewBuilder.getOtherAnimView() != null) {
                            viewBuilder.getOtherAnimView().hideNewMsg();
                        }
                    }

                    @Override
                    public void startNoty(DuiaChatMessage messageTemp) {
                        // Pool callbacks can arrive off the main thread, so the gift and danmaku
                        // display is moved onto it.
                        ViewClickHelper.runOnMainThread(1, new ViewClickHelper.MainThreadCallback() {
                            @Override
                            public void mianThreadCallBack(int i) {
                                DuiaChatMessage message = messageTemp;
                                // The gift animation runs only on API levels above 23; danmaku
                                // below does not depend on this check.
                                if (mPresenter != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                    mPresenter.treatGiftShow(message, viewBuilder);

                                }
                                // Danmaku is on by default; only a stored false for "danmuShow"
                                // turns it off.
                                if (spUtils != null && spUtils.getBoolean("danmuShow", true)) {
                                    //弹幕
                                    DanmuUtil.danmu(message, mDanmuControl);
                                }
                            }
                        });

                    }
                }, viewManager);

            }
        });
        mRoot.setShowContentListener(new LvRootStateLayout.IShowContentListener() {
            @Override
            public void showContentListener() {
                //小窗移动范围设置
                setDragRange();
            }
        });
        subContainer.setOnMoveListener(new LivingSubContainerView.onMoveListener() {
            @Override
            public void onMove(int moveType) {
                // A moveType of 1 moves the teacher block to the left; every other value moves it
                // back by 120 dp.
                if (moveType == 1) {
                    leftMove();
                } else {
                    centerMove();
                }

            }
        });
        viewManager.getRv_chat_content().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // 记录最近两次抬起时间，判断双击
                    System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                    mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                    if (mHits[mHits.length - 1] - mHits[0] < 300) {
                        mOther_anim_view.addAura();

                    } else {
                        view_chatinput.resetView();
                    }
                }
                // Returning false lets the RecyclerView still handle the same touch, so scrolling
                // keeps working alongside the tap detection.
                return false;
            }
        });
        viewManager.addUnReadMessageListener(new UnReadMessageListener() {
            @Override
            public void OnUnRead(int unReadCount) {
                if (mOther_anim_view != null) {
                    mOther_anim_view.showNewMsg(unReadCount);
                }
            }
        });
        view_chatinput.setKou(iv_kou1, iv_kou2);
        view_chatinput.bindSendListener(onSendListener);
        view_chatinput.getBmc_layout().setOnMicCallBack(onMicCallBack);
        mOther_anim_view.addOtherViewActionNewMsgListener(new LivingOtherAnimView.OtherViewActionNewMsgListener() {
            @Override
            public void onNewMsg() {
                if (viewManager != null && viewManager.getChatMessageAdapter() != null) {
                    viewManager.getChatMessageAdapter().toBottom(viewManager.getRv_chat_content());

                }
            }
        });
        viewManager.setIsChatScrollBottomListener(new ChatViewManager.ChatScrollBottomListener() {
            @Override
            public void chatScrollToBottom(boolean isBottom) {
                if (isBottom) {
                    if (mOther_anim_view != null) {
                        mOther_anim_view.hideNewMsg();
                    }
                }
            }
        });
        view_chatinput.setKeyBordLisenter(new DuiaKeyBordLisenter() {
            @Override
            public void showKB(float keyboardHeight) {
                // The red packet entry's current visibility is saved before hiding it for the
                // keyboard, so hideKB can restore exactly what was there, even GONE after the user
                // closed it.
                if (LVDataTransfer.getInstance().getLvData().showRedpacket == 1) {
                    redpacketClVisibleState = redPacketCl.getVisibility();
                    redPacketCl.setVisibility(View.GONE);
                }
                LVDataTransfer.getInstance().getDataBean().isShowKeybord = true;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // The bottom margin equals the keyboard height so the shadow and quick-phrase row
                // sit right above the keyboard.
                layoutParams.setMargins(0, 0, 0, (int) (keyboardHeight));
                v_halfShadow.setLayoutParams(layoutParams);
                lin_kou.setLayoutParams(layoutParams);
                v_halfShadow.setVisibility(View.VISIBLE);
                lin_kou.setVisibility(View.VISIBLE);
                mOther_anim_view.setVisibility(View.GONE);
                PromptView consultGuide = bottomChatView.findViewById(R.id.pv_guide_consult);
                consultGuide.hide();
                PromptView dataGuide = bottomChatView.findViewById(R.id.pv_guide_data);
                dataGuide.hide();
                PromptView shareJfGuide = bottomChatView.findViewById(R.id.pv_guide_shareJF);
                shareJfGuide.hide();
                PromptView tonightGuide = bottomChatView.findViewById(R.id.pv_guide_tonight);
                tonightGuide.hide();
                PromptView tolightGuide = bottomChatView.findViewById(R.id.pv_guide_tolight);
                tolightGuide.hide();
                living_goods_cl.setVisibility(View.GONE);
            }


            @Override
            public void hideKB() {
                if (LVDataTransfer.getInstance().getLvData().showRedpacket == 1) {
                    redPacketCl.setVisibility(redpacketClVisibleState);
                }
                LVDataTransfer.getInstance().getDataBean().isShowKeybord = false;
                // After the keyboard closes, the bottom menu timer is stopped before the menu is
                // restarted, so two intervals never run together.
                if (bc != null) {
                    if (view_chatinput != null && view_chatinput.getBmc_layout() != null) {
                        view_chatinput.getBmc_layout().disposeTnterval();
                    }
                    bc.startLivingBMC(bottomChatView, mDataBuilder, view_chatinput);
                }
                lin_kou.setVisibility(View.GONE);
                v_halfShadow.setVisibility(View.GONE);
                // The goods bar comes back only if its tag holds the string "View.VISIBLE"; the
                // tag records whether it should be shown, independent of its current hidden state.
                if (living_goods_cl.getTag() != null && living_goods_cl.getTag().toString().equals("View.VISIBLE")) {
                    living_goods_cl.setVisibility(View.VISIBLE);
                }
                // The floating new-message view returns only in portrait and only on the chat
                // page, which is page 0.
                if (AppContextHelper.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (vp_bottom_layout.getCurrentItem() == 0) {
                        mOther_anim_view.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        view_chatinput.setEmjoyStatusLisenter(new EmjoyStatusCallBack() {
            @Override
            public void CloseEmjoyAndKey() {
                viewpager.setSlide(true);
                vp_bottom_layout.setSlide(true);
                ViewClickHelper.delay(TimeUnit.MILLISECONDS, 10, new ViewClickHelper.DelayDisposableListener() {
                    @Override
                    public void getDisposable(Disposable disposable) {
                    }
                }, new DelayCallback() {
                    @Override
                    public void onDelay(Long aLong) {
                        if (subContainer != null) {
                            subContainer.subViewForLitterPhone(view_chatinput.getBmc_layout());
                        }
                    }
                });
            }

            @Override
            public void OpenEmjoyOrKey() {
                // Paging is locked while the emoji panel or keyboard is open so a horizontal swipe
                // cannot change tabs under the input, and unlocked again on close.
                viewpager.setSlide(false);
                vp_bottom_layout.setSlide(false);
            }

            @Override
            public void emjoyKey(boolean emjoyState, boolean showKey) {
                // Re-fits the small window to the bottom menu 10 ms later, after the emoji panel
                // or keyboard has changed the layout.
                if (showKey || emjoyState) {
                    //延迟调用
                    ViewClickHelper.delay(TimeUnit.MILLISECONDS, 10, new ViewClickHelper.DelayDisposableListener() {
                        @Override
                        public void getDisposable(Disposable disposable) {
                        }
                    }, new DelayCallback() {
                        @Override
                        public void onDelay(Long aLong) {
                            if (subContainer != null) {
                                subContainer.subViewForLitterPhone(view_chatinput.getBmc_layout());
                            }
                        }
                    });
                }

            }
        });

        this.controlContainer.setLivingChatControlCallBack(new LivingChatControlCallBack() {
            @Override
            public void onSpeak(TextView tvSend) {
                // The check order is network, action 8, room ended, login, room muted, then
                // talkType 0. Only a fully cleared message is passed on to the chat input.
                if (!LivingUtils.hasNetWorkConection(AppContextHelper.getContext())) {
                    ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.net_error_tip));

                } else if (LVDataTransfer.getInstance().getLvData().containAction(8)) {
                    ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_other_canotspeak));

                } else {
                    if (LVDataTransfer.getInstance().getDataBean().isLivingEnd) {
                        return;
                    }
                    if (!UserSession.isLogin()) {
                        LivingDialogUtils.showLogin(LivingDialogUtils.DialogEnum.DIALOG_SPEAK, getSupportFragmentManager(), "登录后发言", "咱们都是有身份的人");
                        return;
                    }
                    if (LVDataTransfer.getInstance().getDataBean().isRoomMute) {
                        ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_forbid_speak));

                    } else {
                        if (LVDataTransfer.getInstance().getLvData().talkType == 0) {
                            ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_talkType_nospeak));

                        } else {
                            view_chatinput.onSpeakFromControlView(tvSend);

                        }
                    }
                }
            }

            @Override
            public void onChatKou(int Resid) {
                // Uses the same gating order as onSpeak, applied to quick-phrase sends from the
                // control bar.
                if (!LivingUtils.hasNetWorkConection(AppContextHelper.getContext())) {
                    ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.net_error_tip));

                } else if (LVDataTransfer.getInstance().getLvData().containAction(8)) {
                    ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_other_canotspeak));
                } else {
                    if (LVDataTransfer.getInstance().getDataBean().isLivingEnd) {
                        return;
                    }
                    if (!UserSession.isLogin()) {
                        LivingDialogUtils.showLogin(LivingDialogUtils.DialogEnum.DIALOG_SPEAK, getSupportFragmentManager(), "登录后发言", "咱们都是有身份的人");
                        return;
                    }
                    if (LVDataTransfer.getInstance().getDataBean().isRoomMute) {
                        ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_forbid_speak));

                    } else {

                        if (LVDataTransfer.getInstance().getLvData().talkType == 0) {
                            ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_talkType_nospeak));

                        } else {
                            view_chatinput.onChatKouFromControlView(Resid);

                        }
                    }
                }
            }

            @Override
            public void onChatEmoji(String s,Drawable drawable) {
                // Rejects the emoji if the current text plus the emoji text would go past
                // ChatResourceManager.MAXLENTH. For example, with MAXLENTH 100, 98 chars, and a
                // 4-char code, 102 is over the limit and nothing is inserted.
                if (controlContainer.getmLivingLSpeak().getText().length() + s.length() > ChatResourceManager.MAXLENTH) {
                    return;
                }
                // Inserts at the cursor position rather than appending, so the emoji lands where
                // the user is typing.
                controlContainer.getmLivingLSpeak().getText().insert(controlContainer.getmLivingLSpeak().getSelectionStart(), s);

            }
        });
        //底部菜单功能点击
        view_chatinput.getBmc_layout().setBottomPopCallBack(type -> {
            if (type == 10) {
                bottomChatView.findViewById(R.id.pv_guide_consult).setVisibility(View.GONE);
                LivingBroadcastElement.sendBroadcast(AppContextHelper.getContext(), "duia.jump.CONSULTATION", "直播底部");
            } else if (type == 101) {
                // The goods sheet is built once, lazily, using the bottom pager's measured height
                // at that moment, and is only shown again afterwards.
                if (bottomSheet == null) {
                    FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                    beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    bottomSheet = new GoodsListBottomSheet();
                    bottomSheet.createGoodsList(ll_container_goodlist, R.id.ll_container_goodlist, beginTransaction, ll_top, vp_bottom_layout.getMeasuredHeight(), getSupportFragmentManager());
                }
                bottomSheet.show();
            } else if (type == 13) {
                callBack.ClickQuestion();
            } else if (type == 11) {
                LoggerHelper.e("function>>[function]>>课程", "", false, "直播>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                vp_bottom_layout.setCurrentItem(1, true);
            } else if (type == 14) {
                controlContainer.showFunctionShare();
            } else if (type == 15) {
            } else if (type == 24) {

                ThreadPoolHelper.Companion.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // isSkinStatus true means the light theme is active, so this switches to
                        // night, and false switches back to light. The matching guide-seen flag is
                        // stored first.
                        if (LVDataTransfer.getInstance().getDataBean().isSkinStatus) {
                            livingSharePreHelper.setLivingIfShowGuideNight(AppContextHelper.getContext());
                            nightSkin();

                        } else {
                            livingSharePreHelper.setLivingIfShowGuideLight(AppContextHelper.getContext());
                            sunSkin();
                        }
                    }
                });

            } else if (type == 19) {
                LivingShareView.onShare(controlContainer, "duia.share.FRIENDCIRCLE");
                // The share menu icon is restored 800 ms after the share call.
                ThreadPoolHelper.Companion.getInstance().scheduleMainThread(() -> {
                    view_chatinput.getBmc_layout().startRotation(BottomMenuControl.RECOVER_SHARE);

                }, 800, TimeUnit.MILLISECONDS);
            } else if (type == 16) {
                callBack.ClickScore();
                LivingBroadcastElement.sendBroadcast(LivingActivity.this, "duia.living.SCORE", "live_broadcast", "vertical");
            } else if (type == 23) {
                bottomChatView.findViewById(R.id.pv_guide_data).setVisibility(View.GONE);
                if (UserSession.isLogin()) {
                    LivingDialogUtils.showZLLogin(getSupportFragmentManager(), LivingDialogUtils.DialogEnum.DIALOG_ZL_LOGIN_OK);
                } else {
                    LivingDialogUtils.showZLLogin(getSupportFragmentManager(), LivingDialogUtils.DialogEnum.DIALOG_ZL_GOLOGIN);
                }

            }
        });
        view_chatinput.getBmc_layout().getmEv_input_chat().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Permission checks run on ACTION_DOWN, in the same order as the control bar:
                // action 8, room ended, room muted, talkType 0, then login. The field is made
                // focusable only when every check passes. The method always returns false so the
                // EditText still gets the touch.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (LVDataTransfer.getInstance().getLvData().containAction(8)) {
                        ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_other_canotspeak));
                        setEditSpeakUnClick();
                        return false;
                    } else {
                        if (LVDataTransfer.getInstance().getDataBean().isLivingEnd) {
                            setEditSpeakUnClick();
                            return false;
                        }
                        if (LVDataTransfer.getInstance().getDataBean().isRoomMute) {
                            ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_forbid_speak));
                            setEditSpeakUnClick();
                            return false;
                        } else {
                            if (LVDataTransfer.getInstance().getLvData().talkType == 0) {
                                ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_talkType_nospeak));
                                setEditSpeakUnClick();
                                return false;
                            } else {
                                if (UserSession.isLogin()) {
                                    setEditSpeakClickAvailable();
                                    return false;
                                } else {


                                    setEditSpeakUnClick();
                                    LivingDialogUtils.showLogin(LivingDialogUtils.DialogEnum.DIALOG_SPEAK, getSupportFragmentManager(), "登录后发言", "咱们都是有身份的人");
                                    return false;
                                }
                            }
                        }
                    }

                }
                return false;
            }
        });
        //控制器监听
        this.controlContainer.getmLivingLSpeak().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Same chain as the bottom input, with a network check first; focus is granted
                    // only after every check passes.
                    if (!LivingUtils.hasNetWorkConection(AppContextHelper.getContext())) {
                        ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.net_error_tip));
                        setEditSpeakUnClick();
                        return false;
                    } else if (LVDataTransfer.getInstance().getLvData().containAction(8)) {
                        ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_other_canotspeak));
                        setEditSpeakUnClick();
                        return false;
                    } else {
                        if (LVDataTransfer.getInstance().getDataBean().isLivingEnd) {
                            setEditSpeakUnClick();
                            return false;
                        }
                        if (LVDataTransfer.getInstance().getDataBean().isRoomMute) {
                            ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_forbid_speak));
                            setEditSpeakUnClick();
                            return false;
                        } else {
                            if (LVDataTransfer.getInstance().getLvData().talkType == 0) {
                                ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_talkType_nospeak));
                                setEditSpeakUnClick();
                                return false;
                            } else {
                                if (UserSession.isLogin()) {
                                    setEditSpeakClickAvailable();
                                    return false;
                                } else {
                                    setEditSpeakUnClick();
                                    LivingDialogUtils.showLogin(LivingDialogUtils.DialogEnum.DIALOG_SPEAK, getSupportFragmentManager(), "登录后发言", "咱们都是有身份的人");
                                    return false;
                                }
                            }
                        }
                    }
                }
                return false;
            }
        });
        //软键盘完成时收起键盘
        this.controlContainer.getmLivingLSpeak().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    LoggerHelper.e("onEditorAction>>[v, actionId, event]>>输入完成", "", false, "直播DuiaChatFragment>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    keyBoardTools.hideKeyboard((controlContainer.getmLivingLSpeak()));
                }
                return false;
            }
        });
        //软键盘监听
        keyBoardTools.observeSoftKeyboard(LivingActivity.this, null, null, null, new KeyBoardTools.OnSoftKeyboardChangeListener() {
            @Override
            public void onKBEmojiChange(boolean isShowEmoji, boolean isShowKeyBord) {
                // Opening emoji from the control bar stops the auto-hide timer and hides the
                // controls so they do not cover the panel.
                if (isShowEmoji) {
                    //已显示表情隐藏控制器
                    controlContainer.stopTimer();
                    controlContainer.setLivingControlHide();
                }
                // When neither the emoji panel nor the keyboard is open, the window focus handling
                // is run again to restore the screen flags.
                if (!isShowEmoji && !isShowKeyBord) {
                    //所有输入框关闭
                    onWindowFocusChanged(true);
                }
            }
        });
        view_chatinput.setBottomMenuCallBack(new BottomMenuControl.IBottomMenulCallBackForAct() {
            @Override
            public void upEmojiViewShow() {
                //不显示键盘
                keyBoardTools.hideKeyboard(view_chatinput.getBmc_layout().getmEv_input_chat());
                // The keyboard is hidden first and the emoji panel is shown 70 ms later, so both
                // do not resize the window at the same moment.
                onWindowFocusChanged(true);
                //延迟显示表情布局
                ViewClickHelper.delay(TimeUnit.MILLISECONDS, 70, new ViewClickHelper.DelayDisposableListener() {
                    @Override
                    public void getDisposable(Disposable disposable) {
                    }
                }, new DelayCallback() {
                    @Override
                    public void onDelay(Long aLong) {
                        view_chatinput.getLl_emoji_layout().setVisibility(View.VISIBLE);
                    }
                });

            }
        });
        mRoot.setReloadListener(() -> {
            // A reload needs a liveId. Without one the room cannot be rejoined, so the activity
            // closes.
            if (TextUtils.isEmpty(LVDataTransfer.getInstance().getLvData().liveId)) {
                ToastHelper.showToast("播放失败,请重新进入");
                LoggerHelper.e("reloadListener>>[]>>", "", false, "直播LivingActivity>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                finish();
                return;
            }
            // The previous player session is destroyed before init, process and start run again in
            // the same order as the first load.
            DWLive.getInstance().onDestroy();
            presenter.init();
            presenter.process();
            Log.e("CCTime", "(reloadListener:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> ------------" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date()));
            presenter.start();
        });
        //关闭当前层
        mRoot.setCloseRootViewListener(() -> {
            LoggerHelper.e("closeRootViewListener>>[]>>", "", false, "直播LivingActivity>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            finish();
        });
    }

    private void leftMove() {
        mLl_teacher_view.clearAnimation();
        // Slides the teacher info block from 120 dp to x = 0 over 200 ms. centerMove is the exact
        // reverse, so the two must keep the same 120 dp distance and duration to land on matching
        // positions.
        final ValueAnimator animator = ValueAnimator.ofFloat(LivingUtils.dip2px(AppContextHelper.getContext(), 120), 0f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float x = (float) animation.getAnimatedValue();
                mLl_teacher_view.setX(x);
                mLl_teacher_view.requestLayout();
            }
        });
        animator.start();
    }

    private void centerMove() {
        mLl_teacher_view.clearAnimation();
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, LivingUtils.dip2px(AppContextHelper.getContext(), 120));
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float x = (float) animation.getAnimatedValue();
                mLl_teacher_view.setX(x);
                mLl_teacher_view.requestLayout();
            }
        });
        animator.start();
    }

    /**
     * 小窗移动范围
     */
    private void setDragRange() {
        // Drag limits apply only in portrait; in landscape the small window uses its landscape
        // configuration instead.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mainContainer.post(new Runnable() {
                @Override
                public void run() {
                    // Limits where the small window can be dragged. The top edge is the bottom of
                    // the main player, and the right and bottom limits subtract the small window's
                    // own size so it stays fully on screen. For example, with a 1080x2340 window
                    // and a 360x240 small view, x runs 0..720 and y runs mainBottom..2100. The
                    // work is posted so that getBottom and getWidth are read after layout.
                    subContainer.setBorder(0, (int) (mainContainer.getBottom()), DensityHelper.getWindow_W() - subContainer.getWidth(), DensityHelper.getWindow_H() - subContainer.getHeight());
                    subContainer.updateMoving();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LivingCCKitControl.INSTANCE.setLivingActivity(this);
        if (livingChatPoolManager == null) {
            livingChatPoolManager = new LivingChatPoolManager();
        }
        Log.e("CCTime", "(onCreate:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> ------------" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date()));
        // The saved skin is applied during onCreate: true selects the light theme and false the
        // night theme.
        LVDataTransfer.getInstance().getDataBean().isSkinStatus = livingSharePreHelper.getLivingSkinState(LivingActivity.this);
        if (LVDataTransfer.getInstance().getDataBean().isSkinStatus) {
            sunSkin();
        } else {
            nightSkin();
        }
        LVDataTransfer.getInstance().getDataBean().ImeiNum = CommonUtils2.getImei(AppContextHelper.getContext());
        recommendStartTime = System.currentTimeMillis();
        IntentFilter filter = new IntentFilter();
        filter.addAction(getPackageName() + ".payment.closeFragment");
        // Registered here and unregistered in onDestroy; the action is the package name plus
        // ".payment.closeFragment".
        registerReceiver(closeCourseList, filter);
        floatPermissionManager = new FloatPermissionManager();
        changFloatWindowAllow = floatPermissionManager.checkPermission(getApplicationContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        doSetHasNotchSreen();
        // A screenLockState of 2 forces landscape on every resume; initDataBeforeView sets it to 1
        // at start.
        if (LVDataTransfer.getInstance().getDataBean().screenLockState == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        LVDataTransfer.getInstance().getDataBean().fromLivingToGoods = true;
        LVDataTransfer.getInstance().getDataBean().scoreCurrentTime = ToolUtils.getCurrentTime("");
        // Split-screen is not supported, so the room closes on API 24 and above when in
        // multi-window mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && ToolUtils.IsInMultiWindowMode(LivingActivity.this)) {
            LoggerHelper.e("initDataAfterView>>[]>>分屏", "", false, "直播LivingActivity>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            finish();
        }
        // One-shot flag: relaunches the app's launch activity once and clears itself.
        if (LVDataTransfer.getInstance().getDataBean().startlauncher) {
            LVDataTransfer.getInstance().getDataBean().startlauncher = false;
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent.putExtra("isFinish", false);
            startActivity(intent);
        }
        //这里有隐藏键盘
        try {
            LivingUtils.hiddenInput(LivingActivity.this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first onResume only clears firstIntoLiving. Every later resume counts as coming back
        // from the background, and isActiveFromTheBackground is set the first time that happens.
        if (!firstIntoLiving) {
            if (!LVDataTransfer.getInstance().getDataBean().isActiveFromTheBackground) {
                LVDataTransfer.getInstance().getDataBean().isActiveFromTheBackground = true;
                Log.e("ACTIVITY", "程序从后台唤醒");
            }
        } else {
            firstIntoLiving = false;
        }

        try {
            keyBoardTools.closeFouse(mRoot);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs 3 s after resume so the config and bottom menu have time to load. A value of
        // ifShowLoginSuccessLogic above 0 requests the post-login menu refresh, and a value of
        // exactly 1 also opens the login-OK dialog. Setting it to -1 at the end makes this a
        // one-shot until something sets it again.
        ThreadPoolHelper.Companion.getInstance().scheduleMainThread(() -> {
            if (LVDataTransfer.getInstance().getDataBean().ifShowLoginSuccessLogic > 0) {
                if (mDataBuilder != null && mDataBuilder.getLivingConfigEntity() != null && mDataBuilder.getLivingConfigEntity() != null && view_chatinput.getBmc_layout() != null) {
                    if (LVDataTransfer.getInstance().getDataBean().ifShowLoginSuccessLogic > -1 && LVDataTransfer.getInstance().getLvData().containAction(512)) {
                        controlContainer.hideFunctionConsultOrData();
                        // Uses only the first app live config entry; the function string of that
                        // entry drives the bottom menu actions.
                        view_chatinput.getBmc_layout().setActionData(mDataBuilder.getLivingConfigEntity().getAppLiveConfigs().get(0).getFunction());
                    }
                }
                if (LVDataTransfer.getInstance().getDataBean().ifShowLoginSuccessLogic == 1) {
                    LivingDialogUtils.showZLLogin(getSupportFragmentManager(), LivingDialogUtils.DialogEnum.DIALOG_ZL_LOGIN_OK);
                }
                LVDataTransfer.getInstance().getDataBean().ifShowLoginSuccessLogic = -1;
            }
        }, 3000, TimeUnit.MILLISECONDS);
        if (!LVDataTransfer.getInstance().getDataBean().ifZMGX) {
            // Unless ifZMGX is set, each resume puts the teacher block back at the 120 dp position
            // and, in portrait, resets the small window to its default spot.
            centerMove();
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (!LVDataTransfer.getInstance().getDataBean().ifZMGX) {
                if (subContainer != null) {
                    subContainer.resetPos();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        LoggerHelper.e("onDestroy>>[我要销毁了...]>>", "", false, "直播>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        try {
            if (livingChatPoolManager != null) {
                livingChatPoolManager.destroy();
            }
            if (goodsInterceptor != null) {
                goodsInterceptor.destroy();
            }

            controlContainer.destroy();
            if (mOther_anim_view != null) {
                mOther_anim_view.onDestroy();
            }
            if (ToolUtils.instanceofQuestionView(living_score_rl)) {
                if (postsView != null) {
                    living_score_rl.removeView(postsView);
                }
            }
            FunctionViewHelper.getInstance().destory();
            ChatResourceManager.get().destroy();
            unregisterReceiver(closeCourseList);
            LoggerHelper.e("onDestroy>>[]>>直播", "", false, "直播LivingActivity>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

            if (view_chatinput != null) {

                view_chatinput.toDestroy();
            }


            LivingGiftNoticeManager.destroy();

            if (view_chatmessage != null) {
                view_chatmessage.toDestroy();
            }

            if (mDanmuControl != null) {
                mDanmuControl.destroy();

            }
            if (view_chatinput != null) {
                view_chatinput.setEmjoyStatusLisenter(null);
                view_chatinput.setKeyBordLisenter(null);
            }
            bottomChatView = null;
            // bottomViewList is null after this, so nothing may touch it after onDestroy.
            bottomViewList.clear();
            bottomViewList = null;
            if (bc != null && bc.getMTimerShare() != null) {
                bc.getMTimerShare().cancel();
            }
            if (viewBuilder != null) {
                viewBuilder.clearViewBuilder();
            }
            PromptViewHelper.getInstance().hideAllEffectGuide();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes an open goods sheet first, otherwise the control layer decides. The key
            // is always consumed.
            if (bottomSheet != null && ll_container_goodlist.getVisibility() == View.VISIBLE) {
                bottomSheet.hide();
            } else {
                controlContainer.onGoBackAciton();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    boolean firstIntoLiving = true;

    @Override
    public void onNetStatus(NetStatusCallback.NetStatus networkState) {
        Log.e("网络onNetStatus", "当前网络 - 直播：" + networkState);
        if (networkState == NetStatusCallback.NetStatus.NONE) {
            Log.e("网络", "没有网络 - 直播000");
            // While the root layout is still loading, its own error view covers the screen. Once
            // content is showing, the error goes to the player control layer instead, so the chat
            // and bottom panels stay usable.
            if (mRoot.getViewStatus() == LvRootStateLayout.STATUS_LOADING) {
                mRoot.showNetError();
            } else {
                controlContainer.showNetError();
            }
        } else if (NetworkUtils.isMobileNetwork(AppContextHelper.getContext())) {
            Log.e("网络", "移动网络 - 直播000");
            // The mobile-network dialog is shown only the first time mobile data is detected.
            // After that, a switch to mobile shows the content and a toast, unless the dialog is
            // still visible, in which case nothing more is shown.
            if (isShowNetDialog) {
                isShowNetDialog = false;
                if (netWorkDialog == null) {
                    netWorkDialog = LivingNetWorkDialog.getInstance();
                }
                // The listener is set again every time the dialog is shown. "Cancel" leaves the
                // room and "OK" accepts mobile data and starts playback through
                // settingLivingConfig.
                netWorkDialog.setOnNetClickListener(new LivingNetWorkDialog.OnClickInterBack() {
                    @Override
                    public void clickCancel() {
                        LoggerHelper.e("clickCancel>>[]>>", "", false, "直播LivingActivity>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        finish();
                    }

                    @Override
                    public void clickOk() {
                        settingLivingConfig();
                        controlContainer.showContent();
                    }
                });
                netWorkDialog.show(getSupportFragmentManager(), null);
            } else {
                controlContainer.showContent();
                if (netWorkDialog != null && netWorkDialog.isVisible()) {
                    return;
                }
                ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, "      当前为非Wifi环境,\n继续播放会消耗手机流量");

            }
        } else if (networkState == NetStatusCallback.NetStatus.WIFI) {
            Log.e("网络", "wifi - 直播");

            try {
                if (netWorkDialog != null && netWorkDialog.isVisible()) {
                    netWorkDialog.dismiss();
                }
                controlContainer.showContent();
                settingLivingConfig();
            } catch (Exception e) {

                e.printStackTrace();
            }
        } else {
            Log.e("网络", "(onNetStatus:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> 网络 else !!!!");

            try {
                if (netWorkDialog != null && netWorkDialog.isVisible()) {
                    netWorkDialog.dismiss();
                }
                controlContainer.showContent();
            settingLivingConfig();

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    public void settingLivingConfig() {
        String str = "";
        // presenter.start() runs at most once per activity. After offlineS becomes true, later
        // network recoveries (Wi-Fi, "OK" on the mobile dialog, other states) only log a reconnect
        // and never start the presenter a second time.
        if (!offlineS) {
            presenter.start();
            Log.e("CCTime", "(settingLivingConfig:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> ------------" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date()));

            offlineS = true;
            str = "settingLivingConfig     presenter.start()";
        } else {
            str = "settingLivingConfig 重连";
        }
        Log.e("网络", str);

    }

    @Override
    public void onBottomHaveMessage(DuiaChatMessage message) {
        // Messages go to the display pool only while the chat panel is active or the screen is
        // landscape. Otherwise they are dropped here.
        if (LVDataTransfer.getInstance().getDataBean().isChatPanel || !LivingUtils.isPortrait()) {
            //面板是聊天面板或者是横屏 才发送过来
            if (livingChatPoolManager != null) {
                livingChatPoolManager.addMessageToPool(message);
            }
        }
    }



    @Override
    public void onHaveMessage(DuiaChatMessage message) {
        onBottomHaveMessage(message);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getLivingKit().resetLivingPlayUI();
        LoggerHelper.e("onNewIntent>>[intent]>>", "", false, "直播LivingActivity>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_container_main) {
            controlContainer.setOnControlRootClickListener();
            if (bottomSheet != null && ll_container_goodlist.getVisibility() == View.VISIBLE) {
                bottomSheet.hide();
            }
        } else if (v.getId() == R.id.iv_guanzhu) {

            clickGuanzhu(viewBuilder);
        } else if (v.getId() == R.id.living_goods_cl) {
            LivingBroadcastElement.sendBroadcast(AppContextHelper.getContext(), "duia.jump.CONSULTATION", "直播底部");
        } else if (v.getId() == R.id.iv_living_goodsclose) {
            living_goods_cl.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_towindow) {
            // The clipboard gets a plain-text link for opening the room in a desktop browser.
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            //创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("simple text", ApiDomains.getWebUrl() + LVDataTransfer.getInstance().getLvData().id);
            //将ClipData内容放到系统剪贴板里。
            cmb.setPrimaryClip(mClipData);
            ToastHelper.showToast("链接复制成功，请在电脑浏览器中打开粘贴网址");
        }
    }

    @Override
    public void onPause() {
        // The aura effect is stopped while the room is not in the foreground.
        super.onPause();
        if (mOther_anim_view != null) {
            mOther_anim_view.stopAura();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On API 30 and above the new configuration is handled 100 ms later so the size and
        // orientation reads inside see the settled layout. Older versions handle it immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewClickHelper.delay(TimeUnit.MILLISECONDS, 100, new ViewClickHelper.DelayDisposableListener() {
                @Override
                public void getDisposable(Disposable disposable) {

                }
            }, new DelayCallback() {
                @Override
                public void onDelay(Long aLong) {
                    doConfigurationChangedControl();
                }
            });
        } else {
            doConfigurationChangedControl();
        }
    }

    private void doConfigurationChangedControl() {
        LoggerHelper.e("onConfigurationChanged>>[newConfig]>>横竖屏切换，竖屏:" + LivingUtils.isPortrait(), "", false, "直播LivingActivity>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        if (controlContainer != null) {
            LivingScreenToggleHelper.screenToggle(controlContainer, mainContainer);
            controlContainer.hideFunctionLayout();
        }
        try {

            // In landscape the question panel is removed, the window goes full screen, and the
            // notch filler strip is hidden. Portrait restores the notch layout in
            // doSetHasNotchSreen.
            if (!LivingUtils.isPortrait()) {
                if (ToolUtils.instanceofQuestionView(living_score_rl)) {
                    if (postsView != null) {
                        living_score_rl.removeView(postsView);
                    }
                }
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (ifhasNotchScreen) {
                    panel_view.setVisibility(View.GONE);
                }
            } else {
                if (LivingUtils.isPortrait()) {
                    doSetHasNotchSreen();
                    // If the page past the chat page is selected, the small window stays hidden
                    // after rotating back to portrait.
                    if (vp_bottom_layout.getCurrentItem() > 0) {
                        subContainer.setVisibility(View.GONE);
                    }
                    if (!LVDataTransfer.getInstance().getDataBean().ifZMGX) {
                        subContainer.resetPos();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getLivingKit().resetLivingPlayUI();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (!LVDataTransfer.getInstance().getDataBean().ifZMGX) {
                // In portrait the small window position is reset again after 200 ms, once the
                // rotation layout pass has finished.
                ThreadPoolHelper.Companion.getInstance().scheduleMainThread(() -> {
                    if (ToolUtils.NonNull(subContainer)) {
                        subContainer.resetPos();
                    }
                }, 200, TimeUnit.MILLISECONDS);
            } else {
                // When ifZMGX is set, portrait empties the small window and its inner container
                // and hides it, rather than repositioning it.
                subContainer.getView_living_container().removeAllViews();
                subContainer.removeAllViews();
                subContainer.setVisibility(View.GONE);
            }

        } else {
            if (!LVDataTransfer.getInstance().getDataBean().ifZMGX) {

                subContainer.setLandscapeConfig();
            }
        }
        getPresenter().onConfigurationChanged();


    }


    GoodsInterceptor goodsInterceptor;
    /**
     * 功能点击回调-直播界面不同BottomTable切换
     */
    private LivingPageTransmitClickCallback livingPageTransmitClickCallback = new LivingPageTransmitClickCallback() {
        @Override
        public void ClickQuestion() {
            if (LVDataTransfer.getInstance().getLvData().containAction(8)) {
                ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_other_noquiz));
            } else {
                if (!LivingUtils.hasNetWorkConection(AppContextHelper.getContext())) {
                    ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.net_error_tip));
                    // With no network, an existing question panel is reused and created only if
                    // missing. With a network a new one is built unless one is already shown.
                    if (postsView == null) {
                        postsView = new QuestionPostsView(LivingActivity.this);
                    }
                } else if (!ToolUtils.instanceofQuestionView(living_score_rl)) {
                    postsView = new QuestionPostsView(LivingActivity.this);
                }


                if (mOther_anim_view != null) {
                    mOther_anim_view.stopAura();
                }
                // The panel is added only when the score container does not already hold a
                // question view, so repeated clicks never stack panels.
                if (!ToolUtils.instanceofQuestionView(living_score_rl)) {

                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    living_score_rl.addView(postsView, param);
                    postsView.closeView(new LivingQuestionCloseCallBack() {
                        @Override
                        public void QuestionPostsClose() {
                            android.view.animation.Animation mHideAnimation = android.view.animation.AnimationUtils.loadAnimation(LivingActivity.this, R.anim.v5_dialog_bottom_out);
                            postsView.startAnimation(mHideAnimation);
                            postsView.setVisibility(View.GONE);
                            living_score_rl.removeView(postsView);
                        }

                    });
                    postsView.setVisibility(View.VISIBLE);
                    android.view.animation.Animation mShowAnimation = android.view.animation.AnimationUtils
                        .loadAnimation(LivingActivity.this, R.anim.v5_dialog_bottom_in);
                    postsView.startAnimation(mShowAnimation);
                }
            }
        }

        @Override
        public void ClickScore() {
            vp_bottom_layout.setCurrentItem(1, true);
        }
    };
    private BroadcastReceiver closeCourseList = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (bottomSheet != null && ll_container_goodlist.getVisibility() == View.VISIBLE) {
                bottomSheet.hide();
            }
        }
    };
    BottomMenuControl.onMicCallBack onMicCallBack = new BottomMenuControl.onMicCallBack() {
        @Override
        public void onUpMic(int state) {

            getLivingKit().onUpMic(state);
        }
    };
    private DuiaChatInputView.OnSendListener onSendListener = new DuiaChatInputView.OnSendListener() {
        @Override
        public void onSend(String msg, int type, ChatContract.ChatSendCallBack back) {
            Logger.i("--->" + msg);
            String checkResult = ChatUtils.checkSendMSG(msg);
            if (!TextUtils.isEmpty(checkResult)) {
                ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, checkResult);
            } else if (!NetworkUtils.isNetworkAvailable()) {
                ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, "网络不给力，请检查网络设置");
            } else {
                DuiaChatMessage message = new DuiaChatMessage();
                message.setSendName(LVDataTransfer.getInstance().getLvData().username);
                message.setStrText(msg);
                message.setStrRich(msg);
                message.setUserRole("self");
                message.setHeadImg(LVDataTransfer.getInstance().getLvData().picUrl);
                mPresenter.sendMessage(LivingActivity.this, message, type, back);
            }
        }
    };
    @Override
    public void onStop() {
        LoggerHelper.e("onStop>>[我要stop了...]>>", "", false, "直播LivingActivity>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        super.onStop();
        // The player kit is released only when the activity is really finishing and no floating
        // window is keeping playback alive.
        if (isFinishing()) {
            LivingCCKitControl control = LivingCCKitControl.INSTANCE;
            if (!control.isOpenFloat()) {
                control.release();
            }
        }
    }


    private void getRedpacketStatus() {

        // Red packets require login; the dialog is never fetched for guests.
        if (!UserSession.isLogin()) {
            LivingDialogUtils.showLogin(LivingDialogUtils.DialogEnum.DIALOG_STK, getSupportFragmentManager(), "登录参与抢红包", "登录了才能提现哦~");
            return;
        }
        livingRedPacketDialog = LivingRedPacketDialog.Companion.getInstance();
        ThreadPoolHelper.Companion.getInstance().mainThread().execute(() -> {
            livingRedPacketDialog.getRedPacketPresenter().getRedpacketStatus(LVDataTransfer.getInstance().getLvData().liveId, new LivingMVPModelCallbacks<RedpacketStatusEntity>() {
                @Override
                public void onSuccess(RedpacketStatusEntity redpacketStatusEntity) {
                    if (redpacketStatusEntity != null) {
                        // Status -1 means nothing has been sent yet. Statuses 1 and 2 store the
                        // packet id and room id used by the dialog. Any other status still shows
                        // the dialog with whatever open type it already had.
                        switch (redpacketStatusEntity.getStatus()) {
                            case -1:
                                //还未发红包
                                livingRedPacketDialog.setOpenType(LivingRedPacketDialog.OpenType.TEACHER_UNSENT);
                                break;
                            case 1:
                                //可以抢
                                LVDataTransfer.getInstance().getDataBean().redpackRecordId = redpacketStatusEntity.getRedPackId();
                                LVDataTransfer.getInstance().getDataBean().roomId = LVDataTransfer.getInstance().getLvData().liveId;
                                livingRedPacketDialog.setOpenType(LivingRedPacketDialog.OpenType.STUDENT_ROB);
                                break;
                            case 2:
                                //已发未抢
                                LVDataTransfer.getInstance().getDataBean().redpackRecordId = redpacketStatusEntity.getRedPackId();
                                LVDataTransfer.getInstance().getDataBean().roomId = LVDataTransfer.getInstance().getLvData().liveId;
                                livingRedPacketDialog.setOpenType(LivingRedPacketDialog.OpenType.STUDENT_NONE);
                                break;
                            default:
                                break;
                        }
                        // Any earlier instance of the dialog is dismissed before it is shown
                        // again, so only one is on screen.
                        if (livingRedPacketDialog != null) {
                            livingRedPacketDialog.onDismiss();
                        }
                        livingRedPacketDialog.showDialog(getSupportFragmentManager());
                        viewBuilder.setLivingRedPacketDialog(livingRedPacketDialog);
                    } else {
                        ToastHelper.showToast("数据异常，请稍后再试");
                    }
                }

                @Override
                public void onException(LivingBaseModel livingBaseModel) {
                    ToastHelper.showToast("数据异常，请稍后再试");
                }

                @Override
                public void onError(Throwable error) {
                    ToastHelper.showToast("数据异常，请稍后再试");
                }
            });
        });


    }



    public void setEditSpeakUnClick() {
        view_chatinput.getBmc_layout().getmEv_input_chat().setCursorVisible(false);
        view_chatinput.getBmc_layout().getmEv_input_chat().setFocusable(false);
        view_chatinput.getBmc_layout().getmEv_input_chat().setFocusableInTouchMode(false);
    }

    public void setEditSpeakClickAvailable() {
        view_chatinput.getBmc_layout().getmEv_input_chat().setFocusable(true);
        view_chatinput.getBmc_layout().getmEv_input_chat().setCursorVisible(true);
        view_chatinput.getBmc_layout().getmEv_input_chat().setFocusableInTouchMode(true);
        view_chatinput.getBmc_layout().getmEv_input_chat().requestFocus();
    }


    public void setCallBack(LivingPageTransmitClickCallback callBack) {
        this.callBack = callBack;
    }


}
