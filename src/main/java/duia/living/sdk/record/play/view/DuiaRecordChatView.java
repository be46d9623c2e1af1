package duia.living.sdk.record.play.view;

import android.os.Handler;
import android.os.SystemClock;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.SpUtils;

import duia.living.sdk.R;
import duia.living.sdk.chat.tools.ChatViewManager;
import duia.living.sdk.chat.tools.DuiaChatMessage;
import duia.living.sdk.chat.tools.UnReadMessageListener;
import duia.living.sdk.chat.widget.DuiaChatMessageView;
import duia.living.sdk.core.helper.common.LivingUtils;
import duia.living.sdk.core.helper.common.LoggerHelper;
import duia.living.sdk.core.helper.common.livingSharePreHelper;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.helper.jump.LivingBroadcastElement;
import duia.living.sdk.core.utils.ToolUtils;
import duia.living.sdk.core.view.control.bottommenu.BottomMenuControl;
import duia.living.sdk.core.view.control.danmu.DanmuControl;
import duia.living.sdk.core.widget.LivingOtherAnimView;
import duia.living.sdk.core.widget.LivingSideViewPager;
import duia.living.sdk.living.chat.view.adapter.GuideAdapter;
import duia.living.sdk.record.chat.contract.ChatContract;
import duia.living.sdk.record.chat.presenter.RecordChatPresenter;
import duia.living.sdk.record.play.chain.interceptor.RecordConfigsInterceptor;
import duia.living.sdk.record.play.playerkit.RecordDataBuilder;
import duia.living.sdk.record.play.playerkit.RecordViewBuilder;
import duia.living.sdk.skin.listener.ILoaderListener;
import duia.living.sdk.skin.load.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天视图
 */
public class DuiaRecordChatView extends FrameLayout implements ChatContract.ChatImpl, View.OnClickListener{

    RecordActivity recordActivity;

    private LivingOtherAnimView mRecordOtherAnimView;
    public  RecordViewBuilder viewBuilder;
    public  RecordDataBuilder dataBuilder;

    RecordChatPresenter presenter;
    ChatViewManager viewManager;
    DanmuControl mDanmuControl;

    ConstraintLayout living_goods_cl;
    ImageView iv_living_goods;
    ImageView iv_living_goodsclose;
    FrameLayout record_frame_layout;
    DuiaChatMessageView view_chatmessage;
    public BottomMenuControl view_bottomMenu;

    LivingSideViewPager charfragment_viewpager;
    public View rightView;
    List<View> mViewList;

    SpUtils spUtils;
    //连续点击监听
    long[] mHits = new long[2];

    public DuiaRecordChatView(@NonNull RecordActivity activity, RecordViewBuilder builder, RecordDataBuilder dataBuilder) {
        super(activity,null);
        if(spUtils == null){
            spUtils = new SpUtils(AppContextHelper.getAppContext(), "living_sp");
        }
        this.recordActivity = activity;
        this.viewBuilder = builder;
        this.dataBuilder = dataBuilder;
        // The saved skin state is copied into the shared data bean before a skin is applied. true
        // selects the default (day) theme and false selects skin 1 (night).
        LVDataTransfer.getInstance().getDataBean().isSkinStatus= livingSharePreHelper.getLivingSkinState(activity);
        //皮肤加载
        if(LVDataTransfer.getInstance().getDataBean().isSkinStatus){
            sunSkin();
        }else{
            nightSkin();
        }
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(recordActivity).inflate(R.layout.lv_layout_bottomchat, this);
        mViewList = new ArrayList<>();
        View onLine = LayoutInflater.from(recordActivity).inflate(R.layout.lv_view_listen_to_class,null);
        rightView = LayoutInflater.from(recordActivity).inflate(R.layout.lv_record_chat_message_list, null);
        mViewList.add(onLine);
        mViewList.add(rightView);


        charfragment_viewpager  = (LivingSideViewPager)   view.findViewById(R.id.charfragment_viewpager);
        view_bottomMenu         = (BottomMenuControl)     rightView.findViewById(R.id.view_bottomMenu);
        view_chatmessage        = (DuiaChatMessageView)   rightView.findViewById(R.id.view_chatmessage);
        record_frame_layout     = (FrameLayout)           view.findViewById(R.id.record_frame_layout);
        mRecordOtherAnimView    = (LivingOtherAnimView)   rightView.findViewById(R.id.record_other_anim_view);
        iv_living_goods         = (ImageView)             rightView.findViewById(R.id.iv_living_goods);
        iv_living_goodsclose    = (ImageView)             rightView.findViewById(R.id.iv_living_goodsclose);
        living_goods_cl         = (ConstraintLayout)      rightView.findViewById(R.id.living_goods_cl);

        ViewClickHelper.setOnClick(living_goods_cl, v -> {
            LivingBroadcastElement.sendBroadcast(AppContextHelper.getAppContext(), "duia.jump.CONSULTATION", "直播底部");
        });
        ViewClickHelper.setOnClick(iv_living_goodsclose, v -> living_goods_cl.setVisibility(GONE));

        ToolUtils.clearGutterSize(charfragment_viewpager);

        if(view_bottomMenu != null){
            if(viewBuilder!=null){
                viewBuilder.setLiving_goods_cl(living_goods_cl);
                viewBuilder.setIv_living_goods(iv_living_goods);
                viewBuilder.setOtherAnimView(mRecordOtherAnimView);

                viewBuilder.setVodBottomMenu(view_bottomMenu);
                // TYPE_NULL stops the soft keyboard from opening. Replay chat is read-only, so
                // tapping the input only shows a toast.
                view_bottomMenu.getmEv_input_chat().setInputType(InputType.TYPE_NULL);
                view_bottomMenu.getmEv_input_chat().setHint(R.string.v5_record_speak_hint);
                view_bottomMenu.getmEv_input_chat().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastHelper.show("回放不能发言哦");
                    }
                });
                // For users who are not logged in, the bottom menu's action is set to "share" when
                // action 256 or 128 is present.
                if(!CommonUtils2.isLogin()){
                    if(LVDataTransfer.getInstance().getLvData().containAction(256)
                            || LVDataTransfer.getInstance().getLvData().containAction(128)){
                        view_bottomMenu.setActionData("share");
                    }

                }
            }
        }
        charfragment_viewpager.setAdapter(new GuideAdapter(mViewList));
        // The adapter holds only two pages (index 0 and 1), so ViewPager clamps 2 down to the last
        // page and the chat list opens first.
        charfragment_viewpager.setCurrentItem(2);
        charfragment_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the listen-to-class view and page 1 is the chat list. isChatPanel
                // records whether the chat list is the page showing.
                if(position == 0){
                    LVDataTransfer.getInstance().getDataBean().isChatPanel = false;
                }else{
                    LVDataTransfer.getInstance().getDataBean().isChatPanel = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //配置
        new RecordConfigsInterceptor(viewBuilder, dataBuilder).intercept(null,null);
        initDataAfterView();
        initListener();
    }

    /**
     * 初始化Builder view
     */
    public void initDataAfterView() {
        // Without a builder, presenter and viewManager stay null, and initListener() then returns
        // early.
        if(viewBuilder == null) return;
        presenter = new RecordChatPresenter();
        viewManager = view_chatmessage.getViewManager();
        mDanmuControl = new DanmuControl(getContext(),recordActivity.getWindowManager());
        // The danmaku view comes from the builder's control view, so viewBuilder must already
        // carry its control view when this is called.
        mDanmuControl.setDanmakuView(viewBuilder.getControlView().getDanmakuView());
        viewManager.init(mDanmuControl);

        viewBuilder.setDuiaChatMessageView(view_chatmessage);
        //初始化
        presenter.init(viewBuilder, dataBuilder);

    }

    /**
     * 初始化监听事件
     */
    public void initListener() {
        // initDataAfterView() sets viewManager only when viewBuilder is non-null. Without it, none
        // of the listeners are attached.
        if(viewManager == null) return;
        viewManager.getRv_chat_content().setOnTouchListener(new OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Keeps the last two ACTION_UP times, oldest first: shift left, then store the
                    // newest at the end. Both slots start at 0, so the first release alone never
                    // counts as a double tap.
                    System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                    mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                    // A second release within 300 ms of the one before it counts as a double tap
                    // and plays the aura animation. For example, releases at 10000 and 10250 give
                    // a gap of 250, so the aura plays, while 10000 and 10400 give 400, so it does
                    // not.
                    if (mHits[mHits.length - 1] - mHits[0] < 300){
                        getRecordOtherAnimView(DuiaRecordChatView.this).addAura();
                    }
                }
                // Returns false so the chat list still gets the touch and can scroll. This
                // listener only watches the taps and never consumes them.
                return false;
            }
        });

        viewManager.addUnReadMessageListener(new UnReadMessageListener() {
            @Override
            public void OnUnRead(int count) {
                if (null != mRecordOtherAnimView) {
                    mRecordOtherAnimView.showNewMsg(count);
                }
            }
        });

        // mRecordOtherAnimView is used here without a null check, unlike the unread callback
        // above.
        mRecordOtherAnimView.addOtherViewActionNewMsgListener(new LivingOtherAnimView.OtherViewActionNewMsgListener() {
            @Override
            public void onNewMsg() {
                LoggerHelper.e("onNewMsg>>[]>>setIsAutoScroll","", false, "直播RecordChatFragment>>"+"行数:"+Thread.currentThread().getStackTrace()[2].getLineNumber());
                // Tapping the new-message prompt scrolls the chat list to the bottom.
                if (null != viewManager && null != viewManager.getChatMessageAdapter()) {
                    viewManager.getChatMessageAdapter().toBottom(viewManager.getRv_chat_content());
                }

            }
        });
        viewManager.setIsChatScrollBottomListener(new ChatViewManager.ChatScrollBottomListener() {
            @Override
            public void chatScrollToBottom(boolean flag) {
                // Reaching the bottom of the chat list hides the new-message prompt. Scrolling
                // away leaves it as it is.
                if (flag) {
                    getRecordOtherAnimView(DuiaRecordChatView.this).hideNewMsg();
                }
            }
        });
    }



    @Override
    public void onClick(View view) {

    }


    /**
     * 释放弹幕view
     */
    public void onDestroy() {
        // Must be called by the owner when the view is torn down. Nothing here calls it on detach.
        if(mDanmuControl != null){
            mDanmuControl.destroy();
        }
    }

    public void onConfigurationChanged() {
        // The bottom menu is hidden in landscape and shown in portrait.
        if(!LivingUtils.isPortrait()){
            if(view_bottomMenu == null) return;
            view_bottomMenu.setVisibility(View.GONE);
        }else{
            if(view_bottomMenu == null) return;
            view_bottomMenu.setVisibility(View.VISIBLE);
        }
    }

    public void startCourseMenuAnim() {
        if(view_bottomMenu != null){
            view_bottomMenu.startCourseMenuAnim();
        }
    }

    /**
     * Static accessor used from the anonymous listeners to reach the anim view through the outer
     * instance.
     */
    static LivingOtherAnimView getRecordOtherAnimView(DuiaRecordChatView view) {
        return view.mRecordOtherAnimView;
    }

    public void nightSkin(){
        // Loads skin 1. The state is saved as night only in onSuccess, so a failed load leaves the
        // stored state unchanged.
        SkinManager.getInstance().load(1, new ILoaderListener() {
            @Override
            public void onStart() {
                Log.e("Skin", "(onSuccess:"+Thread.currentThread().getStackTrace()[2].getLineNumber()+") ---> "+"开始切换");
            }

            @Override
            public void onSuccess() {
                Log.e("Skin", "(onSuccess:"+Thread.currentThread().getStackTrace()[2].getLineNumber()+") ---> "+"切换成功");
                LVDataTransfer.getInstance().getDataBean().isSkinStatus = false;
                livingSharePreHelper.setLivingSkinState(getContext(), false);
                if(viewManager != null  && viewManager.getRvAdapter() != null){
                    viewManager.getRvAdapter().notifyDataSetChanged();
                }
                // The bottom menu is rebuilt 500 ms after the skin change, not straight away. Any
                // exception during the rebuild is printed and swallowed so that a skin switch
                // cannot crash the screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if(viewBuilder != null && viewBuilder.getVodBottomMenu() != null){
                                viewBuilder.getVodBottomMenu().initMenu();
                            }
                            if(viewBuilder != null && viewBuilder.getVodBottomMenu() != null && viewBuilder.getVodBottomMenu().mAllExpandButton != null){
                                viewBuilder.getVodBottomMenu().mAllExpandButton.invalidate();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                },500);
            }

            @Override
            public void onFailed() {
                Log.e("Skin", "(onSuccess:"+Thread.currentThread().getStackTrace()[2].getLineNumber()+") ---> "+"切换失败");
            }
        });
    }
    /**
     * Restores the default theme and stores true (day) synchronously, then rebuilds the bottom
     * menu after the same 500 ms delay as nightSkin.
     */
    public void sunSkin(){
        SkinManager.getInstance().restoreDefaultTheme();
        LVDataTransfer.getInstance().getDataBean().isSkinStatus = true;
        livingSharePreHelper.setLivingSkinState(getContext(), true);
        if(viewManager != null  && viewManager.getRvAdapter() != null){
            viewManager.getRvAdapter().notifyDataSetChanged();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if(viewBuilder != null && viewBuilder.getVodBottomMenu() != null){
                        viewBuilder.getVodBottomMenu().initMenu();
                    }
                    if(viewBuilder != null && viewBuilder.getVodBottomMenu() != null && viewBuilder.getVodBottomMenu().mAllExpandButton != null){
                        viewBuilder.getVodBottomMenu().mAllExpandButton.invalidate();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        },500);
    }
    @Override
    public void notifyChatDataByComplete(List<DuiaChatMessage> data) {
        if(viewManager != null){
            if (null != mRecordOtherAnimView && mRecordOtherAnimView.getVisibility() == View.VISIBLE) {
                mRecordOtherAnimView.hideNewMsg();
            }
            // getChatMessageAdapter() is called here without a null check, unlike in onNewMsg.
            viewManager.getChatMessageAdapter().setIsAutoScroll(true, true);

        }



    }
}
